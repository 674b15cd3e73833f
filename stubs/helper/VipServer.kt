// Stand-in for the app's account and VIP server, a sign-in and billing service that is not rebuilt.
// Sign-in accepts every one-tap login; the VIP request answers unpaid unless a test sets paidUntil.
package helper

import java.util.UUID

object VipServer {
    class Answer(val code: Int, val vipDueTime: Long?)

    // Set by the tests alone.
    internal var paidUntil: Long? = null

    fun login() = UUID.randomUUID().toString()

    fun requestVip() = paidUntil?.let { Answer(200, it) } ?: Answer(402, null)
}
