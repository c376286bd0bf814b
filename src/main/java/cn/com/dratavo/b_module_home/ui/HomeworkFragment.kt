/*
 * Shows a paged homework list with pull-to-refresh, load-more, a review-only filter toggle, and
 * buttons for search and publishing. Full reloads go through reqHomeworkList and next pages go
 * through onLoadMore; both call mViewModel.homeworkList. The homeWorkListData observer then fills
 * the list, copies pageIndex and pageCount from the result and sets the load-more state. The swipe
 * widget's refreshing flag marks a first-page request in flight, and onLoadMore does nothing while
 * it is set. LiveBus events for the top class and for list refresh both trigger a full reload.
 */
package cn.com.dratavo.b_module_home.ui

import android.os.Bundle
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.ext.setDrawableLeft
import cn.com.dratavo.a_common.app.ext.showEmpty
import cn.com.dratavo.a_common.app.ext.showLoading
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.app.widget.recyclerview.CustomLoadMoreViewSmall
import cn.com.dratavo.a_common.data.model.bean.HomeWorkListBean
import cn.com.dratavo.a_common.data.model.bean.base.LessonBean
import cn.com.dratavo.a_common.dmpen.PenHelper
import cn.com.dratavo.a_common.ui.base.BaseFragment
import cn.com.dratavo.b_module_home.R
import cn.com.dratavo.b_module_home.adapter.HomeworkListAdapter
import cn.com.dratavo.b_module_home.ui.main.HomeworkTabActivity
import cn.com.dratavo.b_module_home.ui.publish.PublishHomeworkActivity
import cn.com.dratavo.b_module_home.viewmodel.VmHomeworkList
import kotlinx.android.synthetic.main.fragment_homework.*
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat
import me.hgj.jetpackmvvm.network.NetworkUtil

class HomeworkFragment : BaseFragment<VmHomeworkList>() {

    private val homeWorkListBean = ArrayList<HomeWorkListBean>()
    /**
     * The adapter holds this same list, so every change to it is followed by notifyDataSetChanged.
     */
    private val homeworkListAdapter = HomeworkListAdapter(homeWorkListBean)

    private var justReviewModel = false

    override fun layoutId(): Int {
        return R.layout.fragment_homework
    }

    override fun initView(savedInstanceState: Bundle?) {
        //刷新监听事件
        swipeRefresh.setOnRefreshListener {
            reqHomeworkList()
            PenHelper.updatePenBaseInfo()
        }

        homeworkListAdapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }

        homeworkListAdapter.loadMoreModule.loadMoreView = CustomLoadMoreViewSmall()

        // position indexes the shared list directly.
        homeworkListAdapter.setOnItemClickListener { _, _, position -> //点击跳转作业详情
            HomeworkTabActivity.launch(mActivity, homeWorkListBean[position])
        }
        rv_homework.adapter = homeworkListAdapter

        setOnClick()

        initLoadSir(rv_homework)

    }

    private fun setOnClick() {
        tv_review.setOnClickListenerNoRepeat {
            // Each toggle flips the filter and the icon, then reloads from page 1.
            justReviewModel = !justReviewModel
            tv_review.setDrawableLeft(if (justReviewModel) {R.mipmap.ic_select_hover} else {R.mipmap.ic_select_nor})
            reqHomeworkList()
        }
        //跳转搜索
        cl_search.setOnClickListenerNoRepeat {
            navActivity(SearchHomeworkActivity::class.java)
        }
        //跳转作业发布
        iv_publish_homework.setOnClickListenerNoRepeat {
            //切换到往年的时候不能发布作业
            if (CacheUtil.getSchoolYearBean()?.schoolYearType == "1") {
                ToastUtil.show("请切换至最新学年再布置作业")
            } else {
                navActivity(PublishHomeworkActivity::class.java)
            }
        }
    }

    private fun reqHomeworkList() {
        // When offline, the current list and pageIndex stay as they are and only the empty state
        // is shown.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtil.showShort(getString(R.string.network_error))
            loadservice.showEmpty()
            swipeRefresh.isRefreshing = false
            swipeRefresh.isEnabled = true
            return
        }
        swipeRefresh.isRefreshing = true
        // Stays disabled until the observer re-enables it, so a second pull cannot start another
        // reload.
        swipeRefresh.isEnabled = false
        homeWorkListBean.clear()
        homeworkListAdapter.notifyDataSetChanged()
        loadservice.showLoading()

        pageIndex = 1
        mViewModel.homeworkList(pageIndex,justReviewModel)
    }

    private var pageIndex = 1
    /**
     * Stays 0 until a successful result arrives, so a load-more before that ends at once.
     */
    private var pageCount = 0

    private fun onLoadMore() {

        // A first-page request is in flight, and a next page now would be appended to a list that
        // is about to be cleared.
        if (swipeRefresh.isRefreshing) {
            return
        }

        // For example, pageIndex 3 and pageCount 3 means no page is left.
        if (pageIndex >= pageCount) {
            homeworkListAdapter.loadMoreModule.loadMoreEnd(false)
            return
        }

        // Advanced before the request; the observer steps it back if that page fails.
        pageIndex++
        mViewModel.homeworkList(pageIndex,justReviewModel)
    }

    override fun createObserver() {
        super.createObserver()

        //作业首页列表返回
        mViewModel.homeWorkListData.observe(viewLifecycleOwner) {
            swipeRefresh.isRefreshing = false
            swipeRefresh.isEnabled = true
            // A success with recordCount 0 falls to the branches below, the same as a failure.
            if (it.isSuccess() && it.result.recordCount > 0) {
                loadservice.showSuccess()
                // Later load-more continues from the page the result reports.
                pageIndex = it.result.pageIndex
                pageCount = it.result.pageCount
                if (pageIndex == 1) {
                    homeWorkListBean.clear()
                }
                homeWorkListBean.addAll(it.result.data)
                homeworkListAdapter.notifyDataSetChanged()

                // With pageCount 1, the first page already ends load-more.
                if (pageIndex == it.result.pageCount) {
                    homeworkListAdapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    homeworkListAdapter.loadMoreModule.loadMoreComplete()
                }
            } else if (pageIndex > 1) {
                // A failed later page keeps the loaded list and lets load-more retry that page.
                pageIndex--
                homeworkListAdapter.loadMoreModule.loadMoreFail()
            } else {
                // A failed first page and a result with zero records both show the empty state.
                loadservice.showEmpty()
            }
        }

        //顶部班级
        LiveBus.get().subscribe(
            "homework_top_class",
            LessonBean::class.java
        ).observeSticky(this) {
            reqHomeworkList()
        }

        //刷新列表
        LiveBus.get().subscribe("homework_refresh_list", Boolean::class.java).observe(this) {
            // Only a true value reloads; false or null is ignored.
            if (it == true) {
                reqHomeworkList()
            }
        }

    }

}
