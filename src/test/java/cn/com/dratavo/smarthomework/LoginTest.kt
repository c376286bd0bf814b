/*
 * Checks password login by calling the login screen's view model directly against a running
 * BackendStub. A correct password stores the user and opens main, and a wrong one toasts the
 * backend's message. An account whose school licence has expired gets the licence dialog instead.
 * Each test starts logged out, with the stub started before and stopped after.
 */
package cn.com.dratavo.smarthomework

import android.os.Looper
import android.widget.TextView
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.widget.dialog.CommonDialog
import cn.com.dratavo.a_common.R
import cn.com.dratavo.b_module_login.ui.activity.LoginFragmentActivity
import cn.com.dratavo.b_module_main.ui.activity.MainActivity
import cn.com.dratavo.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Password login through the login screen's view model against the backend stand-in, and its refusals. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @get:Rule
    val screens = Screens()

    private val backend = BackendStub(0)

    @Before
    fun start() {
        CacheUtil.setLoginUserInfo(null)
        backend.start()
        useBackend(backend)
    }

    @After
    fun stop() = backend.stop()

    /**
     * Skips the input fields and calls the view model directly. The until condition is loginData
     * holding a value, which success and refusal both meet, and each caller then idles the looper
     * so the screen can react.
     */
    private fun loginWith(password: String, account: String = "zhangming"): LoginFragmentActivity<*> {
        val activity = screens.open(LoginFragmentActivity::class.java)
        activity.mViewModel.loginForPwd(account, password)
        until("the login reply") { activity.mViewModel.loginData.value }
        return activity
    }

    @Test
    fun passwordLoginStoresUserAndOpensMain() {
        val activity = loginWith("Qs123456")
        // Lets the screen react to the login reply before the cached user and the started screen
        // are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(CacheUtil.isLogin())
        assertEquals("t1001", CacheUtil.getUserId())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun wrongPasswordShowsTheBackendsMessage() {
        val activity = loginWith("wrong-password")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(CacheUtil.isLogin())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(ShadowToast.showedCustomToast("账号或密码错误", android.R.id.message) || ShadowToast.showedToast("账号或密码错误"))
    }

    @Test
    fun expiredSchoolLicenceShowsTheLicenceDialog() {
        // Another account, whose school licence the backend treats as expired.
        val activity = loginWith("Md123456", "zhaolei")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(CacheUtil.isLogin())
        assertNull(shadowOf(activity).nextStartedActivity)
        // The cast fails if the latest dialog is not a CommonDialog.
        val dialog = ShadowDialog.getLatestDialog() as CommonDialog
        assertTrue(dialog.isShowing)
        assertEquals("学校授权过期", dialog.findViewById<TextView>(R.id.tv_title)!!.text.toString())
    }
}
