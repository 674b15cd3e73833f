/*
 * Keeps the process-wide sign-in state: a token whose presence alone means signed in, a VIP flag,
 * and the last prompt dialog.
 */
package app.vip

import android.app.AlertDialog
import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import helper.VipServer

object LoginSession {
    var dialog: Dialog? = null
    var isVip = false
    var token: String? = null

    fun isLoggedIn() = token != null

    fun login() {
        token = VipServer.login()
    }

    fun requireLogin(activity: FragmentActivity, toVip: (Any?) -> Unit, onLogin: (Any?) -> Unit, onCancel: () -> Any?) {
        // Only the login button signs in, and it does so before onLogin runs. All three callbacks
        // get null, and each call replaces the stored dialog.
        dialog = AlertDialog.Builder(activity)
            .setPositiveButton("登录") { _, _ -> login(); onLogin(null) }
            .setNeutralButton("开通会员") { _, _ -> toVip(null) }
            .setNegativeButton("取消") { _, _ -> onCancel() }
            .show()
    }
}
