/*
 * Drives MainActivity under Robolectric against a BackendStub built for each test, checking the
 * homework list, the lesson picker, the school-year dialog, the bottom tabs and the forced logout.
 * Every test starts from loggedInMain, which logs in, opens the activity through the Screens rule
 * and waits until the homework adapter holds rows. The test and the app share state through
 * CacheUtil, whose ids and login flag the assertions read. Private members such as fragments,
 * lessonPopup, item4Ask and item06 are reached by reflection, so renaming them in the app breaks
 * these tests.
 */
package cn.com.dratavo.smarthomework

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.com.dratavo.a_common.app.config.HttpConfig
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.widget.popup.MainLessonPopupWindow
import cn.com.dratavo.a_common.app.widget.popup.TeachYearDialog
import cn.com.dratavo.a_common.app.widget.webview.MyWebView
import cn.com.dratavo.a_common.data.model.bean.HomeWorkListBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import cn.com.dratavo.b_module_home.adapter.HomeworkListAdapter
import cn.com.dratavo.b_module_home.ui.HomeworkFragment
import cn.com.dratavo.b_module_login.ui.activity.LoginFragmentActivity
import cn.com.dratavo.b_module_main.R
import cn.com.dratavo.b_module_main.ui.activity.MainActivity
import cn.com.dratavo.b_module_mine.ui.main.MineFragmentV2
import cn.com.dratavo.b_module_statistics.ui.StatisticsFragment
import cn.com.dratavo.b_module_wrongquestion.ui.ask.AskListActivity
import cn.com.dratavo.b_module_wrongquestion2.ui.WrongFragment
import cn.com.dratavo.backend.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** After login the main screen shows the homework tab, the picker's choice and another school year reload it, the bottom tabs switch the four fragments, Mine opens a page by its route, a superseded login logs out. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @get:Rule
    val screens = Screens()

    /**
     * JUnit makes a new instance of the class for each test method, so each test builds and starts
     * its own stub with fresh data, and stop() shuts it down after that test.
     */
    private val backend = BackendStub(0).apply { start() }

    @After
    fun stop() = backend.stop()

    /**
     * Alternates real sleeps with idling the main looper ten times, about 0.5 s of wall time and 1
     * s of looper time, so that work on other threads can post back and the posted callbacks run.
     * It is used after tab clicks, where no single condition is awaited.
     */
    private fun settle() = repeat(10) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * Reads the ids straight from the HomeworkListAdapter's data. A missing RecyclerView or
     * adapter gives an empty list rather than failing, so this can be polled before the list
     * exists.
     */
    private fun homeworks(activity: MainActivity) =
        (activity.findViewById<RecyclerView>(cn.com.dratavo.b_module_home.R.id.rv_homework)?.adapter as HomeworkListAdapter?)?.data.orEmpty().map(HomeWorkListBean::id)

    /**
     * logIn runs before the activity opens, so the activity starts with a session. The wait means
     * every test begins with the first homework page already loaded.
     */
    private fun loggedInMain(): MainActivity {
        logIn(backend)
        val activity = screens.open(MainActivity::class.java)
        until("the homework list") { homeworks(activity).isNotEmpty() }
        return activity
    }

    /**
     * The cast is unchecked, so a wrong T fails only where the value is used. A renamed field
     * throws NoSuchFieldException here.
     */
    private fun <T> MainActivity.field(name: String): T {
        @Suppress("UNCHECKED_CAST")
        return MainActivity::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as T
    }

    @Test
    fun pickingANotebookReloadsTheHomeworkList() {
        val activity = loggedInMain()
        // The picker reports its first choice by itself: the first subject taught, all notebooks.
        val title = activity.findViewById<TextView>(R.id.tv_title_name)
        assertEquals("初中数学", title.text.toString())
        // The first choice covers all notebooks, so every homework shows. The ids are sorted
        // because the adapter's order is not what is tested.
        assertEquals(listOf("hw101", "hw102", "hwr01", "hwr02"), homeworks(activity).sorted())
        title.performClick()
        // The popup's second list holds the notebooks. Picking position 2 narrows the list to one
        // homework and sets the cached note id to nb102.
        val notebooks = activity.field<MainLessonPopupWindow>("lessonPopup").contentView.findViewById<RecyclerView>(R.id.recyclerView2)
        // The test waits for a bound view holder as well as the item count, because
        // findViewHolderForAdapterPosition returns null until the row is laid out.
        until("the notebooks") { notebooks.adapter!!.itemCount == 3 && notebooks.findViewHolderForAdapterPosition(2) != null }
        notebooks.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        until("the reload") { homeworks(activity) == listOf("hw102") }
        assertEquals("初中数学-七年级数学周末作业", title.text.toString())
        assertEquals("nb102", CacheUtil.getNoteId())
    }

    @Test
    fun mineTabOpensTheStudentQuestionsByTheirRoute() {
        val activity = loggedInMain()
        activity.findViewById<View>(R.id.root_mine).performClick()
        settle()
        // Index 3 of fragments is the Mine tab, matching the root_mine click.
        // showsHomeworkFirstAndSwitchesTabs pins the same order.
        val mine = activity.field<List<Fragment>>("fragments")[3]
        val item = MineFragmentV2::class.java.getDeclaredField("item4Ask").apply { isAccessible = true }.get(mine) as View
        item.performClick()
        // The started intent is read from the application's shadow, not from the activity's.
        val opened = until("a page to open") { shadowOf(activity.application).nextStartedActivity }
        assertEquals(AskListActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun anotherSchoolYearFromMineReloadsTheHomeworkList() {
        val activity = loggedInMain()
        activity.findViewById<View>(R.id.root_mine).performClick()
        settle()
        val mine = activity.field<List<Fragment>>("fragments")[3]
        (MineFragmentV2::class.java.getDeclaredField("item06").apply { isAccessible = true }.get(mine) as View).performClick()
        // The latest dialog is cast directly, so the test fails with a ClassCastException if
        // another dialog opened last.
        val dialog = ShadowDialog.getLatestDialog() as TeachYearDialog
        val years = dialog.findViewById<RecyclerView>(cn.com.dratavo.a_common.R.id.recyclerView)!!
        // Year position 1 and then term position 0 are picked. The cached school-year id changes
        // to y1-2025 at once, while the list reloads to that year's single homework afterwards,
        // which is why only the list is awaited.
        until("the school years") { years.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        val terms = dialog.findViewById<RecyclerView>(cn.com.dratavo.a_common.R.id.recyclerView2)!!
        until("the terms") { terms.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        assertEquals("y1-2025", CacheUtil.getSchoolYearId())
        until("the list of that year") { homeworks(activity) == listOf("hw090") }
    }

    @Test
    fun loginOnAnotherDeviceLogsOutToTheLoginScreen() {
        val activity = loggedInMain()
        // A second password login for the same account is made straight through the API service,
        // outside the activity. Posting homework_refresh_list then makes the main screen request
        // again, and that request is expected to end in the offline code checked below.
        runBlocking { HttpRequestManger.apiService.loginForPwd("zhangming", "Qs123456", false) }
        LiveBus.get().postEvent("homework_refresh_list", true)
        val login = until("the login screen") { shadowOf(activity).nextStartedActivity }
        assertEquals(LoginFragmentActivity::class.java.name, login.component!!.className)
        // With 0 as the default, a missing token_out extra cannot pass this assertion.
        assertEquals(HttpConfig.HTTP_CODE_TOKEN_PUSH_OFFLINE, login.getIntExtra("token_out", 0))
        assertFalse(CacheUtil.isLogin())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun showsHomeworkFirstAndSwitchesTabs() {
        val activity = loggedInMain()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        val tabs = activity.field<List<Fragment>>("fragments")
        // shown also asserts that the fragment at the pager's current index is resumed. A tab
        // click that moves the pager without resuming the fragment therefore fails.
        val shown = { tabs[pager.currentItem].also { assertTrue(it.isResumed) }.javaClass }
        // The homework tab at index 0 must be showing before any tab is clicked.
        assertEquals(0, pager.currentItem)
        assertEquals(HomeworkFragment::class.java, shown())
        listOf(R.id.root_statistics to StatisticsFragment::class.java, R.id.root_wrongquestion to WrongFragment::class.java,
            R.id.root_mine to MineFragmentV2::class.java, R.id.root_home to HomeworkFragment::class.java).forEach { (tab, fragment) ->
            activity.findViewById<View>(tab).performClick()
            // The loop ends on root_home, so the pager must come back to index 0 after visiting
            // indexes 1, 2 and 3.
            settle()
            assertEquals(fragment, shown())
        }
        // The statistics tab's class report is the school's H5 page for the subject and class its picker chose.
        val report = until("the class report") { shadowOf(tabs[1].requireView().findViewById<MyWebView>(cn.com.dratavo.b_module_statistics.R.id.webView)).lastLoadedUrl }
        // The URL itself is the failure message, so a wrong URL shows up in the output. The path,
        // the lesson id and the class id are each checked separately.
        assertTrue(report, report.contains("/report/classroom") && report.contains("lessonId=l101") && report.contains("objectId=c1001"))
        // Switching tabs must leave the session logged in.
        assertTrue(CacheUtil.isLogin())
    }
}
