package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

/**
 * 消息实体
 *
 */
class MessageInfo : Serializable {

    /**
     * 消息内容
     */
    var content: String = ""

    /**
     * 接收者
     */
    var recipients: String = ""

    /**
     * 创建时间
     */
    var createTime: String = ""
}
