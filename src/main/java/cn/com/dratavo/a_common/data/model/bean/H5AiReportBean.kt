/*
 * Groups homework and question ids, a student list, studentIndex and needSwitch, all mutable with
 * defaults.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

data class H5AiReportBean(
    var homeworkId: String = "",
    var questionId: String = "",
    var studentList: ArrayList<H5StudentBean> = ArrayList(),
    var studentIndex: Int = 0,
    var needSwitch: Boolean = true
) : Serializable
