/*
 * Gson maps JSON configKey and configValue onto code and codeName respectively.
 */
package cn.com.dratavo.a_common.data.model.bean

import com.google.gson.annotations.SerializedName

data class FunBean(
    @SerializedName("configKey")
    val code: String,
    @SerializedName("configValue")
    val codeName: String
)
