/*
 * Page counters plus the page's items, each defaulting to zero or an empty list.
 */
package cn.com.dratavo.a_common.app.network.stateCallback

data class PagingListData<T>(
    val pageCount: Int = 0,
    val pageIndex: Int = 0,
    val recordCount: Int = 0,
    val data: ArrayList<T> = ArrayList()
)
