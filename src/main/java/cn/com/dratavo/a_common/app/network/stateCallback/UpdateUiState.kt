package cn.com.dratavo.a_common.app.network.stateCallback

/* *
 * 接口API请求响应解析实体类
 */
data class UpdateUiState<T>(
    var isSuccess: Boolean = true,//请求是否成功
    var errorMsg: String = "",
    var result: T? = null,
)
