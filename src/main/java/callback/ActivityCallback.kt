/*
 * A no-argument callback keyed by type: 12 yields a new loading dialog for the activity, and any
 * other type yields Unit.
 */
package callback

import app.vip.LoadingDialogFactory
import androidx.fragment.app.FragmentActivity

class ActivityCallback(private val activity: FragmentActivity, private val type: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (type) {
            12 -> return LoadingDialogFactory.create(activity)
        }
        return Unit
    }
}
