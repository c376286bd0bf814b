/*
 * Pairs a default grade with a mutable class list; every field defaults empty.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

data class ClassList(
    val defaultGradeId: String = "",
    val defaultGradeName: String = "",
    val classList: MutableList<ClassListBean> = mutableListOf()
) : Serializable
