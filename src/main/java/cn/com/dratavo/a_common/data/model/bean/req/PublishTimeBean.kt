package cn.com.dratavo.a_common.data.model.bean.req

import java.io.Serializable

/**
 * 发布答案的时间点，和汉字名称
 */
data class PublishTimeBean(
    var type:String = "",
    var name:String = "",
    var publishAnswerTime:String = "",//发布时间
) : Serializable
