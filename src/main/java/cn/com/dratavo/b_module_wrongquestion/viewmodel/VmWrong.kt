/*
 * Drives the wrong-question list: overview, topic filter options, reasons and types, and paged
 * wrong lists. The topic list reads its filters from CacheUtil when the request block runs.
 * wrongList builds a new request object each time, normalises two of its fields and stores it in
 * reqBeanV2. wrongList and wrongList4Analysis both answer into wrongListResultLiveData.
 */
package cn.com.dratavo.b_module_wrongquestion.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import cn.com.dratavo.a_common.app.network.requestList
import cn.com.dratavo.a_common.app.network.requestObj
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseListT
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseObjT
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.data.model.bean.TopicBean
import cn.com.dratavo.a_common.data.model.bean.WrongListResultV2
import cn.com.dratavo.a_common.data.model.bean.WrongOverview
import cn.com.dratavo.a_common.data.model.bean.WrongReasonTypeResult
import cn.com.dratavo.a_common.data.model.bean.req.WrongReqBeanV2
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class VmWrong : BaseViewModel() {
    /**
     * Holds the request that wrongList last built; it is replaced inside the request block, and
     * wrongList4Analysis leaves it untouched.
     */
    var reqBeanV2 = WrongReqBeanV2()

    var wrongOverviewLiveData = MutableLiveData<HttpResponseObjT<WrongOverview>>()
    var wrongReasonTypeLiveData = MutableLiveData<HttpResponseObjT<WrongReasonTypeResult>>()
    var wrongListResultLiveData = MutableLiveData<HttpResponseObjT<WrongListResultV2>>()

    var wrongTopicListLiveData = MutableLiveData<HttpResponseListT<TopicBean>>()

    fun getWrongOverview() {
        requestObj(this, { HttpRequestManger.getApiService().getWrongOverview() }, wrongOverviewLiveData)
    }

    fun wrongTopicList() {
        requestList(this, {
            // Read from the cache at request time. Both are var because they are blanked below
            // when no time is chosen; for example, a cached year id with an empty time still goes
            // out as yearId "".
            var filterTimeYear = CacheUtil.getWrongFilterTimeYearId()
            var filterTimeTerm = CacheUtil.getWrongFilterTimeTermId()
            val time = CacheUtil.getWrongFilterTime()
            // Without a chosen filter time, year and term are not sent
            if (TextUtils.isEmpty(time)) {
                filterTimeYear = ""
                filterTimeTerm = ""
            }
            HttpRequestManger.getApiService().getWrongTopicList(
                lessonId = CacheUtil.getStudyLessonBean().lessonId,
                yearId = filterTimeYear,
                termId = filterTimeTerm,
                time = time
            )
        }, wrongTopicListLiveData)
    }

    fun wrongReasonAndTypeList() {
        requestObj(this, { HttpRequestManger.getApiService().wrongReasonAndTypeList() }, wrongReasonTypeLiveData)
    }

    fun wrongList(pageIndex: Int) {
        requestObj(this, {
            // Built from pageIndex alone, so the other filter values come from the constructor and
            // not from the previous reqBeanV2. When reviseStatus is "0", the reason ids are
            // dropped, and a starType of "0" is sent as an empty string.
            val v = WrongReqBeanV2(pageIndex)
            if (v.reviseStatus == "0") {
                v.reasonIds.clear()
            }
            if (v.starType == "0") {
                v.starType = ""
            }
            reqBeanV2 = v
            HttpRequestManger.getApiService().wrongListV2(v)
        }, wrongListResultLiveData)
    }

    /**
     * Passes the caller's reqBean as given, without the normalisation that wrongList applies.
     */
    fun wrongList4Analysis(reqBean: WrongReqBeanV2, pageIndex: Int, reviseStatus: Int) {
        requestObj(
            this,
            { HttpRequestManger.getApiService().wrongList4Analysis(reqBean, pageIndex, reviseStatus) },
            wrongListResultLiveData
        )
    }

}
