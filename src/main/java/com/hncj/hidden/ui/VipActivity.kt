/*
 * A one-button VIP screen whose tap goes to PermissionRequestAction with type 3. start opens it
 * with a boolean extra under flag.
 */
package com.hncj.hidden.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import app.vip.PermissionRequestAction
import androidx.fragment.app.FragmentActivity

class VipActivity : FragmentActivity() {
    companion object {
        fun start(context: Context, flag: Boolean) =
            context.startActivity(Intent(context, VipActivity::class.java).putExtra("flag", flag))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Button(this).apply {
            text = "开通会员"
            // The screens test expects a tap to show a loading dialog and request VIP, with a
            // thanks toast after a paid answer.
            setOnClickListener(PermissionRequestAction(this@VipActivity, 3))
        })
    }
}
