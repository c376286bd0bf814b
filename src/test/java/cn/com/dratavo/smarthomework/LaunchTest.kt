package cn.com.dratavo.smarthomework

import android.os.Looper
import android.view.View
import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.util.KvUtils
import cn.com.dratavo.a_common.app.widget.dialog.ProtocolDialog
import cn.com.dratavo.b_module_login.ui.activity.LoginFragmentActivity
import cn.com.dratavo.smarthomework.ui.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** J1: the protocol dialog on first start, and where a later start goes. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Before
    fun notLoggedIn() = CacheUtil.setLoginUserInfo(null)

    private fun launch() = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()

    private fun protocolDialog() = (ShadowDialog.getLatestDialog() as ProtocolDialog).also { assertTrue(it.isShowing) }

    @Test
    fun declineFinishesAndAsksAgainNextStart() {
        val activity = launch()
        protocolDialog().findViewById<View>(R.id.tv_disagree).performClick()
        assertTrue(activity.isFinishing)
        assertTrue(KvUtils.getValueBool(KvUtils.KEY_FIRST_INSTALL, true))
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        assertNull(shadowOf(activity).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LoginFragmentActivity::class.java.name, next.component!!.className)
        assertEquals(0, next.getIntExtra("token_out", -1))
    }
}
