/*
 * WebView that enables JavaScript, DOM storage and wide-viewport layout, and exposes a JsBridge to
 * page script under the name android. Each bridge method passes its arguments to the current
 * OnJsListener through callback, which posts to the view's UI thread, because interface calls
 * arrive on a WebView background thread. Two bridge methods first turn JSON into beans with
 * GsonUtils. The client's page-finished hook stops a bound SwipeRefreshLayout and runs the script
 * set by setInitH5Js.
 */
package cn.com.dratavo.a_common.app.widget.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.com.dratavo.a_common.app.util.GsonUtils
import cn.com.dratavo.a_common.data.model.bean.H5AiReportBean
import cn.com.dratavo.a_common.data.model.bean.SingleQuestionBean

/**
 * App WebView for the H5 pages: JS on, H5 callbacks (JS object "android") passed to OnJsListener
 * on the UI thread, optional pull-to-refresh and a script run after each page load.
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
open class MyWebView : WebView {

    /**
     * Read when each posted callback runs, not when the script called, so a listener cleared in
     * between receives nothing.
     */
    private var jsListener: OnJsListener? = null
    private var initH5Js: String? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        // A caller that later assigns its own webViewClient replaces this one, losing the refresh
        // stop and the init script.
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // Runs after every finished load, including reloads started by pull-to-refresh, so
                // the spinner stops each time.
                swipeRefreshLayout?.isRefreshing = false
                // The result callback is null, so whatever the script returns is ignored. A null
                // script skips this step.
                initH5Js?.let { view.evaluateJavascript(it, null) }
            }
        }
        // Added before any page loads, since an added interface only becomes visible to script
        // from the next page load.
        addJavascriptInterface(JsBridge(), "android")
    }

    fun setJsListener(listener: OnJsListener?) {
        jsListener = listener
    }

    /** Script run each time a page has finished loading, e.g. "window.initRichText({...})". */
    fun setInitH5Js(js: String?) {
        initH5Js = js
    }

    /** Pull down reloads the page; the pull only starts while the page is scrolled to its top. */
    fun bindSwipeRefreshLayout(layout: SwipeRefreshLayout) {
        swipeRefreshLayout = layout
        layout.setOnRefreshListener { reload() }
        // While the page is scrolled down, this reports that the child can still scroll up, so the
        // pull scrolls the page instead of refreshing.
        layout.setOnChildScrollUpCallback { _, _ -> scrollY > 0 }
    }

    private fun callback(action: (OnJsListener) -> Unit) {
        // If no listener is set when the posted block runs, the event is dropped.
        post { jsListener?.let(action) }
    }

    inner class JsBridge {
        @JavascriptInterface
        fun articleIndex(index: Int) = callback { it.articleIndex(index) }

        @JavascriptInterface
        fun playVideo(jsonStr: String) = callback { it.playVideo(jsonStr) }

        @JavascriptInterface
        fun passSmallTopicId(smallTopicId: String) = callback { it.passSmallTopicId(smallTopicId) }

        @JavascriptInterface
        fun showPdfImages(str: String) = callback { it.showPdfImages(str) }

        @JavascriptInterface
        fun updateMicrolectureSize(size: Int) = callback { it.updateMicrolectureSize(size) }

        @JavascriptInterface
        fun toAiReport(jsonStr: String) {
            // Parsing runs on the bridge thread, before posting. When GsonUtils returns null, the
            // event never reaches the listener.
            GsonUtils.jsonToBean(jsonStr, H5AiReportBean::class.java)?.let { bean -> callback { it.toAiReport(bean) } }
        }

        @JavascriptInterface
        fun toStudentAnswer(jsonStr: String) {
            // Same path as toAiReport: a null parse result drops the event.
            GsonUtils.jsonToBean(jsonStr, SingleQuestionBean::class.java)?.let { bean -> callback { it.toStudentAnswer(bean) } }
        }

        @JavascriptInterface
        fun toHomeworkReportDetail(data: String) = callback { it.toHomeworkReportDetail(data) }

        @JavascriptInterface
        fun showLevel() = callback { it.showLevel() }

        @JavascriptInterface
        fun toWrongList(jsonStr: String) = callback { it.toWrongList(jsonStr) }
    }

    /** H5 callbacks; each screen overrides the ones its page sends. */
    interface OnJsListener {
        fun articleIndex(index: Int) {}
        fun playVideo(jsonStr: String) {}
        fun passSmallTopicId(smallTopicId: String) {}
        fun showPdfImages(str: String) {}
        fun updateMicrolectureSize(size: Int) {}
        fun toAiReport(h5AiReportBean: H5AiReportBean) {}
        fun toStudentAnswer(answerBean: SingleQuestionBean) {}
        fun toHomeworkReportDetail(data: String) {}
        fun showLevel() {}
        fun toWrongList(jsonStr: String) {}
    }
}
