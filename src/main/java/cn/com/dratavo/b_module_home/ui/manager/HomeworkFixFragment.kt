/*
 * Shows one tab of a homework's correction list. Tab 0 lists students whose reviseStatus is empty,
 * and tab 1 lists those whose reviseStatus is a positive number. From either tab the teacher can
 * start a correction, pass it or cancel a pass, for one row or for a ticked group. The host
 * HomeworkFixTabActivity supplies homeworkInfo, VmHomeworkManager loads the students and runs the
 * actions, and LiveBus carries action-success events in and per-tab counts out. handleSuccess
 * refills studentInfoList in place and re-sorts it through updateListView, then updateButtonStatus
 * re-derives the bottom buttons from the rows and the ticked userIds.
 */
package cn.com.dratavo.b_module_home.ui.manager

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.ext.setDrawableRight
import cn.com.dratavo.a_common.app.util.TempLogUtil
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.app.widget.MiniEmptyView
import cn.com.dratavo.a_common.data.model.bean.HomeworkClassDetailBean
import cn.com.dratavo.a_common.data.model.bean.HomeworkPublishInfo
import cn.com.dratavo.a_common.ui.base.BaseFragment
import cn.com.dratavo.b_module_home.R
import cn.com.dratavo.b_module_home.viewmodel.VmHomeworkManager

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import me.hgj.jetpackmvvm.ext.util.toIntOrZero
import me.hgj.jetpackmvvm.ext.util.toStringNotNull
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat
import me.hgj.jetpackmvvm.network.NetworkUtil

/**
 * 订正 list
 */
class HomeworkFixFragment : BaseFragment<VmHomeworkManager>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read from the host activity at the end of initView. While it is null, reqList sends nothing
     * and every action passes homeworkId through toStringNotNull.
     */
    private var homeworkInfo: HomeworkPublishInfo? = null
    /**
     * 0 or 1, taken from the "tabIndex" argument (0 when absent). It picks the row filter, the
     * bulk button's action, the tips bar and which count key is posted.
     */
    private var tabIndex = 0
    /**
     * The same list is handed to the adapter, so handleSuccess and the sort change it in place and
     * only notify the adapter.
     */
    private val studentInfoList: ArrayList<HomeworkClassDetailBean.StudentBean> by lazy { arrayListOf() }
    private val studentInfoAdapter: StudentInfoAdapter by lazy { StudentInfoAdapter(studentInfoList) }

    /**
     * Ids of ticked rows, kept in step with each row's localSelect by onSelect and the select-all
     * handlers. handleSuccess reads it back, so ticks survive a reload until it is cleared.
     */
    private val userIds: ArrayList<String> = ArrayList()

    override fun layoutId(): Int = R.layout.activity_homework_fix_list

    /**
     * The header lists must exist before any updateListView call. homeworkInfo is fetched last,
     * which works because the click lambdas read it only when clicked.
     */
    override fun initView(savedInstanceState: Bundle?) {
        tabIndex = arguments?.getInt("tabIndex") ?: 0

        // Index 0 is the name column and index 1 the score column; these indexes are the sortTab
        // values and the positions in sortList.
        viewList = arrayListOf<LinearLayout>(
            requireView().findViewById(R.id.ll_name_head),
            requireView().findViewById(R.id.ll_number_head)
        )
        textViewList = arrayListOf<TextView>(
            requireView().findViewById(R.id.label_name),
            requireView().findViewById(R.id.label_number)
        )

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = studentInfoAdapter

        // Pull-to-refresh is off, so onRefresh runs only through the direct call below.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isEnabled = false

        // Passing and cancelling share sendFixPassAction: the last argument is false for a pass
        // and true for a cancel.
        studentInfoAdapter.callback = object : StudentInfoAdapter.ActionCallback {
            override fun onSelect(userId: String, isSelect: Boolean) {
                if (isSelect) {
                    userIds.add(userId)
                } else {
                    userIds.remove(userId)
                }
                updateButtonStatus()
            }

            override fun onSendFixAction(userId: String) {
                mViewModel.sendFixAction(homeworkInfo?.homeworkId.toStringNotNull(), userId)
            }

            override fun onSendFixPassAction(userId: String) {
                mViewModel.sendFixPassAction(homeworkInfo?.homeworkId.toStringNotNull(), userId, false)
            }

            override fun onSendFixCancelAction(userId: String) {
                mViewModel.sendFixPassAction(homeworkInfo?.homeworkId.toStringNotNull(), userId, true)
            }
        }

        // On the still-empty list, tv_fix_all is selected and the plain select-all label shows.
        // Because all() is true on an empty list, the isPass branch also leaves the bulk button
        // doing nothing.
        updateButtonStatus()

        // The fragment must be hosted by HomeworkFixTabActivity; any other host makes this cast
        // throw.
        homeworkInfo = (activity as HomeworkFixTabActivity).homeworkInfo
        homeworkInfo?.let {
            reqList()
            // Resets this tab's count to 0 until the response posts the real size.
            onRefresh()
        }
    }

    /**
     * Rebinds every listener on each call, so it must run after any change to studentInfoList or
     * userIds. tv_fix_all is selected exactly when nothing is ticked. The list counts as fully
     * selected when every row is passed ("3") or ticked. Example: rows with reviseStatus 3, 1
     * ticked and 2 unticked give false, so the plain select-all label and handler are shown.
     */
    fun updateButtonStatus() {
        requireView().findViewById<TextView>(R.id.tv_fix_all).isSelected = userIds.isEmpty()
        val isSelectAll = studentInfoList.all {
            it.reviseStatus == "3" || it.localSelect
        }
        if (studentInfoList.isNotEmpty() && isSelectAll) {
            requireView().findViewById<TextView>(R.id.tv_select_all).text = "取消全选"
            requireView().findViewById<TextView>(R.id.tv_select_all).setOnClickListenerNoRepeat {
                userIds.clear()
                studentInfoList.forEach {
                    it.localSelect = false
                    studentInfoAdapter.notifyDataSetChanged()
                }
                updateButtonStatus()
            }
        } else {
            requireView().findViewById<TextView>(R.id.tv_select_all).text = "全选"
            requireView().findViewById<TextView>(R.id.tv_select_all).setOnClickListenerNoRepeat {
                // Rebuilds userIds from scratch, and clearing first keeps any id from being added
                // twice. Passed rows are skipped because the adapter does not let them be ticked.
                userIds.clear()
                studentInfoList.forEach {
                    if (it.reviseStatus == "3") return@forEach
                    userIds.add(it.userId)
                    it.localSelect = true
                    studentInfoAdapter.notifyDataSetChanged()
                }
                updateButtonStatus()
            }
        }

        requireView().findViewById<LinearLayout>(R.id.ll_tips).isVisible = tabIndex == 0

        // Tab 0 starts corrections for the ticked ids, while tab 1 passes them (false means pass,
        // not cancel). An empty selection is ignored.
        if (tabIndex == 0) {
            requireView().findViewById<TextView>(R.id.tv_fix_all).text = "发起订正"
            requireView().findViewById<TextView>(R.id.tv_fix_all).setOnClickListenerNoRepeat {
                if (userIds.isEmpty()) {
                    return@setOnClickListenerNoRepeat
                }
                mViewModel.sendFixAction(homeworkInfo?.homeworkId.toStringNotNull(), userIds)
            }
        } else {
            requireView().findViewById<TextView>(R.id.tv_fix_all).text = "订正通过"
            requireView().findViewById<TextView>(R.id.tv_fix_all).setOnClickListenerNoRepeat {
                if (userIds.isEmpty()) {
                    return@setOnClickListenerNoRepeat
                }
                mViewModel.sendFixPassAction(homeworkInfo?.homeworkId.toStringNotNull(), userIds, false)
            }
        }

        // every student already passed: nothing left to act on
        val isPass = studentInfoList.all { it ->
            it.reviseStatus == "3"
        }
        // Also true for an empty list, so the bulk button gets an empty handler until rows arrive.
        // The select-all listener bound above is left as it was.
        if (isPass) {
            requireView().findViewById<TextView>(R.id.tv_select_all).text = "全选"
            requireView().findViewById<TextView>(R.id.tv_fix_all).isSelected = true
            requireView().findViewById<TextView>(R.id.tv_fix_all).setOnClickListenerNoRepeat {

            }
        }

    }

    /**
     * Loads nothing; it only posts 0 on this tab's count key.
     */
    override fun onRefresh() {
        if (tabIndex == 0) {
            LiveBus.get().postEvent("homework_fix_tab_number_0", 0)
        } else {
            LiveBus.get().postEvent("homework_fix_tab_number_1", 0)
        }
    }

    override fun createObserver() {
        mViewModel.homeworkStudentListSuccessLiveData.observe(viewLifecycleOwner) {
            it ?: return@observe
            handleSuccess(it)
        }
        mViewModel.homeworkStudentListFailLiveData.observe(viewLifecycleOwner) {
            if (!TextUtils.isEmpty(it)) {
                ToastUtil.show(it)
            }
        }
        LiveBus.get().subscribe("homework_fix_action_success", Boolean::class.java).observe(this) {
            // Comparing with true makes a null value do nothing. userIds is cleared right after
            // the request is sent, so if the refreshed list arrives later, handleSuccess finds no
            // ticks to restore.
            if (it == true) {
                reqList()
                userIds.clear()
            }
        }

        // A pass or cancel only reloads tab 1, the only tab that lists rows with a reviseStatus.
        LiveBus.get().subscribe("homework_fix_pass_action_success", Boolean::class.java).observe(this) {
            if (it == true && tabIndex == 1) {
                reqList()
                userIds.clear()
            }
        }
    }

    private fun reqList() {
        // Without a network it shows a toast, stops any refresh spinner and returns.
        if (!NetworkUtil.isNetworkAvailable(mActivity)) {
            ToastUtil.showShort("当前网络不可用，请检查你的网络设置")
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            return
        }

        homeworkInfo?.let {
            mViewModel.getHomeworkStudentList(it)
        }
    }

    private fun handleSuccess(reviewDetailBean: HomeworkClassDetailBean) {
        studentInfoList.clear()
        // Restores each tick from userIds and sets scoreInx as a sort key: reviewStatus 2 gets -2
        // and 0 gets -1. An ascending score sort therefore puts those rows first, -2 before -1,
        // ahead of any scoreInx above -1. Other statuses keep the scoreInx they arrived with.
        reviewDetailBean.studentList?.forEach {
            it.localSelect = userIds.contains(it.userId)
            if (it.reviewStatus == 2) {
                it.scoreInx = -2F
            } else if (it.reviewStatus == 0) {
                it.scoreInx = -1F
            }
            // A null or empty reviseStatus goes to tab 0, while "1", "2" or "3" go to tab 1. "0",
            // or any value whose toIntOrZero is 0 or less, appears in neither tab.
            if (tabIndex == 0 && it.reviseStatus.isNullOrEmpty()) {
                studentInfoList.add(it)
            }
            if (tabIndex == 1 && !it.reviseStatus.isNullOrEmpty() && it.reviseStatus.toIntOrZero() > 0) {
                studentInfoList.add(it)
            }
        }

        // homeworkType "2" hides the score header and cells with isInvisible, which keeps their
        // space so the columns stay aligned.
        val isStudy = homeworkInfo?.homeworkType == "2"
        requireView().findViewById<LinearLayout>(R.id.ll_number_head).isInvisible = isStudy
        studentInfoAdapter.isStudy = isStudy
        requireView().findViewById<TextView>(R.id.label_number).text = if (reviewDetailBean.useScore == "1") "得分" else "得分率"
        // Tab 0 rows have no reviseStatus, so the status cells and their header are removed there.
        studentInfoAdapter.hideStatus =tabIndex == 0
        requireView().findViewById<LinearLayout>(R.id.ll_status_head).isGone = tabIndex == 0
        // The default tab 0 means every reload sorts by name, in whatever direction the name
        // column last had.
        updateListView()

        if (tabIndex == 0) {
            LiveBus.get().postEvent("homework_fix_tab_number_0", studentInfoList.size)
        } else {
            LiveBus.get().postEvent("homework_fix_tab_number_1", studentInfoList.size)
        }
        // Looked up as nullable, so a layout without the empty view skips this; the row count
        // decides the empty state.
        requireView().findViewById<MiniEmptyView?>(R.id.emptyView)?.handlerResult(studentInfoList.size)

    }


    private lateinit var viewList: ArrayList<LinearLayout>
    private lateinit var textViewList: ArrayList<TextView>
    /**
     * sortTab is the active column. Each sortList entry holds that column's direction (1
     * ascending, 2 descending) and is also its index into sortDrawList. An inactive column uses
     * index 0.
     */
    private var sortTab = 0
    private val sortList = arrayListOf(1, 2)
    private val sortDrawList = arrayListOf(R.mipmap.ic_sort, R.mipmap.ic_sort_down, R.mipmap.ic_sort_up)

    /**
     * Clicking the active header flips its direction, and clicking the other header makes it
     * active with its stored direction. Example: from sortTab 0 and sortList [1, 2], a name click
     * sets sortList[0] to 2 and sorts names descending. A score click then sets sortTab 1 and
     * sorts scores descending, because sortList[1] is 2.
     */
    private fun updateListView(tab: Int = 0) {
        sortTab = tab
        viewList.forEachIndexed { index, view ->
            val res = if (sortTab == index) sortList[index] else 0
            textViewList[index]?.setDrawableRight(sortDrawList[res])

            view.setOnClickListenerNoRepeat {
                if (sortTab == index) {
                    sortList[index] = if (sortList[index] == 1) 2 else 1
                }
                updateListView(index)
            }

        }
        studentInfoList.sortStudentsInPlace(sortTab, sortList[sortTab] == 1)

        studentInfoList.forEach {
            TempLogUtil.debug(it.toString())
        }
        studentInfoAdapter.notifyDataSetChanged()
        updateButtonStatus()
    }

    /**
     * 原地排序学生列表（不创建新列表）
     * @param sortTab 排序字段索引
     * @param isAscending 是否升序（true: 升序, false: 降序）
     * @param defaultSortOrder 默认排序方式，key是字段索引，value是是否升序
     */
    private fun MutableList<HomeworkClassDetailBean.StudentBean>.sortStudentsInPlace(
        sortTab: Int,
        isAscending: Boolean = true,
        defaultSortOrder: Map<Int, Boolean> = mapOf(0 to true, 1 to false, 2 to true)
    ) {
        // Ties on the chosen field fall back to name ascending, then score descending, as
        // defaultSortOrder gives for keys 0 and 1; key 2 is never read. Example: in a descending
        // score sort, two rows scoring 80 named "b" and "a" come out "a" first. sortTab 2 compares
        // reviewStatus, though updateListView passes only 0 or 1.
        sortWith(Comparator { o1: HomeworkClassDetailBean.StudentBean, o2: HomeworkClassDetailBean.StudentBean ->
            val primaryComparison = when (sortTab) {
                0 -> if (isAscending) o1.userNameInx.compareTo(o2.userNameInx) else o2.userNameInx.compareTo(o1.userNameInx)
                1 -> if (isAscending) o1.scoreInx.compareTo(o2.scoreInx) else o2.scoreInx.compareTo(o1.scoreInx)
                2 -> if (isAscending) o1.reviewStatus.compareTo(o2.reviewStatus) else o2.reviewStatus.compareTo(o1.reviewStatus)
                else -> 0
            }

            if (primaryComparison != 0) {
                return@Comparator primaryComparison
            }

            val secondaryComparison = when (defaultSortOrder[0]) {
                true -> o1.userNameInx.compareTo(o2.userNameInx)
                false -> o2.userNameInx.compareTo(o1.userNameInx)
                else -> 0
            }

            if (secondaryComparison != 0) {
                return@Comparator secondaryComparison
            }

            when (defaultSortOrder[1]) {
                true -> o1.scoreInx.compareTo(o2.scoreInx)
                false -> o2.scoreInx.compareTo(o1.scoreInx)
                else -> 0
            }
        })
    }

    /**
     * Binds each student row: the tick and name, a score cell chosen by reviewStatus, and a status
     * cell and action chosen by reviseStatus. Clicks are forwarded to callback, which the fragment
     * sets.
     */
    class StudentInfoAdapter(data: MutableList<HomeworkClassDetailBean.StudentBean>) : BaseSectionQuickAdapter<HomeworkClassDetailBean.StudentBean, BaseViewHolder>(
        R.layout.activity_homework_fix_list_header,
        R.layout.activity_homework_fix_list_item,
        data
    ), LoadMoreModule {

        var isStudy = false

        var callback: ActionCallback? = null

        var hideStatus = false

        override fun convert(holder: BaseViewHolder, item: HomeworkClassDetailBean.StudentBean) {
            holder.setText(R.id.tv_name, item.userName)

            val llRoot = holder.getView<View>(R.id.ll_root_item)
            val ivNameSelect = holder.getView<ImageView>(R.id.iv_name_select)
            llRoot.setBackgroundColor(if (item.localSelect) "#66E4FFF8".toColorInt() else Color.TRANSPARENT)
            ivNameSelect.setImageResource(if (item.localSelect) R.mipmap.ic_selected2 else R.mipmap.ic_single_select2)

            val llName = holder.getView<View>(R.id.ll_name)
            // A tick flips localSelect on the shared row object and redraws. It then reports to
            // the fragment so that userIds follows.
            llName.setOnClickListenerNoRepeat {
                item.localSelect = !item.localSelect
                notifyDataSetChanged()
                callback?.onSelect(item.userId, item.localSelect)
            }

            // Runs after the default binding, so passed rows lose the tick icon, highlight and
            // click. Because views are recycled, the listener above is rebound on every row first,
            // so a view reused from a passed row becomes tickable again.
            if (item.reviseStatus == "3") {
                ivNameSelect.setImageResource(0)
                llRoot.setBackgroundColor(Color.TRANSPARENT)
                llName.setOnClickListenerNoRepeat { }
            }

            val tvNumber = holder.getView<TextView>(R.id.tv_number)
            // 1 shows scoreValue, 2 and 0 show fixed labels, and any other status leaves the cell
            // blank.
            if (item.reviewStatus == 1) {
                tvNumber.text = item.scoreValue
            } else if (item.reviewStatus == 2) {
                tvNumber.text = "未提交"
            } else if (item.reviewStatus == 0) {
                tvNumber.text = "待批阅"
            } else {
                tvNumber.text = ""
            }
            tvNumber.isInvisible = isStudy
            holder.setGone(R.id.ll_status, hideStatus)

            val tvStatus = holder.getView<TextView>(R.id.tv_status)
            val tvAction = holder.getView<TextView>(R.id.tv_action)
            // Any non-empty reviseStatus other than "1" or "2" gets the passed style. The action
            // passes the correction, or cancels the pass when the status is "3". An empty
            // reviseStatus offers starting a correction instead.
            if (!item.reviseStatus.isNullOrEmpty()) {
                tvStatus.isVisible = true
                if (item.reviseStatus == "1") {
                    tvStatus.text = "待订正"
                    tvStatus.setTextColor("#FF9900".toColorInt())
                    tvStatus.background = ContextCompat.getDrawable(context, R.drawable.bg_fix_status_todo)
                } else if (item.reviseStatus == "2") {
                    tvStatus.text = "有订正"
                    tvStatus.setTextColor("#4D8EEE".toColorInt())
                    tvStatus.background = ContextCompat.getDrawable(context, R.drawable.bg_fix_status_already)
                } else {
                    tvStatus.text = "订正通过"
                    tvStatus.setTextColor("#7C8083".toColorInt())
                    tvStatus.background = ContextCompat.getDrawable(context, R.drawable.bg_fix_status_passed2)
                }

                tvAction.text = if (item.reviseStatus == "3") "取消通过" else "订正通过"
                tvAction.setOnClickListenerNoRepeat {
                    if (item.reviseStatus == "3") {
                        callback?.onSendFixCancelAction(item.userId)
                    } else {
                        callback?.onSendFixPassAction(item.userId)
                    }
                }
            } else {
                tvAction.text = "发起订正"
                tvAction.setOnClickListenerNoRepeat {
                    callback?.onSendFixAction(item.userId)
                }
            }
        }

        /**
         * Header rows show the header layout with nothing bound.
         */
        override fun convertHeader(helper: BaseViewHolder, item: HomeworkClassDetailBean.StudentBean) {
        }

        /**
         * Implemented by the fragment in initView; each method receives the row's userId.
         */
        interface ActionCallback {
            fun onSelect(userId: String, isSelect: Boolean)

            fun onSendFixAction(userId: String)

            fun onSendFixPassAction(userId: String)

            fun onSendFixCancelAction(userId: String)
        }
    }
}
