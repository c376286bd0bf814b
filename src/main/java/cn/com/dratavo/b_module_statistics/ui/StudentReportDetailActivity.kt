/*
 * Shows one student's report page in a web view and lets the user step backward and forward
 * through the student list that the launching screen passed in. initView reads that list and the
 * start index from the intent, wires the buttons, then calls loadH5. loadH5 builds the report URL
 * from the student at `position` and the cached statistics lesson, loads it, and dims the
 * previous/next buttons at the ends of the list. The previous/next handlers move `position` and
 * call loadH5 again, and another button opens the current student's homework list.
 */
package cn.com.dratavo.b_module_statistics.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.com.dratavo.a_common.app.config.WebViewConfig
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.app.widget.webview.MyWebView
import cn.com.dratavo.a_common.app.widget.webview.WebViewUtil
import cn.com.dratavo.a_common.data.model.bean.StudentReportBean
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_statistics.R
import cn.com.dratavo.b_module_statistics.viewmodel.VMStatistics

import com.jaeger.library.StatusBarUtil

import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class StudentReportDetailActivity : BaseActivity<VMStatistics>() {

    override fun layoutId(): Int {
        return R.layout.fragment_student_report_detail
    }

    /**
     * Set to studentList[position] by initView and again on every loadH5 call, so the
     * homework-list button always opens the student whose report is shown.
     */
    private lateinit var studentBean: StudentReportBean
    private var studentList = ArrayList<StudentReportBean>()
    /**
     * Index into studentList; it stays -1 only until initView reads the intent extra.
     */
    private var position = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null)
        StatusBarUtil.setLightMode(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val fakeView = findViewById<View>(R.id.fake_status_bar)
        initFakeStatusView(fakeView)

        val titleBar = initTitleBar("")
        titleBar.setColorMain()
        titleBar.setTitlePadding(90)

        // Both extras are written by StudentReportFragment; the index must lie within the list,
        // otherwise studentList[position] throws.
        studentList = intent?.getSerializableExtra("data") as ArrayList<StudentReportBean>
        position = intent?.getIntExtra("position", -1)!!
        studentBean = studentList[position]

        onClick()
        loadH5()

        val myWebView: MyWebView = findViewById(R.id.webView)
        val swipeRefreshLayout: SwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        myWebView.bindSwipeRefreshLayout(swipeRefreshLayout)
    }

    /**
     * Re-reads studentBean because the click handlers change only `position` before calling this
     * method.
     */
    private fun loadH5() {
        studentBean = studentList[position]
        val title = studentBean.studentName
        initTitleBar(title)

        var url = WebViewConfig.getH5Url("/report/student")
        url = WebViewUtil.addCommonParams(url)
        // The lesson, class/group and grade ids come from CacheUtil.statisticsLessonBean, the same
        // cached lesson that the list screen uses to fetch the students.
        url = WebViewUtil.addUrlParams(url, "lessonId", CacheUtil.statisticsLessonBean.lessonId)
        url = WebViewUtil.addUrlParams(url, "studentId", studentBean.studentId)
        url =
            WebViewUtil.addUrlParams(url, "objectId", CacheUtil.statisticsLessonBean.classBean?.classOrGroupId)
        url = WebViewUtil.addUrlParams(url, "gradeId", CacheUtil.statisticsLessonBean.classBean?.gradeId)
        findViewById<MyWebView>(R.id.webView)?.loadUrl(url)

        // Dim the previous/next buttons at the ends of the list
        findViewById<TextView>(R.id.tv_pre).setTextColor(
            resources.getColor(
                if (position == 0) R.color.color_38C3A1_50 else R.color.color_38C3A1
            )
        )
        // Example: with 3 students at position 2, next is dimmed and previous stays at full color.
        findViewById<TextView>(R.id.tv_next).setTextColor(
            resources.getColor(
                if (position == studentList.size - 1) R.color.color_38C3A1_50 else R.color.color_38C3A1
            )
        )
    }

    private fun onClick() {
        setOnclickNoRepeat(
            findViewById<TextView>(R.id.tv_all),
            findViewById<TextView>(R.id.tv_pre),
            findViewById<TextView>(R.id.tv_next)
        ) {
            // The clicked view is identified by comparing it with the views looked up again by id.
            if (it == findViewById<TextView>(R.id.tv_all)) {
                StudentHomeworkListActivity.launch(mActivity, studentBean)
            } else if (it == findViewById<TextView>(R.id.tv_pre)) {
                // 上一个
                position--
                if (position >= 0) {
                    // A decrement that stays at 0 or above is a valid index, so the page reloads.
                    loadH5()
                } else {
                    // Example: at position 0 the decrement gives -1, so position is restored to 0
                    // and only a toast is shown.
                    position++
                    ToastUtil.showShort("已经是第一个学生啦")
                    if (position > 1) {
                        findViewById<TextView>(R.id.tv_next).setTextColor(
                            resources.getColor(R.color.color_38C3A1)
                        )
                    }
                }
            } else if (it == findViewById<TextView>(R.id.tv_next)) {
                // 下一个
                position++
                if (position < studentList.size) {
                    // Example: with 3 students, a move from 1 to 2 reloads, while a move from 2 to
                    // 3 falls through to the else branch.
                    loadH5()
                } else {
                    // Restores the last valid index so the next loadH5 call still reads a valid
                    // list element.
                    position--
                    ToastUtil.showShort("已经是最后一个学生啦")
                    if (position != 0) {
                        findViewById<TextView>(R.id.tv_pre).setTextColor(
                            resources.getColor(R.color.color_38C3A1)
                        )
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Looked up by id and released after the superclass teardown.
        findViewById<MyWebView>(R.id.webView)?.destroy()
    }

}
