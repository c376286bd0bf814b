/*
 * Shows, for one homework and one selected class, how many students have submitted, been reviewed
 * and revised, and lists each student in a sortable table. The homework is read from the hosting
 * HomeworkTabActivity at start and replaced whenever a class-selection event arrives on LiveBus.
 * Each change, each swipe and each refresh event calls reqList, which asks VMHomeworkMain for the
 * class detail. The reply comes back through homeworkReviewDetailLiveData to handleSuccess, which
 * tags each student with a status and rebuilds studentInfoList. updateListView then sorts that
 * same list in place, and the adapter, which holds the list directly, is told to redraw.
 */
package cn.com.dratavo.b_module_home.ui.main

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.ext.setDrawableRight
import cn.com.dratavo.a_common.app.util.TempLogUtil
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.app.widget.MiniEmptyView
import cn.com.dratavo.a_common.data.model.bean.HomeworkClassDetailBean
import cn.com.dratavo.a_common.data.model.bean.HomeworkPublishInfo
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.UserListAndIndex
import cn.com.dratavo.a_common.ui.base.BaseFragment
import cn.com.dratavo.b_module_home.R
import cn.com.dratavo.b_module_home.adapter.StudentInfoAdapter
import cn.com.dratavo.b_module_home.ui.detail.HomeworkDetailActivity
import cn.com.dratavo.b_module_home.ui.manager.HomeworkFixTabActivity
import cn.com.dratavo.b_module_home.ui.manager.HomeworkShareActivity
import cn.com.dratavo.b_module_home.viewmodel.VMHomeworkMain
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import me.hgj.jetpackmvvm.ext.util.formatScore
import me.hgj.jetpackmvvm.ext.util.toFloatOrZero
import me.hgj.jetpackmvvm.ext.util.toStringNotNull
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat
import me.hgj.jetpackmvvm.network.NetworkUtil

class HomeworkSubmitFragment : BaseFragment<VMHomeworkMain>() {
    private var homeworkInfo: HomeworkPublishInfo? = null
    /**
     * The adapter is built on this exact list object, so clearing, refilling and sorting it in
     * place is how the table content changes; replacing the reference would leave the adapter
     * showing the old list.
     */
    private val studentInfoList = ArrayList<HomeworkClassDetailBean.StudentBean>()
    private val studentInfoAdapter = StudentInfoAdapter(studentInfoList)

    override fun layoutId(): Int {
        return R.layout.fragment_homework_submit
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The whole list is passed in its current sorted order along with the tapped position, so
        // the detail screen can step through students in the same order the table shows.
        studentInfoAdapter.setOnItemClickListener { adapter, view, position ->
            HomeworkDetailActivity.launch(
                mActivity,
                UserListAndIndex(
                    position,
                    studentInfoList
                )
            )
        }

        requireView().findViewById<RecyclerView>(R.id.rv_student).adapter = studentInfoAdapter
        // Header columns by index: 0 name, 1 score, 2 status. These indexes are the sortTab values
        // and index sortList and textViewList, so the three lists must stay in the same order.
        viewList = arrayListOf(
            requireView().findViewById<LinearLayout>(R.id.ll_name),
            requireView().findViewById<LinearLayout>(R.id.ll_number),
            requireView().findViewById<LinearLayout>(R.id.ll_status),
        )
        textViewList = arrayListOf(
            requireView().findViewById<TextView>(R.id.label_name),
            requireView().findViewById<TextView>(R.id.label_number),
            requireView().findViewById<TextView>(R.id.label_status),
        )
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            reqList()
        }
        // Requires the host activity to be HomeworkTabActivity, otherwise the cast throws. If it
        // has no homework yet, no request is sent until a class-selection event supplies one.
        homeworkInfo = (requireActivity() as HomeworkTabActivity).homeworkInfo
        if (homeworkInfo != null) {
            reqList()
        }
        requireView().findViewById<TextView>(R.id.tv_fix_manager).setOnClickListenerNoRepeat {
            if (homeworkInfo != null) {
                HomeworkFixTabActivity.launch(mActivity, homeworkInfo!!)
            }
        }
        requireView().findViewById<TextView>(R.id.tv_share_manager).setOnClickListenerNoRepeat {
            if (homeworkInfo != null) {
                HomeworkShareActivity.launch(mActivity, homeworkInfo!!)
            }
        }
    }

    override fun createObserver() {
        TempLogUtil.debug("建立监听111")
        // Bound to the fragment's own lifecycle rather than the view's. A non-null payload
        // replaces the current homework, including its selected class, before reloading.
        LiveBus.get().subscribe(
            "homework_tab_select_class",
            HomeworkPublishInfo::class.java
        ).observe(
            this
        ) { t ->
            TempLogUtil.debug("收到监听111")

            if (t != null) {
                homeworkInfo = t
                reqList()
            }
        }
        // Each result first schedules the refresh spinner to stop 600 ms later and re-enables
        // swipe, whether the request succeeded or failed.
        mViewModel.homeworkReviewDetailLiveData.observe(viewLifecycleOwner) { result ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).postDelayed(
                Runnable {
                    // Runs after the delay, when the view may already be destroyed, hence the
                    // nullable view lookup instead of requireView.
                    view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
                        ?.setRefreshing(
                            false
                        )
                }, 600
            )
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setEnabled(true)
            if (!result.isSuccess) {
                ToastUtil.show(result.errorMsg)
            } else {
                handleSuccess(result.result!!)
            }
        }
        // Lets other screens ask for a reload; a false payload is ignored.
        LiveBus.get().subscribe("homework_refresh_homework_detail", Boolean::class.java)
            .observe(this) { t ->
                if (t) {
                    reqList()
                }
            }

    }

    private fun reqList() {
        // Without a network, no request is made, and the spinner is stopped here because no result
        // will arrive to stop it.
        if (!NetworkUtil.isNetworkAvailable(mActivity)) {
            ToastUtil.showShort("当前网络不可用，请检查你的网络设置")
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            return
        }
        if (homeworkInfo != null) {
            // The query uses the homework id plus the selected class's objId; the reply is
            // delivered to homeworkReviewDetailLiveData.
            mViewModel.homeworkDetailByCourseId(homeworkInfo!!.homeworkId, homeworkInfo!!.selectClassBean.objId)
        }

    }

    private fun handleSuccess(reviewDetailBean: HomeworkClassDetailBean) {
        // Chooses the hint banner: answer-sheet details when a set code name exists, otherwise the
        // paper number range when homeworkNo exists, otherwise the banner is hidden.
        if (!TextUtils.isEmpty(homeworkInfo?.answerSheet?.setCodeName)) {
            val showText = StringBuffer().append("学生使用")
                .append(homeworkInfo?.answerSheet?.answerSheetName).append("-")
                .append(homeworkInfo?.answerSheet?.schoolYearName)
                .append(homeworkInfo?.answerSheet?.gradeName).append("-")
                .append(homeworkInfo?.answerSheet?.setCodeName).append("作答")
            requireView().findViewById<TextView>(R.id.tv_answer_sheet).text = showText.toString()
            requireView().findViewById<LinearLayout>(R.id.ll_answer_sheet).visibility = View.VISIBLE
        } else if (!TextUtils.isEmpty(homeworkInfo?.homeworkNo)) {
            val showText =
                StringBuffer("请学生在试卷填入").append(homeworkInfo?.homeworkNo.toStringNotNull())
                    .append(
                        homeworkInfo?.pageSeqMinNum
                    )
            // A range is shown only when the pages differ, e.g. homeworkNo "A", min 3, max 5
            // appends "A3~A5"; with min and max both 3 it shows just "A3".
            if (homeworkInfo?.pageSeqMinNum != homeworkInfo?.pageSeqMaxNum) {
                showText.append("~").append(homeworkInfo?.homeworkNo.toStringNotNull())
                    .append(homeworkInfo?.pageSeqMaxNum)
            }
            requireView().findViewById<TextView>(R.id.tv_answer_sheet).text = showText.toString()
            requireView().findViewById<LinearLayout>(R.id.ll_answer_sheet).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tv_answer_sheet).text = ""
            requireView().findViewById<LinearLayout>(R.id.ll_answer_sheet).visibility = View.GONE
        }

        // Groups are appended in the order waiting review, reviewed, unsubmitted and tagged with
        // status 0, 1 and 2; a null group is simply skipped.
        val studentBeanList = ArrayList<HomeworkClassDetailBean.StudentBean>()
        val waitReview = reviewDetailBean.waitReview
        if (waitReview != null) {
            updateStudentBeanStatus(
                reviewDetailBean,
                waitReview,
                0
            )
            studentBeanList.addAll(waitReview)
        }

        val review = reviewDetailBean.review
        if (review != null) {
            updateStudentBeanStatus(reviewDetailBean, review, 1)
            studentBeanList.addAll(review)
        }

        val unSubmit = reviewDetailBean.unSubmit
        if (unSubmit != null) {
            updateStudentBeanStatus(reviewDetailBean, unSubmit, 2)
            studentBeanList.addAll(unSubmit)
        }

        // Missing groups count as zero. E.g. 3 waiting, 5 reviewed and 2 unsubmitted give
        // submitted "8/10" and reviewed "5/8"; revise and totalRevise default to 0 when null.
        val reviewNum = review?.size ?: 0
        val waitReviewNum = waitReview?.size ?: 0
        val unSubmitNum = unSubmit?.size ?: 0
        val fixNum = reviewDetailBean.revise ?: 0
        val totalFixNum = reviewDetailBean.totalRevise ?: 0

        val bigStyleSizePx = SizeUtils.dp2px(32F)
        val colorHighlight = Color.parseColor("#13B08A")
        val colorNormal = Color.parseColor("#2D3135")
        // Only the leading number is enlarged to 32dp and coloured; the "/total" part keeps the
        // TextView's own style.
        requireView().findViewById<TextView>(R.id.tv_submit_num).text = SpanUtils()
            .append((waitReviewNum + reviewNum).toString())
            .setFontSize(bigStyleSizePx)
            .setForegroundColor(colorHighlight)
            .append("/${(waitReviewNum + reviewNum + unSubmitNum)}")
            .create()
        requireView().findViewById<TextView>(R.id.tv_review_num).text = SpanUtils()
            .append((reviewNum).toString())
            .setFontSize(bigStyleSizePx)
            .setForegroundColor(colorNormal)
            .append("/${(waitReviewNum + reviewNum)}")
            .create()
        requireView().findViewById<TextView>(R.id.tv_fix_num).text = SpanUtils()
            .append((fixNum).toString())
            .setFontSize(bigStyleSizePx)
            .setForegroundColor(colorNormal)
            .append("/${(totalFixNum)}")
            .create()
        // For homeworkType "2" the score header is made invisible rather than gone, so the other
        // columns keep their positions.
        val isStudy = homeworkInfo?.homeworkType == "2"
        studentInfoAdapter.isStudy = isStudy
        requireView().findViewById<TextView>(R.id.label_number).visibility =
            if (isStudy) View.INVISIBLE else View.VISIBLE
        // useScore "1" means raw scores are used; any other value means score rates. This is the
        // same switch that updateStudentBeanStatus uses to pick the value.
        requireView().findViewById<TextView>(R.id.label_number).text =
            if (reviewDetailBean.useScore == "1") "得分" else "得分率"

        // Refills the adapter's list and then sorts it; updateListView is called without a tab, so
        // every reload returns to status sorting.
        studentInfoList.clear()
        studentInfoList.addAll(studentBeanList)
        updateListView()
        requireView().findViewById<MiniEmptyView>(R.id.emptyView)?.handlerResult(studentInfoList.size)
    }

    /**
     * Stamps each student with a status group and the homework id, plus a numeric key and display
     * text for the score column.
     */
    private fun updateStudentBeanStatus(
        reviewDetailBean: HomeworkClassDetailBean,
        statusList: List<HomeworkClassDetailBean.StudentBean>?,
        reviewStatus: Int
    ) {
        if (statusList != null) {
            for (studentInfo in statusList) {
                studentInfo.reviewStatus = reviewStatus
                studentInfo.homeworkId = reviewDetailBean.homeworkId
                val score =
                    if (reviewDetailBean.useScore == "1") studentInfo.score else studentInfo.rate
                // scoreInx is the sort key; a missing or non-numeric value becomes 0 via
                // toFloatOrZero.
                studentInfo.scoreInx = score.toFloatOrZero()
                // Unsubmitted students (status 2) and empty values show "--". Others show the
                // formatted value, with "%" appended when rates are in use.
                studentInfo.scoreValue = if (reviewStatus != 2 && !TextUtils.isEmpty(
                        score
                    )
                )
                    score.formatScore() + (if (reviewDetailBean.useScore == "1") "" else "%") else "--"
            }
        }
    }

    /**
     * Index of the active sort column, starting with status.
     */
    private var sortTab = 2
    /**
     * Per-column direction, where 1 sorts ascending and 2 descending. Each value is kept when
     * switching columns, so returning to a column restores its last direction.
     */
    private val sortList = arrayListOf(1, 2, 1)
    /**
     * Indexed by the sortList value for the active column; inactive columns always use index 0.
     */
    private val sortDrawList =
        arrayListOf(R.mipmap.ic_sort, R.mipmap.ic_sort_down, R.mipmap.ic_sort_up)
    private var viewList = arrayListOf<LinearLayout>()
    private var textViewList = arrayListOf<TextView>()

    /**
     * Redraws the header arrows, rebinds the click handlers and re-sorts studentInfoList by the
     * given column before notifying the adapter.
     */
    private fun updateListView(tab: Int = 2) {
        sortTab = tab
        viewList.forEachIndexed { index, llBg ->
            val sort = if (sortTab == index) sortList[index] else 0
            textViewList[index].setDrawableRight(sortDrawList[sort])
            // Tapping the active column flips its direction (1↔2); tapping another column only
            // activates it with its stored direction.
            llBg.setOnClickListenerNoRepeat {
                if (sortTab == index) {
                    sortList[index] = if (sortList[index] == 1) 2 else 1
                }
                updateListView(index)
            }
        }
        // E.g. on the default status tab with sortList[2] = 1, the order is waiting review (0),
        // then reviewed (1), then unsubmitted (2).
        sortStudentsInPlace(studentInfoList, sortTab, sortList[sortTab] == 1)
        studentInfoList.forEach {
            TempLogUtil.debug(it.toString())
        }
        studentInfoAdapter.notifyDataSetChanged()
    }

    /**
     * Sorts the list in place, so the caller's list object, and with it the adapter's data, is
     * reordered.
     */
    private fun sortStudentsInPlace(
        students: MutableList<HomeworkClassDetailBean.StudentBean>,
        sortTab: Int,
        isAscending: Boolean = true,
        defaultSortOrder: Map<Int, Boolean> = mapOf(0 to true, 1 to false, 2 to true) // 默认排序规则
    ) {
        // Ties fall back to the default order by name, then by score
        val comparator = compareBy<HomeworkClassDetailBean.StudentBean> {
            // Descending order is done by negating the key, not by reversing the comparator. An
            // unknown tab yields 0 for all, leaving only the tie-breakers.
            when (sortTab) {
                0 -> if (isAscending) it.userNameInx else -it.userNameInx
                1 -> if (isAscending) it.scoreInx else -it.scoreInx
                2 -> if (isAscending) it.reviewStatus else -it.reviewStatus
                else -> 0
            }
        }.thenBy {
            // With the defaults, ties sort by name ascending and then by scoreInx descending; a
            // missing map entry makes that step compare equal.
            when (defaultSortOrder[0]) {
                true -> it.userNameInx
                false -> -it.userNameInx
                else -> 0
            }
        }.thenBy {
            when (defaultSortOrder[1]) {
                true -> it.scoreInx
                false -> -it.scoreInx
                else -> 0
            }
        }

        students.sortWith(comparator)
    }
}
