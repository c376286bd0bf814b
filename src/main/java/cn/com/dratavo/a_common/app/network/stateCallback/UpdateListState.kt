package cn.com.dratavo.a_common.app.network.stateCallback

/**
 * 列表更新状态：是否成功、错误信息和结果列表
 */
data class UpdateListState<T>(
    var isSuccess: Boolean = true,
    var errorMsg: String = "",
    var result: ArrayList<T> = ArrayList()) {

    /**
     * 带结果列表
     */
    constructor(isSuccess: Boolean, result: ArrayList<T>?) : this(isSuccess, "", result ?: ArrayList())

    /**
     * 成功
     */
    constructor(result: ArrayList<T>?) : this(true,"",  result ?: ArrayList())

    /**
     * 带错误信息
     */
    constructor(isSuccess: Boolean, errorMsg: String) : this(isSuccess,errorMsg,  ArrayList<T>())

    /**
     * 失败
     */
    constructor(errorMsg: String) : this(false, errorMsg, ArrayList<T>())
}
