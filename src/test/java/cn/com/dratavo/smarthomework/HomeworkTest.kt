/*
 * Robolectric tests of the homework tab reached from MainActivity. Each runs against its own
 * BackendStub, whose JSON data the tests edit before opening a screen and read back afterwards.
 * They cover the paged list and search, the review-only filter, and publishing with its catalogue,
 * class, group, notebook and answer-time choices. They also cover a homework's class pages
 * (submissions, report page, answer wall), the revision tabs and the score sheet picture. Each
 * next screen is opened from the Intent the previous one started. Taps go through tap, which
 * clears the app's 500 ms click throttle, and every asynchronous result is awaited with until.
 */
package cn.com.dratavo.smarthomework

import android.Manifest
import android.app.Activity
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.widget.webview.MyWebView
import cn.com.dratavo.a_common.data.model.bean.HomeWorkListBean
import cn.com.dratavo.a_common.data.model.bean.base.SchoolYearBean
import cn.com.dratavo.a_common.data.model.bean.req.ReviewReqBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import cn.com.dratavo.a_common.ui.base.WebSingleDetailActivity
import cn.com.dratavo.b_module_home.R
import cn.com.dratavo.b_module_home.adapter.HomeworkDetailWallAdapter
import cn.com.dratavo.b_module_home.adapter.HomeworkListAdapter
import cn.com.dratavo.b_module_home.adapter.StudentInfoAdapter
import cn.com.dratavo.b_module_home.ui.HomeworkFragment
import cn.com.dratavo.b_module_home.ui.SearchHomeworkActivity
import cn.com.dratavo.b_module_home.ui.detail.HomeworkDetailActivity
import cn.com.dratavo.b_module_home.ui.main.HomeworkDetailWallFragment
import cn.com.dratavo.b_module_home.ui.main.HomeworkSettingActivity
import cn.com.dratavo.b_module_home.ui.main.HomeworkSubmitFragment
import cn.com.dratavo.b_module_home.ui.main.HomeworkTabActivity
import cn.com.dratavo.b_module_home.ui.main.NavigatorAdapter2
import cn.com.dratavo.b_module_home.ui.manager.HomeworkFixFragment
import cn.com.dratavo.b_module_home.ui.manager.HomeworkFixTabActivity
import cn.com.dratavo.b_module_home.ui.manager.HomeworkShareActivity
import cn.com.dratavo.b_module_home.ui.publish.PreviewActivity
import cn.com.dratavo.b_module_home.ui.publish.PublishHomeworkActivity
import cn.com.dratavo.b_module_home.ui.publish.SelectNoteBookActivity
import cn.com.dratavo.b_module_home.ui.widget.CardDatePickerDialog2
import cn.com.dratavo.b_module_home.ui.widget.LevelDialog
import cn.com.dratavo.b_module_home.ui.widget.WxShareDialog
import cn.com.dratavo.b_module_main.ui.activity.MainActivity
import cn.com.dratavo.backend.BackendStub
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.loper7.date_time_picker.DateTimePicker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Duration
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking

/** The homework tab's jobs against the stand-in: list and search, publishing, a homework's class pages, revisions, the score sheet. */
@RunWith(RobolectricTestRunner::class)
class HomeworkTest {

    @get:Rule
    val screens = Screens()

    private val backend = BackendStub(0).apply { start() }

    @After
    fun stop() = backend.stop()

    private fun loggedInMain(): MainActivity {
        // Logs in against this backend and opens the main screen; returning only once a homework
        // row exists means the first page has loaded.
        logIn(backend)
        val activity = screens.open(MainActivity::class.java)
        until("the homework list") { homeworks(activity).isNotEmpty() }
        return activity
    }

    private fun homeworks(activity: Activity) =
        (activity.findViewById<RecyclerView>(R.id.rv_homework)?.adapter as HomeworkListAdapter?)?.data.orEmpty().map(HomeWorkListBean::id)

    /**
     * Gson hands back the JsonObject the backend holds, not a copy, so tests change what the
     * backend serves by editing it.
     */
    private fun homework(id: String) = backend.data().getAsJsonArray("homeworks").map { it.asJsonObject }.first { it.get("id").asString == id }

    private fun toasted(text: String) = ShadowToast.showedCustomToast(text, android.R.id.message) || ShadowToast.showedToast(text)

    /** The view showing this text, or null. */
    private fun View.withText(text: String): View? = when {
        // Depth-first search in child order; the first TextView whose whole text matches wins, and
        // null means no such view is laid out yet.
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** Taps the view or its nearest ancestor that listens for taps, after the app's 500 ms repeat guard. */
    private fun tap(view: View) {
        // 600 ms exceeds the app's 500 ms repeat guard, so consecutive taps in a test are not
        // swallowed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        var v: View? = view
        // Climbs to the nearest ancestor that has a click listener, so a tap on a row's label
        // reaches the row; the !! throws when no ancestor listens.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        // Runs the work the click posted, so callers see its immediate effects.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Waits for a view with exactly this text to be laid out under root, then taps it.
     */
    private fun tap(root: View, text: String) = tap(until(text) { root.withText(text) })

    private fun <T : Activity> opened(from: Activity, page: Class<T>): T {
        val intent = started(from)
        // Fails early, with the expected class name, when the tap started some other screen.
        assertEquals(page.name, intent.component!!.className)
        // Robolectric only records started Intents, so the screen is launched here from that
        // Intent.
        return screens.open(page, intent)
    }

    /**
     * Only fragments currently added to the activity's support manager are returned, filtered by
     * type.
     */
    private inline fun <reified T : Fragment> FragmentActivity.fragments() = supportFragmentManager.fragments.filterIsInstance<T>()

    /**
     * isShown is true only when the view and all its ancestors are visible, so an empty view that
     * is present but hidden does not count.
     */
    private fun emptyShown(root: View) = root.withText("暂无数据")?.isShown == true

    private fun publishScreen(main: MainActivity = loggedInMain()): PublishHomeworkActivity {
        tap(main.findViewById(R.id.iv_publish_homework))
        val publish = opened(main, PublishHomeworkActivity::class.java)
        // The publish screen is ready once the catalogue shows its first leaf.
        until("the catalogue") { publish.findViewById<View>(R.id.recyclerView)?.withText("1.1 正数和负数") }
        return publish
    }

    @Test
    fun homeworkListPagesSearchesAndOpensPublishingOnlyInTheCurrentYear() {
        // 21 more reviewed homework of the term, published before the seed's four (hw102, hw101, then seed-review.json's hwr01, hwr02):
        // 25 in all, two pages of 20.
        val list = backend.data().getAsJsonArray("homeworks")
        // Each copy takes hw102's fields with a new id, name and publish minute; for i = 7 that is
        // "hwp07", "练习07" and minute 07.
        repeat(21) { i ->
            list.add(homework("hw102").deepCopy().apply {
                addProperty("id", "hwp%02d".format(i))
                addProperty("name", "练习%02d".format(i))
                addProperty("publishTime", "2026-09-01 08:%02d:00".format(i))
            })
        }
        val main = loggedInMain()
        // The first page holds 20 rows; the 5 left over come in the second page.
        assertEquals(20, homeworks(main).size)
        assertEquals(listOf("hw102", "hw101"), homeworks(main).take(2))
        (main.findViewById<RecyclerView>(R.id.rv_homework).adapter as HomeworkListAdapter).loadMoreModule.loadMoreToLoading()
        until("the second page") { homeworks(main).size == 25 }

        tap(main.findViewById(R.id.cl_search))
        val search = opened(main, SearchHomeworkActivity::class.java)
        // Every new text runs a new search: the first keyword matches only hw102, and the second
        // matches nothing, so the empty view is awaited.
        search.findViewById<EditText>(R.id.et_search).setText("数轴")
        until("the search result") { homeworks(search) == listOf("hw102") }
        search.findViewById<EditText>(R.id.et_search).setText("三角形")
        until("the empty search") { emptyShown(search.window.decorView) }

        tap(main.findViewById(R.id.iv_publish_homework))
        // With the real current school year, the publish button opens the publish screen.
        assertEquals(PublishHomeworkActivity::class.java.name, started(main).component!!.className)
        val year = CacheUtil.schoolYearBean
        // An older school year is set for one tap only and restored at once, so the rest of the
        // test sees the real one; that tap must toast and start nothing.
        CacheUtil.schoolYearBean = SchoolYearBean("y1-2025", "2025-2026学年", "1")
        tap(main.findViewById(R.id.iv_publish_homework))
        CacheUtil.schoolYearBean = year
        assertTrue(toasted("请切换至最新学年再布置作业"))
        assertNull(shadowOf(main).nextStartedActivity)

        // A later page of a search that fails gives pull-to-refresh back.
        search.findViewById<EditText>(R.id.et_search).setText("练习")
        until("the first page of the search") { homeworks(search).size == 20 }
        // With the backend stopped, the next page request fails.
        backend.stop()
        val more = (search.findViewById<RecyclerView>(R.id.rv_homework).adapter as HomeworkListAdapter).loadMoreModule
        // A failed later page must leave the load-more state at Fail and pull-to-refresh enabled.
        more.loadMoreToLoading()
        until("the failed page") { more.loadMoreStatus == LoadMoreStatus.Fail }
        assertTrue(search.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isEnabled)
    }

    @Test
    fun reviewOnlyFilterListsHomeworkWithWorkToReviewAndShowsTheEmptyState() {
        val main = loggedInMain()
        // The cards' states: hw101 has work to review, hw102 is reviewed in full.
        assertEquals(listOf("待批阅", "已批阅"), listOf("有理数的加法 课时1", "数轴与相反数 周末作业").map {
            // rowOf climbs from each title to its list row, and tv_State within that row gives the
            // card's state text.
            rowOf(until(it) { main.findViewById<View>(R.id.rv_homework).withText(it) }).findViewById<TextView>(R.id.tv_State).text.toString()
        })
        val tab = main.findViewById<View>(R.id.tv_review)
        // The first tap shows only homework with work to review; the second restores the full list
        // in its original order.
        tap(tab)
        // hw101 and seed-review.json's hwr01, hwr02 have work handed in and not reviewed; hw102 is all reviewed.
        until("the homework to review") { homeworks(main) == listOf("hw101", "hwr01", "hwr02") }
        tap(tab)
        until("all homework again") { homeworks(main) == listOf("hw102", "hw101", "hwr01", "hwr02") }
        // Once everything handed in is reviewed, nothing is left to review.
        homework("hw101").getAsJsonObject("reviewed").apply { addProperty("st103", 70); addProperty("st105", 80) }
        for (id in listOf("hwr01", "hwr02")) {
            homework(id).getAsJsonObject("reviewed").apply { addProperty("st101", 90); addProperty("st102", 75); addProperty("st103", 60) }
        }
        tap(tab)
        // The filter's empty view is searched inside the single HomeworkFragment's view.
        until("the empty state") { emptyShown(main.fragments<HomeworkFragment>().single().requireView()) }
        assertTrue(homeworks(main).isEmpty())
    }

    @Test
    fun publishesAHomeworkThatTheListThenShows() {
        val main = loggedInMain()
        val publish = publishScreen(main)
        assertEquals("七年级", publish.findViewById<TextView>(R.id.tv_grade).text.toString())
        assertEquals("七年级数学同步练习", publish.findViewById<TextView>(R.id.tv_homework_name).text.toString())
        // Choosing one catalogue leaf sets the count text to one homework.
        tap(publish.findViewById(R.id.recyclerView), "1.1 正数和负数")
        assertEquals("已选1份作业", publish.findViewById<TextView>(R.id.tv_homework_num).text.toString())
        // The class the teacher does not teach waits under 更多班级.
        val classes = publish.findViewById<View>(R.id.id_flowlayout)
        // A class the teacher does not teach is absent until 更多班级 is tapped.
        assertNull(classes.withText("3班"))
        tap(classes, "更多班级")
        until("the other class") { classes.withText("3班") }
        tap(classes, "1班")
        // tv_group opens the group choices shown in id_flowlayout2; the time chip picks an answer
        // time one day ahead.
        tap(publish.findViewById(R.id.tv_group))
        tap(publish.findViewById(R.id.id_flowlayout2), "1班第二小组")
        tap(publish.findViewById(R.id.id_flowlayout_time), "1天后")

        tap(publish.findViewById(R.id.tv_preview))
        val preview = opened(publish, PreviewActivity::class.java)
        // The preview screen lists two items for the single chosen homework.
        until("the two pages") { preview.findViewById<RecyclerView>(R.id.rv_homework).adapter!!.itemCount == 2 }

        tap(publish.findViewById(R.id.tv_publish_answer))
        val share = until("the share dialog") { ShadowDialog.getLatestDialog() as? WxShareDialog }
        // This build's style (得正AI学) offers no WeChat share here, only closing.
        assertFalse(share.findViewById<View>(R.id.btn_right)!!.isShown)
        tap(share.findViewById(R.id.btn_left))
        assertTrue(publish.isFinishing)
        // hw201 is the id the backend gives the newly published homework.
        val hw = homework("hw201")
        assertEquals(listOf("c1001"), hw.getAsJsonArray("classIds").map { it.asString })
        assertEquals(listOf("gr1002"), hw.getAsJsonArray("groupIds").map { it.asString })
        // Both strings put the year first, with zero-padded fields in the same places and a space
        // before the time, so string order is time order.
        assertTrue(hw.get("endTime").asString > java.time.LocalDateTime.now().toString().replace('T', ' '))
        // The new homework must come first in the reloaded list.
        until("the list with it") { homeworks(main).firstOrNull() == "hw201" }
    }

    @Test
    fun catalogueSelectsOnlyItsHomeworkLeaves() {
        val publish = publishScreen()
        val catalogue = publish.findViewById<View>(R.id.recyclerView)
        // The chapter's box selects its two plain homework, not the layered one.
        val chapter = until("chapter 1") { catalogue.withText("第一章 有理数") }
        // The chapter's own checkbox selects its plain leaves only, so the count becomes two.
        tap((chapter.parent as View).findViewById<View>(R.id.iv_select))
        until("two chosen") { publish.findViewById<TextView>(R.id.tv_homework_num).text.toString() == "已选2份作业" }
        // A layered leaf is refused with a toast and leaves the selection unchanged.
        tap(catalogue, "1.3 有理数的加减法（分层）")
        assertTrue(toasted("分层作业暂不支持在app布置"))
        val empty = until("chapter 2") { catalogue.withText("第二章 整式的加减") }
        // A chapter with no homework leaves the count at two and shows a toast.
        tap((empty.parent as View).findViewById<View>(R.id.iv_select))
        assertTrue(toasted("该目录下暂无作业"))
        assertEquals("已选2份作业", publish.findViewById<TextView>(R.id.tv_homework_num).text.toString())
    }

    @Test
    fun aDeletedNotebookCannotBeChosen() {
        val publish = publishScreen()
        tap(publish.findViewById(R.id.tv_homework_name))
        val notebooks = opened(publish, SelectNoteBookActivity::class.java)
        val rows = notebooks.findViewById<View>(R.id.rv_homework)
        // Tapping the deleted notebook keeps the chooser open; tapping a live one closes it and
        // loads that notebook's catalogue on the publish screen.
        tap(rows, "七年级数学练习（旧版）")
        assertFalse(notebooks.isFinishing)
        tap(rows, "七年级数学周末作业")
        assertTrue(notebooks.isFinishing)
        until("the other catalogue") { publish.findViewById<View>(R.id.recyclerView)?.withText("第一周 周末作业") }
        assertEquals("七年级数学周末作业", publish.findViewById<TextView>(R.id.tv_homework_name).text.toString())
    }

    @Test
    fun anAnswerTimeInThePastIsRefused() {
        val publish = publishScreen()
        tap(publish.findViewById(R.id.id_flowlayout_time), "自定义时间")
        tap(publish.findViewById(R.id.tv_time))
        val picker = until("the time picker") { ShadowDialog.getLatestDialog() as? CardDatePickerDialog2 }
        // 3_600_000 ms is one hour, so the picked time lies an hour in the past.
        picker.findViewById<DateTimePicker>(R.id.dateTimePicker)!!.setMillisecond(System.currentTimeMillis() - 3_600_000)
        tap(picker.findViewById(R.id.dialog_submit)!!)
        assertTrue(toasted("作业截止时间不能早于当前时间"))
        // The picker stays open after the refusal, so the teacher can pick again.
        assertTrue(picker.isShowing)
    }

    @Test
    fun homeworkThatTakesNoAnswerTimeIsPublishedWithoutOne() {
        // The added leaf goes under ca1 in nb101 and points at hw204; the test expects a leaf with
        // this homeworkType to hide the answer-time row.
        val leaf = JsonObject().apply {
            mapOf("notebookId" to "nb101", "catalogId" to "ca14", "pid" to "ca1", "catalogName" to "1.4 有理数的乘法", "seq" to "4",
                "level" to "2", "homeworkId" to "hw204", "termId" to "y1-2026-1", "homeworkType" to "2").forEach { (k, v) -> addProperty(k, v) }
        }
        // Added before the publish screen opens, so its first catalogue load includes the leaf.
        backend.data().getAsJsonArray("catalogs").add(leaf)
        val publish = publishScreen()
        tap(publish.findViewById(R.id.recyclerView), "1.4 有理数的乘法")
        assertFalse(publish.findViewById<View>(R.id.ll_publish_time).isShown)
        tap(publish.findViewById(R.id.id_flowlayout), "1班")
        tap(publish.findViewById(R.id.tv_publish_answer))
        until("the share dialog") { ShadowDialog.getLatestDialog() as? WxShareDialog }
        // Published without an answer time, the homework keeps an empty endTime.
        assertEquals("", homework("hw204").get("endTime").asString)
    }

    private fun classPages(main: MainActivity = loggedInMain(), name: String = "有理数的加法 课时1", submitted: String = "3/4"): HomeworkTabActivity {
        val list = main.findViewById<RecyclerView>(R.id.rv_homework)
        // Scrolling first makes the wanted row laid out, since withText only sees attached views;
        // an unknown name gives index -1.
        list.scrollToPosition((list.adapter as HomeworkListAdapter).data.indexOfFirst { it.name == name })
        tap(list, name)
        val tab = opened(main, HomeworkTabActivity::class.java)
        // Waiting for the submitted count means the class pages have loaded their data.
        until("the counts") { tab.findViewById<TextView>(R.id.tv_submit_num).text.toString() == submitted }
        return tab
    }

    /**
     * rootView is the top of the window's view tree, so the wall's count views are searched across
     * the whole screen, not only the fragment.
     */
    private fun wall(tab: HomeworkTabActivity) = tab.fragments<HomeworkDetailWallFragment>().single().requireView().rootView

    private fun wallHidden(tab: HomeworkTabActivity) =
        NavigatorAdapter2::class.java.getDeclaredField("hideWall").let { it.isAccessible = true; it.getBoolean(tab.field("navigatorAdapter2")) }

    @Test
    fun homeworkClassPagesShowSubmissionsReportAndWall() {
        val main = loggedInMain()
        val tab = classPages(main)
        // The reviewed count reads "2/3", against the 3/4 submitted count awaited in classPages.
        assertEquals("2/3", tab.findViewById<TextView>(R.id.tv_review_num).text.toString())
        val students = tab.findViewById<RecyclerView>(R.id.rv_student)
        // The student rows come in the adapter's own data order.
        assertEquals(listOf("赵敏", "陈晨", "刘洋", "孙悦"), (0 until students.adapter!!.itemCount).map { i ->
            ((students.adapter as StudentInfoAdapter).data[i]).userName
        })
        // A student's row opens the student's review page.
        tap(students, "赵敏")
        // A student row starts HomeworkDetailActivity.
        assertEquals(HomeworkDetailActivity::class.java.name, started(tab).component!!.className)
        // 作业报告: the school's page for this homework and class; its JS calls open their screens.
        val web = tab.fragments<cn.com.dratavo.b_module_home.ui.main.HomeworkReportFragment>().single().requireView().findViewById<MyWebView>(R.id.webView)
        // The report fragment's WebView is polled until it has loaded a URL, and the URL must
        // carry this homework, class c1001 and object type.
        val url = until("the report page") { shadowOf(web).lastLoadedUrl }
        assertTrue(url, url.contains("/report/homework") && url.contains("homeworkId=hw101") && url.contains("objectId=c1001") && url.contains("objectTypeId=1"))
        // The object the app registered as "android" is called by reflection, as the page's
        // JavaScript would: showLevel opens the level dialog, and toHomeworkReportDetail with a
        // question list opens a detail page.
        val js = shadowOf(web).getJavascriptInterface("android")
        js.javaClass.getMethod("showLevel").invoke(js)
        until("the level dialog") { ShadowDialog.getLatestDialog() as? LevelDialog }
        js.javaClass.getMethod("toHomeworkReportDetail", String::class.java).invoke(js, """{"items":[{"questionId":"q10102"}],"index":0}""")
        assertEquals(WebSingleDetailActivity::class.java.name, started(tab).component!!.className)
        // 作业墙: the subjective question's marked answers in this class.
        val wall = tab.fragments<HomeworkDetailWallFragment>().single()
        // The wall adapter fills asynchronously; after it has data, the right and wrong counts are
        // both 1.
        until("the wall") { (wall.requireView().findViewById<RecyclerView>(R.id.recycleView).adapter as HomeworkDetailWallAdapter).data.isNotEmpty() }
        assertEquals("1", wall(tab).findViewById<TextView>(R.id.tv_right).text.toString())
        assertEquals("1", wall(tab).findViewById<TextView>(R.id.tv_wrong).text.toString())
        // The other class: its counts and wall.
        tap(tab.findViewById(R.id.magicIndicator), "七年级2班")
        until("class 2") { tab.findViewById<TextView>(R.id.tv_submit_num).text.toString() == "1/2" }
        until("class 2's wall") { wall(tab).findViewById<TextView>(R.id.tv_wrong).text.toString() == "0" }
        assertFalse(wallHidden(tab))

        // A scored homework, 赵敏's work reviewed by the app's call (3 + 0 + 6 + 2 + 40 of 60 points, her r01q3 for the wall).
        runBlocking {
            HttpRequestManger.apiService.reviewQuestion(ReviewReqBean("hwr01", "st103", questionList = arrayListOf(
                ReviewReqBean.Question("r01q3", reviewScore = "6", reviewTag = "1"),
                ReviewReqBean.Question("r01q4", reviewScore = "2"), ReviewReqBean.Question("r01q5", reviewScore = "40"))))
        }
        // Opening another homework's class pages from the same main screen must show the score the
        // review call just produced.
        val scored = classPages(main, "有理数的乘法 课时练")
        val rows = scored.findViewById<RecyclerView>(R.id.rv_student).adapter as StudentInfoAdapter
        assertEquals("51", rows.data.single { it.userName == "赵敏" }.scoreValue)
        // The 姓名 column sorts by the names' order.
        tap(scored.findViewById(R.id.ll_name))
        // Tapping the name header sorts the rows in name order.
        assertEquals(listOf("陈晨", "刘洋", "孙悦", "赵敏"), rows.data.map { it.userName })
        until("its wall") { wall(scored).findViewById<TextView>(R.id.tv_right).text.toString() == "1" }
        // The wall stays visible for the scored homework.
        assertFalse(wallHidden(scored))
    }

    /** The list row that holds this view. */
    private fun rowOf(view: View): View = if (view.parent is RecyclerView) view else rowOf(view.parent as View)

    /**
     * The !! makes a null field fail here rather than later.
     */
    private fun Activity.field(name: String): Any = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)!!

    @Test
    fun answerTimeIsSetOnAPublishRecord() {
        val tab = classPages()
        tap(tab.findViewById(R.id.tv_setting))
        val setting = opened(tab, HomeworkSettingActivity::class.java)
        val records = setting.findViewById<View>(R.id.ll_record_group)
        // The setting screen's record for both classes carries its own 修改 button.
        until("the record") { records.withText("七年级1班、七年级2班") }
        tap(records, "修改")
        val picker = until("the time picker") { ShadowDialog.getLatestDialog() as? CardDatePickerDialog2 }
        // Submitting the picker unchanged keeps its default time, which must lie after now.
        tap(picker.findViewById(R.id.dialog_submit)!!)
        // take(16) cuts now down to the year-to-minute prefix, so a stored time without seconds
        // still compares by the rule in the publish test.
        until("the new time") { homework("hw101").get("endTime").asString > java.time.LocalDateTime.now().toString().replace('T', ' ').take(16) }
        // The toast is awaited separately because the backend stores the time before its reply
        // reaches the app.
        until("修改成功") { toasted("修改成功") }  // the reply reaches the app after the stand-in has kept the time
    }

    @Test
    fun revisionsStartPassAndCancelAndTheCountsFollow() {
        val tab = classPages()
        tap(tab.findViewById(R.id.tv_fix_manager))
        val fix = opened(tab, HomeworkFixTabActivity::class.java)
        val titles = fix.findViewById<View>(R.id.magic_indicator)
        // The tab titles carry the counts, so they are awaited as text: four students not yet sent
        // to revise and none sent.
        until("the counts") { titles.withText("未发起订正(4)") != null && titles.withText("已发起订正(0)") != null }
        // The two tab fragments are ordered by their tabIndex argument: the not-started tab first,
        // then the started one.
        val (todo, started) = fix.fragments<HomeworkFixFragment>().sortedBy { it.requireArguments().getInt("tabIndex") }
        // Selecting two rows and tapping tv_fix_all sends both at once, moving two counts from one
        // tab title to the other.
        tap(todo.requireView(), "陈晨")
        tap(todo.requireView(), "赵敏")
        tap(todo.requireView().findViewById(R.id.tv_fix_all))
        until("two revising") { titles.withText("未发起订正(2)") != null && titles.withText("已发起订正(2)") != null }
        assertTrue(toasted("已批量发起订正"))
        // The backend keeps each student's revision state as a string under revise.
        assertEquals(JsonPrimitive("1"), homework("hw101").getAsJsonObject("revise").get("st101"))
        // The pass button is found within the started tab's row for that student.
        tap(rowOf(until("陈晨 revising") { started.requireView().findViewById<View>(R.id.recyclerView).withText("陈晨") }), "订正通过")
        until("passed") { homework("hw101").getAsJsonObject("revise").get("st101").asString == "3" }
        val passed = until("the passed row") { started.requireView().findViewById<View>(R.id.recyclerView).withText("取消通过") }
        // The same row's button then reads 取消通过, and cancelling it puts the state back to "1".
        tap(passed)
        until("cancelled") { homework("hw101").getAsJsonObject("revise").get("st101").asString == "1" }
        // The class page behind follows: two revising, none revised.
        until("the class page") { tab.findViewById<TextView>(R.id.tv_fix_num).text.toString() == "0/2" }
    }

    /** The score sheet opened from these class pages, once its preview is drawn. */
    private fun scoreSheet(tab: HomeworkTabActivity): HomeworkShareActivity {
        // Storage permissions are granted up front so saving the picture is not stopped by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(tab.findViewById(R.id.tv_share_manager))
        val share = opened(tab, HomeworkShareActivity::class.java)
        // The sheet is ready once the preview ImageView has a drawable.
        until("the sheet") { share.findViewById<ImageView>(R.id.preView).drawable }
        return share
    }

    @Test
    fun scoreSheetIsSavedAsAPictureAndTheWechatShareEndsInAMessage() {
        val share = scoreSheet(classPages())
        val sheet = share.findViewById<ViewGroup>(R.id.sheetView)
        assertTrue(sheet.withText("赵敏") != null)
        // Four students: two rows a column, and the sheet as high as its rows.
        assertEquals(2, share.findViewById<ViewGroup>(R.id.ll_content_2).childCount)
        // The sheet's height must equal its first child's, that is, the sheet wraps its rows.
        assertEquals(sheet.getChildAt(0).height, sheet.height)
        tap(share.findViewById(R.id.tv_share_download))
        assertTrue(toasted("保存成功"))
        // Saving makes exactly one content-resolver insert, whose display name joins the homework
        // and class names.
        val saved = shadowOf(share.contentResolver).insertStatements.single().contentValues
        assertEquals("有理数的加法 课时1·七年级1班.png", saved.getAsString("_display_name"))
        tap(share.findViewById(R.id.tv_share_wx))
        // Without the share app installed, the share button only toasts.
        assertTrue(toasted("手机未安装微信"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // draws the picture as a device would
    fun scoreSheetOfAClassOfOverSixtyHoldsEveryRowInItsPicture() {
        // 七年级1班 gets 58 more students, 62 in all.
        for (n in 5..62) backend.data().getAsJsonArray("students").add(JsonObject().apply {
            addProperty("studentId", "st9%02d".format(n))
            addProperty("name", "学生$n")
            addProperty("studentNo", "202601%02d".format(n))
            addProperty("classId", "c1001")
        })
        val share = scoreSheet(classPages(name = "有理数的乘法 课时练", submitted = "3/62"))
        val sheet = share.findViewById<ViewGroup>(R.id.sheetView)
        // 62 students split 31 per column.
        assertEquals(31, share.findViewById<ViewGroup>(R.id.ll_content_1).childCount)
        assertEquals(31, share.findViewById<ViewGroup>(R.id.ll_content_2).childCount)
        // 144 dp plus 29 dp for each of the 31 rows in a column.
        assertEquals(SizeUtils.dp2px(144f) + SizeUtils.dp2px(29f) * 31, sheet.height)
        // The saved picture, drawn at half size, reaches below the last row (学号 20260162).
        val picture = ByteArrayOutputStream()
        // Captures the bytes written to the URI the saved picture is expected to get, so the image
        // can be decoded.
        shadowOf(share.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), picture)
        tap(share.findViewById(R.id.tv_share_download))
        // The last row's bounds, mapped into the sheet's coordinates.
        val lastRow = Rect().also { sheet.offsetDescendantRectToMyCoords(sheet.withText("20260162")!!.apply { getDrawingRect(it) }, it) }
        val image = ImageIO.read(ByteArrayInputStream(picture.toByteArray()))
        // Drawn at half size, the image's height doubled must reach at least the last row's bottom
        // edge.
        assertTrue(lastRow.bottom <= 2 * image.height)
        // Below the last row the picture is white, with no black band.
        assertTrue((0 until image.width).all { image.getRGB(it, image.height - 1) and 0xFFFFFF == 0xFFFFFF })
    }
}
