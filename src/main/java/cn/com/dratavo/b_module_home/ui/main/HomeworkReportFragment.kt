/*
 * Shows the homework report web page in a WebView bound to a pull-to-refresh layout. The homework
 * and class come from the hosting HomeworkTabActivity at start. They are replaced whenever a
 * HomeworkPublishInfo is posted on the homework_tab_select_class channel, and each time loadH5
 * rebuilds the URL and loads it. Calls from the page either open a single-item detail screen or
 * show a level dialog.
 */
package cn.com.dratavo.b_module_home.ui.main

import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.com.dratavo.a_common.app.config.WebViewConfig
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.util.GsonUtils
import cn.com.dratavo.a_common.app.util.TempLogUtil
import cn.com.dratavo.a_common.app.widget.webview.MyWebView
import cn.com.dratavo.a_common.app.widget.webview.WebViewUtil
import cn.com.dratavo.a_common.data.model.bean.H5ParseBean
import cn.com.dratavo.a_common.data.model.bean.HomeworkPublishInfo
import cn.com.dratavo.a_common.ui.base.BaseFragment
import cn.com.dratavo.a_common.ui.base.WebSingleDetailActivity
import cn.com.dratavo.b_module_home.R
import cn.com.dratavo.b_module_home.ui.widget.LevelDialog
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.toStringNotNull

class HomeworkReportFragment : BaseFragment<BaseViewModel>() {

    override fun layoutId() = R.layout.fragment_homework_report

    private var homeworkInfo: HomeworkPublishInfo? = null

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<MyWebView>(R.id.webView)
            .bindSwipeRefreshLayout(
                (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout))
            )
        // The cast throws if any other activity hosts this fragment; a null info skips loading
        // until the LiveBus observer supplies one.
        homeworkInfo = (activity as HomeworkTabActivity).homeworkInfo
        if (homeworkInfo != null) loadH5()
    }

    private fun loadH5() {

        // Starts from the report path with the common parameters, then appends homeworkId,
        // objectId and objectTypeId from the current homeworkInfo.
        var homeworkReportUrl = WebViewUtil.addCommonParams(
            WebViewConfig.getH5Url("/report/homework")
        )
        homeworkReportUrl =
            WebViewUtil.addUrlParams(homeworkReportUrl, "homeworkId", homeworkInfo?.homeworkId)
        homeworkReportUrl = WebViewUtil.addUrlParams(
            homeworkReportUrl,
            "objectId",
            homeworkInfo?.selectClassBean?.objId
        )
        homeworkReportUrl = WebViewUtil.addUrlParams(
            homeworkReportUrl,
            "objectTypeId",
            homeworkInfo?.selectClassBean?.objType
        )
        requireView().findViewById<MyWebView>(R.id.webView)?.loadUrl(homeworkReportUrl)

        requireView().findViewById<MyWebView>(R.id.webView)
            .setJsListener(object : MyWebView.OnJsListener {
                override fun toHomeworkReportDetail(data: String) {
                    val h5ParseData =
                        GsonUtils.jsonToBean<H5ParseBean>(data, H5ParseBean::class.java)
                    h5ParseData?.run {
                        WebSingleDetailActivity.launch(
                            mActivity,
                            items,
                            index,
                            homeworkInfo?.selectClassBean?.objId.toStringNotNull(),
                            homeworkInfo?.selectClassBean?.objType.toStringNotNull(),
                            0
                        )
                    }
                }

                override fun showLevel() {
                    val levelDialog = LevelDialog(mActivity)
                    levelDialog.show()
                }
            })
    }

    override fun createObserver() {
        TempLogUtil.debug("建立监听222")
        LiveBus.get().subscribe("homework_tab_select_class", HomeworkPublishInfo::class.java)
            .observe(this) {
                TempLogUtil.debug("收到监听222")
                it?.run {
                    // Replacing the info means the JS callbacks read the newly chosen class ids.
                    homeworkInfo = it
                    loadH5()
                }
            }
    }


    override fun onDestroyView() {
        // The WebView is destroyed before super so it can still be found through the fragment's
        // view.
        view?.findViewById<MyWebView>(R.id.webView)?.destroy()
        super.onDestroyView()
    }
}
