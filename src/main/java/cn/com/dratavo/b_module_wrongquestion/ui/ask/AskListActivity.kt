/*
 * Shows a paged list of asked questions in one of two modes. In browse mode it has a lesson picker
 * and a "no reply only" toggle; when a subclass's searchModel returns true, it becomes a search
 * screen driven by the text field. Every reload goes through getData, which asks VmAsk for page 1
 * on refresh or the next page on load-more, passing searchKey and the cached no-reply flag.
 * Replies arrive on askListLiveData and are merged into askList, the list shared with the adapter,
 * while pageIndex and pageCount carry the paging position between requests and replies. A
 * confirmed delete calls delAsk, and success posts "ask_list_refer" on LiveBus, whose subscriber
 * here reloads page 1.
 */
package cn.com.dratavo.b_module_wrongquestion.ui.ask

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.ext.setDrawableLeft
import cn.com.dratavo.a_common.app.ext.showEmpty
import cn.com.dratavo.a_common.app.ext.showLoading
import cn.com.dratavo.a_common.app.help.SchoolYearHelper
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.app.widget.dialog.CommonDialog
import cn.com.dratavo.a_common.app.widget.page.loadCallBack.EmptyCallback
import cn.com.dratavo.a_common.app.widget.popup.MainStatisticsPopupWindow
import cn.com.dratavo.a_common.app.widget.recyclerview.CustomLoadMoreViewSmall
import cn.com.dratavo.a_common.data.model.bean.AskItemBean
import cn.com.dratavo.a_common.data.model.bean.base.LessonBean
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_wrongquestion.R
import cn.com.dratavo.b_module_wrongquestion.adapter.AskListAdapter
import cn.com.dratavo.b_module_wrongquestion.viewmodel.VmAsk

import com.jaeger.library.StatusBarUtil
import com.kingja.loadsir.callback.SuccessCallback

import kotlinx.android.synthetic.main.activity_ask_list.*

import me.hgj.jetpackmvvm.ext.view.afterTextChange
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat
import me.hgj.jetpackmvvm.network.NetworkUtil

/**
 * Open so that a subclass can override searchModel and reuse the whole screen in search mode.
 */
open class AskListActivity<T> : BaseActivity<VmAsk>() {

    override fun layoutId(): Int {
        return R.layout.activity_ask_list
    }

    /**
     * Count label inside the inflated header; it stays null until initView runs.
     */
    private var tvHeaderNum: TextView? = null
    private lateinit var askListAdapter: AskListAdapter
    /**
     * Set once in initView from searchModel and read by every later branch on layout, header and
     * reload behaviour.
     */
    var isSearchMode = false
    /**
     * Created only in browse mode, so in search mode it stays null and a tap on tv_lesson does
     * nothing.
     */
    var subjectPopupWindow: MainStatisticsPopupWindow? = null
    /**
     * Holds the trimmed field text; in search mode an empty key makes getData clear the list
     * instead of requesting.
     */
    var searchKey = ""
    /**
     * The same list instance is handed to the adapter and mutated in place before
     * notifyDataSetChanged, so it must not be reassigned.
     */
    private val askList = ArrayList<AskItemBean>()
    /**
     * pageCount starts at 0, so a load-more before any non-empty reply ends the footer at once
     * instead of requesting page 2.
     */
    private var pageIndex = 1
    private var pageCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the status bar translucent with dark icons; the fake status view below fills the
        // space the bar no longer reserves.
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null)
        StatusBarUtil.setLightMode(this)
        initFakeStatusView(fake_status_bar)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must be read before the branches below, which choose the popup or the search focus from
        // it.
        isSearchMode = searchModel()
        setClickAction()
        if (!isSearchMode) {
            subjectPopupWindow = MainStatisticsPopupWindow(mActivity, false, object :
                MainStatisticsPopupWindow.Callback {

                override fun onResult(lesson: LessonBean, title: String) {
                    selectLesson(lesson, title)
                }
            })
        } else {
            // In search mode the field takes focus at once so the user can type without tapping it
            // first.
            et_search.requestFocus()
            et_search.requestFocusFromTouch()
        }
        askListAdapter = AskListAdapter(askList)
        askListAdapter.loadMoreModule.loadMoreView = CustomLoadMoreViewSmall()
        askListAdapter.loadMoreModule.setOnLoadMoreListener {
            getData(true)
        }

        askListAdapter.setOnItemClickListener { adapter, view, position ->
            AskDetailActivity.launch(mActivity, askList[position].id)
        }
        askListAdapter.setOnDeleteCallback(object : AskListAdapter.Callback {
            override fun onDelete(askId: String) = showDelAskDialog(askId)
        })

        // Header showing the total number of questions
        val headerView =
            LayoutInflater.from(mActivity).inflate(R.layout.activity_ask_list_header, null, false)
        tvHeaderNum = headerView.findViewById(R.id.tv_header_num)
        askListAdapter.addHeaderView(headerView)
        swipeRefresh.setOnRefreshListener {
            getData(false)
        }
        recyclerView.adapter = askListAdapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The adapter is flagged as scrolling whenever the list is dragging or settling,
                // and cleared only when it comes to rest.
                askListAdapter.isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            }
        })
        initLoadSir(recyclerView, "暂无数据")
        // Browse mode shows the title row and the search entry; search mode shows only the search
        // bar.
        ll_title.visibility = if (isSearchMode) View.GONE else View.VISIBLE
        ll_search_entry.visibility = if (isSearchMode) View.GONE else View.VISIBLE
        ll_search.visibility = if (isSearchMode) View.VISIBLE else View.GONE
    }

    private fun setClickAction() {
        iv_return.setOnClickListenerNoRepeat {
            finish()
        }
        tv_cancel.setOnClickListenerNoRepeat {
            finish()
        }
        cl_search.setOnClickListenerNoRepeat {
            AskSearchActivity.launch(mActivity)
        }
        // The toggle state lives in CacheUtil rather than in this activity, so the icon is drawn
        // from the stored flag on entry.
        tv_review.setDrawableLeft(if (CacheUtil.justNoReplyModel) R.mipmap.ic_select_hover else R.mipmap.ic_select_nor)
        tv_review.setOnClickListenerNoRepeat {
            // The flag is flipped, the icon redrawn, and page 1 reloaded so the rows match the new
            // filter.
            CacheUtil.justNoReplyModel = !CacheUtil.justNoReplyModel
            tv_review.setDrawableLeft(if (CacheUtil.justNoReplyModel) R.mipmap.ic_select_hover else R.mipmap.ic_select_nor)
            getData()
        }
        iv_clear.setOnClickListenerNoRepeat {
            // Clearing the text fires the text listeners, which hide this button and reload; in
            // search mode the empty key then empties the list.
            et_search.setText("")
        }
        // Every text change updates searchKey and reloads from page 1, so each keystroke issues a
        // request.
        et_search.afterTextChange {
            iv_clear.visibility = if (!TextUtils.isEmpty(it)) View.VISIBLE else View.GONE
            searchKey = it.trim()
            getData()
        }
        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                iv_clear.visibility = if (!TextUtils.isEmpty(s.toString())) View.VISIBLE else View.GONE
                searchKey = s.toString().trim()
                getData()
            }
        })
        iv_ask.setOnClickListenerNoRepeat {
            AskActivity.launch(mActivity)

        }
        tv_lesson.setOnClickListenerNoRepeat {
            subjectPopupWindow?.showPopupWindow(tv_lesson)
        }
    }

    override fun createObserver() {
        // Any "ask_list_refer" event, including the one this screen posts after a delete, reloads
        // from page 1.
        LiveBus.get().subscribe("ask_list_refer", Boolean::class.java).observe(this, {
            getData()
        })
        mViewModel.askListLiveData.observe(this) {
            // Every reply, good or bad, stops the spinner and re-enables pull-to-refresh, which a
            // load-more had turned off.
            swipeRefresh.isRefreshing = false
            swipeRefresh.isEnabled = true
            if (it.isSuccess() && it.result != null) {
                it.result?.run {
                    // A page reply that no longer matches the page last requested is dropped.
                    if (recordCount != 0 && this.pageIndex != this@AskListActivity.pageIndex) return@run
                    tvHeaderNum?.visibility = if (!isSearchMode) View.VISIBLE else View.GONE
                    tvHeaderNum?.text = "共${recordCount}个问题"
                    if (recordCount == 0) {
                        askList.clear()
                        askListAdapter.notifyDataSetChanged()
                        loadservice.showCallback(EmptyCallback::class.java)
                    } else {
                        loadservice.showCallback(SuccessCallback::class.java)
                        // The reply's paging replaces the local values, so the next load-more
                        // counts from the page actually received.
                        this@AskListActivity.pageIndex = this.pageIndex
                        this@AskListActivity.pageCount = this.pageCount
                        // Page 1 replaces the rows and any later page appends to them.
                        if (this.pageIndex == 1) {
                            askList.clear()
                        }
                        askList.addAll(this.data)
                        askListAdapter.notifyDataSetChanged()
                        // Load-more is switched back on here after a refresh disabled it while
                        // page 1 was outstanding.
                        askListAdapter.loadMoreModule.isEnableLoadMore = true
                        if (this.pageIndex != 1) {
                            swipeRefresh.isEnabled = true
                            // For example, page 2 of 3 marks the footer complete so it can fire
                            // again, while page 3 of 3 marks it ended.
                            if (this.pageIndex < this.pageCount) {
                                askListAdapter.loadMoreModule.loadMoreComplete()
                            } else {
                                swipeRefresh.isEnabled = true
                                askListAdapter.loadMoreModule.loadMoreEnd()
                            }
                        }
                    }
                }
            } else {
                // Stepping pageIndex back means the footer's retry requests the same page number
                // again.
                if (pageIndex > 1) {
                    // A failed later page keeps the rows and lets the footer retry that page.
                    pageIndex--
                    askListAdapter.loadMoreModule.loadMoreFail()
                } else {
                    // A failed or empty page-1 reply shows the empty page with the error message.
                    loadservice.showEmpty(it.errorMsg)
                }
            }
        }
        mViewModel.delAskResultLiveData.observe(this) {
            if (it.isSuccess()) {
                ToastUtil.show("删除成功")
                // A successful delete broadcasts the refresh event instead of removing the row
                // locally, so the list is refetched.
                LiveBus.get().postEvent("ask_list_refer", true)
            } else {
                ToastUtil.show(it.errorMsg, "删除失败")
            }
        }
    }

    // Subclasses return true to run the screen in search mode
    open fun searchModel() = false

    private fun selectLesson(subjectBean: LessonBean, title: String) {
        // Guards against the popup result arriving after the view is gone.
        if (tv_lesson == null) return
        tv_lesson.text = title
        // The list reloads only after the school year request reports back.
        SchoolYearHelper.reqSchoolYear(object : SchoolYearHelper.Callback {
            override fun onResult() {
                loadH5()
            }
        })
    }

    /**
     * The loading overlay is shown only when the network is up, because getData returns early
     * without requesting otherwise.
     */
    private fun loadH5() {
        getData()
        if (NetworkUtil.isNetworkAvailable(mActivity)) {
            loadservice.showLoading()
        }
    }

    private fun getData(loadMore: Boolean = false) {
        // Without a network nothing is requested; the refresh spinner is stopped so it does not
        // hang.
        if (!NetworkUtil.isNetworkAvailable(mActivity)) {
            ToastUtil.showShort(getString(R.string.network_error))
            swipeRefresh.isRefreshing = false
            return
        }
        // Search mode with an empty key clears the rows and skips the request, so no unfiltered
        // list is shown.
        if (isSearchMode && TextUtils.isEmpty(searchKey)) {
            askList.clear()
            askListAdapter.notifyDataSetChanged()
            swipeRefresh.isRefreshing = false
            swipeRefresh.isEnabled = true
            return
        }
        if (!loadMore) {
            // The footer is disabled while page 1 is outstanding so a load-more cannot race the
            // refresh.
            askListAdapter.loadMoreModule.isEnableLoadMore = false
            pageIndex = 1
            mViewModel.askList(pageIndex, searchKey, CacheUtil.justNoReplyModel)
        } else {
            // Load-more yields to an active pull-to-refresh, which will replace the rows anyway.
            if (swipeRefresh.isRefreshing) {
                return
            }
            // Pull-to-refresh is off during a page load; the observer turns it back on when the
            // reply arrives.
            swipeRefresh.isEnabled = false
            askListAdapter.notifyDataSetChanged()
            // For example, with pageIndex 1 and pageCount 3 this requests page 2; with pageIndex 3
            // and pageCount 3 the footer is ended instead.
            if (pageCount > pageIndex) {
                pageIndex++
                mViewModel.askList(pageIndex, searchKey, CacheUtil.justNoReplyModel)
            } else {
                swipeRefresh.isEnabled = true
                askListAdapter.loadMoreModule?.loadMoreEnd()
            }
        }
    }

    /**
     * isReply only changes the wording, and delAsk is called only on the question path, so the
     * reply wording never triggers a request.
     */
    private fun showDelAskDialog(questionId: String, isReply: Boolean = false) {
        val tips = if (isReply) "回复" else "问题"
        CommonDialog.Builder(this)
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .setIcon(R.mipmap.ic_study_train_warn)
            .setCircleButton()
            .setTitle("删除$tips？")
            .setContent("删除后，${tips}记录不可恢复哦")
            .setDoubleButton("取消", "确定", object : CommonDialog.DoubleClickListener {
                override fun onLeftClick(selected: Boolean) {
                }

                // Only the confirm button deletes; cancel, back and an outside touch just close
                // the dialog.
                override fun onRightClick(selected: Boolean) {
                    if (!isReply) {
                        mViewModel.delAsk(questionId)
                    }
                }
            }).create().show()
    }

    companion object {
        /**
         * Starts the base class itself, whose searchModel returns false, so this entry always
         * opens browse mode.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, AskListActivity::class.java))
        }
    }
}
