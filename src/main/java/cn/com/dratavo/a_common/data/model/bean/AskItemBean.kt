/*
 * Serializable data class for one Q&A post on a homework question, carrying the asker's details,
 * the content, attached images, topics and its nested replies.
 */
package cn.com.dratavo.a_common.data.model.bean

import cn.com.dratavo.a_common.data.ebook.ImageItem

import java.io.Serializable

data class AskItemBean(
    var id: String = "", //问答id
    var userId: String = "", //（提问）用户id
    var userName: String = "", //（提问）用户名
    var photoUrl: String = "", //头像
    var replyNum: Int = 0, //回复数量
    var createtime: String = "", //创建时间
    var homeworkId: String = "", //作业Id
    var questionId: String = "", //题目Id
    var questionStatus: String = "",
    var type: String = "",
    var content: String = "",
    var fileList: ArrayList<ImageItem>? = null,
    var topicDtoList: ArrayList<TopicBean>? = null,
    var questionContent: String = "",
    var identity: Int = 0, //用户身份标识
    var replyList: ArrayList<AskReplyItemBean>? = null
):Serializable
