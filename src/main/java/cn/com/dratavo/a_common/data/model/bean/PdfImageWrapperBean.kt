/*
 * Groups image URLs under a section title; the list starts empty but may be set to null.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable
import java.util.ArrayList

class PdfImageWrapperBean(
    /** section 标题 */
    var title: String = "",
    /** 图片URL 集合 */
    var url: ArrayList<String>? = ArrayList()
) : Serializable
