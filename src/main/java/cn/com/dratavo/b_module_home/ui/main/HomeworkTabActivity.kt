/*
 * Shows the report screen for one homework: a row of class tabs filled from fetched publish info,
 * above a three-page pager for student report, homework report and wall. initView reads the
 * homework id from the launch Intent, shows the loading state, asks the view model for publish
 * info and builds the pager. createObserver then shows the empty, error or success state. On
 * success, updateUI selects the first class, builds the class indicator and shows or hides the
 * wall tab. Each class selection writes selectClassId into the shared homeworkInfo and posts it on
 * LiveBus under "homework_tab_select_class".
 */
package cn.com.dratavo.b_module_home.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment

import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.ext.showEmpty
import cn.com.dratavo.a_common.app.ext.showError
import cn.com.dratavo.a_common.app.ext.showLoading
import cn.com.dratavo.a_common.app.util.TempLogUtil
import cn.com.dratavo.a_common.data.model.bean.HomeWorkListBean
import cn.com.dratavo.a_common.data.model.bean.HomeworkPublishInfo
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_home.R
import cn.com.dratavo.b_module_home.adapter.TabFragmentAdapter
import cn.com.dratavo.b_module_home.viewmodel.VMHomeworkMain

import java.io.Serializable

import kotlinx.android.synthetic.main.fragment_homework_tab.*

import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class HomeworkTabActivity : BaseActivity<VMHomeworkMain>() {
    companion object {
        /**
         * Both launch overloads put the same three extras; this one derives isLayer from layerType
         * > 0, so a layerType of 0 or below hides the layer label.
         */
        fun launch(context: Context, homeWorkItem: HomeWorkListBean) = let {
            val intent = Intent(context, HomeworkTabActivity::class.java)
            intent.putExtra("homeworkId", homeWorkItem.id)
            intent.putExtra("homeworkName", homeWorkItem.name)
            intent.putExtra("isLayer", homeWorkItem.layerType > 0)
            context.startActivity(intent)
        }

        fun launch(context: Context, homeworkId: String, homeworkName: String, isLayer: Boolean) = let {
            val intent = Intent(context, HomeworkTabActivity::class.java)
            intent.putExtra("homeworkId", homeworkId)
            intent.putExtra("homeworkName", homeworkName)
            intent.putExtra("isLayer", isLayer)
            context.startActivity(intent)
        }
    }

    /**
     * Holds the last successful publish info and is null until updateUI runs, so an earlier
     * selectClassResult would post null.
     */
    var homeworkInfo: HomeworkPublishInfo? = null
    /**
     * Set in initTabAndFragment; if it is still null, the ?. calls in updateUI skip the wall
     * toggle.
     */
    private var navigatorAdapter2: NavigatorAdapter2? = null
    /**
     * Titles follow the order of tabFragments, because a click on title index i moves the
     * ViewPager to page i.
     */
    private var tabList = arrayListOf("学生报告", "作业报告", "作业墙")
    private var tabFragments = arrayListOf<Fragment>()

    override fun layoutId(): Int {
        return R.layout.fragment_homework_tab
    }

    override fun initView(savedInstanceState: Bundle?) {
        iv_return.setOnClickListenerNoRepeat {
            navUp()
        }

        // isEmpty is true for null as well, so the !! below cannot throw; a missing or empty id
        // leaves only the back button wired, with no fetch and no tabs.
        val homeworkId = intent?.getStringExtra("homeworkId")
        if (!TextUtils.isEmpty(homeworkId)) {
            //获取数据
            tv_homework_name.text = intent?.getStringExtra("homeworkName") ?: ""
            tv_layer.visibility = if (intent?.getBooleanExtra("isLayer", false) == true) View.VISIBLE else View.GONE

            // loadservice exists only after initLoadSir wraps ll_root, and createObserver uses it
            // as well.
            initLoadSir(ll_root)
            loadservice.showLoading()
            mViewModel.getHomeworkPublishInfo(homeworkId!!)

            initTabAndFragment()
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.statisticLiveData.observe(this) { resultState ->
            if (resultState.isSuccess) {
                val result = resultState.result
                // A missing result or a missing or empty class list shows the empty state.
                if (result?.publishObjList.isNullOrEmpty()) {
                    loadservice.showEmpty()
                } else {
                    loadservice.showSuccess()
                    // The result is not null here, because isNullOrEmpty returned false.
                    updateUI(resultState.result!!)
                }
            } else {
                loadservice.showError(resultState.errorMsg)
            }
        }

    }

    private fun updateUI(info: HomeworkPublishInfo) {
        homeworkInfo = info
        // first() cannot throw, since the list was checked to be non-empty. The first class is
        // selected and posted before the indicator is built, so listeners receive a default class.
        info.publishObjList.first().let {
            it.isSelect = true
            selectClassResult(it)
        }

        val helper = FragmentContainerHelper()
        val navigator = CommonNavigator(mActivity)
        navigator.isFollowTouch = false
        navigator.isSkimOver = false
        // A click sets isSelect on the clicked class and clears it on all others, then moves the
        // helper and posts that class. With 3 classes, a click on index 2 gives flags false,
        // false, true and calls handlePageSelected(2) once.
        navigator.adapter = NavigatorAdapter(info.publishObjList) { position ->
            info.publishObjList.forEachIndexed { index, item ->
                item.isSelect = position == index
                if (position == index) {
                    helper.handlePageSelected(position)
                    selectClassResult(item)
                }
            }
        }
        magicIndicator.navigator = navigator
        // This indicator is not bound to a ViewPager, so the helper moves it by hand on each class
        // click.
        helper.attachMagicIndicator(magicIndicator)

        // The wall hides only when subjectiveQuestionStatus is exactly false; true or null keeps
        // it visible.
        navigatorAdapter2?.hideWall = info.subjectiveQuestionStatus == false
        navigatorAdapter2?.notifyDataSetChanged()

        tv_setting.setOnClickListenerNoRepeat {
            val intent = Intent(mActivity, HomeworkSettingActivity::class.java)
            // The whole info object is passed under the key "item", so it must be Serializable.
            intent.putExtra("item", info as Serializable)
            startActivity(intent)
        }
    }

    fun selectClassResult(classBean: HomeworkPublishInfo.PublishClassBean) {
        TempLogUtil.debug("接口返回，推送数据")
        homeworkInfo?.selectClassId = classBean.objId
        LiveBus.get().postEvent("homework_tab_select_class", homeworkInfo)
    }

    private fun initTabAndFragment() {
        // One empty Bundle is shared as the arguments of all three fragments.
        val bundle = Bundle()
        val fragment1 = HomeworkSubmitFragment()
        fragment1.arguments = bundle
        val fragment2 = HomeworkReportFragment()
        fragment2.arguments = bundle
        val fragment3 = HomeworkDetailWallFragment() //作业墙
        fragment3.arguments = bundle
        tabFragments.add(fragment1)
        tabFragments.add(fragment2)
        tabFragments.add(fragment3)

        viewPager.adapter = TabFragmentAdapter(supportFragmentManager, tabFragments)
        // The limit equals the page count, 3, so no page is destroyed when switching tabs.
        viewPager.offscreenPageLimit = tabFragments.size
        val navigator = CommonNavigator(mActivity)
        navigator.isSkimOver = false

        navigatorAdapter2 = NavigatorAdapter2(tabList) {
            viewPager.currentItem = it
        }
        navigator.adapter = navigatorAdapter2

        magicIndicator2.navigator = navigator
        // The tab click sets currentItem, and this binding makes the indicator follow swipes as
        // well.
        ViewPagerHelper.bind(magicIndicator2, viewPager)
    }

}
