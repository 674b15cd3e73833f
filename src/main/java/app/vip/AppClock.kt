/*
 * Holds the main-thread coroutine scope and the wall-clock reading in milliseconds that the app
 * shares.
 */
package app.vip

import kotlinx.coroutines.MainScope

object AppClock {
    val mCoroutineScope = MainScope()

    fun now() = System.currentTimeMillis()
}
