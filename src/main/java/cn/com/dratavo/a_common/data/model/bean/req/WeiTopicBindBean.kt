/*
 * Binds a list of topic ids to a microlecture; topicType defaults to "0".
 */
package cn.com.dratavo.a_common.data.model.bean.req

data class WeiTopicBindBean(
    var microlectureId: String = "",
    val topicIds: ArrayList<String> = arrayListOf(),
    var topicType: String = "0",
)
