/*
 * Pairs a grade's name with its id, both defaulting to empty strings.
 */
package cn.com.dratavo.a_common.data.model.bean

data class PenClassListBean(
    var gradeName: String = "",
    var gradeId: String = ""
)
