/*
 * Serializable mutable record tying an error-book entry to its question IDs, a permission string
 * and a list of TopicBean items.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

/**
 * Each instance gets its own new empty topicList.
 */
data class WrongDetailBean(
    var wrongQuestionId: String = "",//错题本ID
    var questionId: String = "",//作业微课题ID
    var diyHomeworkId: String = "",//自主学习微课题ID
    var variantQuestionAuthority: String = "",
    var topicList: ArrayList<TopicBean> = arrayListOf()
) : Serializable
