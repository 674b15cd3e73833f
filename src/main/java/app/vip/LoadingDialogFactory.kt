/*
 * Builds a new progress-spinner dialog for the activity, without showing it.
 */
package app.vip

import androidx.fragment.app.FragmentActivity
import dialog.LoadingDialog

object LoadingDialogFactory {
    fun create(activity: FragmentActivity) = LoadingDialog(activity)
}
