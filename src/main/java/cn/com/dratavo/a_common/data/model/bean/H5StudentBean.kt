package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

/*** 从H5传参解析过来的
 */
data class H5StudentBean(
    var studentId: String = ""
    ,var studentName: String = ""
) : Serializable
