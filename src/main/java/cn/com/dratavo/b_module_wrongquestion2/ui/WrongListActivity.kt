/*
 * Shows a paged list of wrong-answer questions that can be filtered by score rate, refreshed by
 * pulling down and extended by loading more. onRefresh clears the list, resets pageIndex to 1 and
 * asks VmWrong for a page. The wrongListLiveData observer appends each returned page, copies
 * pageIndex and pageCount from the response and sets the load-more state. onLoadMore requests the
 * next page only while no refresh is running, and disables pull-to-refresh until that page
 * arrives. The rate popup and three LiveBus events all restart the list through onRefresh.
 */
package cn.com.dratavo.b_module_wrongquestion2.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.ext.setDrawableRight
import cn.com.dratavo.a_common.app.ext.showEmpty
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.app.widget.popup.WrongPopupWindow
import cn.com.dratavo.a_common.app.widget.recyclerview.CustomLoadMoreViewSmall
import cn.com.dratavo.a_common.data.model.bean.H5ItemBean
import cn.com.dratavo.a_common.data.model.bean.TopicBean
import cn.com.dratavo.a_common.data.model.bean.WrongListBean
import cn.com.dratavo.a_common.data.model.bean.base.LessonBean
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.a_common.ui.base.WebSingleDetailActivity
import cn.com.dratavo.b_module_wrongquestion2.R
import cn.com.dratavo.b_module_wrongquestion2.adapter.WrongListAdapter
import cn.com.dratavo.b_module_wrongquestion2.viewmodel.VmWrong
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import kotlinx.android.synthetic.main.fragment_wrong_list.*
import me.hgj.jetpackmvvm.ext.util.toStringNotNull
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat
import me.hgj.jetpackmvvm.network.NetworkUtil

class WrongListActivity : BaseActivity<VmWrong>(), SwipeRefreshLayout.OnRefreshListener,
    OnLoadMoreListener {

    /**
     * Total page count from the last successful response; it stays 0 until one arrives, so an
     * earlier onLoadMore goes straight to loadMoreEnd.
     */
    private var pageCount = 0
    private var wrongListAdapter: WrongListAdapter? = null
    private var wrongPopupWindow: WrongPopupWindow? = null
    private val wrongRateList = arrayListOf<TopicBean>()
    /**
     * maxRate of the chosen popup item, sent with every request until another item is chosen.
     */
    private var wrongRate = ""
    /**
     * Backing list shared with the adapter and the item-click handler; only onRefresh clears it
     * and only the observer appends to it.
     */
    private val wrongList = arrayListOf<WrongListBean>()


    override fun layoutId(): Int {
        return R.layout.fragment_wrong_list
    }
    /**
     * Page to request next; it is overwritten with the server's pageIndex on success and stepped
     * back when a later page fails.
     */
    private var pageIndex = 1

    override fun initView(savedInstanceState: Bundle?) {

        initTitleBar("")
        initPopupWindow()

        tv_knowledge.setOnClickListenerNoRepeat {
            navActivity(KnowledgePointsActivity::class.java)
        }

        // A classOrGroupTypeId of "3" picks the first label, and any other value or null picks the
        // second.
        val type = if (CacheUtil.statisticsLessonBean.classBean?.classOrGroupTypeId=="3") "小组" else "班级"
        wrongListAdapter = WrongListAdapter(wrongList, type)
        wrongListAdapter?.loadMoreModule?.setOnLoadMoreListener(this)
        wrongListAdapter?.loadMoreModule?.loadMoreView = CustomLoadMoreViewSmall()
        wrongListAdapter?.setOnItemClickListener { _, _, position ->
            val list = arrayListOf<H5ItemBean>()
            wrongList.forEach {
                list.add(H5ItemBean("1", it.homeworkId, it.questionId))
            }
            WebSingleDetailActivity.launch(
                mActivity,
                list,
                position,
                CacheUtil.statisticsLessonBean.classBean?.classOrGroupId.toStringNotNull(),
                CacheUtil.statisticsLessonBean.classBean?.classOrGroupTypeId.toStringNotNull(),
                1
            )
        }
        recyclerView.adapter = wrongListAdapter
        swipeRefresh.setOnRefreshListener(this)
        onRefresh()
        initLoadSir(recyclerView)
    }

    override fun onResume() {
        super.onResume()
        val wrongTopicCount = CacheUtil.wrongTopicIds.size
        // With 3 cached ids the label gets "(3)" appended; with none it has no suffix.
        tv_knowledge?.text = "选择知识点" + (if (wrongTopicCount > 0)"($wrongTopicCount)" else "")
    }

    override fun onBackPressed() {
        // Closes an open rate popup before the normal back handling runs.
        if (wrongPopupWindow?.isShowing == true) {
            wrongPopupWindow?.dismiss()
        }
        super.onBackPressed()
    }

    /**
     * 数据回来相关逻辑
     */
    override fun createObserver() {
        super.createObserver()

        LiveBus.get().subscribe("homework_top_statistics", LessonBean::class.java)
            .observe(this, Observer {
                onRefresh()
            })

        // Refreshes on any posted value, while the next subscription refreshes only on true.
        LiveBus.get().subscribe("wrong_tab_list_refer", Boolean::class.java).observe(this) {
            onRefresh()
        }

        LiveBus.get().subscribe("mine_wei_refer_list", Boolean::class.java).observe(this) {
            if (it == true) {
                onRefresh()
            }
        }
        mViewModel.wrongListLiveData.observe(mActivity) {
            // Re-enables the pull-to-refresh that onLoadMore disabled while its page was loading.
            swipeRefresh.isRefreshing = false
            swipeRefresh.isEnabled = true
            if (it.result.recordCount > 0) {
                loadservice.showSuccess()
                pageIndex = it.result.pageIndex
                pageCount = it.result.pageCount
                // Appends rows, which is correct for page 1 only because onRefresh already emptied
                // the list.
                wrongList.addAll(it.result.data)
                wrongListAdapter?.notifyDataSetChanged()

                wrongListAdapter?.loadMoreModule?.isEnableLoadMore = true
                // With pageCount 3, page 2 completes and leaves load-more open, and page 3 calls
                // loadMoreEnd; page 1 always completes, and a later onLoadMore ends it if there is
                // only one page.
                when (pageIndex) {
                    1 -> { // pageIndex等于1,则表示是初次加载数据或者刷新
                        wrongListAdapter?.loadMoreModule?.loadMoreComplete()
                    }
                    else -> {
                        if (pageIndex < it.result.pageCount) { // 表示下次加载完成后还有更多数据
                            wrongListAdapter?.loadMoreModule?.loadMoreComplete()
                        } else { // 表示下次加载完成后没有更多数据
                            swipeRefresh.isEnabled = true
                            wrongListAdapter?.loadMoreModule?.let { it1 ->
                                it1.loadMoreEnd()
                            }
                        }
                    }
                }
            } else if (pageIndex > 1) {
                // A failed or empty later page keeps the loaded rows and steps the page back.
                pageIndex--
                wrongListAdapter?.loadMoreModule?.loadMoreFail()
            } else {
                // An empty or failed first page shows the empty state instead of the list.
                loadservice.showEmpty()
            }
        }
    }

    /**
     * 错题相关请求
     */
    private fun getWrongList() {
        mViewModel.wrongList(pageIndex, wrongRate)
    }

    /**
     * 下拉刷新
     */
    override fun onRefresh() {
        // Without a network it only stops the spinner, keeping the current rows and pageIndex.
        if (!NetworkUtil.isNetworkAvailable(mActivity)) {
            ToastUtil.showShort(getString(R.string.server_error))
            swipeRefresh.isRefreshing = false
            return
        }
        swipeRefresh.isRefreshing = true
        // Emptying the list before the request means the observer's addAll for page 1 starts from
        // nothing.
        wrongList.clear()
        wrongListAdapter?.notifyDataSetChanged()
        pageIndex = 1
        getWrongList()
    }

    /**
     * 无限加载更多
     */
    override fun onLoadMore() {
        // Skipped during a refresh so a page-1 reload and a next-page request can't interleave
        // their rows.
        if (swipeRefresh.isRefreshing) {           //如果刷新中    return
            return
        }
        wrongListAdapter?.notifyDataSetChanged()
        swipeRefresh.isEnabled = false             //否则设置刷新不可用
        // With pageCount 4 and pageIndex 2, this requests page 3.
        if (pageCount > pageIndex) {               //还有下页数据
            pageIndex++
            getWrongList()
        } else {                                   //没有下页数据了
            swipeRefresh.isEnabled = true          //设置刷新可用
            wrongListAdapter?.loadMoreModule?.let { it.loadMoreEnd() }
        }
    }

    private fun initPopupWindow() {
        // The fourth argument of each item becomes wrongRate when that item is picked; the first
        // item starts selected.
        wrongRateList.add(TopicBean(1, "", "全部得分率", "100", "", true))
        wrongRateList.add(TopicBean(1, "", "=0%", "0"))
        wrongRateList.add(TopicBean(1, "", "<=25%", "25"))
        wrongRateList.add(TopicBean(1, "", "<=50%", "50"))
        wrongRateList.add(TopicBean(1, "", "<=75%", "75"))
        wrongRateList.add(TopicBean(1, "", "<100%", "100"))
        wrongPopupWindow = WrongPopupWindow(mActivity, wrongRateList)
        wrongPopupWindow?.setItemClickListener(object : WrongPopupWindow.ItemClickListener {
            override fun onclick(item: TopicBean) {
                tv_all_rate.text = item.name
                wrongRate = item.maxRate
                onRefresh()
            }
        })

        // The arrow drawable switches to the open icon while the popup shows; the dismiss
        // listener, set again on each click, switches it back.
        tv_all_rate.setOnClickListenerNoRepeat {
            if (wrongPopupWindow?.isShowing == true) {
                wrongPopupWindow?.dismiss()
            }
            wrongPopupWindow?.notifyDataSetChanged()
            wrongPopupWindow?.showPopupWindow(tv_all_rate)
            tv_all_rate.setDrawableRight(R.mipmap.mine_manage_combo_02)
            wrongPopupWindow?.setOnDismissListener {
                tv_all_rate.setDrawableRight(R.mipmap.mine_manage_combo_01)
            }
        }
    }

}
