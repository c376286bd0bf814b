/*
 * Shows the homework wall for one class: a header with the counts of good answers and typical
 * mistakes, then a list per question. The homework and class come from the hosting
 * HomeworkTabActivity at start and are replaced whenever the tab posts a new class on LiveBus.
 * Each class change and each pull-to-refresh calls reqList, and the view model's result fills both
 * the header and the list. Tapping a student on the wall opens that student's answers in
 * HomeworkDetailActivity as a one-entry list.
 */
package cn.com.dratavo.b_module_home.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.data.model.bean.HomeWorkWallBean
import cn.com.dratavo.a_common.data.model.bean.HomeworkClassDetailBean
import cn.com.dratavo.a_common.data.model.bean.HomeworkPublishInfo
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.UserListAndIndex
import cn.com.dratavo.a_common.ui.base.BaseFragment
import cn.com.dratavo.b_module_home.R
import cn.com.dratavo.b_module_home.adapter.HomeworkDetailWallAdapter
import cn.com.dratavo.b_module_home.ui.detail.HomeworkDetailActivity
import cn.com.dratavo.b_module_home.viewmodel.VmHomeworkWall

/**
 * "作业墙" tab of HomeworkTabActivity: excellent answers and typical mistakes of the selected class, per question.
 */
class HomeworkDetailWallFragment : BaseFragment<VmHomeworkWall>() {
    private var homeworkInfo: HomeworkPublishInfo? = null
    private val wallList = arrayListOf<HomeWorkWallBean.WallSeqBean>()
    private val wallAdapter = HomeworkDetailWallAdapter(wallList)
    /**
     * Header views filled from the wall result; they stay null until initView has run.
     */
    private var tvRight: TextView? = null
    private var tvWrong: TextView? = null

    override fun layoutId() = R.layout.fragment_homework_detail_wall

    override fun initView(savedInstanceState: Bundle?) {
        // Inflated with a null parent because the header is attached through the adapter, not
        // through a ViewGroup.
        val header = LayoutInflater.from(mActivity).inflate(R.layout.fragment_homework_detail_wall_header, null, false)
        tvRight = header.findViewById(R.id.tv_right)
        tvWrong = header.findViewById(R.id.tv_wrong)
        wallAdapter.addHeaderView(header)
        requireView().findViewById<RecyclerView>(R.id.recycleView).adapter = wallAdapter
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener { reqList() }
        // Null when the fragment is hosted by any other activity; reqList then only stops the
        // refresh spinner.
        homeworkInfo = (activity as? HomeworkTabActivity)?.homeworkInfo
        reqList()
    }

    private fun reqList() {
        val info = homeworkInfo
        // Without homework info there is nothing to request, but a pull-to-refresh spinner still
        // has to be stopped or it would keep spinning.
        if (info == null) {
            view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = false
            return
        }
        mViewModel.homeworkWallList(info.homeworkId, info.selectClassBean.objId, info.selectClassBean.objType)
    }

    override fun createObserver() {
        LiveBus.get().subscribe("homework_tab_select_class", HomeworkPublishInfo::class.java).observe(this) {
            if (it != null) {
                homeworkInfo = it
                reqList()
            }
        }
        // 点击作业墙中的学生，查看该学生的作答
        LiveBus.get().subscribe("homework_wall_user_click", HomeWorkWallBean.WallSeqUserBean::class.java).observe(this) {
            if (it != null && homeworkInfo != null) {
                // The detail screen takes a student list plus a start index, so the tapped user is
                // wrapped as the only entry at index 0.
                val student = HomeworkClassDetailBean.StudentBean()
                student.homeworkId = homeworkInfo!!.homeworkId
                student.userId = it.userId
                student.userName = it.userName
                HomeworkDetailActivity.launch(mActivity, UserListAndIndex(0, arrayListOf(student)))
            }
        }
        mViewModel.homeWorkWallData.observe(this) { result ->
            view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = false
            // The spinner is already stopped above, so a failure ends the refresh too and only the
            // error toast is shown.
            if (!result.isSuccess) {
                ToastUtil.show(result.errorMsg)
                return@observe
            }
            // Missing counts show as empty text instead of the text null.
            tvRight?.text = result.result?.goodAnswerNumber.orEmpty()
            tvWrong?.text = result.result?.typicalMistakeNumber.orEmpty()
            // A missing question list clears the wall.
            wallAdapter.setList(result.result?.homeworkWallQuestionList ?: arrayListOf())
        }
    }
}
