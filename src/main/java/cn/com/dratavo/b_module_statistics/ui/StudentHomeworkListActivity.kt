/*
 * Lists one student's homework, with pull-to-refresh and paged load-more. The student arrives
 * through launch as a serialized StudentReportBean. reqHomeworkList restarts at page 1, and
 * onLoadMore asks for the next page, both through VMStatistics.getHomeworkList. The
 * homeworkListData observer then updates pageIndex, pageCount and the list. The swipe layout's
 * refreshing flag keeps load-more from running during a refresh.
 */
package cn.com.dratavo.b_module_statistics.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.com.dratavo.a_common.app.ext.showEmpty
import cn.com.dratavo.a_common.app.ext.showLoading
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.app.widget.recyclerview.CustomLoadMoreViewSmall
import cn.com.dratavo.a_common.data.model.bean.StudentHomeworkList
import cn.com.dratavo.a_common.data.model.bean.StudentReportBean
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_statistics.R
import cn.com.dratavo.b_module_statistics.adapter.StudentHomeworkAdapter
import cn.com.dratavo.b_module_statistics.viewmodel.VMStatistics
import com.alibaba.android.arouter.launcher.ARouter
import java.io.Serializable
import me.hgj.jetpackmvvm.network.NetworkUtil

class StudentHomeworkListActivity : BaseActivity<VMStatistics>() {

    /**
     * This holds the total page count from the last successful response. It stays 0 until then, so
     * a load-more before the first page arrives ends at once.
     */
    private var pageCount = 0
    private lateinit var studentBean: StudentReportBean
    private var homeWorkListBean = ArrayList<StudentHomeworkList>()
    /**
     * The adapter is built with homeWorkListBean, and the code changes that list and then calls
     * notifyDataSetChanged.
     */
    private var homeworkListAdapter = StudentHomeworkAdapter(homeWorkListBean)
    private var pageIndex: Int = 1//首页为1


    override fun layoutId(): Int = R.layout.fragment_student_homework_list

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("全部作业")
        // The cast throws if the intent has no StudentReportBean under "studentBean", so start
        // this activity through launch.
        studentBean = intent?.getSerializableExtra("studentBean") as StudentReportBean


        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            reqHomeworkList()
        }

        homeworkListAdapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }//为了计算第几页
        homeworkListAdapter.loadMoreModule.loadMoreView = CustomLoadMoreViewSmall() //自定义加载占位图

        //列表的点击事件
        homeworkListAdapter.setOnItemClickListener { adapter, view, position ->
            val args = Bundle()
            args.putString("homeworkId", homeWorkListBean[position].id)
            args.putString("homeworkName", homeWorkListBean[position].name)
            args.putBoolean("isLayer", false)
            ARouter.getInstance().build("/homework/HomeworkDetailActivity").with(args).navigation()
        }
        findViewById<RecyclerView>(R.id.recycler_view).adapter = homeworkListAdapter
        initLoadSir(findViewById<RecyclerView>(R.id.recycler_view))//界面状态管理者初始化
        reqHomeworkList()


    }


    private fun reqHomeworkList() {
        //无网络时直接提示并显示空页面
        if (!NetworkUtil.isNetworkAvailable(mActivity)) {
            ToastUtil.showShort(getString(R.string.network_error))
            loadservice.showEmpty()
            // Stops the spinner and re-enables pulling so the user can retry.
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isEnabled = true
            return
        }

        //解决下拉刷新数据紊乱
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = true
        // isRefreshing stays true while the request runs, which makes onLoadMore return early. The
        // observer clears both flags.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isEnabled = false

        homeWorkListBean.clear()
        homeworkListAdapter.notifyDataSetChanged()
        loadservice.showLoading()

        pageIndex = 1
        mViewModel.getHomeworkList(studentBean.studentId, pageIndex)
    }

    private fun onLoadMore() {
        if (findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing) {
            return
        }
        // For example, with pageCount 3, pages 2 and 3 are requested in turn. At pageIndex 3 no
        // request is sent and load-more is ended.
        if (pageIndex < pageCount) {
            pageIndex++
        } else {
            homeworkListAdapter.loadMoreModule.loadMoreEnd()
            return
        }

        mViewModel.getHomeworkList(studentBean.studentId,pageIndex)
    }

    override fun createObserver() {
        super.createObserver()

        mViewModel.homeworkListData.observe(mActivity) {
            // Every response, good or bad, ends the refresh and re-enables pulling.
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isEnabled = true
            //请求成功
            if (it.isSuccess() && it.result.recordCount > 0) {
                loadservice.showSuccess()
                pageIndex = it.result.pageIndex
                pageCount = it.result.pageCount
                if (pageIndex == 1) {
                    // Clearing on page 1 keeps a refresh from appending onto rows still held.
                    homeWorkListBean.clear()
                }
                homeWorkListBean.addAll(it.result.data)
                homeworkListAdapter.notifyDataSetChanged()
                // Reaching pageCount ends load-more. Otherwise this page is marked complete so the
                // next one can be requested.
                if (pageIndex == it.result.pageCount) {
                    homeworkListAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    homeworkListAdapter.loadMoreModule.loadMoreComplete()
                }
            } else if (pageIndex > 1) {
                // A failed or empty load-more keeps the loaded rows and steps the page back.
                pageIndex--
                homeworkListAdapter.loadMoreModule.loadMoreFail()
            } else {
                // A failure or an empty result on the first page shows the empty state.
                loadservice.showEmpty()
            }
        }
    }

    companion object {
        /**
         * Puts the bean in as Serializable under "studentBean", the key initView reads.
         */
        fun launch(context: Context,  studentBean: StudentReportBean) {
            val intent = Intent(context, StudentHomeworkListActivity::class.java)
            intent.putExtra("studentBean", studentBean as Serializable)
            context.startActivity(intent)
        }
    }

}
