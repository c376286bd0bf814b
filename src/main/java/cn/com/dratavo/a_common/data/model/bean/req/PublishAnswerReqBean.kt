/*
 * Holds the homework ID, publish-answer time, publishInfoId and publish-object list;
 * publishAnswerTime defaults to the string "0", not to an empty string.
 */
package cn.com.dratavo.a_common.data.model.bean.req

import java.io.Serializable
import java.util.ArrayList

data class PublishAnswerReqBean(
    var homeworkId: String = "",//作业id
    var publishAnswerTime: String = "0",//发布答案时间
    var publishInfoId: String = "",
    var pubObjList: List<String> = ArrayList()
):Serializable
