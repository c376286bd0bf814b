package cn.com.dratavo.a_common.data.model.bean.homeworkdetail

/**
 * 描述：识别判定结果
 */
data class RecognitionResultBean (
    /** 题目ID **/
    var questionId : String = "",
    /** 判定结果 **/
    var discernResult : String? = "",
    /** 警告状态 **/
    var warnStatus : String? = "",
    /** 是否在其他区域生效 **/
    var otherAreaEffect : Boolean? = false,
    /** 当前题目左右偏移次数 **/
    var xOffsetCount : String? = "",
    /** 当前题目上下偏移次数 **/
    var yOffsetCount : String? = ""
)
