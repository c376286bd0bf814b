/*
 * Holds one reply in a question thread, with its author, content, attached media and related
 * knowledge points; every field defaults to an empty string except the two nullable lists.
 */
package cn.com.dratavo.a_common.data.model.bean

import cn.com.dratavo.a_common.data.ebook.ImageItem

import java.io.Serializable

/**
 * Serializable only succeeds if every ImageItem and TopicBean in the lists is serializable too.
 */
data class AskReplyItemBean(
    var id: String = "",
    var identity: String = "",
    var userId: String = "",
    var userName: String = "",
    var photoUrl: String = "",
    var createtime: String = "",
    var questionId: String = "",
    var type: String = "",
    var content: String = "",
    var fileList: ArrayList<ImageItem>? = null,//图片，视频，音频
    var topicDtoList: ArrayList<TopicBean>? = null,//相关知识点
    var questionContent: String = ""
) : Serializable
