/*
 * Paging counters default to zero; data has no default, so it must always be supplied.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

data class WrongListPageInfo(
    val pageIndex: Int = 0,
    val pageSize: Int = 0,
    val pageCount: Int = 0,
    val recordCount: Int = 0,
    val data: ArrayList<WrongListBean>
) : Serializable
