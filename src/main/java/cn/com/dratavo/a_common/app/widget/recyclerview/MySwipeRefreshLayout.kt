/*
 * Binds a RecyclerView adapter to this swipe layout so that pull-to-refresh, load-more and the
 * first load all go through one page-request callback, with LoadSir showing loading, empty and
 * success states. init stores the callback, wires both listeners, registers LoadSir on the
 * RecyclerView and starts the first request. The caller then passes each response to
 * handlerPageListResult or handlerListResult. pageIndex and pageCount are shared by the load-more
 * listener and both handlers.
 */
package cn.com.dratavo.a_common.app.widget.recyclerview

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.app.ext.showEmpty
import cn.com.dratavo.a_common.app.ext.showLoading
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseListT
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponsePageListT
import cn.com.dratavo.a_common.app.util.NetUtils
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.app.widget.page.loadCallBack.EmptyCallback
import cn.com.dratavo.a_common.app.widget.page.loadCallBack.ErrorCallback
import cn.com.dratavo.a_common.app.widget.page.loadCallBack.LoadingCallback

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

/**
 * description:对 SwipeRefreshLayout 的扩展，封装分页逻辑
 */
class MySwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {


    /**
     * Stays null until init registers it, and every state change goes through a safe call.
     */
    var loadService: LoadService<Any>? = null

    /**
     * 当前页
     */
    private var pageIndex = 1


    /**
     * 总页数
     */
    private var pageCount = 0
    /**
     * Set only by init, so calling onRefresh before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var reqAPiCallback: (page: Int) -> Unit

    /**
     * Each call builds a new LoadSir with empty, loading and error callbacks, registers it on
     * target and replaces the earlier service.
     */
    private fun initLoadSir(
        target: Any,
        emptyStr: String = ""
    ) {
        loadService = LoadSir.Builder()
            .addCallback(EmptyCallback(emptyStr))
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .build()
            .register(target)
    }


    fun <T, VH : BaseViewHolder> init(recyclerView: RecyclerView, adapter: BaseQuickAdapter<T, VH>, paging: Boolean = true, reqAPi: (Int) -> Unit) {
        reqAPiCallback = reqAPi
        setOnRefreshListener { onRefresh() }
        //初始化RecyclerView
        recyclerView.adapter = adapter

        // With paging off no load-more listener is set, but handlerPageListResult still drives
        // loadMoreModule.
        if (paging) {
            adapter.loadMoreModule.loadMoreView = CustomLoadMoreViewSmall()
            adapter.loadMoreModule.setOnLoadMoreListener {
                // Load-more is ignored while a refresh is running, so it cannot race the reset of
                // pageIndex to 1.
                if (isRefreshing) return@setOnLoadMoreListener
                if (pageCount == pageIndex) {
                    adapter.loadMoreModule.loadMoreEnd()
                }
                // Pre-increments, so from page 2 the callback gets 3, and a failed result steps it
                // back to 2.
                reqAPi(++pageIndex)
            }
        }
        initLoadSir(recyclerView)

        // The placeholder shows the loading state, because onRefresh() with its default argument
        // does not show the spinner.
        loadService?.showLoading()
        onRefresh()
    }


    fun onRefresh(showRefreshView: Boolean = false) {
        // When offline, no request is made and the swipe gesture is enabled again at once.
        if (!NetUtils.isNetworkAvailable()) {
            ToastUtil.showShort(R.string.network_error)
            loadService?.showEmpty()
            isRefreshing = false
            isEnabled = true
            return
        }

        if (showRefreshView) {
            this.isRefreshing = true
        }
        // Swipe stays disabled until a result handler runs, which blocks a second pull during the
        // request.
        this.isEnabled = false
        // Resetting to 1 makes the handler clear the old list when the first page comes back.
        pageIndex = 1
        reqAPiCallback(pageIndex)

    }


    /**
     * Ends the refresh and re-enables swipe before anything else. A failure on page 1 and a zero
     * recordCount both show the empty state.
     */
    fun <T, VH : BaseViewHolder> handlerPageListResult(list: ArrayList<T>, adapter: BaseQuickAdapter<T, VH>, it: HttpResponsePageListT<T>) {
        isRefreshing = false
        isEnabled = true
        if (!it.isSuccess()) {
            ToastUtil.showShort(it.errorMsg)
            if (pageIndex > 1) {
                // Step back so that a retry of load-more asks for the same page again.
                pageIndex--
                adapter.loadMoreModule.loadMoreFail()
            } else {
                loadService?.showEmpty()
            }
            return
        }
        if (it.result.recordCount == 0) {
            loadService?.showEmpty()
            return
        }
        loadService?.showSuccess()
        // The page values come from the response, not the local counter. A result with pageIndex 1
        // clears the list before its data is added.
        pageIndex = it.result.pageIndex
        pageCount = it.result.pageCount
        if (pageIndex == 1) list.clear()
        list.addAll(it.result.data)
        adapter.notifyDataSetChanged()
        // For example, page 3 of 3 ends load-more, while page 2 of 3 re-enables it.
        if (pageIndex == it.result.pageCount) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.isEnableLoadMore = true
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     *  通用处理列表请求
     */
    fun <T, VH : BaseViewHolder> handlerListResult(list: ArrayList<T>, adapter: BaseQuickAdapter<T, VH>, it: HttpResponseListT<T>) {
        // The unpaged handler clears only while pageIndex is 1, which onRefresh sets. Any failure
        // or empty result shows the empty state.
        isRefreshing = false
        isEnabled = true
        if (!it.isSuccess()) {
            ToastUtil.showShort(it.errorMsg)
            loadService?.showEmpty()
            return
        }
        if (it.result.isEmpty()) {
            loadService?.showEmpty()
            return
        }
        loadService?.showSuccess()
        if (pageIndex == 1) list.clear()
        list.addAll(it.result)
        adapter.notifyDataSetChanged()

    }

}
