/*
 * Robolectric tests for the VIP and login gates, the two gated screens, the permission request and
 * the small action classes. LoginSession and the MMKV stub outlive a single test, so init resets
 * them to no token, no VIP and a zero due time. Started activities are read from the host's shadow
 * and dialogs from ShadowDialog's latest one. awaitRequest waits until the loading dialog of a
 * server request is dismissed.
 */
package app.vip

import android.Manifest.permission.READ_MEDIA_IMAGES
import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.hncj.hidden.extensions.DefaultDecoration
import com.hncj.hidden.ui.LoginActivity
import com.hncj.hidden.ui.VipActivity
import com.tencent.mmkv.MMKV
import decoration.DividerType
import dialog.LoadingDialog
import helper.VipServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog.getLatestDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VipGateTest {
    /**
     * setup moves the activity through create, start and resume, so it can show dialogs and hold
     * views.
     */
    private fun <T : Activity> open(type: Class<T>) = buildActivity(type).setup().get()
    private val host = open(FragmentActivity::class.java)
    private val view = View(host)
    private val due = "KEY_VIP_DUE_TIME"

    init {
        LoginSession.token = null
        LoginSession.isVip = false
        MmkvStore.write(0L, due)
    }

    /**
     * Pops the next started activity, so each call sees only the starts made since the previous
     * call, or null if there were none.
     */
    private fun started() = shadowOf(host).nextStartedActivity?.component?.className
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun Activity.click() = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).performClick()
    private fun shownDialog() = LoadingDialog(host).apply { show() }

    private fun awaitRequest() {
        val loading = getLatestDialog() as LoadingDialog
        // Polls for up to 501 rounds of 10 ms each, running queued main-thread work every round so
        // the coroutine's dismiss can run.
        for (i in 0..500) if (loading.isShowing) { idle(); Thread.sleep(10) }
        assertFalse(loading.isShowing)
    }

    @Test
    fun checkVipThenRun() {
        var ran = 0
        // With true, the login screen opens and the block does not run. With false and no VIP, the
        // VIP screen opens instead.
        VipGate.checkVipThenRun(host, true) { ran++ }
        assertEquals(LoginActivity::class.java.name, started())
        VipGate.checkVipThenRun(host, false) { ran++ }
        assertEquals(VipActivity::class.java.name, started())
        LoginSession.isVip = true
        VipGate.checkVipThenRun(host, false) { ran++ }
        assertEquals(1, ran)
        LoginSession.isVip = false
        var now: Long
        do { // until the clock stands still over the call: the due time's own instant counts
            now = AppClock.now()
            MmkvStore.write(now, due)
            ran = 0
            VipGate.checkVipThenRun(host, false) { ran++ }
        } while (AppClock.now() != now)
        assertEquals(1, ran)
    }

    @Test
    fun checkLoginThenRun() {
        var ran = 0
        VipGate.checkLoginThenRun(host, true) { ran++ }
        assertEquals(LoginActivity::class.java.name, started())
        // The order is Cancel, then the VIP button, then Login. Only Login signs in, and the test
        // then expects a loading dialog from that path.
        for (button in listOf(AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_POSITIVE)) {
            VipGate.checkLoginThenRun(host, false) { ran++ }
            (LoginSession.dialog as AlertDialog).getButton(button).performClick()
            idle()
        }
        assertEquals(VipActivity::class.java.name, started())
        // The VIP screen start was consumed just above, so null here means the login step started
        // no activity.
        assertTrue(started() == null && LoginSession.isLoggedIn())
        awaitRequest()
        VipGate.checkLoginThenRun(host, false) { ran++ }
        // None of the three button paths ran the block; only the call made while logged in does.
        assertEquals(1, ran)
    }

    @Test
    fun screens() {
        val login = open(LoginActivity::class.java)
        login.click()
        assertTrue(LoginSession.isLoggedIn() && login.isFinishing)
        val vip = open(VipActivity::class.java)
        vip.click()
        assertTrue(getLatestDialog().isShowing)
        awaitRequest()
        assertNull(ShadowToast.getLatestToast())
        assertFalse(LoginSession.isVip || MmkvStore.read(0L, due) != 0L)
        // Once paidUntil is set, the stub server answers 200 with that value as the due time.
        VipServer.paidUntil = 4_000_000_000_000
        vip.click()
        awaitRequest()
        VipServer.paidUntil = null
        assertTrue(LoginSession.isVip && MmkvStore.read(0L, due) == 4_000_000_000_000)
        assertEquals("感谢支持", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun permissionRequest() {
        host.finish()
        PermissionRequestAction(host, 0)(null)
        assertNull(getLatestDialog())
        val screen = open(FragmentActivity::class.java)
        PermissionRequestAction(screen, 0)(null)
        assertTrue(getLatestDialog().isShowing)
        val asked = shadowOf(screen).lastRequestedPermission.requestedPermissions
        assertArrayEquals(arrayOf(READ_MEDIA_IMAGES), asked)
        // -1 is PERMISSION_DENIED. The stubbed activity forwards the result to the pending
        // request, and that closes the dialog.
        screen.onRequestPermissionsResult(1, asked, intArrayOf(-1))
        assertFalse(getLatestDialog().isShowing)
        PermissionRequestAction(screen, 2)(402)
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun actions() = runBlocking {
        // GET_MMKV returns the default store that MmkvStore relies on.
        assertSame(MMKV.defaultMMKV(), AdDialogAction.GET_MMKV())
        assertEquals(Unit, AdDialogAction.DISMISS_AD_DIALOG())
        // Each dismiss action leaves an unshown LoginSession.dialog in place, but dismisses and
        // clears one that is showing.
        for (dismiss in listOf(AdDialogAction.DISMISS_LOADING, AdDialogAction.DISMISS_DIALOG, { DecorationAction.DISMISS_CLICK(null) })) {
            LoginSession.dialog = LoadingDialog(host)
            dismiss()
            assertNotNull(LoginSession.dialog)
            LoginSession.dialog = shownDialog()
            dismiss()
            assertFalse(getLatestDialog().isShowing || LoginSession.dialog != null)
        }
        // The index is the DecorationAction type and the value is the expected space: type 0 gives
        // 14 and type 3 gives 19, each with a grid divider.
        listOf(14, 22, 30, 19).forEachIndexed { type, space ->
            val decoration = DefaultDecoration()
            DecorationAction(type)(decoration)
            assertTrue(decoration.space == space && decoration.dividerType == DividerType.GRID)
        }
        // ClickAction type 1 returns the block's result, and type 0 returns Unit.
        assertEquals(Unit, ClickAction({ 1 }, 0)(view))
        assertEquals(1, ClickAction({ 1 }, 1)(view))
        var worker: Thread? = null
        // The block runs off the calling thread, and the call returns only after it ends, since
        // worker must already be set when the assertion runs.
        LaunchScopeAction { Thread.sleep(50); worker = Thread.currentThread() }()
        assertNotSame(Thread.currentThread(), worker ?: Thread.currentThread())
        // Type 8 confirms before dismissing and type 0 confirms after; both end with the dialog
        // closed.
        for ((type, showingAtConfirm) in listOf(8 to true, 0 to false)) {
            val dialog = shownDialog()
            var seen: Boolean? = null
            DialogActionListener({ seen = dialog.isShowing }, dialog, type)(view)
            assertTrue(seen == showingAtConfirm && !dialog.isShowing)
        }
        DismissDialogListener(shownDialog(), 3)(view)
        assertFalse(getLatestDialog().isShowing)
    }
}
