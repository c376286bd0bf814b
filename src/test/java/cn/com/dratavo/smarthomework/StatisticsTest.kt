/*
 * Drives the statistics tab, the wrong-question book and the single-question web page through
 * Robolectric against a BackendStub. Each test logs in through mainOn, waits until the statistics
 * picker has chosen class c1001, then clicks views and opens each started Intent through the
 * Screens rule, which destroys those activities after the test. Backend replies come in on other
 * threads, so every check of loaded data goes through until, which idles the main looper and
 * polls. tick runs before most second clicks so the 500 ms repeat guard has passed. H5 pages are
 * driven by calling their JsBridge methods directly, and results are read back from each WebView's
 * last loaded URL.
 */
package cn.com.dratavo.smarthomework

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.widget.popup.MainStatisticsPopupWindow
import cn.com.dratavo.a_common.app.widget.popup.WrongPopupWindow
import cn.com.dratavo.a_common.app.widget.webview.MyWebView
import cn.com.dratavo.a_common.data.model.bean.H5ItemBean
import cn.com.dratavo.a_common.data.model.bean.base.LessonBean
import cn.com.dratavo.a_common.ui.answer.DotSingleQuestionView
import cn.com.dratavo.a_common.ui.answer.ImageAnswerActivity
import cn.com.dratavo.a_common.ui.base.WebAiReportActivity
import cn.com.dratavo.a_common.ui.base.WebSingleDetailActivity
import cn.com.dratavo.a_common.ui.video.VideoPlayActivity
import cn.com.dratavo.a_common.data.model.bean.StudentHomeworkList
import cn.com.dratavo.b_module_home.ui.main.HomeworkTabActivity
import cn.com.dratavo.b_module_main.R
import cn.com.dratavo.b_module_main.ui.activity.MainActivity
import cn.com.dratavo.b_module_statistics.adapter.StudentHomeworkAdapter
import cn.com.dratavo.b_module_statistics.ui.StatisticsFragment
import cn.com.dratavo.b_module_statistics.ui.StudentHomeworkListActivity
import cn.com.dratavo.b_module_statistics.ui.StudentReportDetailActivity
import cn.com.dratavo.b_module_statistics.ui.StudentReportFragment
import cn.com.dratavo.b_module_mine.ui.wei.WeiRecordActivity
import cn.com.dratavo.b_module_wrongquestion2.adapter.WrongListAdapter
import cn.com.dratavo.b_module_wrongquestion2.ui.KnowledgePointsActivity
import cn.com.dratavo.b_module_wrongquestion2.ui.WrongListActivity
import cn.com.dratavo.backend.BackendStub
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import cn.com.dratavo.b_module_statistics.R as StatR
import cn.com.dratavo.b_module_wrongquestion2.R as WrongR

/** The statistics tab's student reports, the wrong-question book and the single-question pages against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StatisticsTest {

    /**
     * Before each test this points ARouter at the test's application. After each test it pauses,
     * stops and destroys, newest first, every activity opened through open().
     */
    @get:Rule
    val screens = Screens()

    /**
     * JUnit builds a new instance for each test method, so each test gets its own BackendStub.
     * Port 0 lets the stub take a free port, and logIn and useBackend store that port as the app's
     * debug server address.
     */
    private val backend = BackendStub(0).apply { start() }

    /**
     * Stops this test's stub so its port and threads do not outlive the test.
     */
    @After
    fun stop() = backend.stop()

    /** Lets the no-repeat click guard (500 ms) pass and the main looper run. */
    private fun tick() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /**
     * RecyclerView creates a row's view holder only after the adapter has data and a layout pass
     * has run. Until then findViewHolderForAdapterPosition returns null, so until keeps idling the
     * looper. performClick then fires the adapter's item click listener.
     */
    private fun clickRow(list: RecyclerView, position: Int) {
        until("row $position") { list.findViewHolderForAdapterPosition(position) }.itemView.performClick()
    }

    /** The main screen after login, on the given bottom tab, once the statistics picker has chosen its first class. */
    private fun mainOn(tab: Int): MainActivity {
        // Stores the stub's address as the debug server and keeps the logged-in user in CacheUtil,
        // as the app does after a password login.
        logIn(backend)
        // The choice (and the chosen topics) outlive a test in the sandbox; clear them so the wait is for this test's picker.
        CacheUtil.saveStatisticsLesson(LessonBean())
        val activity = screens.open(MainActivity::class.java)
        // classBean stays null until the picker has chosen, so the ?. chain yields null, the
        // comparison is false and the wait goes on.
        until("the statistics picker's choice") { CacheUtil.statisticsLessonBean.classBean?.classOrGroupId == "c1001" }
        // tab is the view id of a bottom-bar entry, for example R.id.root_statistics or
        // R.id.root_wrongquestion.
        activity.findViewById<View>(tab).performClick()
        // Lets the tab switch and the new fragment's first loads start before the caller reads its
        // views.
        tick()
        return activity
    }

    /** Chooses the class or group at this row of the statistics picker, as the title's drop-down does. */
    private fun pickClass(activity: MainActivity, row: Int) {
        // Clicking the title shows the drop-down, so statisticsPopup is read only after this
        // click.
        activity.findViewById<TextView>(R.id.tv_title_name).performClick()
        // The popup holds its own RecyclerView of classes and groups, with rows counted from 0.
        val popup = activity.field<MainStatisticsPopupWindow>("statisticsPopup")
        clickRow(popup.contentView.findViewById(R.id.recyclerView2), row)
    }

    /**
     * lastLoadedUrl is null before the page loads. orEmpty turns that into "", so contains() is
     * false and a waiting until keeps polling.
     */
    private fun url(web: MyWebView) = shadowOf(web).lastLoadedUrl.orEmpty()

    /** The page's JS object, whose methods the H5 page calls. */
    private fun page(web: MyWebView) = shadowOf(web).getJavascriptInterface("android") as MyWebView.JsBridge

    /**
     * getDeclaredField looks only at the runtime class's own fields, not its superclasses. The
     * unchecked cast does not fail here; a wrong type throws ClassCastException where the caller
     * uses the value.
     */
    private fun <T> Activity.field(name: String): T {
        @Suppress("UNCHECKED_CAST")
        return javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as T
    }

    /**
     * Each row is written as "homeworkId/questionId scoreRate", for example "hw101/q3 33". Tests
     * compare whole lists, so row order is checked too.
     */
    private fun wrongRows(list: WrongListActivity) = (list.findViewById<RecyclerView>(WrongR.id.recyclerView).adapter as WrongListAdapter)
        .data.map { "${it.homeworkId}/${it.questionId} ${it.scoreRate}" }

    /** The wrong-question list opened from the wrong-question tab's 易错题列表. */
    private fun wrongList(): WrongListActivity {
        // Fragment index 2 of MainActivity's fragments is the wrong-question tab, and its tv_all
        // is the entry that starts WrongListActivity.
        val activity = mainOn(R.id.root_wrongquestion)
        activity.field<List<Fragment>>("fragments")[2].requireView().findViewById<View>(WrongR.id.tv_all).performClick()
        val list = screens.open(WrongListActivity::class.java, started(activity))
        // Five rows is the class's whole wrong-question list before any rate or topic filter. The
        // filter test narrows these same rows.
        until("the class's wrong questions") { wrongRows(list).size == 5 }
        return list
    }

    /**
     * Some screens show a custom toast with its text in android.R.id.message, others a plain one,
     * so both kinds are checked.
     */
    private fun toasted(text: String) = ShadowToast.showedCustomToast(text, android.R.id.message) || ShadowToast.showedToast(text)

    @Test
    fun studentReportsFollowThePickerAndOpenAStudentsReportAndHomework() {
        // Fragment index 1 of MainActivity is the StatisticsFragment, and page 1 of its ViewPager2
        // is the student report page.
        val activity = mainOn(R.id.root_statistics)
        val stats = activity.field<List<Fragment>>("fragments")[1] as StatisticsFragment
        stats.requireView().findViewById<ViewPager2>(StatR.id.view_pager_statistics).currentItem = 1
        // Setting currentItem creates the page's fragment; the tick lets it attach and start
        // loading before stats.fragments[1] is read.
        tick()
        val students = stats.fragments[1] as StudentReportFragment
        // A lambda so that each poll re-reads studentReportList, which changes as the picker's
        // class changes. Each row is "studentId scoreRate submitted/needed".
        val rows = { students.studentReportList.map { "${it.studentId} ${it.scoreRate} ${it.submitNum}/${it.needSubmitNum}" } }
        // Rates are the averages of the reviewed scores; submissions count the homework given to the student's class:
        // hw101, hw102 and the review area's hwr01/hwr02 (handed in by st101–st103, none reviewed yet, so no rate of theirs).
        until("class 1's students") { rows() == listOf("st101 90 4/4", "st102 87 4/4", "st103 60 4/4", "st104 72 1/4") }
        // Row 2 of the picker is a group holding st103 and st104. Once it is chosen, the list
        // narrows to them and the first tab title becomes the group report's.
        pickClass(activity, 2)
        until("the second group's students") { rows() == listOf("st103 60 4/4", "st104 72 1/4") }
        assertEquals("小组报告", stats.titles[0])

        // Row 0 of the group's list is st103, so the report opens for that student, with the
        // group's id gr1002 as objectId.
        clickRow(students.requireView().findViewById(StatR.id.recycler_view), 0)
        val detail = screens.open(StudentReportDetailActivity::class.java, started(activity))
        val web = detail.findViewById<MyWebView>(StatR.id.webView)
        assertTrue(url(web), url(web).contains("/report/student") && url(web).contains("studentId=st103") && url(web).contains("objectId=gr1002"))
        tick()
        // tv_next reloads the same WebView with the next student in the list, st104, without
        // starting an activity.
        detail.findViewById<View>(StatR.id.tv_next).performClick()
        assertTrue(url(web), url(web).contains("studentId=st104"))
        tick()
        detail.findViewById<View>(StatR.id.tv_next).performClick()
        // st104 is the last row, so a second next leaves the URL as it was.
        assertTrue("stays on the last student", url(web).contains("studentId=st104"))

        tick()
        // tv_all starts the chosen student's homework list.
        detail.findViewById<View>(StatR.id.tv_all).performClick()
        val list = screens.open(StudentHomeworkListActivity::class.java, started(detail))
        val adapter = list.findViewById<RecyclerView>(StatR.id.recycler_view).adapter as StudentHomeworkAdapter
        // 孙悦 was reviewed in the weekend homework and handed in none of the others (newest published first).
        until("the student's homework") { adapter.data.map(StudentHomeworkList::id) == listOf("hw102", "hw101", "hwr01", "hwr02") }
        // reviewStatus is 1 only for hw102, the first row, and 2 for the three others.
        assertEquals(listOf(1, 2, 2, 2), adapter.data.map(StudentHomeworkList::reviewStatus))
        // Row 0 is hw102, so HomeworkTabActivity is expected with "hw102" as its homeworkId extra.
        clickRow(list.findViewById(StatR.id.recycler_view), 0)
        val opened = started(list)
        assertEquals(HomeworkTabActivity::class.java.name, opened.component!!.className)
        assertEquals("hw102", opened.getStringExtra("homeworkId"))
    }

    @Test
    fun theMistakesReportOpensTheWrongListOfATopicWhoseRowsOpenTheQuestions() {
        val activity = mainOn(R.id.root_wrongquestion)
        val web = activity.field<List<Fragment>>("fragments")[2].requireView().findViewById<MyWebView>(WrongR.id.webView)
        // The wrong-question tab loads its H5 report once the picker's class is known. The URL's
        // query then carries the chosen lesson, class and period.
        until("the mistakes report") { url(web).contains("/report/mistakes") }
        assertTrue(url(web), url(web).contains("lessonId=l101") && url(web).contains("objectId=c1001") && url(web).contains("periodId=3"))
        // Calls the bridge method the H5 page would call when a topic is tapped; it starts
        // WrongListActivity filtered to that topic.
        page(web).toWrongList("""{"topicId":"tp1","topicName":"有理数的加法"}""")
        val list = screens.open(WrongListActivity::class.java, started(activity))
        // Class 1's rates: of three who handed in the first homework two got question 3 wrong; one of four got question 2 wrong.
        until("the topic's wrong questions") { wrongRows(list) == listOf("hw101/q3 33", "hw102/q2 75") }
        // The label counts the chosen topics: one from the bridge call.
        assertEquals("选择知识点(1)", list.findViewById<TextView>(WrongR.id.tv_knowledge).text.toString())
        // Row 1 is hw102/q2, so position 1 is expected in the intent.
        clickRow(list.findViewById(WrongR.id.recyclerView), 1)
        val single = started(list)
        assertEquals(WebSingleDetailActivity::class.java.name, single.component!!.className)
        assertEquals(1, single.getIntExtra("type", 0))
        assertEquals(1, single.getIntExtra("position", -1))
        @Suppress("UNCHECKED_CAST")
        val items = single.getSerializableExtra("list") as ArrayList<H5ItemBean>
        // The list extra carries every row in order, type 1 and class c1001 each, so the question
        // page can step to the rows before and after.
        assertEquals(listOf("1 hw101/q3 c1001", "1 hw102/q2 c1001"), items.map { "${it.type} ${it.homeworkId}/${it.questionId} ${it.objectId}" })
    }

    @Test
    fun theRateFilterKeepsQuestionsUpToItsBoundAndChosenTopicsNarrowTheList() {
        val list = wrongList()
        val popup = list.field<WrongPopupWindow>("wrongPopupWindow")
        // tick first because each choose follows another click, and the repeat guard would swallow
        // a click within 500 ms. tv_all_rate opens the rate popup and the row picks a bound.
        fun choose(row: Int) {
            tick()
            list.findViewById<View>(WrongR.id.tv_all_rate).performClick()
            clickRow(popup.contentView.findViewById(cn.com.dratavo.a_common.R.id.recyclerView), row)
        }
        // Popup row 1 is "=0%": of the five rows, only hw102/q1 has a rate of 0.
        choose(1)
        until("=0%") { wrongRows(list) == listOf("hw102/q1 0") }
        // Popup row 3 is "<=50%": rates 0, 33 and 50 stay, so a row exactly at the bound is kept.
        // The two rows above 50 are dropped.
        choose(3)
        until("<=50%, its bound included") { wrongRows(list) == listOf("hw102/q1 0", "hw101/q3 33", "hw102/q4 50") }
        assertEquals("<=50%", list.findViewById<TextView>(WrongR.id.tv_all_rate).text.toString())

        tick()
        list.findViewById<View>(WrongR.id.tv_knowledge).performClick()
        // tv_knowledge starts KnowledgePointsActivity with the class's topics.
        val points = screens.open(KnowledgePointsActivity::class.java, started(list))
        val topics = points.findViewById<RecyclerView>(WrongR.id.recyclerView)
        val names = { (topics.adapter as BaseQuickAdapter<*, *>).data.map { (it as cn.com.dratavo.a_common.data.model.bean.TopicBean).name } }
        until("the class's topics") { names() == listOf("有理数的加法", "数轴", "相反数") }
        // The search filters the loaded list at once, so the next line asserts without until.
        points.findViewById<EditText>(WrongR.id.et_search).setText("相反")
        assertEquals(listOf("相反数"), names())
        // Ticking a row updates the confirm button's count straight away, with no backend call.
        clickRow(topics, 0)
        assertEquals("确定(1)", points.findViewById<TextView>(WrongR.id.tv_confirm).text.toString())
        tick()
        // Confirming closes the picker; the list reloads with only tp3's questions, and the chosen
        // ids are kept in CacheUtil.wrongTopicIds.
        points.findViewById<View>(WrongR.id.tv_confirm).performClick()
        until("the chosen topic's questions") { wrongRows(list) == listOf("hw102/q4 50") }
        assertEquals(listOf("tp3"), CacheUtil.wrongTopicIds)
        // The question's two images are fetched from the stand-in's files and stacked into one.
        val image = { (list.findViewById<RecyclerView>(WrongR.id.recyclerView).findViewHolderForAdapterPosition(0)?.itemView
            ?.findViewById<ViewGroup>(WrongR.id.ll_question)?.getChildAt(0) as ImageView?)?.drawable as BitmapDrawable? }
        // until returns the bitmap once the first row's first question image holds a
        // BitmapDrawable.
        val merged = until("the merged question image") { image()?.bitmap }
        // The stacked image is expected to be 60 wide and 50 high.
        assertEquals(listOf(60, 50), listOf(merged.width, merged.height))
    }

    @Test
    fun aQuestionPageStepsThroughTheRowsAndItsScriptOpensAnswersVideoAndTheAiReport() {
        val list = wrongList()
        // Row 2 of the unfiltered list is hw102/q4, and row 1 before it is hw101/q3.
        clickRow(list.findViewById(WrongR.id.recyclerView), 2)
        val single = screens.open(WebSingleDetailActivity::class.java, started(list))
        val web = single.findViewById<MyWebView>(cn.com.dratavo.a_common.R.id.webView)
        assertTrue(url(web), url(web).contains("/wqDetails") && url(web).contains("homeworkId=hw102") && url(web).contains("questionId=q4"))
        tick()
        // tv_pre and tv_next reload the same WebView with the row before or after, without
        // starting an activity.
        single.findViewById<View>(cn.com.dratavo.a_common.R.id.tv_pre).performClick()
        assertTrue(url(web), url(web).contains("homeworkId=hw101") && url(web).contains("questionId=q3"))
        tick()
        single.findViewById<View>(cn.com.dratavo.a_common.R.id.tv_next).performClick()
        assertTrue(url(web), url(web).contains("questionId=q4"))

        // showPdfImages fills the bottom sheet with one page per url and sets the sheet's title
        // from the JSON.
        page(web).showPdfImages("""{"title":"数轴与相反数 周末作业","url":["files/wq/hw102-q1.png"]}""")
        until("the paper's pages") { single.findViewById<RecyclerView>(cn.com.dratavo.a_common.R.id.recyclerView).adapter!!.itemCount == 1 }
        assertEquals("数轴与相反数 周末作业", single.findViewById<TextView>(cn.com.dratavo.a_common.R.id.tv_bottom_sheet).text.toString())
        // Each started() call takes the next started intent, so each assert reads only the intent
        // from the bridge call just before it.
        page(web).toStudentAnswer("""{"questionId":"q4","questionDetailDTOS":[{"studentAnswerFiles":[{"pageAreaId":"q4-1"}]}]}""")
        assertEquals(ImageAnswerActivity::class.java.name, started(single).component!!.className)
        page(web).playVideo("""{"index":0,"list":[{"microlectureName":"相反数","fileUrl":"files/wq/v.mp4"}]}""")
        assertEquals(VideoPlayActivity::class.java.name, started(single).component!!.className)
        tick()
        // tv_weike starts WeiRecordActivity with the current question, q4, as the studentBean
        // extra.
        single.findViewById<View>(cn.com.dratavo.a_common.R.id.tv_weike).performClick()
        val record = started(single)
        assertEquals(WeiRecordActivity::class.java.name, record.component!!.className)
        assertEquals("q4", (record.getSerializableExtra("studentBean") as H5ItemBean).questionId)

        // toAiReport opens the AI report for the student at studentIndex in studentList, here
        // st103.
        page(web).toAiReport("""{"homeworkId":"hw102","questionId":"q4","studentList":[{"studentId":"st103","studentName":"赵敏"}],"studentIndex":0}""")
        val report = screens.open(WebAiReportActivity::class.java, started(single))
        val reportUrl = url(report.findViewById(cn.com.dratavo.a_common.R.id.webView))
        assertTrue(reportUrl, reportUrl.contains("/report/ai") && reportUrl.contains("studentId=st103"))
        // The student's answer is drawn area by area from the question detail.
        val answer = report.findViewById<DotSingleQuestionView>(cn.com.dratavo.a_common.R.id.dotAnswerView)
        // Child 0 of the answer view holds one view per answer area, and the question detail gives
        // q4 two areas.
        until("the answer's two areas") { (answer.getChildAt(0) as ViewGroup).childCount == 2 }
        // Not a composition: no analysis, the panel's empty state.
        val panel = report.findViewById<View>(cn.com.dratavo.a_common.R.id.aiReportView)
        until("the empty AI panel") { panel.findViewById<TextView>(cn.com.dratavo.a_common.R.id.tv_load_tips_mini).text.toString() == "暂无数据" }
        // The review area's composition: its page area, from the homework's own questions.
        page(web).toAiReport("""{"homeworkId":"hwr01","questionId":"r01q5","studentList":[{"studentId":"st101","studentName":"陈晨"}],"studentIndex":0}""")
        // Opened through screens as well, so this second report page is also destroyed after the
        // test.
        val composition = screens.open(WebAiReportActivity::class.java, started(single)).findViewById<DotSingleQuestionView>(cn.com.dratavo.a_common.R.id.dotAnswerView)
        until("the composition's area") { (composition.getChildAt(0) as ViewGroup).childCount == 1 }
    }

    @Test
    fun aQuestionTakesAtMostSixMicroLessons() {
        val list = wrongList()
        clickRow(list.findViewById(WrongR.id.recyclerView), 2)
        val single = screens.open(WebSingleDetailActivity::class.java, started(list))
        val web = single.findViewById<MyWebView>(cn.com.dratavo.a_common.R.id.webView)
        // Tells the page that six micro-lessons are already linked to the question, which is the
        // limit the toast states.
        page(web).updateMicrolectureSize(6)
        tick()
        single.findViewById<View>(cn.com.dratavo.a_common.R.id.tv_weike).performClick()
        tick()
        // The tick above has run the looper, so a started activity would already show here. None
        // is expected at six.
        assertNull(shadowOf(single).nextStartedActivity)
        assertTrue(toasted("一个试题最多关联6个微课"))
        // At five a new lesson is allowed, and tv_weike starts the recorder.
        page(web).updateMicrolectureSize(5)
        tick()
        single.findViewById<View>(cn.com.dratavo.a_common.R.id.tv_weike).performClick()
        assertEquals(WeiRecordActivity::class.java.name, started(single).component!!.className)
    }
}
