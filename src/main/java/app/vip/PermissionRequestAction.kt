/*
 * Dispatches on a type code to VIP and permission steps for a FragmentActivity, and takes an
 * optional result argument. Type 0 shows a loading dialog while PermissionX requests image access.
 * Type 1 opens the VIP screen, and type 2 reads a numeric result code. Any other type starts a VIP
 * request, and its result comes back through a new type-2 instance.
 */
package app.vip

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity
import callback.ActivityCallback
import com.hncj.hidden.ui.VipActivity
import com.permissionx.guolindev.PermissionX
import helper.ToastHelper
import helper.VipRequestHelper

class PermissionRequestAction(private val activity: FragmentActivity, private val type: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (type) {
            0 -> {
                val loadingDialog = LoadingDialogFactory.create(activity)
                if (activity.isFinishing)
                    return
                loadingDialog.show()
                // Android 13 (TIRAMISU) and later ask for READ_MEDIA_IMAGES. Older versions ask
                // for external storage read and write.
                val permList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arrayListOf(Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    arrayListOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                }
                PermissionX.init(activity)
                    .permissions(
                        permList
                    )
                    .request { _, _, _ ->
                        loadingDialog.dismiss()
                    }
            }
            1 -> {
                VipActivity.start(activity, false)
            }
            2 -> {
                // result must be a Number here. Any other type throws ClassCastException.
                val code = (result as Number).toInt()
                when (code) {
                    // Only code 200 shows a toast. Any other code does nothing.
                    200 -> {
                        ToastHelper.show(activity, "感谢支持")
                    }
                }
            }
            else -> {
                VipRequestHelper.request(activity, ActivityCallback(activity, 12), PermissionRequestAction(activity, 2))
            }
        }
    }
}
