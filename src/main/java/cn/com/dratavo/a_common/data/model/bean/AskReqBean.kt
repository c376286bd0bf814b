/*
 * Request body for asking a question, linked by id to a homework, lesson or question; type
 * defaults to "1" and images serialize as fileSubmit.
 */
package cn.com.dratavo.a_common.data.model.bean

import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.data.ebook.ImageItem

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Kotlin evaluates the school year and term defaults on each construction, so they reflect
 * CacheUtil at that moment.
 */
class AskReqBean(
    var type: String = "1",
    var content: String = "",
    @SerializedName("fileSubmit")
    var answerImageList: ArrayList<ImageItem>? = null,
    var homeworkId: String = "",
    var lessonId: String = "",
    var questionId: String = "",
    var topicList: ArrayList<TopicBean> = arrayListOf(),
    var topicIds: List<String> = arrayListOf(),
    var schoolYearId: String = CacheUtil.getSchoolYearId(),
    var termId: String = CacheUtil.getSchoolTermId()
) : Serializable
