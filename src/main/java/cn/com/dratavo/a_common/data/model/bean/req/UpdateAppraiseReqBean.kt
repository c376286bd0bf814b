/*
 * Holds homework and user ids plus a value and content, all empty by default.
 */
package cn.com.dratavo.a_common.data.model.bean.req

import java.io.Serializable

class UpdateAppraiseReqBean(
     var homeworkId: String = "",
    var userId: String = "",
    var value: String = "",
    var content: String = ""
): Serializable
