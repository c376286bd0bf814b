/*
 * Serializable summary of study-log counts, each a nullable Int defaulting to 0, with scoreRate
 * kept as a string; a passed null still overrides the 0 default.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

data class StudyLogOverview(
    val questionNum: Int? = 0,
    val variantQuestionNum: Int? = 0,
    val weakQuestionNum: Int? = 0,
    val studyCount: Int? = 0,
    val variantStudyCount: Int? = 0,
    val weakStudyCount: Int? = 0,
    val studyTime: Int? = 0,
    val scoreRate: String = "",
    val onlineQuestionNum: Int? = 0,
    val viewSharesNum: Int? = 0,
    val viewFileNum: Int? = 0

): Serializable
