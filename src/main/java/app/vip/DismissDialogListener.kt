/*
 * Click listener that dismisses its LoadingDialog, whatever view was clicked.
 */
package app.vip

import android.view.View
import dialog.LoadingDialog

class DismissDialogListener(private val dialog: LoadingDialog, private val type: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }

}
