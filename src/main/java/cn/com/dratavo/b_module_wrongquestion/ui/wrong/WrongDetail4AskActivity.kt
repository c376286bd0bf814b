/*
 * Loads the Q&A web page for one wrong question into a MyWebView. launch packs three IDs into the
 * Intent, and initView reads them back, appends them to the H5 address for /selfStudy/qa and loads
 * that URL. Video requests from the page's JavaScript arrive as a JSON string, are parsed into a
 * VideoPlayWrapperBean and are passed to RouterConfig.playVideoPlay. The web view is destroyed
 * when the activity is.
 */
package cn.com.dratavo.b_module_wrongquestion.ui.wrong

import android.content.Context
import android.content.Intent
import android.os.Bundle

import cn.com.dratavo.a_common.app.config.RouterConfig
import cn.com.dratavo.a_common.app.config.WebViewConfig
import cn.com.dratavo.a_common.app.util.GsonUtils
import cn.com.dratavo.a_common.app.widget.webview.MyWebView
import cn.com.dratavo.a_common.app.widget.webview.WebViewUtil
import cn.com.dratavo.a_common.data.model.bean.VideoPlayWrapperBean
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_wrongquestion.R
import cn.com.dratavo.b_module_wrongquestion.viewmodel.VMWrongDetail

import me.hgj.jetpackmvvm.ext.util.toStringNotNull

class WrongDetail4AskActivity : BaseActivity<VMWrongDetail>() {

    /**
     * IDs are filled from the launching Intent in initView, and the empty defaults hold only until
     * then.
     */
    private var studentId = ""

    private var homeworkId = ""

    private var questionId = ""

    override fun layoutId(): Int = R.layout.fragment_wrong_detail4ask

    override fun initView(savedInstanceState: Bundle?) {

        // The intent?. chain yields a nullable String, so toStringNotNull is applied before the
        // value goes into these non-null fields. The keys must match the ones written in launch.
        studentId = intent?.getStringExtra("studentId").toStringNotNull()
        homeworkId = intent?.getStringExtra("homeworkId").toStringNotNull()
        questionId = intent?.getStringExtra("questionId").toStringNotNull()
        initTitleBar("关联题目")

        // The calls nest from the inside out: common parameters are added to the /selfStudy/qa
        // address first, then studentId, homeworkId and questionId, with each call wrapping the
        // previous result.
        var url = WebViewUtil.addUrlParams(
            WebViewUtil.addUrlParams(
                WebViewUtil.addUrlParams(
                    WebViewUtil.addCommonParams(WebViewConfig.getH5Url("/selfStudy/qa")),
                    "studentId",
                    studentId
                ),
                "homeworkId",
                homeworkId
            ),
            "questionId",
            questionId
        )

        findViewById<MyWebView>(R.id.webView).loadUrl(url)
        // Only playVideo is overridden, and its JSON payload is turned into a VideoPlayWrapperBean
        // for the video router.
        findViewById<MyWebView>(R.id.webView).setJsListener(object: MyWebView.OnJsListener{
            override fun playVideo(jsonStr: String) {
                RouterConfig.playVideoPlay(GsonUtils.jsonToBean(jsonStr, VideoPlayWrapperBean::class.java))
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The web view is released after super.onDestroy(), and the ?. guards against a null
        // lookup.
        findViewById<MyWebView>(R.id.webView)?.destroy()
    }

    companion object {
        /**
         * Starts this screen from any Context, and the extra keys used here are the ones initView
         * reads.
         */
        fun launch(context: Context, studentId: String, homeworkId: String, questionId: String) {
            val intent = Intent(context, WrongDetail4AskActivity::class.java)
            intent.putExtra("studentId", studentId)
            intent.putExtra("homeworkId", homeworkId)
            intent.putExtra("questionId", questionId)
            context.startActivity(intent)
        }
    }
}
