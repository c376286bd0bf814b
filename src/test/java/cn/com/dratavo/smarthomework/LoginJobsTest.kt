/*
 * Exercises the login flows other than the password form through real screens and a running
 * BackendStub: quick login through a school's web sign-in, SMS code login, WeChat login with
 * binding or school choice, school search, and password reset. Each test starts logged out with
 * the stub started and handed to useBackend, and stops the stub afterwards. Small helpers type
 * into fields by id, click after idling the main looper, click list rows once their holders exist,
 * and check for a toast in either form.
 */
package cn.com.dratavo.smarthomework

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.widget.webview.MyWebView
import cn.com.dratavo.a_common.data.model.bean.SchoolListBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import cn.com.dratavo.b_module_login.R
import cn.com.dratavo.b_module_login.ui.activity.AuthLogin4WebActivity
import cn.com.dratavo.b_module_login.ui.activity.BindAccountActivity
import cn.com.dratavo.b_module_login.ui.activity.BindSchoolListActivity
import cn.com.dratavo.b_module_login.ui.activity.ForgetPwdActivity
import cn.com.dratavo.b_module_login.ui.activity.LoginFragmentActivity
import cn.com.dratavo.b_module_login.ui.activity.SearchSchoolActivity
import cn.com.dratavo.b_module_main.ui.activity.MainActivity
import cn.com.dratavo.backend.BackendStub
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Quick, SMS and WeChat login, school search and forgotten password against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    @get:Rule
    val screens = Screens()

    private val backend = BackendStub(0)
    /**
     * Saved as the history school by the phone and WeChat tests, and passed to the password reset
     * screen.
     */
    private val school = SchoolListBean("s1001", "青松实验中学")

    @Before
    fun start() {
        CacheUtil.setLoginUserInfo(null)
        backend.start()
        useBackend(backend)
    }

    @After
    fun stop() = backend.stop()

    /**
     * True if the text appeared in a custom toast's message view or in a plain toast, so either
     * way of showing it passes.
     */
    private fun toasted(text: String) = ShadowToast.showedCustomToast(text, android.R.id.message) || ShadowToast.showedToast(text)

    private fun clickRow(list: RecyclerView, position: Int) {
        // A row must be bound before it can be clicked, and until is given exactly that condition.
        until("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun View.click(id: Int) {
        // Runs main-looper work posted up to a second ahead before clicking, so earlier delayed
        // work has finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        findViewById<View>(id).performClick()
    }

    @Test
    fun quickLoginTakesTheUserInfoUrlThatTheSchoolsSignInRedirectsTo() {
        val login = screens.open(LoginFragmentActivity::class.java)
        // With no history school saved, only one page exists; the phone test saves a school and
        // then finds a second page at index 1.
        assertEquals(1, login.fragments.size)
        val list = login.fragments[0].requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The backend's sign-in list has two entries, and row 0 leads to the web sign-in.
        until("the sign-in list") { list.adapter!!.itemCount == 2 }
        clickRow(list, 0)
        val web = screens.open(AuthLogin4WebActivity::class.java, started(login))
        val webView = web.findViewById<MyWebView>(R.id.webView)
        val signIn = shadowOf(webView).lastLoadedUrl
        // What the school's sign-in page does in the WebView: the form post redirects to ...qlThirdParty?userInfoUrl=
        val post = URL(signIn.substringBefore('?')).openConnection() as HttpURLConnection
        // Redirects are not followed, so the 302 and its Location can be read: that is the URL the
        // WebView would be sent to.
        post.instanceFollowRedirects = false
        post.doOutput = true
        // Posts back the authId from the sign-in URL's query, together with the account and
        // password, as a form body.
        post.outputStream.use { it.write(("authId=" + Uri.parse(signIn).getQueryParameter("authId") + "&username=zhangming&password=Qs123456").toByteArray()) }
        assertEquals(302, post.responseCode)
        val redirect = Uri.parse(post.getHeaderField("Location"))
        // A redirect request for the main frame, shaped as the WebView would report it to its
        // client.
        val request = object : WebResourceRequest {
            override fun getUrl() = redirect
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The client must take over the URL by returning true, and it must start main itself
        // instead of loading the page.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request))
        assertEquals(MainActivity::class.java.name, started(web).component!!.className)
        assertEquals("t1001", CacheUtil.getUserId())
    }

    @Test
    fun phoneLoginNeedsTheSmsCodeTheBackendSent() {
        ENV.DEBUG_TEST_CHANGE = true
        CacheUtil.saveHistorySchool(school)
        val login = screens.open(LoginFragmentActivity::class.java)
        val page = login.fragments[1].requireView()
        // Ten digits draws the input-phone tip, while the eleven-digit number below gets a code.
        page.type(R.id.edit_phone, "1380000000")
        page.click(R.id.tv_get_identify_code)
        assertTrue(toasted(login.getString(R.string.identify_tip_input_phone)))
        page.type(R.id.edit_phone, "13800000001")
        page.click(R.id.tv_get_identify_code)
        // Nothing is typed until the stub reports a code for this number.
        until("the SMS code") { backend.smsCode("13800000001") != null }
        val code = backend.smsCode("13800000001")
        // Types a code that is certain to differ from the sent one: 000001 if the sent code is
        // 000000, and 000000 otherwise.
        page.type(R.id.edit_identify, if (code == "000000") "000001" else "000000")
        page.click(R.id.btn_login)
        until("the refusal") { toasted("验证码错误") }
        // The refused code must leave the user logged out; the correct code then logs in.
        assertFalse(CacheUtil.isLogin())
        page.type(R.id.edit_identify, code)
        page.click(R.id.btn_login)
        assertEquals(MainActivity::class.java.name, started(login).component!!.className)
        assertEquals("t1001", CacheUtil.getUserId())
    }

    @Test
    fun wechatWithoutTheAppSaysSoAndAnUnboundWechatIsBoundToTheTypedAccount() {
        CacheUtil.saveHistorySchool(school)
        val login = screens.open(LoginFragmentActivity::class.java)
        login.findViewById<View>(R.id.ll_wechat).performClick()
        // No WeChat app is installed under Robolectric, so the click ends in the not-installed
        // toast.
        assertTrue(toasted("手机未安装微信"))
        // WXEntryActivity hands WeChat's auth code on; the stand-in reads the code as the WeChat user.
        LiveBus.get().postEvent("login_wechat_auth_code", "wx-union-new")
        // An auth code with no bound account sends the user to bind one.
        val bind = started(login)
        assertEquals(BindAccountActivity::class.java.name, bind.component!!.className)
        val activity = screens.open(BindAccountActivity::class.java, bind)
        val page = activity.window.decorView
        page.type(R.id.edit_teacher, "zhangming")
        page.type(R.id.edit_pwd, "Qs123456")
        page.click(R.id.btn_login)
        assertEquals(MainActivity::class.java.name, started(activity).component!!.className)
        // Binding stores the WeChat identity, taken from the auth code, on the cached user.
        assertEquals("wx-union-new", CacheUtil.getLoginUserInfo()!!.unionId)
    }

    @Test
    fun wechatBoundInTwoSchoolsLogsInToTheChosenSchool() {
        val login = screens.open(LoginFragmentActivity::class.java)
        // This auth code is bound in two schools, so a school choice comes before login.
        LiveBus.get().postEvent("login_wechat_auth_code", "wx-union-lihong")
        val choose = started(login)
        assertEquals(BindSchoolListActivity::class.java.name, choose.component!!.className)
        val activity = screens.open(BindSchoolListActivity::class.java, choose)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        until("the schools") { list.adapter!!.itemCount == 2 }
        // Finds the row by school id instead of assuming the order of the list.
        clickRow(list, (list.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as SchoolListBean).schoolId == "s1002" })
        activity.window.decorView.click(R.id.btn_login)
        assertEquals(MainActivity::class.java.name, started(activity).component!!.className)
        assertEquals("t2002", CacheUtil.getUserId())
    }

    @Test
    fun searchSchoolFiltersByNameAndRemembersTheChosenSchool() {
        // The loginTab extra ends up stored on the chosen school, as checked below.
        val activity = screens.open(SearchSchoolActivity::class.java, Intent().putExtra("loginTab", 1))
        // Part of one school's name leaves a single row in the result.
        activity.window.decorView.type(R.id.et_search, "实验小")
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        until("the search result") { list.adapter!!.itemCount == 1 }
        clickRow(list, 0)
        assertEquals("s1002", CacheUtil.getHistorySchool()!!.schoolId)
        assertEquals(1, CacheUtil.getHistorySchool()!!.loginTab)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun forgottenPasswordIsResetWithTheSmsCodeAndOnlyTheNewOneLogsIn() {
        val activity = screens.open(ForgetPwdActivity::class.java, Intent().putExtra("schoolBean", school))
        val page = activity.window.decorView
        page.type(R.id.edit_phone, "13800000001")
        page.click(R.id.tv_get_identify_code)
        until("the SMS code") { backend.smsCode("13800000001") != null }
        page.type(R.id.edit_identify, backend.smsCode("13800000001"))
        page.type(R.id.edit_new_password, "12345678")
        page.click(R.id.btn_commit)
        // A password made only of digits is refused with the one-type tip.
        assertTrue(toasted(activity.getString(R.string.tip_input_psw_only_one_type)))
        page.type(R.id.edit_new_password, "Qs2026new")
        page.click(R.id.btn_commit)
        until("the reset") { activity.isFinishing }
        val api = HttpRequestManger.apiService
        // Status 0 for the new password and 1 for the old one shows that the reset replaced the
        // password at the backend.
        assertEquals(0, runBlocking { api.loginForPwd("zhangming", "Qs2026new", false) }.status)
        assertEquals(1, runBlocking { api.loginForPwd("zhangming", "Qs123456", false) }.status)
    }
}
