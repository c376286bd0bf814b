/*
 * Buffers each response body, reads it as text and, when it is a JSON object, rewrites it into the
 * common status/message/result shape. The public intercept reads a clone of the buffered bytes and
 * gunzips them first when Content-Encoding says gzip. It then hands the text to the private
 * intercept, which maps the listed services' code/msg/data, posts a logout event for token errors
 * and strips an empty result. An exception on the read path replaces the body with a fixed failure
 * JSON whose status is 1.
 */
package cn.com.dratavo.a_common.app.network.interceptor

import android.text.TextUtils
import cn.com.dratavo.a_common.app.config.HttpConfig
import cn.com.dratavo.a_common.app.event.LiveBus
import com.qljy.socketmodule.util.SocketLogUtils
import java.io.IOException
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.GzipSource
import org.json.JSONObject

/**
 * Description: 网络请求响应拦截器
 */
class ResponseBodyInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestUrl = request.url().toString()
        val response = chain.proceed(request)
        try {
            val body = response.body() ?: return response
            val contentLength = body.contentLength()
            val source = body.source()
            // Pulls the whole body into the source's buffer; reading from clones below leaves
            // those bytes in place for whoever consumes the response next.
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            var buffer = source.buffer

            val bodyEncoded = "gzip".equals(response.header("Content-Encoding"), ignoreCase = true)
            var responseBodyString = ""
            if (bodyEncoded) {
                val gzipBuffer = Buffer()
                GzipSource(buffer.clone()).use { gzippedResponseBody -> gzipBuffer.writeAll(gzippedResponseBody) }
                buffer = gzipBuffer
            }
            var charset = StandardCharsets.UTF_8
            val contentType = body.contentType()
            if (null != contentType) {
                charset   = contentType.charset(StandardCharsets.UTF_8)
            }
            // Only an explicit zero length skips parsing; an unknown length (-1) is still read.
            if (contentLength == 0L) {
                return response
            } else {
                responseBodyString = buffer.clone().readString(charset)
                return intercept(response, requestUrl, responseBodyString)
            }
        } catch (exception: Exception) {
            // The original body is closed and replaced, so callers get a normal response with
            // status 1 instead of the exception.
            val res = JSONObject("{\"status\":1,\"msg\":\"请求失败\"}")
            SocketLogUtils.log("【Exception】ResponseBodyInterceptor.intercept()")
            response.body()?.close()
            return response.newBuilder().body(ResponseBody.create(response.body()?.contentType(), res.toString())).build()
        }
    }

    private fun intercept(response: Response, url: String, bodyString: String): Response {
        var webJson: JSONObject? = null

        try {
            webJson = JSONObject(bodyString)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A body that is not a JSON object, such as an array or plain text, is passed through
        // unchanged.
        if (webJson == null) {
            return response
        }

        // 把独立接口返回的 code/msg/data 转换为 status/message/result 格式
        if (webJson.has("code") && !TextUtils.isEmpty(url) && isSupportService(url)) {
            try {
                val niudunCode = webJson.optInt("code")
                // Code 1 maps to status 0 and other codes are copied as they are, e.g.
                // {"code":1,"msg":"ok","data":[]} gains status 0, message ok and result []; the
                // original keys are kept.
                webJson.put("status", if (niudunCode == 1) 0 else niudunCode)
                webJson.put("message", webJson.optString("msg"))
                webJson.put("result", webJson.opt("data"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This return skips the token and empty-result handling below.
            return response.newBuilder().body(ResponseBody.create(response.body()?.contentType(), webJson.toString())).build()
        }

        val status = webJson.optInt("status")
        // token 异常时发送下线事件
        if (status == HttpConfig.HTTP_CODE_TOKEN_TIMEOUT ||
            status == HttpConfig.HTTP_CODE_TOKEN_PUSH_OFFLINE ||
            status == HttpConfig.HTTP_CODE_TOKEN_SCHOOL_ERROR) {
            // Token errors still fall through, so the body may also be rewritten below.
            LiveBus.get().postEvent<Int>("common_token_out_offline", status)
        }

        // result 字段为空或账号已绑定其他微信时，移除 result 字段
        if (webJson.opt("result") == null || webJson.opt("result") == JSONObject.NULL || status == HttpConfig.HTTP_CODE_ACCOUNT_BIND_OTHER_WX) {
            webJson.remove("result")
            return response.newBuilder().body(ResponseBody.create(response.body()?.contentType(), webJson.toString())).build()
        }

        return response
    }

    /**
     * 是否为要处理的接口
     */
    private fun isSupportService(url: String): Boolean {
        // Plain substring checks on the full URL, so a query string or a longer path containing
        // one of these fragments also matches.
        return url.contains("label/list") ||
                // 日志上报
                url.contains("action_log/add") ||
                url.contains("feedback/addlog") ||
                // 获取企微客服配置
                url.contains("wxkf_config/get")
    }
}
