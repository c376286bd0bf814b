/*
 * Holds total and per-level topic counts, minimum values for three of the four levels, and a
 * nullable page of topics. pageHolder has no default.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

data class WeakTopicResult(
    val topicNumber: Int? = 0,
    val goodTopicNumber: Int? = 0,
    val preferablyTopicNumber: Int? = 0,
    val normalTopicNumber: Int? = 0,
    val badTopicNumber: Int? = 0,
    val goodMinValue: Int? = 0,
    val preferablyMinValue: Int? = 0,
    val normalMinValue: Int? = 0,
    val pageHolder: WeakTopicPageInfo?
) : Serializable
