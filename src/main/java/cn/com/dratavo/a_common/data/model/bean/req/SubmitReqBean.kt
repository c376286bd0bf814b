/*
 * Holds the fields of a homework submission request, with string-coded defaults.
 */
package cn.com.dratavo.a_common.data.model.bean.req

import java.io.Serializable
import java.util.ArrayList

data class SubmitReqBean(
    var notebookId: String = "",
    var homeworkId: String = "",
    var homeworkIds: List<String> = ArrayList(),
    var pubObjs: ArrayList<PublishObjBean> = arrayListOf(),//推送范围
    var publishAnswerTime: String = "-1",//立即推送
    var publishType: String = "0",//发布方式，0是发布，1是定时
    var submitType: String = "0" //认领或者关联作业 0是提交作业 1是认领或者关联
):Serializable{
    /**
     * This is declared in the class body, so the generated equals, hashCode, toString and copy
     * ignore it and the next field.
     */
    var showLessonName: String = ""//显示的课程名称
    var showHomeworkTitle:String = ""//显示的课程内容名称，点击认领或者关联那里显示的作业名
}
