/*
 * Holds one homework entry for a list: its publish and end times, review flag, score statistics,
 * target classes, submission counts and pin setting. Every class here implements Serializable,
 * because Java serialization of an instance also writes the nested objects and fails on any that
 * are not serializable.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

/**
 * 作业管理
 */
class HomeWorkListBean : Serializable {
    var id = ""

    //作业名称
    var name = ""
    var lessonId = ""
    var noteId = ""
    var publishTime = ""
    var endTime = ""
    var reviewStatus = 0//0没有未批阅或未推送的，1未批阅或未推送的
    var homeworkPublishObjectDTOS: List<HomeworkPublishObjectDTOS>? = emptyList()//分发班级
    var homeworkStatusStudentCountDTO: HomeworkStatusStudentCountDTO? = null//批改
    var excellenceRate: Int = 0//优秀率
    var scoringRate: String? = ""//得分率
    var scoreAvg: String? = ""//平均分
    var layerType = 0
    var bizType = 0//1试卷调查2蓝纸作业
    var useScore: String = ""//是否统计该成绩 0：不计入 1：计入
    var whetherScoringRateDLevel = false
    var homeworkType = ""//作业类型 2：新作业 3：重做纠错
    var homeworkNo = ""//作业编号
    var pageSeqMinNum = ""//最小页码
    var pageSeqMaxNum = ""//最大页码
    var hwAccessControl: HwAccessControl? = null//权限
    var answerSheet: AnswerSheet? = null //答题卡


    class HomeworkStatusStudentCountDTO : Serializable {
        var totalNumber = ""//	班级人数
        var unSubmitNumber = ""//	未提交人数
        var submitNumber = ""//	已提交人数
        var reviewNumber = ""//批阅中人数
        var unReviewNumber = ""//	待批阅人数
    }

    /**
     * The publishObjectName getter puts gradeName in front of the stored value when gradeName is
     * not null, with no separator. For example, "Grade 7" and "Class 2" read as "Grade 7Class 2",
     * and an empty gradeName adds nothing.
     */
    class HomeworkPublishObjectDTOS : Serializable {
        var gradeName: String? = "" //年级

        //班级，读取时带上年级前缀
        var publishObjectName = ""
            get() = if (gradeName != null) "$gradeName$field" else field
    }

    class HwAccessControl : Serializable {
        var toptime = ""//	作业是否置顶；0未置顶、1置顶
    }

}
