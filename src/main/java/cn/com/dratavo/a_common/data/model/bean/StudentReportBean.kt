/*
 * Serializable record of one student's report figures, held as strings that default to empty; only
 * isExist must be passed, and isSelect stays mutable.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

data class StudentReportBean(
    val studentNo: String = "",
    val studentId: String = "",
    val studentName: String = "",
    val scoreRate: String = "",
    val submitNum: String = "",
    val needSubmitNum: String = "",
    val classId: String = "",
    val innerStudentNo: String = "",
    val isExist: Int,
    var isSelect: Boolean = false
) : Serializable
