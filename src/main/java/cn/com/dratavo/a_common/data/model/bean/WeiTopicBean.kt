/*
 * Serializable mutable record whose four string fields default to empty rather than null.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

class WeiTopicBean : Serializable {
    var topicId: String = ""// 专题ID
    var topicName: String = ""// 专题名称
    var periodId: String = ""// 教材版本id
    var lessonDefId: String = ""// 教材单元id
}
