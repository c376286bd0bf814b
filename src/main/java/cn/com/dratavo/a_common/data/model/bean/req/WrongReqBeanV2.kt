/*
 * Holds the request parameters for a paged query of wrong-question records. Any filter not passed
 * in takes its default from CacheUtil, and Kotlin evaluates those defaults afresh on every
 * construction, so each new instance picks up the cached values current at that moment.
 */
package cn.com.dratavo.a_common.data.model.bean.req

import cn.com.dratavo.a_common.app.util.CacheUtil
import java.io.Serializable

/**
 * Paging starts at pageIndex 1 with 20 rows per page. reasonIds wraps the single cached cause in a
 * one-element list. CacheUtil.getStudyLessonBean() is called twice per construction, once for
 * lessonId and once for periodId.
 */
data class WrongReqBeanV2(
    var pageIndex: Int = 1,
    var pageSize: Int = 20,
    var homeworkType: String = CacheUtil.getWrongFilterSource(),
    var starType: String = CacheUtil.getWrongFilterStar(),
    var reviseStatus: String = CacheUtil.getWrongFilterStatus(),
    var reasonIds: ArrayList<String> = arrayListOf(CacheUtil.getWrongFilterCause()), /** 错因 **/
    var topicType: String = "0", /** 题目类型 **/
    var topicIds: ArrayList<String> = CacheUtil.getWrongTopicIds(), /** 题目类型，题目类型id集合 **/
    var timeType: String = CacheUtil.getWrongFilterTime(),
    var schoolYearId: String = CacheUtil.getWrongFilterTimeYearId(),
    var termId: String = CacheUtil.getWrongFilterTimeTermId(),
    var lessonId: String = CacheUtil.getStudyLessonBean().lessonId,
    var periodId: String = CacheUtil.getStudyLessonBean().periodId,
    var localTitle: String = "",    /** 本地缓存的一级tab标题 **/
    var localOneTabIndex: Int = -1, /** 本地缓存的一级tab选中index **/
) : Serializable
