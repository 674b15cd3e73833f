/*
 * Maps a numeric type code to a zero-argument action, and exposes shared instances as companion
 * fields that Java callers can reach directly. Invoking type 2 returns the default MMKV instance.
 * The dialog-closing types act on the shared LoginSession.dialog. Every path that returns nothing
 * specific gives back Unit.
 */
package app.vip

import android.util.Log
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdDialogAction(private val type: Int) : () -> Any? {
    companion object {
        @JvmField
        val GET_MMKV = AdDialogAction(2)

        @JvmField
        val RUN_SCOPE = AdDialogAction(4)

        @JvmField
        val LAUNCH_SCOPE = AdDialogAction(5)

        @JvmField
        val AD_SHOW = AdDialogAction(6)

        @JvmField
        val DISMISS_LOADING = AdDialogAction(7)

        @JvmField
        val DISMISS_DIALOG = AdDialogAction(8)

        @JvmField
        val DISMISS_AD_DIALOG = AdDialogAction(9)
    }

    override fun invoke(): Any? {
        when (type) {
            2 -> {
                return MMKV.defaultMMKV()
            }
            5 -> {
                AppClock.mCoroutineScope.launch(Dispatchers.IO) {
                }
            }
            6 -> {
                Log.e("app-vip-need", " -> onAdShow")
            }
            7 -> {
                try {
                    // The null-safe isShowing check leaves a missing or hidden dialog alone. After
                    // dismiss, the field is cleared so later checks see null. Any exception is
                    // printed and swallowed.
                    if (LoginSession.dialog?.isShowing == true) {
                        LoginSession.dialog?.dismiss()
                        LoginSession.dialog = null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            8 -> {
                try {
                    if (LoginSession.dialog?.isShowing == true) {
                        LoginSession.dialog?.dismiss()
                        LoginSession.dialog = null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return Unit
    }
}
