package cn.com.dratavo.a_common.data.model.bean.req

import java.io.Serializable

/**
 * 老师AI批改
 */
class ReviewAiReqBean(
    var homeworkId:String = "",
    var questionId:String = "",
    var studentId:String = "",
    var comment:String = "",
    var useAiComment:String = "",//是否使用AI回复
): Serializable
