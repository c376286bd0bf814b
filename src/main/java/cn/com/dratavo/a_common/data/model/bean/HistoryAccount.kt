package cn.com.dratavo.a_common.data.model.bean

/**
 * 历史登录的账号
 */
data class HistoryAccount(
    var inputStr: String = "",//原始数据
    var userId: String = "",//用户ID
    var userName: String = "",//用户名称
    var accountName: String = "",//账号
)
