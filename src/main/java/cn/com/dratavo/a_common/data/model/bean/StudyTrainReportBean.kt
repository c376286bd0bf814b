/*
 * Holds one study-training report as a data class that Gson can map from JSON, with a nested
 * per-question answer item. Both classes implement Serializable, so the nested item type must stay
 * Serializable for the outer object to serialize.
 */
package cn.com.dratavo.a_common.data.model.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and absent
 * JSON keys keep their empty-string, zero or empty-list values. Only avgDifficultyRatio is
 * nullable. The JSON key questionAnswerDetailDTOS fills questionAnswerList.
 */
data class StudyTrainReportBean(
    var diyHomeworkId: String = "",
    var diyInfoId: String = "",
    var diyType: String = "",
    var questionId: String = "",
    var questionHomeworkId: String = "",
    var questionNumber: String = "",
    var topicId: String = "",
    var topicName: String = "",
    var nextTopicId: String = "",
    var nextTopicName: String = "",
    var nextPracticeQuestionId: String = "",
    var periodId: String = "",
    var periodName: String = "",
    var lessonId: String = "",
    var lessonName: String = "",
    var avgDifficultyRatio: String? = "",
    var avgScoreRate: String = "",
    var changeScoreRate: String = "",
    var masteryValue: String = "",
    var practiceAgainStatus: String = "",
    var studyTime: String = "",
    var studyCount: Int = 0,
    var topicMaxStudyCount: Int = 0,
    var rightQuestionNumber: Int = 0,
    var wrongQuestionNumber: Int = 0,
    var reviewQuestionNumber: Int = 0,
    @SerializedName("questionAnswerDetailDTOS") var questionAnswerList: List<QuestionAnswerItem> = emptyList(),
) : Serializable {

    /**
     * All fields are plain strings, including the numeric-looking ones such as difficultyRatio and
     * reviewScore, and each defaults to empty.
     */
    data class QuestionAnswerItem(
        var questionId: String = "",
        var questionSeqNum: String = "",
        var parentQuestionId: String = "",
        var parentQuestionSeqNum: String = "",
        var difficultyRatio: String = "",
        var reviewStatus: String = "",
        var reviewRightWrong: String = "",
        var reviewScore: String = ""
    ) : Serializable
}
