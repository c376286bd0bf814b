/*
 * Loads wrong-answer data for one lesson scope and puts each response into a LiveData for the UI
 * to observe. wrongTopicList fetches topics through requestList, and wrongList fetches one page of
 * wrong entries through requestPageList. Both read lessonId, periodId and the class or group ids
 * from CacheUtil.getStatisticsLessonBean(), so that cache should be filled before either call.
 */
package cn.com.dratavo.b_module_wrongquestion2.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.com.dratavo.a_common.app.network.requestList
import cn.com.dratavo.a_common.app.network.requestPageList
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseListT
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponsePageListT
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.data.model.bean.TopicBean
import cn.com.dratavo.a_common.data.model.bean.WrongListBean
import cn.com.dratavo.a_common.data.model.bean.req.WrongReqBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.toStringNotNull

class VmWrong : BaseViewModel() {

    /**
     * Receives each topic-list response that requestList produces for wrongTopicList.
     */
    var wrongTopicListLiveData = MutableLiveData<HttpResponseListT<TopicBean>>()
    /**
     * Receives each page response for wrongList; every page, whatever its index, goes to this same
     * LiveData.
     */
    var wrongListLiveData = MutableLiveData<HttpResponsePageListT<WrongListBean>>()

    /**
     * Scopes the request by lesson, period and class or group; if classBean is null, both ids are
     * left to toStringNotNull.
     */
    fun wrongTopicList() {
        requestList({
            with(CacheUtil.getStatisticsLessonBean()){
                // the first parameter keeps its default value
                HttpRequestManger.apiService.wrongTopicList(
                    lessonId = lessonId,
                    periodId = periodId,
                    objectId = classBean?.classOrGroupId.toStringNotNull(),
                    objectTypeId = classBean?.classOrGroupTypeId.toStringNotNull(),
                )
            }
        }, wrongTopicListLiveData)
    }

    /**
     * maxWrongRate is sent as maxScoreRate, and the minimum is always the empty string.
     */
    fun wrongList(pageIndex: Int, maxWrongRate: String) {
        requestPageList({
            with(CacheUtil.getStatisticsLessonBean()){
                // the second parameter keeps its default value
                val bean = WrongReqBean(
                    pageIndex = pageIndex,
                    periodId = periodId,
                    lessonId = lessonId,
                    objectId = classBean?.classOrGroupId.toStringNotNull(),
                    objectTypeId = classBean?.classOrGroupTypeId.toStringNotNull(),
                    minScoreRate = "",
                    maxScoreRate = maxWrongRate,
                    topicIdList = CacheUtil.getWrongTopicIds(),
                )
                // The request also carries the cached wrong topic ids, so filtering follows
                // whatever CacheUtil holds at call time.
                HttpRequestManger.apiService.wrongList(bean)
            }
        }, wrongListLiveData)
    }
}
