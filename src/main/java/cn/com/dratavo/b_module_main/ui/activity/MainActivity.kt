package cn.com.dratavo.b_module_main.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.config.FilePathUtils
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.event.LiveBusKey
import cn.com.dratavo.a_common.app.help.SchoolYearHelper
import cn.com.dratavo.a_common.app.help.SendPackageHelper
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.widget.popup.MainLessonPopupWindow
import cn.com.dratavo.a_common.app.widget.popup.MainStatisticsPopupWindow
import cn.com.dratavo.a_common.data.model.bean.base.LessonBean
import cn.com.dratavo.a_common.dmpen.PenHelper
import cn.com.dratavo.a_common.socket.SocketHelper
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_home.ui.HomeworkFragment
import cn.com.dratavo.b_module_home.ui.detail.HomeworkDetailDotPreActivity
import cn.com.dratavo.b_module_login.ui.activity.LoginFragmentActivity
import cn.com.dratavo.b_module_main.R
import cn.com.dratavo.b_module_main.ui.widget.BottomTabLayout
import cn.com.dratavo.b_module_main.ui.widget.TopTitleLayout
import cn.com.dratavo.b_module_main.viewmodel.VMMainFragment
import cn.com.dratavo.b_module_mine.ui.main.MineFragmentV2
import cn.com.dratavo.b_module_statistics.ui.StatisticsFragment
import cn.com.dratavo.b_module_wrongquestion2.ui.WrongFragment
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

/**
 * Home shell: homework, statistics, wrong-question and mine tabs under a title that picks the subject and notebook
 * (homework tab) or the subject and class (statistics and wrong-question tabs).
 */
class MainActivity : BaseActivity<VMMainFragment>() {

    private val fragments = arrayListOf<Fragment>(HomeworkFragment(), StatisticsFragment(), WrongFragment(), MineFragmentV2())
    private var lessonPopup: MainLessonPopupWindow? = null
    private var statisticsPopup: MainStatisticsPopupWindow? = null
    private var homeworkTitle = ""
    private var statisticsTitle = ""

    override fun layoutId() = R.layout.activity_main

    override fun initView(savedInstanceState: Bundle?) {
        val topTitle = findViewById<TopTitleLayout>(R.id.topTitleLayout)
        val titleName = findViewById<TextView>(R.id.tv_title_name)
        initFakeStatusView(findViewById(R.id.fake_status_bar))

        // Every tab stays alive (no swiping), so each one already listens when a picker reports.
        val viewPager = findViewById<ViewPager2>(R.id.viewPager)
        viewPager.isUserInputEnabled = false
        viewPager.offscreenPageLimit = fragments.size
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragments.size
            override fun createFragment(position: Int) = fragments[position]
        }

        titleName.setOnClickListenerNoRepeat {
            if (topTitle.isStatistics) statisticsPopup?.showPopupWindow(it) else lessonPopup?.showPopupWindow(it)
        }
        findViewById<BottomTabLayout>(R.id.bottomTabLayout).init { index ->
            viewPager.setCurrentItem(index, false)
            topTitle.isStatistics = index == 1 || index == 2
            topTitle.setTitleVisibility(index != 3)
            topTitle.setDarkColor(topTitle.isStatistics)
            titleName.text = if (topTitle.isStatistics) statisticsTitle else homeworkTitle
        }

        // Lessons, notebooks and classes are asked for the cached school year, so it is fetched first.
        SchoolYearHelper.reqSchoolYear(object : SchoolYearHelper.Callback {
            override fun onResult() {
                initPopups(topTitle, titleName)
            }
        })

        mViewModel.checkUpdate()
        mViewModel.getSettingInfo()
        mViewModel.initSDKLog(FilePathUtils.getLogPath(this))
        PenHelper.initPenSomething()
    }

    private fun initPopups(topTitle: TopTitleLayout, titleName: TextView) {
        // Each picker reports its first choice by itself once its lists are loaded.
        lessonPopup = MainLessonPopupWindow(this, object : MainLessonPopupWindow.Callback {
            override fun onResult(lesson: LessonBean, title: String) {
                homeworkTitle = title
                if (!topTitle.isStatistics) titleName.text = title
                LiveBus.get().postEvent("homework_top_class", lesson)
            }
        })
        statisticsPopup = MainStatisticsPopupWindow(this, callback = object : MainStatisticsPopupWindow.Callback {
            override fun onResult(lesson: LessonBean, title: String) {
                statisticsTitle = title
                if (topTitle.isStatistics) titleName.text = title
                LiveBus.get().postEvent("homework_top_statistics", lesson)
            }
        })
    }

    override fun createObserver() {
        mViewModel.checkUpdateData.observe(this) {
            val info = it.result
            val hasNew = it.isSuccess && info != null && (info.upgrade == "0" || info.upgrade == "1") && info.versionCode != "0"
            LiveBus.get().postEvent("common_version_upgrade", hasNew)
        }

        // The pen writing on a homework page (or on a name sticker) opens live correction, which then follows the pen itself.
        LiveBus.get().subscribe("homework_dot_resource_page", String::class.java).observe(this) { page ->
            if (!page.isNullOrEmpty() && ENV.pagePlayUrl.isNullOrEmpty()) HomeworkDetailDotPreActivity.launch(this, page)
        }

        // A new school year (TeachYearDialog) clears both choices and reloads the pickers' lists.
        LiveBus.get().subscribe("homework_top_class_refresh", Boolean::class.java).observe(this) {
            lessonPopup?.reset()
            statisticsPopup?.reset()
        }

        // The float ball's retry after a failed upload: the socket reconnected, or the stored packages sent again.
        registerObserveForever(LiveBusKey.COMMON_SOCKET_SEND_ALL, Observer<Boolean> {
            if (SocketHelper.INSTANCE.isConnected) SendPackageHelper.INSTANCE.start() else SocketHelper.INSTANCE.tryConnectSocket()
        })

        // Token expired or the account logged in elsewhere: log out and show the reason on the login screen.
        registerObserveForever("common_token_out_offline", Observer<Int> { status ->
            if (!isFinishing) {
                CacheUtil.logout()
                startActivity(
                    Intent(this, LoginFragmentActivity::class.java).putExtra("token_out", status)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
                finish()
            }
        })
    }
}
