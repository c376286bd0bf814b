/*
 * Describes a filter tag whose isSelect flag can change after construction.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

data class FilterTagBean(
    val id: String = "",
    val name: String = "",
    val value: String = "",
    var isSelect: Boolean = false
) : Serializable
