/*
 * Immutable serializable entry that Gson fills from any of several JSON key families, each mapped
 * onto one id, name and count.
 */
package cn.com.dratavo.a_common.data.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson accepts the main key or any alternate, so {"topicId":"7","topicName":"X","questionNum":3}
 * yields id "7", name "X" and count 3.
 */
data class WrongAnalysisItem(
    @SerializedName(value = "tagId", alternate = ["questionTypeId", "unitTargetId", "topicId"])
    val id: String = "",
    @SerializedName(
        value = "tagName",
        alternate = ["questionTypeName", "unitTargetName", "topicName"]
    )
    val name: String = "",
    @SerializedName(
        value = "tagCount",
        alternate = ["questionTypeCount", "unitTargetCount", "questionNum"]
    )
    val count: Int = 0//题目数量统计
): Serializable
