/*
 * Dismisses the dialog first, so the confirm action runs with it already closed.
 */
package helper

import android.app.Dialog

object DialogHelper {
    fun dismissThenConfirm(dialog: Dialog, onConfirm: () -> Unit) {
        dialog.dismiss()
        onConfirm()
    }
}
