package cn.com.dratavo.smarthomework

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.util.KvUtils
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import cn.com.dratavo.b_module_home.ui.HomeworkFragment
import cn.com.dratavo.b_module_main.R
import cn.com.dratavo.b_module_main.ui.activity.MainActivity
import cn.com.dratavo.b_module_mine.ui.main.MineFragmentV2
import cn.com.dratavo.b_module_statistics.ui.StatisticsFragment
import cn.com.dratavo.b_module_wrongquestion2.ui.WrongFragment
import cn.com.dratavo.backend.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J8: after login the main screen shows the homework tab, and the bottom tabs switch between the four fragments. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private val backend = BackendStub(0).apply { start() }

    @After
    fun stop() = backend.stop()

    private fun settle() = repeat(10) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun showsHomeworkFirstAndSwitchesTabs() {
        KvUtils.setStringList(KvUtils.KEY_LIST_DEBUG_IP, mutableListOf("127.0.0.1:" + backend.port()))
        CacheUtil.setLoginUserInfo(runBlocking { HttpRequestManger.apiService.loginForPwd("zhangming", "Qs123456", false) }.result)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        @Suppress("UNCHECKED_CAST")
        val tabs = MainActivity::class.java.getDeclaredField("fragments").apply { isAccessible = true }.get(activity) as List<Fragment>
        val shown = { tabs[pager.currentItem].also { assertTrue(it.isResumed) }.javaClass }
        assertEquals(0, pager.currentItem)
        assertEquals(HomeworkFragment::class.java, shown())
        listOf(R.id.root_statistics to StatisticsFragment::class.java, R.id.root_wrongquestion to WrongFragment::class.java,
            R.id.root_mine to MineFragmentV2::class.java, R.id.root_home to HomeworkFragment::class.java).forEach { (tab, fragment) ->
            activity.findViewById<View>(tab).performClick()
            settle()
            assertEquals(fragment, shown())
        }
        assertTrue(CacheUtil.isLogin())
    }
}
