/*
 * Holds one homework question as Gson reads it from JSON: its ids, its PDF display data, optional
 * AI and DIY marking data, a list of question details, and one current detail taken from the
 * "httpResult" key. QuestionDetail carries the submit status, the answer page areas and the
 * per-student answers. getQuestionAreaList chooses which set of page areas callers see. The nested
 * classes other than AreaItem implement Serializable, so the whole bean can be serialized.
 */
package cn.com.dratavo.a_common.data.model.bean

import cn.com.dratavo.a_common.data.model.bean.base.BasePageBean
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SingleQuestionBean(
    var questionId: String = "",
    var questionTypeId: String = "",
    var seqNum: String = "",
    var seqNumName: String = "",
    var whetherDisplayPdf: Boolean = false,
    var homeworkPdfUrl: String = "",
    var homeworkPdfImageUrl: ArrayList<String>? = null,
    var variantQuestionAuthority: String = "",

    //ai 批改圈选主观题
    var diyResponse :DiyResponse?=null,
    var aiSolveQuestion:String = "",  //是否是ai解习题

    @SerializedName("questionDetailDTOS")
    var questionList: ArrayList<QuestionDetail>? = null,

    var studentIndex: Int = 0,
    @SerializedName("httpResult")
    var questionDetail: QuestionDetail = QuestionDetail()
) : Serializable {

    data class DiyResponse(
        var diyHomeworkId: String = "",
        var diyInfoId: String = "",
        var checkDiy: Boolean = false
    ): Serializable

    /**
     * 每个题的详情，包括学生列表和批改模板
     */
    data class QuestionDetail(
        // 批改状态
        var submitStatus: String = "",
        var autoAIReview: String = "",
        var alarmStatus: String = "",
        private var studentAnswerFiles: List<AreaItem>? = listOf(),
        private var studentAnswerFilesCard: List<AreaItem>? = listOf(),
        @SerializedName("subjectiveAnswerDetails")
        var studentList: List<StudentItem> = listOf(),
    ) : Serializable {

        /**
         * Returns the card areas when that list has at least one item; when it is null or empty,
         * it falls back to studentAnswerFiles, or to a new empty list if that is null, so the
         * result is never null. For example, card = [] and files = [a, b] gives [a, b].
         */
        fun getQuestionAreaList(): List<AreaItem> {
            return if (studentAnswerFilesCard.isNullOrEmpty()) {
                studentAnswerFiles ?: arrayListOf()
            } else {
                // The elvis operator is still needed here because a var property is not smart-cast
                // after the emptiness check.
                studentAnswerFilesCard ?: arrayListOf()
            }
        }

    }

    class AreaItem : BasePageBean() {
        var pageAreaId: String = ""
        var questionImageUrl: String = ""

        //回写的图片
        var submitAnswerFileUrl: String = ""
        var reviseFileUrl: String = ""
        var reviewFileUrl: String = ""

        var studentPageTrajectoryFilePath: String = ""
        var studentSubmittedPageTrajectoryFilePath: String = ""  //学生已提交长按部分
        var teacherPageTrajectoryFilePath: String = ""   //老师长按部分
    }

    class StudentItem : Serializable {
        var studentId: String = ""
        var studentName: String = ""
        var answerFiles: List<AnswerItem>? = listOf()

        /**
         * 答案的区域
         */
        class AnswerItem : Serializable {
            var pageAreaId: String = ""
            var submitAnswerFileUrl: String = ""
            var reviseFileUrl: String = ""
            var reviewFileUrl: String = ""
            var xOffsetCount: String = ""
            var yOffsetCount: String = ""
            var studentPageTrajectoryFilePath: String = ""
            var studentSubmittedPageTrajectoryFilePath: String = ""  //学生已提交长按部分
            var teacherPageTrajectoryFilePath: String = ""   //老师长按部分
        }

    }


}
