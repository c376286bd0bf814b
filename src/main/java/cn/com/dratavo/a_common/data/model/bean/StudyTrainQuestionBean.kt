/*
 * Holds one question's text fields, its linked TopicBean list and the submitted answer with
 * ImageItem attachments.
 */
package cn.com.dratavo.a_common.data.model.bean

import cn.com.dratavo.a_common.data.ebook.ImageItem
import java.io.Serializable

/**
 * reviewStatus and reviewRightWrong are nullable with no defaults, so every constructor call must
 * pass them, even as null.
 */
data class StudyTrainQuestionBean(
    var questionId: String = "",
    var typeId: String = "",
    var seqNum: String = "",
    var seqNumName: String = "",
    var content: String = "",
    var options: String = "",
    var score: String = "",
    var answer: String = "",
    var analyse: String = "",
    var difficultyRatio: String = "",
    var level: String = "",
    var levelName: String = "",
    var topicList: ArrayList<TopicBean> = arrayListOf(), // 关联的知识
    var reviewStatus: Int?, // 提交状态
    var reviewRightWrong: Int?, // 提交对错
    var submitAnswer: String = "",
    var submitContents: ArrayList<ImageItem> = arrayListOf()
): Serializable
