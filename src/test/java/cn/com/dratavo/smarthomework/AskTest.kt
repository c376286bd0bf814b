/*
 * Robolectric tests that drive the question screens reached from the main screen's Mine tab,
 * checked against a BackendStub. They cover the list with its unanswered filter and search, the
 * detail page with a picture reply and both deletes, and asking a new question. Each asynchronous
 * result is polled with until. Taps are preceded by tick so the app's 500 ms click guard accepts
 * them. What the app sent is confirmed by reading backend.data() afterwards.
 */
package cn.com.dratavo.smarthomework

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.widget.dialog.TopicLessonBottomDialog
import cn.com.dratavo.a_common.app.widget.media.SelectMediaView
import cn.com.dratavo.a_common.app.widget.media.ShowMediaView
import cn.com.dratavo.a_common.data.model.bean.AskItemBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import cn.com.dratavo.b_module_main.R
import cn.com.dratavo.b_module_main.ui.activity.MainActivity
import cn.com.dratavo.b_module_mine.ui.main.MineFragmentV2
import cn.com.dratavo.b_module_wrongquestion.ui.ask.AskActivity
import cn.com.dratavo.b_module_wrongquestion.ui.ask.AskDetailActivity
import cn.com.dratavo.b_module_wrongquestion.ui.ask.AskListActivity
import cn.com.dratavo.b_module_wrongquestion.ui.ask.AskSearchActivity
import cn.com.dratavo.b_module_wrongquestion.ui.ask.view.AskItemView
import cn.com.dratavo.backend.BackendStub
import com.luck.picture.lib.entity.LocalMedia
import com.zhy.view.flowlayout.TagFlowLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.time.Duration
import cn.com.dratavo.a_common.R as CommonR
import cn.com.dratavo.b_module_wrongquestion.R as AskR

/** The student questions that Mine opens — list, search, detail, reply with a picture, delete, ask — and Mine's unread count. */
@RunWith(RobolectricTestRunner::class)
class AskTest {

    @get:Rule
    val screens = Screens()

    private val backend = BackendStub(0).apply { start() }

    /** The list's "unanswered only" choice is process-wide: each test starts with every question listed. */
    @Before
    fun allQuestionsListed() {
        CacheUtil.justNoReplyModel = false
    }

    @After
    fun stop() = backend.stop()

    /**
     * 600 ms of main-looper time is longer than the app's 500 ms click throttle and also runs work
     * the app posted, so the next performClick is not dropped.
     */
    private fun tick() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /**
     * getDeclaredField does not search superclasses, so owner must name the class that declares
     * the field when the receiver is a subclass.
     */
    private fun <T> Any.field(name: String, owner: Class<*> = javaClass): T {
        @Suppress("UNCHECKED_CAST")
        return owner.getDeclaredField(name).apply { isAccessible = true }.get(this) as T
    }

    private fun click(activity: Activity, id: Int) {
        tick()
        activity.findViewById<View>(id).performClick()
    }

    /**
     * askList is declared on AskListActivity, and asks is also called with the search screen, a
     * subclass; naming the owner lets the lookup succeed from either screen.
     */
    private fun asks(list: AskListActivity<*>) = list.field<List<AskItemBean>>("askList", AskListActivity::class.java).map(AskItemBean::id)

    /**
     * The app may show either a custom-layout toast or a plain one, so both shadow checks are
     * tried.
     */
    private fun toasted(text: String) = ShadowToast.showedCustomToast(text, android.R.id.message) || ShadowToast.showedToast(text)

    /** Confirms the delete dialog that is showing. */
    private fun confirm() {
        tick()
        // The latest dialog must be the delete dialog when this runs, since btn_right is clicked
        // on whatever dialog came last.
        ShadowDialog.getLatestDialog().findViewById<View>(CommonR.id.btn_right).performClick()
    }

    private fun main(): MainActivity {
        // Logs in against this backend, opens MainActivity and switches to its Mine tab; tick lets
        // the tab switch and the fragment's first work settle.
        logIn(backend)
        val activity = screens.open(MainActivity::class.java)
        activity.findViewById<View>(R.id.root_mine).performClick()
        tick()
        return activity
    }

    private fun mine(activity: MainActivity) =
        MainActivity::class.java.getDeclaredField("fragments").apply { isAccessible = true }.get(activity).let { (it as List<*>)[3] as Fragment }

    /** Mine's 学生问答 opens the list, which shows the class its subject-and-class picker chose first. */
    private fun askList(activity: MainActivity = main()): AskListActivity<*> {
        mine(activity).field<View>("item4Ask", MineFragmentV2::class.java).performClick()
        // Robolectric records the Intent but does not launch it, so the list is opened by hand
        // from the Intent the main activity started.
        val list = screens.open(AskListActivity::class.java, until("the list to open") { shadowOf(activity.application).nextStartedActivity })
        // Returning only after ask1 and ask2 are listed means callers start from a loaded list.
        until("class 1's questions") { asks(list) == listOf("ask1", "ask2") }
        return list
    }

    @Test
    fun mineShowsTheUnreadQuestionsAndItsListFiltersUnansweredAndSearches() {
        val activity = main()
        val unread = mine(activity).field<View>("item4Ask", MineFragmentV2::class.java).findViewById<TextView>(cn.com.dratavo.b_module_mine.R.id.tv_unread)
        // The unread badge inside the item4Ask row is filled asynchronously, so the test waits for
        // "2" rather than asserting at once.
        until("the unread count") { unread.text.toString() == "2" }
        val list = askList(activity)
        assertEquals("共2个问题", list.field<TextView>("tvHeaderNum", AskListActivity::class.java).text.toString())
        // Opening the questions marked them read.
        until("the questions read") { runBlocking { HttpRequestManger.apiService.getAskOverview() }.result!!.answerMsgNum == "0" }

        // The first tap on tv_review narrows the list to unanswered questions and the second
        // restores the full list; both are awaited because each triggers a reload.
        click(list, AskR.id.tv_review)
        until("only the unanswered") { asks(list) == listOf("ask1") }
        click(list, AskR.id.tv_review)
        until("all again") { asks(list) == listOf("ask1", "ask2") }

        click(list, AskR.id.cl_search)
        val search = screens.open(AskSearchActivity::class.java, until("the search") { shadowOf(list).nextStartedActivity })
        // Before any keyword is typed the search screen lists nothing.
        assertTrue(asks(search).isEmpty())
        search.findViewById<EditText>(AskR.id.et_search).setText("符号")
        until("the questions with the keyword") { asks(search) == listOf("ask2") }
    }

    @Test
    fun aRepliedPictureIsUploadedAndServedAndRepliesAndQuestionsAreDeleted() {
        val list = askList()
        // The row at adapter position 1 opens ask1: the later checks find the reply stored under
        // ask1 and see ask1 leave the list.
        until("row") { list.findViewById<RecyclerView>(AskR.id.recyclerView).findViewHolderForAdapterPosition(1) }.itemView.performClick()
        val detail = screens.open(AskDetailActivity::class.java, started(list))
        val replies = detail.findViewById<LinearLayout>(AskR.id.ll_reply)
        until("the question") { detail.findViewById<AskItemView>(AskR.id.askItemView).findViewById<TextView>(AskR.id.tv_content).text.toString() == "第4题相反数为什么是负的？" }
        // A fresh question starts with no replies, so the count of 1 checked later is the reply
        // added here.
        assertEquals(0, replies.childCount)

        click(detail, AskR.id.tv_reply_dialog)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(CommonR.id.et_input).setText("看数轴：相反数在原点另一侧")
        // The gallery hands back one picture.
        val picture = File.createTempFile("answer", ".png").apply {
            // The temp file is a copy of a picture bundled with BackendStub's resources, so the
            // upload carries real PNG bytes.
            writeBytes(BackendStub::class.java.getResourceAsStream("files/wq/hw102-q1.png")!!.readBytes())
        }
        val media = dialog.findViewById<SelectMediaView>(AskR.id.replyMediaView)
        // The private callback is invoked directly with one LocalMedia pointing at the temp file,
        // the same result a gallery pick would hand back.
        media.field<SelectMediaView.Callback>("callback").onMediaResult(arrayListOf(LocalMedia().apply {
            realPath = picture.path
            fileName = picture.name
            mimeType = "image/png"
        }))
        // Lets the media view process the selection and clears the click throttle before
        // confirming.
        tick()
        dialog.findViewById<View>(AskR.id.tv_confirm).performClick()
        until("the reply") { replies.childCount == 1 }
        // The reply shows its picture.
        assertEquals(1, replies.getChildAt(0).findViewById<ShowMediaView>(AskR.id.selectMediaView)
            .findViewById<RecyclerView>(CommonR.id.recyclerView).adapter!!.itemCount)
        // The stored reply is read from the backend's own data, which confirms what the app
        // actually sent rather than what it displays.
        val stored = backend.data().getAsJsonArray("asks").map { it.asJsonObject }.first { it["id"].asString == "ask1" }
            .getAsJsonArray("replies")[0].asJsonObject
        assertEquals("看数轴：相反数在原点另一侧", stored["content"].asString)
        val url = stored.getAsJsonArray("fileList")[0].asJsonObject["fileUrl"].asString
        // The stored URL must point under the backend's files/ path, and fetching it must return
        // bytes, so the upload was both kept and served.
        assertTrue(url, url.startsWith(backend.url() + "files/"))
        assertTrue(URL(url).readBytes().isNotEmpty())

        tick()
        // The reply's delete icon opens a confirm dialog; the reply row disappears only after
        // confirm().
        replies.getChildAt(0).findViewById<View>(AskR.id.iv_del).performClick()
        confirm()
        until("the reply deleted") { replies.childCount == 0 }

        tick()
        // Deleting the question itself finishes the detail screen, and the list behind reloads
        // without ask1.
        detail.findViewById<AskItemView>(AskR.id.askItemView).findViewById<View>(AskR.id.iv_del).performClick()
        confirm()
        until("the detail closed") { detail.isFinishing }
        until("the list without it") { asks(list) == listOf("ask2") }
    }

    @Test
    fun anEmptyQuestionIsRefusedAndAnAskedOneJoinsTheList() {
        val list = askList()
        click(list, AskR.id.iv_ask)
        val ask = screens.open(AskActivity::class.java, started(list))
        // A lambda, so every call re-reads the backend's current question count.
        val count = { backend.data().getAsJsonArray("asks").size() }
        val before = count()
        // Whitespace-only text counts as empty: the toast appears and the backend's count stays
        // unchanged.
        ask.findViewById<EditText>(CommonR.id.et_input).setText("   ")
        click(ask, AskR.id.tv_submit)
        tick()
        assertTrue(toasted("请输入问题内容"))
        assertEquals(before, count())

        ask.findViewById<EditText>(CommonR.id.et_input).setText("下周的单元测验范围是哪几节？")
        // The subject picked for it is the lesson it is kept under.
        click(ask, AskR.id.tv_lesson_value)
        // The subject picker is shown asynchronously, so until polls the shown dialogs for it; the
        // first tag in its flow layout is chosen.
        until("the subject picker") { ShadowDialog.getShownDialogs().filterIsInstance<TopicLessonBottomDialog>().firstOrNull() }
            .findViewById<TagFlowLayout>(CommonR.id.tagFlowLayout).getChildAt(0).performClick()
        click(ask, AskR.id.tv_submit)
        until("the asked question") { ask.isFinishing }
        val asked = backend.data().getAsJsonArray("asks").map { it.asJsonObject }.last()
        // The last stored question must carry the logged-in user, the lesson of the chosen tag and
        // the typed text.
        assertEquals(listOf("t1001", "l101", "下周的单元测验范围是哪几节？"), listOf("userId", "lessonId", "content").map { asked[it].asString })
        // Compared as a set because the new question's position in the list is not fixed.
        until("the list with it") { asks(list).toSet() == setOf("ask1", "ask2", asked["id"].asString) }
    }
}
