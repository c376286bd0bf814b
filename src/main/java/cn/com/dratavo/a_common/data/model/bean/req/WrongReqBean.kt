/*
 * Paged filter request that starts at page 1 with 20 items per page. The six string filters,
 * including the score-rate bounds kept as strings, have no defaults, so callers must supply them.
 */
package cn.com.dratavo.a_common.data.model.bean.req

import java.io.Serializable

data class WrongReqBean(
    var pageIndex: Int = 1,
    var pageSize: Int = 20,
    var periodId: String,
    var lessonId: String,
    var objectId: String,
    var objectTypeId: String,
    var minScoreRate: String,
    var maxScoreRate: String,
    val topicIdList: ArrayList<String> = arrayListOf(),
):Serializable
