/*
 * Single-object response wrapper: errorMsg prefers msg when it is non-empty, and result stays null
 * unless set.
 */
package cn.com.dratavo.a_common.app.network.stateCallback

import cn.com.dratavo.a_common.app.config.HttpConfig
import com.alibaba.android.arouter.utils.TextUtils
import me.hgj.jetpackmvvm.network.HttpBaseResponse

class HttpResponseObjT<T>(status: Int, msg: String) : HttpBaseResponse(status, msg){
    var errorMsg: String = ""
        get() = if(TextUtils.isEmpty(msg)) field else msg

    var result: T? = null

    fun isSuccess() : Boolean = status == HttpConfig.HTTP_CODE_SUCCESS
    /**
     * Renamed for the JVM, where this getter and isSuccess() would otherwise share a signature.
     */
    val isSuccess: Boolean @JvmName("isSuccessValue") get() = isSuccess()
}
