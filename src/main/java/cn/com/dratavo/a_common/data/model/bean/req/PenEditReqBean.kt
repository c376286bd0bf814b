/*
 * Holds a dot-matrix pen's user ID, device number and grade ID as mutable fields; userType
 * defaults to "3" and all other fields default to empty strings.
 */
package cn.com.dratavo.a_common.data.model.bean.req

import java.io.Serializable

data class PenEditReqBean(
    var pubDeviceDzbUserId: String = "",//点阵笔用户id
    var dzbNo: String = "",//点阵笔设备编号
    var gradeId: String = "",//年级id
    var userType: String = "3"//用户类型
):Serializable
