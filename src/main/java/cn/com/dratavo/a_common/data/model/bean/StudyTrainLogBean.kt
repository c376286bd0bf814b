/*
 * Holds one study log record read from JSON and tells a multi-item list adapter which layout to
 * use for it. Gson's SerializedName annotations map three JSON action keys onto optional nested
 * payload beans, and usually only the one matching the event is filled. The itemType getter turns
 * the eventId string into one of the companion's integer codes.
 */
package cn.com.dratavo.a_common.data.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StudyTrainLogBean(
    var schoolId: String = "",
    var lessonId: String = "",
    var uid: String = "",
    var uname: String = "",
    var st: String = "",
    var headerTime: String = "",
    var eventId: String = "",
    @SerializedName("diyStudylogAction")
    var trainActionBean: TrainActionBean? = null,
    @SerializedName("wrongQuestionReviseAction")
    var fixActionBean: FixActionBean? = null,
    @SerializedName("onlineQuestionAction")
    var askActionBean: AskActionBean? = null,
) : Serializable, MultiItemEntity {
    /**
     * These codes are the values itemType returns, so each must stay distinct for the adapter to
     * tell the layouts apart.
     */
    companion object {

        const val DIY_STUDY_LOG_TIME = 0 //小模块学习时长

        const val DIY_STUDY_LOG_VARIANT = 1 //单词闯关

        const val DIY_STUDY_LOG_TOPIC = 2 //习题诊疗

        const val DIY_ONLINE_QUESTION = 3 //在线提问

        const val DIY_TEACHER_SHARE_FILE_VIEW = 4 //查看作业精讲

        const val DIY_WRONG_QUESTION_REVISE = 5 //订正错题
    }


    /**
     * Worked out again on each read from the current eventId. For example, "DIY_ONLINE_QUESTION"
     * gives 3, while any unmatched string, including a misspelled one, falls through to
     * DIY_STUDY_LOG_TIME (0).
     */
    override val itemType: Int get() {
        return when (eventId) {
            "DIY_STUDY_LOG_TOPIC" -> DIY_STUDY_LOG_TOPIC
            "DIY_STUDY_LOG_VARIANT" -> DIY_STUDY_LOG_VARIANT
            "DIY_ONLINE_QUESTION" -> DIY_ONLINE_QUESTION
            "DIY_WRONG_QUESTION_REVISE" -> DIY_WRONG_QUESTION_REVISE
            "DIY_TEACHER_SHARE_FILE_VIEW" -> DIY_TEACHER_SHARE_FILE_VIEW
            else -> DIY_STUDY_LOG_TIME
        }
    }

    /**
     * The nested beans implement Serializable so the outer bean can be serialized whole with
     * java.io.
     */
    data class FixActionBean(
        var wrongQuestionId: String = "",
        var homeworkId: String = "",
        var questionId: String = "",
        var lessonId: String = "",
        var tagIds: ArrayList<String> = arrayListOf(),
        var reviseActionType: Int = 0,
        var lessonName: String = "",
        var period: String = "",
        var periodName: String = "",
        var pageAreas: Any = HashMap<String, Any>(),
        var images: ArrayList<String> = arrayListOf(),
        var content: String = "",
        var options: String = "",
        var homeworkName: String = "",
        var showHomeworkNamePdf: Boolean = false,
    ) : Serializable

    data class AskActionBean(
        var id: String = "",
        var content: String = "",
        var questionId: String = "",
        var fileJson: String = ""
    ) : Serializable


    data class TrainActionBean(
        var id: String = "",
        var diyInfoId: String = "",
        var diyHomeworkId: String = "",
        var reportName: String = "",
        var questionNum: String = "",
        var studyCount: String = "",
        var studyTime: String = "",
        var scoreRate: String = "",
        var masteryValue: String = "",
    ) : Serializable

}
