/*
 * Suspending wrapper that runs a callback on the IO dispatcher and returns once the callback
 * finishes.
 */
package app.vip

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LaunchScopeAction(private val callback: () -> Unit) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            callback()
        }
    }
}
