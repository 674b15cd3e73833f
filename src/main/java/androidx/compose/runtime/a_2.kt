package androidx.compose.runtime

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Intrinsics

object a_2 {
    fun y(view: View?, name: String, dialog: Dialog, onConfirm: () -> Unit) {
        Intrinsics.checkNotNullParameter(view, name)
        dialog.dismiss()
        onConfirm()
    }
}
