/*
 * Click listener that closes a LoadingDialog and runs a confirm callback, in an order that depends
 * on the type.
 */
package app.vip

import android.view.View
import dialog.LoadingDialog
import helper.DialogHelper

class DialogActionListener(
    private val dialog: LoadingDialog,
    private val onConfirm: () -> Unit,
    private val type: Int
) : (View) -> Unit {
    /**
     * Takes the same values in a different order and forwards them unchanged to the primary
     * constructor.
     */
    constructor(onConfirm: () -> Unit, dialog: LoadingDialog, type: Int) : this(dialog, onConfirm, type)
    override fun invoke(view: View) {
        // Types 6 to 8 run the confirm callback before dismissing. Other types dismiss first.
        when (type) {
            6, 7, 8 -> {
                onConfirm.invoke()
                dialog.dismiss()
            }
            else -> {
                DialogHelper.dismissThenConfirm(dialog, onConfirm)
            }
        }
    }

}
