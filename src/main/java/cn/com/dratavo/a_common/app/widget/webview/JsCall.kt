/*
 * Builds "javascript:" calls to functions defined by the loaded page and posts them to a WebView.
 * A posted call runs through evaluateJavascript on KITKAT and later, or through loadUrl before
 * that. loadTrain packs one question from the detail bean into a JSON object together with the
 * host url, the question index and the answer flag. The other methods send fixed calls or
 * caller-supplied JSON. A null WebView makes every call do nothing.
 */
package cn.com.dratavo.a_common.app.widget.webview

import android.annotation.SuppressLint
import android.os.Build
import android.webkit.WebView

import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.util.GsonUtils
import cn.com.dratavo.a_common.app.util.TempLogUtil
import cn.com.dratavo.a_common.data.model.bean.StudyTrainDetailBean
import cn.com.dratavo.a_common.data.model.bean.StudyTrainQuestionBean

import me.hgj.jetpackmvvm.ext.util.toStringNotNull

import org.json.JSONException
import org.json.JSONObject

object JsCall {


    private const val JAVASCRIPT = "javascript:"

    private const val RELOAD_QUESTION_LAYOUT = "layoutPage()"

    private const val PAUSE_AUDIO = "pauseAudio()"

    private const val FUN_INIT_TRAIN = "initTrain"
    private const val FUN_INIT_QUESTION_TYPE= "initQuestionType"

    fun loadTrain(
        webView: WebView?,
        wrongTrainDetailBean: StudyTrainDetailBean,
        questionIndex: Int,
        isAfter: Boolean
    ) {
        // If building the JSON throws a JSONException, "{}" is sent instead, so initTrain still
        // runs with an empty object.
        var jsParams = "{}"
        try {
            val questionItem: StudyTrainQuestionBean =
                wrongTrainDetailBean.diyQuestionInfoList[questionIndex]
            val jsonObj = JSONObject()

            jsonObj.put(
                "hostUrl",
                CacheUtil.getLoginUserInfo()?.hostUrl.toStringNotNull()
            )
            jsonObj.put("answerDetail", isAfter)
            jsonObj.put("questionIndex", questionIndex)
            val questioJson = GsonUtils.toJson(questionItem)
            // The Gson output is parsed again so the question nests as a JSON object rather than a
            // quoted string.
            jsonObj.put("questionItem", JSONObject(questioJson!!))
            jsParams = jsonObj.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        load(webView, JAVASCRIPT + FUN_INIT_TRAIN + "(" + jsParams + ")")
    }



    fun loadQuestionTypeDistribution(webView: WebView?, jsonStr: String) {
        // jsonStr is inserted verbatim, so it must already be a valid JavaScript argument.
        load(webView, JAVASCRIPT + FUN_INIT_QUESTION_TYPE + "(" + jsonStr + ")")
    }

    fun pauseAudio(webView: WebView?) {
        load(webView, JAVASCRIPT + PAUSE_AUDIO)
    }

    fun reloadQuestionLayout(webView: WebView?) {
        load(webView, JAVASCRIPT + RELOAD_QUESTION_LAYOUT)
    }

    fun highlightBlock(webView: WebView?, index: Int) {
        // The page numbers blocks from one, so index 2 becomes highlightBlock(3).
        load(webView, JAVASCRIPT + "highlightBlock(" + (index + 1) + ")")
    }

    @SuppressLint("NewApi")
    private fun load(webView: WebView?, jsString: String) {
        if (webView == null) {
            return
        }
        TempLogUtil.debug("Js--->$jsString")
        // Posting queues the call on the view's message queue, so these methods can be called from
        // any thread. The script runs after any pending UI work.
        webView!!.post(Runnable {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The null callback means any return value from the script is discarded.
                webView!!.evaluateJavascript(jsString, null)
            } else {
                webView!!.loadUrl(jsString)
            }
        })
    }


}
