/*
 * Holds HTML text with a nested serializable Style whose background defaults to "#fff".
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

data class RichTextBean(
    val html: String,
    val style: Style = Style()
) : Serializable {

    /**
     * 富文本显示样式
     */
    data class Style(
        val background: String = "#fff"
    ) : Serializable
}
