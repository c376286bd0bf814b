package cn.com.dratavo.a_common.data.model.bean.req

import java.io.Serializable

// Body of ApiService.bindHomeworkNo: binds a homework number to a pen page.
class HomeworkBindReqBean(
    var homeworkNo: String = "",
    var resourcePage: String = "",
    var dzbNo: String = ""
) : Serializable
