package me.hgj.jetpackmvvm.network

/**
 * 响应状态码及消息
 */
open class HttpBaseResponse(
    var status: Int = 0,
    var msg: String = ""
)
