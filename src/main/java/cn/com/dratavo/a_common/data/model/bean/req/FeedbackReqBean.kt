package cn.com.dratavo.a_common.data.model.bean.req

import java.io.Serializable

/** Help-feedback form: type 1, text, phone, date, chosen tag ids, local image paths and an optional log file path. */
class FeedbackReqBean : Serializable {
    var type: Int = 1
    var opinion: String = ""
    var phoneNum: String = ""
    var pdate: String = ""
    var labels: List<Int> = arrayListOf()
    var imageFiles: List<String> = arrayListOf()
    var logFile: String = ""
}
