/*
 * Serializable mutable holder of string identifiers linking a homework, a question and a textbook
 * version and unit, all defaulting to empty.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

class WeiQuestionVos : Serializable {
    var id: String = ""
    var homeworkId: String = ""
    var questionId: String = ""
    /**
     * extendInfo is stored as a raw string; nothing here parses it.
     */
    var extendInfo: String = ""
    var periodId: String = ""// 教材版本id
    var lessonDefId: String = ""// 教材单元id
}
