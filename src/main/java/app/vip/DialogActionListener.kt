package app.vip

import android.view.View
import dialog.LoadingDialog

class DialogActionListener(
    private val dialog: LoadingDialog,
    private val onConfirm: () -> Unit,
    private val type: Int
) : (View) -> Unit {
    /**
     * Same as the primary constructor, with the first two arguments swapped.
     */
    constructor(onConfirm: () -> Unit, dialog: LoadingDialog, type: Int) : this(dialog, onConfirm, type)
    override fun invoke(it: View) {
        // Types 6 to 8 run the confirm callback before dismissing. Other types hand the view,
        // dialog and callback to a_2.y.
        when (type) {
            6, 7, 8 -> {
                onConfirm.invoke()
                dialog.dismiss()
            }
            else -> {
                androidx.compose.runtime.a_2.y(it, "it", dialog, onConfirm)
            }
        }
    }

}
