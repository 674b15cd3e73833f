/*
 * Asks the server for VIP on the main coroutine scope behind a loading dialog, then hands the
 * server's code to onResult.
 */
package helper

import android.app.Dialog
import app.vip.AppClock
import app.vip.LaunchScopeAction
import app.vip.LoginSession
import app.vip.MmkvStore
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.launch

object VipRequestHelper {
    fun request(activity: FragmentActivity, loading: () -> Any?, onResult: (Any?) -> Unit) {
        // A finishing activity gets no dialog and no callback.
        if (activity.isFinishing) return
        val dialog = loading() as Dialog
        dialog.show()
        AppClock.mCoroutineScope.launch {
            lateinit var answer: VipServer.Answer
            LaunchScopeAction { answer = VipServer.requestVip() }()
            dialog.dismiss()
            // Only code 200 with a due time stores that time and sets isVip. A 402 skips both but
            // still reaches onResult.
            if (answer.code == 200) answer.vipDueTime?.let {
                MmkvStore.write(it, "KEY_VIP_DUE_TIME")
                LoginSession.isVip = true
            }
            onResult(answer.code)
        }
    }
}
