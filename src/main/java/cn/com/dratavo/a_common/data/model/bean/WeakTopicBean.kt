/*
 * Holds one topic's score and study figures. Every field is a String defaulting to empty, counts
 * and rates included.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

data class WeakTopicBean(
    val topicId: String = "",
    val topicName: String = "",
    val scoreRate: String = "",
    val masteryValue: String = "",
    val autoLearnQuestionNumber: String = "",
    val autoLearnTime: String = "",
    val studyCount: String = "",
    val changeScoreRate:String = ""
) : Serializable
