/*
 * Identifies a neighbouring homework by its name and ids, and is serializable so it can be passed
 * along.
 */
package cn.com.dratavo.a_common.data.model.bean.homeworkdetail

import java.io.Serializable

/**
 * 描述：上一个作业、下一个作业
 */
data class PreOrNextHomework (
    var name : String? ="",
    var userId : String?= "",
    var classId : String? ="",
    var testId : String? ="",
    var courseId : String? ="",
    var homeworkStatus : String? ="",
    /*学案任务*/
    var lessonId : String? = ""
):Serializable{
    /** 作业状态为"0"时视为空 **/
    fun isEmpty() : Boolean{
        // A null status, or any value other than "0", counts as non-empty.
        return homeworkStatus == "0"
    }
}
