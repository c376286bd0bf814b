/*
 * Shows the class report page in a web view inside a pull-to-refresh layout. Each
 * "homework_top_statistics" event first requests the school year through SchoolYearHelper. The
 * report URL is built from the lesson cached in CacheUtil and loaded only when that request's
 * callback fires. The web view's pause, resume and destroy follow the fragment's lifecycle.
 */
package cn.com.dratavo.b_module_statistics.ui

import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.com.dratavo.a_common.app.config.WebViewConfig
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.help.SchoolYearHelper
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.widget.webview.MyWebView
import cn.com.dratavo.a_common.app.widget.webview.WebViewUtil
import cn.com.dratavo.a_common.data.model.bean.base.LessonBean
import cn.com.dratavo.a_common.ui.base.BaseFragment
import cn.com.dratavo.b_module_statistics.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

//班级报告
class ClassReportFragment : BaseFragment<BaseViewModel>()  {

    override fun layoutId() = R.layout.fragment_class_report




    override fun initView(savedInstanceState: Bundle?) {

        val mWebView: MyWebView = requireView().findViewById(R.id.webView)
        val swipeRefreshLayout: SwipeRefreshLayout = requireView().findViewById(R.id.swipeRefreshLayout)

        // 绑定下拉刷新功能
        mWebView.bindSwipeRefreshLayout(swipeRefreshLayout)


    }

    override fun createObserver() {
        super.createObserver()
        LiveBus.get().subscribe("homework_top_statistics", LessonBean::class.java).observe(this) { bean ->
            //请求学年
            SchoolYearHelper.reqSchoolYear(object : SchoolYearHelper.Callback{
                override fun onResult() {
                    // loadH5 reads CacheUtil.statisticsLessonBean when this callback runs, so the
                    // cache must hold the selected lesson by then.
                    loadH5()
                }
            } )
        }
    }

    private fun loadH5(){
        var mWebVie: MyWebView? = requireView().findViewById(R.id.webView)
        // Common parameters go on first. Then the lesson id and the class or group id, type and
        // grade are each appended to the previous result. The last three come through a nullable
        // classBean.
        var reportUrl = WebViewUtil.addCommonParams(WebViewConfig.getH5Url("/report/classroom"))
        reportUrl = WebViewUtil.addUrlParams(reportUrl,"lessonId",CacheUtil.statisticsLessonBean.lessonId)
        reportUrl = WebViewUtil.addUrlParams(reportUrl,"objectId",CacheUtil.statisticsLessonBean.classBean?.classOrGroupId)
        reportUrl = WebViewUtil.addUrlParams(reportUrl,"objectTypeId",CacheUtil.statisticsLessonBean.classBean?.classOrGroupTypeId)
        reportUrl = WebViewUtil.addUrlParams(reportUrl,"gradeId",CacheUtil.statisticsLessonBean.classBean?.gradeId)
        mWebVie?.loadUrl(reportUrl)
    }


    override fun onPause() {
        super.onPause()
        requireView().findViewById<MyWebView>(R.id.webView)?.onPause()
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<MyWebView>(R.id.webView)?.onResume()
    }

    override fun onDestroyView() {
        // The web view is destroyed before the superclass call, and view? keeps this from throwing
        // if the fragment's view is already gone.
        view?.findViewById<MyWebView>(R.id.webView)?.destroy()
        super.onDestroyView()
    }
}
