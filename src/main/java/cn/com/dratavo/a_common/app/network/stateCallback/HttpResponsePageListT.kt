/*
 * Paged list response wrapper: the nested PagingListData carries page counters and items, and the
 * getters return empty objects instead of null.
 */
package cn.com.dratavo.a_common.app.network.stateCallback

import cn.com.dratavo.a_common.app.config.HttpConfig
import com.alibaba.android.arouter.utils.TextUtils
import java.io.Serializable
import me.hgj.jetpackmvvm.network.HttpBaseResponse

class HttpResponsePageListT<T>(status: Int, msg: String) : HttpBaseResponse(status, msg){
    var errorMsg: String = ""
        get() = if(TextUtils.isEmpty(msg)) field else msg

    /**
     * The elvis covers a null stored in the field at run time, which the non-null type does not
     * rule out for reflective writes.
     */
    var result = PagingListData<T>()
        get() = field ?: PagingListData()

    fun isSuccess() : Boolean = status == HttpConfig.HTTP_CODE_SUCCESS
    val isSuccess: Boolean @JvmName("isSuccessValue") get() = isSuccess()

    class PagingListData<T>(
        val pageCount: Int = 0,
        val pageIndex: Int = 0,
        val recordCount: Int = 0
    ) : Serializable {
        // Null or empty data yields a new empty list.
        var data = ArrayList<T>()
            get() = if (field.isNullOrEmpty()) ArrayList() else field
    }
}
