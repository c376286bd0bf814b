/*
 * Lists the students' reports for the cached statistics lesson and opens the detail screen for a
 * tapped row. getData asks the view model for the user list only when the cached lesson has a
 * class or group id; otherwise it shows the empty state. createObserver receives the result and
 * refills the adapter's backing list in place, or shows the empty state when the result failed or
 * is empty. Pull-to-refresh and the "homework_top_statistics" bus event both call getData again,
 * and load-more ends at once, so the list is a single page.
 */
package cn.com.dratavo.b_module_statistics.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.ext.showEmpty
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.widget.recyclerview.CustomLoadMoreViewSmall
import cn.com.dratavo.a_common.data.model.bean.StudentReportBean
import cn.com.dratavo.a_common.data.model.bean.base.LessonBean
import cn.com.dratavo.a_common.ui.base.BaseFragment
import cn.com.dratavo.b_module_statistics.R
import cn.com.dratavo.b_module_statistics.adapter.StudentReportAdapter
import cn.com.dratavo.b_module_statistics.viewmodel.VMStatistics

class StudentReportFragment : BaseFragment<VMStatistics>() {

    override fun layoutId(): Int {
        return R.layout.fragment_student_report
    }

    var studentReportList = ArrayList<StudentReportBean>()
    /**
     * The adapter is built around this same list object, so the clear/addAll in createObserver
     * followed by notifyDataSetChanged updates it; assigning a new list to the field would leave
     * the adapter holding the old one.
     */
    var studentReportAdapter = StudentReportAdapter(R.layout.item_student_report, studentReportList)

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            // The spinner is stopped right away, and the observer stops it again when the result
            // arrives.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            getData()
        }

        studentReportAdapter.loadMoreModule.setOnLoadMoreListener {
            // Any load-more request is ended immediately, because no further pages are fetched.
            studentReportAdapter.loadMoreModule.loadMoreEnd()
        }
        studentReportAdapter.loadMoreModule.loadMoreView = CustomLoadMoreViewSmall()

        // Passes the whole list plus the tapped index; the detail screen reads the student at that
        // index and moves through the same list.
        studentReportAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->

            startActivity(
                Intent(mActivity, StudentReportDetailActivity::class.java)
                    .putExtra("data", studentReportList)
                    .putExtra("position", i)
            )

        }

        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = studentReportAdapter

        initLoadSir(requireView().findViewById<RecyclerView>(R.id.recycler_view))

        getData()
    }

    override fun createObserver() {
        mViewModel.userListData.observe(viewLifecycleOwner) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            // A failed response and an empty one are treated alike; in both cases the list keeps
            // its previous contents behind the empty view.
            if (!it.isSuccess || it.result.isEmpty()) {
                loadservice.showEmpty()
            } else {
                loadservice.showSuccess()
                studentReportList.clear()
                studentReportList.addAll(it.result)
                studentReportAdapter.notifyDataSetChanged()
            }
        }

        // The event's LessonBean payload is not used; any event just refetches the list.
        LiveBus.get().subscribe("homework_top_statistics", LessonBean::class.java)
                .observe(this) {
                    getData()
                }
    }

    private fun getData() {
        // Without a class or group id no request is sent, so the empty state is shown directly.
        if (TextUtils.isEmpty(CacheUtil.statisticsLessonBean.classBean?.classOrGroupId)) {
            loadservice.showEmpty()
        } else {
            mViewModel.getUserList()
        }
    }

}
