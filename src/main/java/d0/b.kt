package d0

import android.content.Context
import android.widget.Toast

object b {
    fun Q(context: Context, text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}
