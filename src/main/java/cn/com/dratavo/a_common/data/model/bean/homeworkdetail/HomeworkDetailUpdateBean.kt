/*
 * Carries a partial refresh of homework detail: task, report, appraisal and answer data. Every
 * field is nullable, so any of them may be missing.
 */
package cn.com.dratavo.a_common.data.model.bean.homeworkdetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The fields reuse HomeworkDetailBean's nested types, and reportInfo is read from the JSON key
 * stats.
 */
class HomeworkDetailUpdateBean : Serializable {
    /** 作业信息 **/
    var taskInfo : HomeworkDetailBean.TaskInfo? = null
    /** 作业报告信息 **/
    @SerializedName("stats")
    var reportInfo : HomeworkDetailBean.ReportInfo? = null
    /** 作业批阅、评语信息 **/
    var appraiseInfo: HomeworkDetailBean.QuestionBean.AppraiseInfo? = null
    /** 作业题目答案详情 **/
    var answerDetailList :ArrayList<HomeworkDetailBean.QuestionBean>? = null

    /** 是否仅更新顶部报告 **/
    var justTopReport : Boolean = false
}
