/*
 * Sends one help-feedback request and reports only success or failure. The text fields and
 * attached files are built into multipart parts on the IO dispatcher, and the request is sent
 * there. The boolean outcome is then posted on LiveBus from the main thread. Each call launches
 * its own MainScope coroutine, so several calls run independently.
 */
package cn.com.dratavo.a_common.log

import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.event.LiveBusKey
import cn.com.dratavo.a_common.data.model.bean.req.FeedbackReqBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/** Sends help feedback to the log service and reports the outcome on LiveBus (MINE_HELP_POST_RESULT_SUCCESS / _FAIL). */
object LogActionHelperV2 {

    fun feedbackByHelp(req: FeedbackReqBean) {
        MainScope().launch {
            // Any exception, while building the parts or during the request, becomes false through
            // getOrDefault.
            val ok = runCatching {
                withContext(Dispatchers.IO) {
                    val text = MediaType.parse("text/plain")
                    // Each field is a text/plain part, and labels are joined with commas, so
                    // ["a","b"] becomes "a,b".
                    val params = hashMapOf(
                        "type" to RequestBody.create(text, req.type.toString()),
                        "opinion" to RequestBody.create(text, req.opinion),
                        "phoneNum" to RequestBody.create(text, req.phoneNum),
                        "pdate" to RequestBody.create(text, req.pdate),
                        "labels" to RequestBody.create(text, req.labels.joinToString(","))
                    )
                    // Image paths and the log file are combined. Empty paths and paths that are
                    // not an existing regular file are skipped, and each remaining file becomes a
                    // "files" part under its own name.
                    val files = (req.imageFiles + req.logFile).filter { it.isNotEmpty() && File(it).isFile }.map {
                        val file = File(it)
                        MultipartBody.Part.createFormData(
                            "files", file.name, RequestBody.create(MediaType.parse("multipart/form-data"), file)
                        )
                    }
                    HttpRequestManger.apiService.feedback(params, files).isSuccess
                }
            }.getOrDefault(false)
            LiveBus.get().postEvent(
                if (ok) LiveBusKey.MINE_HELP_POST_RESULT_SUCCESS else LiveBusKey.MINE_HELP_POST_RESULT_FAIL, true
            )
        }
    }
}
