/*
 * Starts LaunchActivity under Robolectric against a BackendStub and checks where each start leads:
 * the protocol dialog while KEY_FIRST_INSTALL reads true, and otherwise a delayed jump to login or
 * an automatic login into main. Before each test the cached user is cleared, the stub is started
 * and handed to useBackend, and after each test the stub is stopped. Tests that need a later start
 * set the flag to false before launching, and the logged-in tests also store a user first.
 */
package cn.com.dratavo.smarthomework

import android.os.Looper
import android.view.View
import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.util.KvUtils
import cn.com.dratavo.a_common.app.widget.dialog.ProtocolDialog
import cn.com.dratavo.a_common.data.model.bean.base.UserInfo
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import cn.com.dratavo.b_module_login.ui.activity.LoginFragmentActivity
import cn.com.dratavo.b_module_main.ui.activity.MainActivity
import cn.com.dratavo.backend.BackendStub
import cn.com.dratavo.smarthomework.ui.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The protocol dialog on first start, and where a later start goes. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @get:Rule
    val screens = Screens()

    private val backend = BackendStub(0)

    @Before
    fun notLoggedIn() {
        // Every test begins logged out, and only the logged-in tests store a user again.
        CacheUtil.setLoginUserInfo(null)
        backend.start()
        useBackend(backend)
    }

    @After
    fun stopBackend() = backend.stop()

    private fun launch() = screens.open(LaunchActivity::class.java)

    /**
     * Fails with a cast error if the latest dialog is not a ProtocolDialog, and fails the test if
     * that dialog is not showing.
     */
    private fun protocolDialog() = (ShadowDialog.getLatestDialog() as ProtocolDialog).also { assertTrue(it.isShowing) }

    @Test
    fun declineFinishesAndAsksAgainNextStart() {
        val activity = launch()
        protocolDialog().findViewById<View>(R.id.tv_disagree).performClick()
        assertTrue(activity.isFinishing)
        // The default of true means a missing key also counts as a first install, so declining
        // must leave the flag unset or true.
        assertTrue(KvUtils.getValueBool(KvUtils.KEY_FIRST_INSTALL, true))
        // Kept so the dialog from the second launch can be compared by identity; a new instance
        // proves the start asked again.
        val first = ShadowDialog.getLatestDialog()
        launch()
        assertTrue(protocolDialog() !== first)
    }

    @Test
    fun acceptStoresFlagAndOpensLogin() {
        val activity = launch()
        protocolDialog().findViewById<View>(R.id.btn_agree).performClick()
        assertFalse(KvUtils.getValueBool(KvUtils.KEY_FIRST_INSTALL, true))
        assertEquals(LoginFragmentActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun laterStartOpensLoginAfterOneSecond() {
        KvUtils.setValue(KvUtils.KEY_FIRST_INSTALL, false)
        val activity = launch()
        assertNull(ShadowDialog.getLatestDialog())
        // Idling 900 ms and then 200 more pins the jump between those totals: nothing has started
        // at 900 ms, and login has started by 1100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        assertNull(shadowOf(activity).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LoginFragmentActivity::class.java.name, next.component!!.className)
        // A plain later start passes 0, while -1 would mean the extra is missing; the refused
        // auto-login test below expects 100.
        assertEquals(0, next.getIntExtra("token_out", -1))
    }

    @Test
    fun leavingALaterStartWithinTheSecondOpensNothing() {
        KvUtils.setValue(KvUtils.KEY_FIRST_INSTALL, false)
        val activity = launch()
        // Leaves before the delay runs out, and idling 1100 ms covers the whole delay, so any late
        // start would show.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun loggedInStartAutoLogsInAndOpensMain() {
        KvUtils.setValue(KvUtils.KEY_FIRST_INSTALL, false)
        // Logs in through the backend so the cached user carries a token the backend accepts.
        val user = runBlocking { HttpRequestManger.apiService.loginForPwd("zhangming", "Qs123456", false) }
        CacheUtil.setLoginUserInfo(user.result)
        assertEquals(MainActivity::class.java.name, started(launch()).component!!.className)
        assertTrue(CacheUtil.isLogin())
    }

    @Test
    fun refusedAutoLoginLogsOutAndOpensLoginWithItsStatus() {
        KvUtils.setValue(KvUtils.KEY_FIRST_INSTALL, false)
        // The backend does not accept this token, so the auto-login on start is refused.
        CacheUtil.setLoginUserInfo(UserInfo(userId = "t1001", token = "stale", user = null))
        val next = started(launch())
        assertEquals(LoginFragmentActivity::class.java.name, next.component!!.className)
        assertEquals(100, next.getIntExtra("token_out", -1))
        assertFalse(CacheUtil.isLogin())
    }
}
