/*
 * List response wrapper whose getters fall back to the backing text when msg is empty, and to a
 * new empty list when result is null or empty.
 */
package cn.com.dratavo.a_common.app.network.stateCallback

import cn.com.dratavo.a_common.app.config.HttpConfig
import com.alibaba.android.arouter.utils.TextUtils
import me.hgj.jetpackmvvm.network.HttpBaseResponse

class HttpResponseListT<T>(status: Int, msg: String) : HttpBaseResponse(status, msg){
    var errorMsg: String = ""
        get() = if(TextUtils.isEmpty(msg)) field else msg

    var result: ArrayList<T> = ArrayList()
        get() = if(field.isNullOrEmpty()) ArrayList() else field

    fun isSuccess() : Boolean = status == HttpConfig.HTTP_CODE_SUCCESS
    /**
     * JvmName avoids a JVM signature clash with isSuccess().
     */
    val isSuccess: Boolean @JvmName("isSuccessValue") get() = isSuccess()
}
