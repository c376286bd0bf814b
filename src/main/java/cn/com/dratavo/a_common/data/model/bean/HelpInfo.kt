/*
 * Holds a help page's title and URL, both defaulting to empty strings.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

data class HelpInfo (
    val pageTitle: String = ""
    ,val pageUrl: String = ""
) : Serializable
