/*
 * Wraps one result page with revised and unrevised counts; page has no default.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

data class WrongListResultV2(
    val wrongQuestionNum: Int = 0,
    val reviseNumber: Int = 0,
    val noReviseNumber: Int = 0,
    val page: WrongListPageInfo
) : Serializable
