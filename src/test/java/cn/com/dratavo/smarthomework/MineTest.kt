/*
 * Exercises each row of the Mine tab through the real activities under Robolectric. Each test has
 * a fresh BackendStub, whose JSON data the tests seed before opening screens and read back
 * afterwards to check what the app sent. mine() logs in, opens MainActivity on the Mine tab and
 * waits for the cached school year and profile. open and next then follow each started intent:
 * they check its class and open that activity with the same intent through the Screens rule.
 * Clicks go through click, which first idles the main looper for a second.
 */
package cn.com.dratavo.smarthomework

import cn.com.dratavo.a_common.data.model.bean.NoteBookBindInfo
import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.widget.dialog.CommonDialog
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import cn.com.dratavo.a_common.dmpen.PenInfoHelper
import cn.com.dratavo.a_common.dmpen.data.PenInfo
import cn.com.dratavo.b_module_login.ui.activity.LoginFragmentActivity
import cn.com.dratavo.b_module_main.ui.activity.MainActivity
import cn.com.dratavo.b_module_mine.R
import cn.com.dratavo.b_module_mine.ui.AboutQingLuActivity
import cn.com.dratavo.b_module_mine.ui.AvatarActivity
import cn.com.dratavo.b_module_mine.ui.ChangePhoneActivity
import cn.com.dratavo.b_module_mine.ui.ChangePswActivity
import cn.com.dratavo.b_module_mine.ui.HelpCheckActivity
import cn.com.dratavo.b_module_mine.ui.HelpFeedbackActivity
import cn.com.dratavo.b_module_mine.ui.NoteBookBindDetailActivity
import cn.com.dratavo.b_module_mine.ui.NoteBookBindListActivity
import cn.com.dratavo.b_module_mine.ui.SettingActivity
import cn.com.dratavo.b_module_mine.ui.main.MineFragmentV2
import cn.com.dratavo.b_module_mine.ui.message.MessageDetailActivity
import cn.com.dratavo.b_module_mine.ui.message.MessageListActivity
import cn.com.dratavo.b_module_mine.ui.message.MessageSelectActivity
import cn.com.dratavo.b_module_mine.ui.message.MessageSendActivity
import cn.com.dratavo.b_module_mine.view.MineItemView
import cn.com.dratavo.b_module_mine.view.UpdateDialog
import cn.com.dratavo.backend.BackendStub
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.zhy.view.flowlayout.TagFlowLayout
import java.io.File
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The Mine tab's rows, each through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineTest {

    @get:Rule
    val screens = Screens()

    /**
     * JUnit makes one instance per test, so every test gets its own stub data, and edits made by
     * one test never reach another.
     */
    private val backend = BackendStub(0).apply { start() }

    @After
    fun stop() = backend.stop()

    /**
     * Finds the t1001 record in the stub's live data on every read, so changes the app makes show
     * up here. addProperty on it changes what the stub serves. first throws if the record is
     * missing.
     */
    private val teacher get() = backend.data().getAsJsonArray("teachers").map { it.asJsonObject }.first { it["userId"].asString == "t1001" }

    /**
     * Matches either a custom toast whose message view holds the text or a plain toast with that
     * text.
     */
    private fun toasted(text: String) = ShadowToast.showedCustomToast(text, android.R.id.message) || ShadowToast.showedToast(text)

    /** Clicks after the debounce of the app's no-repeat click listeners. */
    private fun View.click(id: Int) = findViewById<View>(id).also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }.performClick()

    /**
     * Sets the text directly, without focus or key events.
     */
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Polls until the row at that position is bound, then returns its item view.
     */
    private fun row(list: RecyclerView, position: Int): View =
        until("row $position") { list.findViewHolderForAdapterPosition(position) }.itemView

    /** The rows of a list's data, less any load-more footer. */
    private fun RecyclerView.items() = (adapter as BaseQuickAdapter<*, *>).data.size

    /**
     * Assigned by mine(). open() reads the intents started from it, so mine() must run before
     * open().
     */
    private lateinit var main: MainActivity

    /** Logs zhangming in, opens the main screen on the Mine tab and returns the tab. */
    private fun mine(): MineFragmentV2 {
        logIn(backend)
        // The cached profile is cleared, so the wait below is met only by the profile this login
        // loads and not by one left in the cache.
        CacheUtil.personalCenter = null
        main = screens.open(MainActivity::class.java)
        main.findViewById<View>(cn.com.dratavo.b_module_main.R.id.root_mine).performClick()
        @Suppress("UNCHECKED_CAST")
        val tabs = MainActivity::class.java.getDeclaredField("fragments").apply { isAccessible = true }.get(main) as List<Fragment>
        // takeIf gives null until the fragment is resumed, so the tab is returned only once it is
        // resumed.
        val mine = until("the Mine tab") { (tabs[3] as MineFragmentV2).takeIf { it.isResumed } }
        // The year and the profile load after the tab appears, and the tests read both.
        until("the school year and the profile") { CacheUtil.getSchoolYearId().isNotEmpty() && CacheUtil.getPersonalCenter() != null }
        return mine
    }

    /**
     * A field of any other type fails at this cast.
     */
    private fun MineFragmentV2.item(name: String) =
        MineFragmentV2::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as MineItemView

    /** Taps a Mine row and opens the page it starts. */
    private fun <T : Activity> MineFragmentV2.open(item: String, page: Class<T>): T {
        item(item).performClick()
        // The intent is taken from main, because the Mine tab lives inside the main activity.
        val intent = started(main)
        assertEquals(page.name, intent.component!!.className)
        return screens.open(page, intent)
    }

    /** Opens the page that this one starts, checking its class. */
    private fun <T : Activity> Activity.next(page: Class<T>): T {
        // The page is opened with the very intent that was started, so its extras reach the new
        // activity unchanged.
        val intent = started(this)
        assertEquals(page.name, intent.component!!.className)
        return screens.open(page, intent)
    }

    @Test
    fun profileShowsTheTeacherAndAPickedAvatarIsUploadedAndSaved() {
        // A student's question of this school year not yet read.
        backend.data().getAsJsonArray("asks").add(JsonObject().apply {
            // The seeded ask belongs to t1001 and is unread, so the badge count below includes it.
            addProperty("teacherId", "t1001"); addProperty("schoolYearId", "y1-2026"); addProperty("unread", true)
        })
        val mine = mine()
        val view = mine.requireView()
        assertEquals("张明", view.findViewById<TextView>(R.id.tv_user_name).text.toString())
        assertEquals("青松实验中学", view.findViewById<TextView>(R.id.tv_school_name).text.toString())
        until("the subjects taught") { view.findViewById<RecyclerView>(R.id.labelView).adapter?.itemCount == 1 }
        assertEquals("初中数学", (row(view.findViewById(R.id.labelView), 0) as TextView).text.toString())
        // The expected label joins a fixed year text with whatever term name the cache holds, so
        // only the year part is pinned.
        assertEquals("2026-2027学年 " + CacheUtil.getSchoolTermName(), mine.item("item06").findViewById<TextView>(R.id.tv_des).text.toString())
        // The count is recomputed from the data rather than fixed. It counts unread asks of t1001
        // across every school year, so unread asks already in the fixture are included as well as
        // the one seeded above.
        val unread = backend.data().getAsJsonArray("asks").count { it.asJsonObject.run { get("teacherId").asString == "t1001" && has("unread") && get("unread").asBoolean } }
        until("the unread questions") { mine.item("item4Ask").findViewById<TextView>(R.id.tv_unread).text.toString() == unread.toString() }

        // The avatar: the album row of the menu, the picker's choice uploaded and saved as the teacher's photo.
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        view.click(R.id.img_avatar)
        val avatar = main.next(AvatarActivity::class.java)
        avatar.window.decorView.click(R.id.iv_menu)
        ShadowDialog.getLatestDialog().window!!.decorView.click(R.id.tv_album)
        // The album row starts a picker for a result. The result fed back below points at an 8×8
        // PNG written to the avatar page's cache directory.
        val picker = until("the picker") { shadowOf(avatar).nextStartedActivityForResult }
        val photo = File(avatar.cacheDir, "me.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(avatar).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // An empty photo string counts as not yet saved, so the wait ends only once the stub holds
        // the upload's URL. That URL is then fetched and compared byte for byte with the file.
        val url = until("the saved avatar") { teacher["photo"].asString.ifEmpty { null } }
        assertTrue(URL(url).readBytes().contentEquals(photo.readBytes()))
        // The cached profile must end up with the same URL the stub saved.
        until("the profile to show it") { CacheUtil.getPersonalCenter()?.photo == url }
    }

    @Test
    fun messagesAreListedOpenedAndSentToChosenStudents() {
        val list = mine().open("item01", MessageListActivity::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.rv_message)
        // items() counts only data rows, so a load-more footer cannot make this pass early.
        until("the sent messages") { rows.items() == 1 }
        row(rows, 0).performClick()
        val detail = list.next(MessageDetailActivity::class.java)
        assertEquals("明天上午第二节课数学小测，请带好直尺和圆规。", text(detail, R.id.tv_message))
        assertEquals("七年级1班", text(detail, R.id.tv_select_value))

        list.window.decorView.click(R.id.tv_send)
        val send = list.next(MessageSendActivity::class.java)
        val page = send.window.decorView
        page.type(R.id.et_message, "周五交数学练习册")
        page.click(R.id.tv_select_value)
        val select = send.next(MessageSelectActivity::class.java)
        val classes = select.findViewById<RecyclerView>(R.id.rv_message)
        // Two classes show first. Clicking row 0 makes the list grow to six entries, and rows 1
        // and 2 are then picked. The saved notice shows these to be st101 and st102.
        until("the classes") { classes.adapter!!.itemCount == 2 }
        row(classes, 0).performClick()
        until("the students of 1班") { classes.adapter!!.itemCount == 6 }
        row(classes, 1).performClick()
        row(classes, 2).performClick()
        select.window.decorView.click(R.id.tv_confirm)
        // The count text is updated when the chooser confirms, before anything is sent.
        assertEquals("已选2人", text(send, R.id.tv_select_value))
        page.click(R.id.tv_send)
        // The new message is expected at row 0, ahead of the one already listed.
        until("the list to show the new message") { rows.items() == 2 }
        // The stub appends notices, so the last entry is the one just sent. Its recipients text
        // and user ids are checked in the order they were picked.
        val sent = backend.data().getAsJsonArray("notices").last().asJsonObject
        assertEquals("七年级1班(陈晨、刘洋)", sent["recipients"].asString)
        assertEquals(listOf("st101", "st102"), sent["recipientsUserIds"].asJsonArray.map { it.asString })
        assertEquals("周五交数学练习册", (row(rows, 0).findViewById<TextView>(R.id.tv_message)).text.toString())
        assertTrue(toasted("发送成功"))
    }

    @Test
    fun aMessageNeedsTextAndARecipient() {
        val list = mine().open("item01", MessageListActivity::class.java)
        list.window.decorView.click(R.id.tv_send)
        val send = list.next(MessageSendActivity::class.java)
        send.window.decorView.click(R.id.tv_send)
        // An empty text is refused before the recipient check is reached.
        assertTrue(toasted("请输入通知内容"))
        send.window.decorView.type(R.id.et_message, "周五交数学练习册")
        send.window.decorView.click(R.id.tv_send)
        assertTrue(toasted("请选择发送对象"))
        // Choosing nobody keeps the chooser open and sends nothing back.
        send.window.decorView.click(R.id.tv_select_value)
        val select = send.next(MessageSelectActivity::class.java)
        until("the classes") { select.findViewById<RecyclerView>(R.id.rv_message).adapter!!.itemCount == 2 }
        select.window.decorView.click(R.id.tv_confirm)
        // Confirming with nobody chosen must leave the chooser open.
        assertTrue(!select.isFinishing)
        // Only the one notice from the fixture exists, so nothing was sent.
        assertEquals(1, backend.data().getAsJsonArray("notices").size())
        // The stand-in refuses one that reaches it with nobody to send to.
        val refused = runBlocking {
            // The request is built with an empty recipients text and an empty id list and sent
            // straight through the API service.
            HttpRequestManger.apiService.sendMessage(cn.com.dratavo.a_common.data.model.bean.req.MessageSaveReqBean("周五交数学练习册", "", arrayListOf()))
        }
        assertEquals("请选择发送对象", refused.msg)
        // Nothing was started from the send page.
        assertNull(shadowOf(send).nextStartedActivity)
    }

    @Test
    fun aStudentsBookCodeIsShownAndChanged() {
        // item03 opens the notebook-binding list.
        val list = mine().open("item03", NoteBookBindListActivity::class.java)
        // The chooser takes the first class and notebook by itself.
        until("the chosen class and notebook") { text(list, R.id.tv_school_name) == "七年级1班-七年级数学同步练习" }
        // The list stands in the page only while it shows (LoadSir swaps it for the empty and loading views).
        val students = until("the students") { list.findViewById<RecyclerView?>(R.id.rv_student)?.takeIf { it.items() == 4 } }
        assertEquals("已绑定", row(students, 0).findViewById<TextView>(R.id.tv_status).text.toString())
        // Row 0 is a bound student and row 2 an unbound one.
        assertEquals("未绑定", row(students, 2).findViewById<TextView>(R.id.tv_status).text.toString())
        row(students, 0).performClick()
        val detail = list.next(NoteBookBindDetailActivity::class.java)
        assertEquals("陈晨", text(detail, R.id.tv_stu_name_value))
        assertEquals("A0101", text(detail, R.id.et_homework_id_value))
        // A code another student of the notebook holds is refused; a free one is kept and shown.
        detail.window.decorView.type(R.id.et_homework_id_value, "A0102")
        detail.window.decorView.click(R.id.btn_modify)
        until("the refusal") { toasted("该作业编号已被其他学生绑定") }
        detail.window.decorView.type(R.id.et_homework_id_value, "A0109")
        detail.window.decorView.click(R.id.btn_modify)
        // A successful change closes the detail page.
        until("the page to close") { detail.isFinishing }
        // The stub's bind for st101 must now carry the new code.
        val bind = backend.data().getAsJsonArray("bookBinds").map { it.asJsonObject }.first { it["userId"].asString == "st101" }
        assertEquals("A0109", bind["bookCode"].asString)
        // Reads the list page's private bindInfoList until its first entry has the new code, so
        // the list has reloaded before the row is tapped again.
        until("the list to reload") {
            list.javaClass.getDeclaredField("bindInfoList").apply { isAccessible = true }
                .get(list).let { it as List<*> }.firstOrNull()?.let { (it as NoteBookBindInfo).bookCode } == "A0109"
        }
        // rv_student is looked up again because LoadSir may have replaced the view during the
        // reload.
        row(list.findViewById(R.id.rv_student), 0).performClick()
        assertEquals("A0109", text(list.next(NoteBookBindDetailActivity::class.java), R.id.et_homework_id_value))
    }

    /**
     * confirm defaults to new. Each call opens a fresh ChangePswActivity from settings and
     * submits, then returns the page so the caller can check whether it closed.
     */
    private fun changePassword(settings: Activity, old: String, new: String, confirm: String = new): Activity {
        settings.window.decorView.click(R.id.ll_pwd)
        val page = settings.next(ChangePswActivity::class.java)
        page.window.decorView.apply {
            type(R.id.et_old_psw, old); type(R.id.et_new_psw, new); type(R.id.et_new_psw_confirm, confirm)
            click(R.id.btn_submit)
        }
        return page
    }

    @Test
    fun passwordAndPhoneChangesAreKeptForLaterLogins() {
        val mine = mine()
        val settings = mine.open("item08", SettingActivity::class.java)
        assertEquals("13800000001", text(settings, R.id.tv_phone))
        val psw = changePassword(settings, "Qs123456", "Qs223344")
        // A successful change closes the page.
        until("the password change") { psw.isFinishing }
        assertTrue(toasted("密码修改成功"))

        // In this build's style the phone row does nothing: the change-phone page is opened as its row would.
        settings.window.decorView.click(R.id.ll_phone)
        // Clicking the phone row starts nothing, so the page is opened directly, with no intent.
        assertNull(shadowOf(settings).nextStartedActivity)
        val phone = screens.open(ChangePhoneActivity::class.java).window.decorView
        phone.type(R.id.et_phone, "13900000009")
        phone.click(R.id.tv_get_identify_code)
        // The code the stub issued for the new number is read back from it.
        val code = until("the SMS code") { backend.smsCode("13900000009") }
        // This picks a code sure to differ from the real one: 000001 when the real code is 000000,
        // otherwise 000000.
        phone.type(R.id.et_code, if (code == "000000") "000001" else "000000")
        phone.click(R.id.btn_submit)
        until("the wrong code refused") { toasted("验证码错误") }
        phone.type(R.id.et_code, code)
        phone.click(R.id.btn_submit)
        until("the phone change") { CacheUtil.getPersonalCenter()?.mobileNo == "13900000009" }
        // The stub's teacher record must carry the new mobile number as well as the cached
        // profile.
        assertEquals("13900000009", teacher["mobile"].asString)

        // Later logins check both: the new password by the new number, the old password refused.
        val api = HttpRequestManger.apiService
        // Logging in with the old password is refused.
        assertEquals("账号或密码错误", runBlocking { api.loginForPwd("zhangming", "Qs123456", false) }.msg)
        // The new number with the new password logs in as t1001.
        assertEquals("t1001", runBlocking { api.loginForPwd("13900000009", "Qs223344", false) }.result!!.userId)
    }

    @Test
    fun passwordRulesAndTheWrongOldPasswordAreRefused() {
        val settings = mine().open("item08", SettingActivity::class.java)
        // Qs2233 has six characters, fewer than eight. qsabcdefg is nine lowercase letters, only
        // one type. The third call's confirmation differs. All three are refused on the page
        // itself.
        changePassword(settings, "Qs123456", "Qs2233")
        assertTrue(toasted(settings.getString(R.string.tip_input_psw_less_eight)))
        changePassword(settings, "Qs123456", "qsabcdefg")
        assertTrue(toasted(settings.getString(R.string.tip_input_psw_only_one_type)))
        changePassword(settings, "Qs123456", "Qs223344", "Qs223345")
        assertTrue(toasted("两次输入的新密码不一致"))
        // A wrong old password passes the page's checks, so the refusal comes back from the stub.
        val page = changePassword(settings, "Qs000000", "Qs223344")
        until("the stand-in's refusal") { toasted("原密码错误") }
        // The page stays open after this refusal.
        assertTrue(!page.isFinishing)
        // The stored password must be unchanged after all four tries.
        assertEquals("Qs123456", teacher["password"].asString)
    }

    @Test
    fun weChatIsUnboundAndLogOutReturnsToLogin() {
        // These are seeded before mine(), so the settings page shows the bound nickname.
        teacher.addProperty("unionId", "wx-union-zhangming")
        teacher.addProperty("wechatNickName", "明")
        val settings = mine().open("item08", SettingActivity::class.java)
        assertEquals("明", text(settings, R.id.tv_wechat))
        // Binding goes through WeChat, which is not installed here; unbinding asks first.
        SettingActivity::class.java.getDeclaredMethod("authByWx").apply { isAccessible = true }.invoke(settings)
        assertTrue(toasted("手机未安装微信"))
        SettingActivity::class.java.getDeclaredMethod("unbindWechat").apply { isAccessible = true }.invoke(settings)
        // tv_right confirms the dialog that unbinding asks first.
        ShadowDialog.getLatestDialog().window!!.decorView.click(R.id.tv_right)
        until("the unbinding") { text(settings, R.id.tv_wechat) == "未绑定" }
        // After unbinding, the stub keeps an empty unionId rather than removing the field.
        assertEquals("", teacher["unionId"].asString)

        settings.window.decorView.click(R.id.tv_exit)
        // Logging out also asks first, and tv_right confirms it. The login page must be started
        // and the session ended.
        ShadowDialog.getLatestDialog().window!!.decorView.click(R.id.tv_right)
        assertEquals(LoginFragmentActivity::class.java.name, started(settings).component!!.className)
        assertTrue(!CacheUtil.isLogin())
    }

    @Test
    fun aboutShowsTheVersionThePhoneAndTheProtocolsAndFindsNoUpdate() {
        val about = mine().open("item07", AboutQingLuActivity::class.java)
        val page = about.window.decorView
        assertEquals("V1.0.0", text(about, R.id.tv_app_version))
        // With nothing newer on the stub, the status shows the newest-version text.
        until("the update check") { text(about, R.id.tv_update_status) == about.getString(R.string.tip_status_newest) }
        page.click(R.id.rl_update)
        // The looper is idled for two seconds so that a dialog the click might open would already
        // be showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Clicking update with nothing newer must open no update dialog.
        assertTrue(ShadowDialog.getLatestDialog() !is UpdateDialog)

        assertEquals("400-800-1234", text(about, R.id.tv_tel))
        page.click(R.id.tv_tel)
        // The dial intent is started only after the confirmation dialog's tv_right is clicked.
        ShadowDialog.getLatestDialog().window!!.decorView.click(R.id.tv_right)
        val dial = started(about)
        assertEquals(Intent.ACTION_DIAL to "tel:400-800-1234", dial.action to dial.dataString)
        page.click(R.id.tv_protocol01)
        // Both protocol rows start a page, and they differ only in the title extra.
        assertEquals("用户协议", started(about).getStringExtra("title"))
        page.click(R.id.tv_protocol02)
        assertEquals("隐私政策", started(about).getStringExtra("title"))
        page.click(R.id.rl_report)
        val report = started(about)
        // Comparing the class and the report flag as a pair reports both values together if either
        // one is wrong.
        assertEquals(HelpFeedbackActivity::class.java.name to true, report.component!!.className to report.getBooleanExtra("report", false))
        // Closing the account is offered only to the one school the code names.
        assertEquals(View.GONE, about.findViewById<View>(R.id.ll_account).visibility)
    }

    @Test
    fun anUpdateIsOfferedWhenTheBackendsVersionIsHigherAndItsDialogOnlyWhenAsked() {
        val app = backend.data().getAsJsonObject("app")
        // The stub serves versionCode as the string 2, which must count as higher than the app's
        // own version.
        app.addProperty("versionCode", "2")
        app.addProperty("versionName", "1.1.0")
        app.addProperty("description", "修复已知问题")
        val about = mine().open("item07", AboutQingLuActivity::class.java)
        until("the update check") { text(about, R.id.tv_update_status) == about.getString(R.string.tip_status_update) }
        assertEquals(View.VISIBLE, about.findViewById<View>(R.id.iv_tip).visibility)
        // The check alone marks the row with iv_tip but opens no dialog.
        assertTrue(ShadowDialog.getLatestDialog() !is UpdateDialog)
        about.window.decorView.click(R.id.rl_update)
        val dialog = until("the update dialog") { ShadowDialog.getLatestDialog() as? UpdateDialog }
        assertEquals("V1.1.0", dialog.findViewById<TextView>(R.id.tv_update_version).text.toString())
        assertEquals("修复已知问题", dialog.findViewById<TextView>(R.id.tv_update_content).text.toString())
        // Another app's newer version is no update for this one.
        app.addProperty("projectCode", "another_app")
        // A new About page is opened without an intent, so the update check runs again.
        val again = screens.open(AboutQingLuActivity::class.java)
        until("the update check") { text(again, R.id.tv_update_status) == again.getString(R.string.tip_status_newest) }
    }

    @Test
    fun helpChecksTheDeviceOpensTheFaqAndSendsFeedbackWithPictures() {
        val locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        // GPS is turned off before the page opens, because the rows are checked when it starts.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val help = mine().open("item09", HelpCheckActivity::class.java)
        val page = help.window.decorView
        // Bluetooth is on here; no permission is granted, GPS is off and no pen is connected.
        assertEquals(listOf("正常") + List(4) { "异常" }, listOf(R.id.tv_bluetooth, R.id.tv_bluetooth_permission, R.id.tv_local, R.id.tv_local_permission, R.id.tv_pen_connect)
            .map { text(help, it) })
        page.click(R.id.rl_local)
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started(help).action)
        page.click(R.id.rl_pen_connect)
        // The pen row opens a dialog fragment under the tag PenDialogFragment.
        until("the pen dialog") { help.supportFragmentManager.findFragmentByTag("PenDialogFragment") }
        // The rows follow the device: checked again on a pen change.
        shadowOf(help.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Setting a new PenInfo on the live data makes the page check the rows again. The
        // location-permission row, now granted, turns normal.
        PenInfoHelper.penInfoLiveData.value = PenInfo()
        until("the location permission row") { text(help, R.id.tv_local_permission) == "正常" }

        val faq = help.findViewById<RecyclerView>(R.id.recyclerview)
        // The FAQ holds two entries. Row 0 starts a page that gets its link in the url extra.
        until("the FAQ") { faq.items() == 2 }
        row(faq, 0).performClick()
        assertEquals("https://h5.example/help/pen-connect.html", started(help).getStringExtra("url"))

        page.click(R.id.tv_feedback)
        val feedback = help.next(HelpFeedbackActivity::class.java)
        val form = feedback.window.decorView
        val tags = feedback.findViewById<TagFlowLayout>(R.id.labelView)
        // Clicking tag 0 is expected below to store labels as 1.
        until("the tags") { tags.childCount == 3 }
        tags.getChildAt(0).performClick()
        form.type(R.id.et_feedback, "连笔后偶尔断开")
        form.type(R.id.et_phone, "13800000001")
        shadowOf(help.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The first image cell opens the picker.
        row(feedback.findViewById(R.id.rv_image), 0).findViewById<View>(R.id.iv_feedback).performClick()
        val picker = until("the picker") { shadowOf(feedback).nextStartedActivityForResult }
        // The two PNGs are 8 and 16 pixels wide, so their bytes differ and their order can be
        // checked.
        val shots = (1..2).map { n ->
            File(feedback.cacheDir, "shot$n.png").apply {
                outputStream().use { Bitmap.createBitmap(8 * n, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        // Two URIs go back in the result's ClipData, as a multiple choice arrives.
        val two = ClipData.newRawUri("", Uri.fromFile(shots[0])).apply { addItem(ClipData.Item(Uri.fromFile(shots[1]))) }
        shadowOf(feedback).receiveResult(picker.intent, Activity.RESULT_OK, Intent().apply { clipData = two })
        // The counter reads 2/4 after the two images are added.
        assertEquals("2/4", text(feedback, R.id.tv_image_num))
        // The date shown on the form is read before submitting, so the date the stub stores can be
        // compared with it.
        val date = text(feedback, R.id.tv_date_value)
        form.click(R.id.tv_submit)
        val dialog = until("the result") { ShadowDialog.getLatestDialog() as? CommonDialog }
        assertEquals("反馈成功", dialog.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        // single() fails unless exactly one feedback was stored.
        val kept = backend.data().getAsJsonArray("feedbacks").single().asJsonObject
        assertEquals(listOf("连笔后偶尔断开", "13800000001", date, "1"), listOf("opinion", "phoneNum", "pdate", "labels").map { kept[it].asString })
        // Each uploaded file is fetched from its URL and its content hash is compared with the
        // matching shot, in order.
        assertEquals(shots.map { it.readBytes().contentHashCode() }, kept["files"].asJsonArray.map { URL(it.asString).readBytes().contentHashCode() })
    }
}
