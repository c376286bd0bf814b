package cn.com.dratavo.a_common.log

import java.io.Serializable

// Action-log entry (ApiService.actionLogAdd): what happened, to which pen/page, with a free-text detail and the time.
class LogBean(
    val action: String,
    val mac: String = "",
    val page: String = "",
    val content: String = "",
    val userId: String = "",
    val schoolId: String = "",
    val time: Long = System.currentTimeMillis()
) : Serializable
