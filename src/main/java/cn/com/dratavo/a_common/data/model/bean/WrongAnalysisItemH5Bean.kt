/*
 * Immutable serializable count of questions for one question type, defaulting to empty and zero.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

data class WrongAnalysisItemH5Bean(
    val questionTypeId: String = "",
    val questionTypeName: String = "",
    val questionTypeCount: Int = 0//题目数量统计
): Serializable
