/*
 * Carries a paged-list request outcome: success flag, error text and page data.
 */
package cn.com.dratavo.a_common.app.network.stateCallback

data class UpdatePagingListState<T>(
    var isSuccess: Boolean = true,
    var errorMsg: String = "",
    val result: PagingListData<T> = PagingListData()
)
