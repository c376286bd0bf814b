/*
 * Serializable record linking a pen-device user entry to its number, user and grade.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

data class PenListBean(
    var pubDeviceDzbUserId : String = "",
    var dzbNo : String = "",
    var userId : String = "",
    var gradeName : String = "",
    var gradeId : String = ""
): Serializable
