/*
 * Searches homework by a typed keyword and shows the results page by page, with pull-to-refresh
 * and load-more. Each text edit, search key or refresh calls searchData, which resets to page 1
 * and asks the view model. createObserver receives each page and replaces or appends to the
 * homeWorkListBean list that the adapter shares, then sets the swipe and load-more states.
 * searchMore asks for the next page only while no refresh runs and pageCount exceeds pageIndex. A
 * failed later page steps pageIndex back so that load-more can retry it.
 */
package cn.com.dratavo.b_module_home.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.com.dratavo.a_common.app.ext.afterTextChange
import cn.com.dratavo.a_common.app.ext.showEmpty
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.app.widget.recyclerview.CustomLoadMoreViewSmall
import cn.com.dratavo.a_common.data.model.bean.HomeWorkListBean
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_home.R
import cn.com.dratavo.b_module_home.adapter.HomeworkListAdapter
import cn.com.dratavo.b_module_home.ui.main.HomeworkTabActivity
import cn.com.dratavo.b_module_home.viewmodel.VmHomeworkList
import com.blankj.utilcode.util.KeyboardUtils
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat
import me.hgj.jetpackmvvm.network.NetworkUtil

class SearchHomeworkActivity : BaseActivity<VmHomeworkList>() {

    private var homeworkListAdapter: HomeworkListAdapter? = null
    private var pageIndex = 1
    /**
     * Starting at -1 makes searchMore end load-more until a first page has reported its real
     * count.
     */
    private var pageCount = -1
    /**
     * The adapter is built on this same list, so it must be cleared and filled in place, never
     * reassigned.
     */
    private var homeWorkListBean = arrayListOf<HomeWorkListBean>()
    private var tvSearchName = ""

    override fun layoutId(): Int {
        return R.layout.fragment_search_homework
    }

    override fun initView(savedInstanceState: Bundle?) {
        initLoadSir(findViewById<RecyclerView>(R.id.rv_homework))
        KeyboardUtils.showSoftInput(findViewById<EditText>(R.id.et_search))
        initAdapter()
        setOnClick()
    }

    override fun createObserver() {
        // The swipe is re-enabled on every response because searchMore disables it while a
        // next-page request runs.
        mViewModel.homeWorkListData.observe(this, {
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).run {
                isRefreshing = false
                isEnabled = true
            }
            if (it.isSuccess) {
                // An empty result shows the empty state without clearing items already in the
                // list.
                if (it.result.recordCount == 0) {
                    loadservice.showEmpty()
                } else {
                    loadservice.showSuccess()
                    // Page numbers are taken from the response, not from the local counter.
                    pageIndex = it.result.pageIndex
                    pageCount = it.result.pageCount
                    // Page 1 replaces the list and later pages append to it: with 10 items per
                    // page, page 2 leaves 20 items.
                    if (pageIndex == 1) homeWorkListBean.clear()
                    homeWorkListBean.addAll(it.result.data)
                    homeworkListAdapter?.run { notifyDataSetChanged() }
                    homeworkListAdapter?.run { loadMoreModule }?.apply { isEnableLoadMore = true }
                    homeworkListAdapter?.strContent = findViewById<EditText>(R.id.et_search).text.toString()
                    // Load-more completion is signalled only for later pages; for page 1 the line
                    // above re-enables load-more, which searchData turned off.
                    if (pageIndex != 1) {
                        // For example, page 2 of 3 completes normally, while page 3 of 3 ends
                        // load-more.
                        if (pageIndex < it.result.pageCount) {
                            homeworkListAdapter?.run { loadMoreModule }?.apply { loadMoreComplete() }
                        } else {
                            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).run { isEnabled = true }
                            homeworkListAdapter?.run { loadMoreModule }?.apply { loadMoreEnd() }
                        }
                    }
                }
            }else {
                if (pageIndex > 1) {
                    // A failed later page lets load-more retry that page.
                    pageIndex--
                    homeworkListAdapter?.run { loadMoreModule }?.apply { loadMoreFail() }
                }
                ToastUtil.showShort(it.errorMsg )
            }
        })
    }

    private fun initAdapter() {
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).run {
            setOnRefreshListener {
                findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).run { isRefreshing = true }
                searchData()
            }
        }

        homeworkListAdapter = HomeworkListAdapter(homeWorkListBean)
        homeworkListAdapter!!.run { loadMoreModule }.apply {
            setOnLoadMoreListener {
                searchMore()
            }
        }
        homeworkListAdapter!!.loadMoreModule.loadMoreView = CustomLoadMoreViewSmall()
        homeworkListAdapter?.setOnItemClickListener { adapter, view, position ->
            HomeworkTabActivity.launch(mActivity, homeWorkListBean[position])
            KeyboardUtils.hideSoftInput(mActivity)
        }
        findViewById<RecyclerView>(R.id.rv_homework).adapter = homeworkListAdapter
    }

    private fun setOnClick() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListenerNoRepeat {
            finish()
        }
        findViewById<ImageView>(R.id.iv_clear).setOnClickListenerNoRepeat {
            findViewById<EditText>(R.id.et_search).setText("")
        }
        findViewById<EditText>(R.id.et_search).afterTextChange {
            findViewById<ImageView>(R.id.iv_clear).visibility = if (!TextUtils.isEmpty(it.toString())) View.VISIBLE else View.GONE
            // Every edit, including each keystroke, starts a new search from page 1, and an empty
            // field clears the list without a request.
            searchData()
        }
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    searchData()
                    KeyboardUtils.hideSoftInput(mActivity)
                    true
                }
                else -> false
            }
        }
    }

    private fun searchData() {
        // The trimmed keyword is stored so that searchMore asks for later pages of the same term.
        tvSearchName = findViewById<EditText>(R.id.et_search).text.trim().toString()
        if (!NetworkUtil.isNetworkAvailable(mActivity)) {
            ToastUtil.showShort(getString(R.string.network_error))
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).run { isRefreshing = false }
            return
        }
        if (TextUtils.isEmpty(tvSearchName)){
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).run { isRefreshing = false }
            homeWorkListBean.clear()
            homeworkListAdapter?.run { notifyDataSetChanged() }
            return
        }
        pageIndex = 1
        // Load-more stays off until page 1 arrives, so no next-page request can run while the
        // first one is pending.
        homeworkListAdapter?.run { loadMoreModule }?.apply { isEnableLoadMore = false }
        mViewModel.homeworkList(pageIndex,tvSearchName)
    }

    private fun searchMore() {
        // Skipped during a pull-to-refresh, since that request resets to page 1.
        if (findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing) return
        homeworkListAdapter?.run { notifyDataSetChanged() }
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).run { isEnabled = false }
        if (pageCount > pageIndex) {
            // The pre-increment sends the next page number and records it at once, and the
            // observer's failure branch undoes it.
            mViewModel.homeworkList(++pageIndex,tvSearchName)
        } else {
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).run { isEnabled = true }
            homeworkListAdapter?.run { loadMoreModule }?.apply {loadMoreEnd()}
        }
    }
}
