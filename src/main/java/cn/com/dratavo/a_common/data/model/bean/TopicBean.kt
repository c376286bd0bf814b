package cn.com.dratavo.a_common.data.model.bean

import com.google.gson.annotations.SerializedName

//专题类
data class TopicBean(
        var type: Int = 0,

        @SerializedName(value = "topicId", alternate = ["id"])
        var id: String = "",

        @SerializedName(value = "topicName", alternate = ["name"])
        var name: String = "",

        var maxRate: String = "", //最大百分比

        val questionNum: String = "",  //个数

        var isSelected:Boolean = false //是否选中（默认不选中）


) : java.io.Serializable
