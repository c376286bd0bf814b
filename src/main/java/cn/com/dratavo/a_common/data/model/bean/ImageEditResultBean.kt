package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

/**
 * 编辑后返回的图片地址
 */
data class ImageEditResultBean(
        val commentPageUrl:String=""
) : Serializable
