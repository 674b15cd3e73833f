/*
 * A one-button sign-in screen: a tap signs the session in and closes the activity. startLogin
 * opens it from any context.
 */
package com.hncj.hidden.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import app.vip.LoginSession
import androidx.fragment.app.FragmentActivity

class LoginActivity : FragmentActivity() {
    companion object {
        fun startLogin(context: Context) = context.startActivity(Intent(context, LoginActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Button(this).apply {
            text = "登录"
            // Login runs before finish, so the token already exists once the screen starts
            // closing.
            setOnClickListener { LoginSession.login(); finish() }
        })
    }
}
