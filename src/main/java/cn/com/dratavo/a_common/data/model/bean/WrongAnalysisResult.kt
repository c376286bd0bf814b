/*
 * Immutable serializable pair of statistics, both zero by default.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

data class WrongAnalysisResult(
    val wrongQuestionNum: Int = 0,// 错题数量
    val reviseRate: Float = 0f// 订正率
): Serializable
