/*
 * Gates actions behind login and VIP state, and sends the user to the login or VIP screen when a
 * check fails. Both methods go straight to login when isOld is true.
 */
package app.vip

import androidx.fragment.app.FragmentActivity
import com.hncj.hidden.ui.LoginActivity
import com.hncj.hidden.ui.VipActivity
import java.text.SimpleDateFormat
import java.util.Locale

object VipGate {

    val timeFormatShow = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE)
    val timeFormatShow2 = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE)
    /**
     * Central check: vip → action
     * @param onVip block executed for VIP users or while the stored VIP due time has not passed
     */
    fun checkVipThenRun(activity: FragmentActivity, isOld: Boolean, onVip: () -> Unit) {
        if (isOld) {
            LoginActivity.startLogin(activity)
        } else {
            // The VIP check passes on the session flag, or while AppClock.now() has not passed the
            // stored due time.
            if (LoginSession.isVip || AppClock.now() <= MmkvStore.read(0L, "KEY_VIP_DUE_TIME")) {
                onVip()
            } else {
                VipActivity.start(activity, false)
            }
        }
    }

    fun checkLoginThenRun(activity: FragmentActivity, isOld: Boolean, action: () -> Unit) {
        if (isOld) {
            LoginActivity.startLogin(activity)
        } else {
            if (LoginSession.isLoggedIn()) {
                action()
            } else LoginSession.requireLogin(activity, PermissionRequestAction(activity, 1), PermissionRequestAction(activity, 3), AdDialogAction.DISMISS_AD_DIALOG)
        }
    }
}
