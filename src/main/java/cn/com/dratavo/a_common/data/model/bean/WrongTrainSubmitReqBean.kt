package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

/**
 * Description:错题训练提交请求参数
 */
data class WrongTrainSubmitReqBean(
    var diyHomeworkId: String = "",
    var diyInfoId: String = "",
    var diyType: String = "",
    var hwQuestionId: String = "",
    var topicId: String = "",
    var submitType: String = "0",
    var studyTime: String = "",
    var questionDetailList: ArrayList<TrainQuestionAnswerBean>? = null
) : Serializable
