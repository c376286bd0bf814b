/*
 * Holds one wrong question with its ids, score rates, lecture and homework links, and nested image
 * areas and sub-questions. Text fields default to an empty string and lists to an empty list,
 * though the lists stay nullable. Serializing the outer class also needs the nested classes to be
 * Serializable.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

class WrongListBean : Serializable {

    class QuestionArea : Serializable {
        var answerReviewAreaId = ""
        var fullImageUrl = ""
        /**
         * Size and offset values are kept as strings, so callers must parse them before any
         * arithmetic.
         */
        var height = ""
        var id = ""
        var imageUrl = ""
        var pageId = ""
        var pageSeqNum = ""
        var questionId = ""
        var resourcePage = ""
        var typeId = ""
        var width = ""
        var xOffset = ""
        var yOffset = ""
    }

    class SubQuestion : Serializable {
        var questionId = ""
        var questionAreaList: List<QuestionArea>? = listOf()
    }

    var checkMicrolecture = false
    var gradeId = ""
    var gradeScoreRate = ""
    var hwBizType = ""
    var homeworkFileUrl = ""
    var homeworkId = ""
    var microlectureName = ""
    var microlectureUrl = ""
    var objectId = ""
    var parentId = ""
    var personScoreRate = ""
    var questionGroupName = ""
    var questionId = ""
    var questionSeqNum = ""
    var questionSeqNumName = ""
    var questionType = ""

    /**
     * An empty list is the default, but null can still be assigned, so readers must null-check.
     */
    var questionAreaList: List<QuestionArea>? = listOf()
    var scoreRate = ""

    var seq = ""
    var subQuestionInfoList: List<SubQuestion>? = listOf()
    var homeworkName = ""
}
