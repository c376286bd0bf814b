/*
 * Carries Serializable request parameters: diyType, homework, info, hwQuestion and topic ids, plus
 * questionIds alongside an Int questionIndex defaulting to 0.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

data class StudyTrainDetailReqBean(
    var diyType: String = "",
    var diyHomeworkId: String = "", // 作业id
    var diyInfoId: String = "",
    var questionIds: ArrayList<String> = arrayListOf(),
    var questionIndex: Int = 0,
    var hwQuestionId: String = "",
    var topicId: String = "" // 知识点id
): Serializable {
}
