/*
 * Holds one page of WeakTopicBean records with paging counts. The data list has no default, so it
 * must be passed.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

data class WeakTopicPageInfo(
    val pageIndex: Int = 0,
    val pageSize: Int = 0,
    val pageCount: Int = 0,
    val recordCount: Int = 0,
    val data: ArrayList<WeakTopicBean>
) : Serializable
