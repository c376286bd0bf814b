/*
 * Loads the data for the study main screen: last update time, the wrong-question and weak-topic
 * overviews, the study-log overview and two read-message calls. Each method passes requestObj a
 * lambda that calls one API service method, plus the LiveData for that response. The methods share
 * no state besides these fields and need no call order.
 */
package cn.com.dratavo.b_module_wrongquestion.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.com.dratavo.a_common.app.network.requestObj
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseObjT
import cn.com.dratavo.a_common.data.model.bean.StudyLogOverview
import cn.com.dratavo.a_common.data.model.bean.WeakTopicResult
import cn.com.dratavo.a_common.data.model.bean.WrongOverview
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class VmStudyMain : BaseViewModel() {
    var updateTimeLiveData = MutableLiveData<HttpResponseObjT<String>>()
    var wrongOverviewLiveData = MutableLiveData<HttpResponseObjT<WrongOverview>>()
    var weakTopicResultLiveData = MutableLiveData<HttpResponseObjT<WeakTopicResult>>()
    /**
     * Both readMsg4Question and readMsg4Share write here; if both run, an observer sees two String
     * responses on one field and cannot tell them apart by type.
     */
    var readMsgResultLiveData = MutableLiveData<HttpResponseObjT<String>>()
    var studyLogOverviewLiveData = MutableLiveData<HttpResponseObjT<StudyLogOverview>>()

    fun getStudyUpdateTime() {
        requestObj(this, { HttpRequestManger.getApiService().getStudyUpdateTime() }, updateTimeLiveData)
    }

    fun getWrongOverview() {
        requestObj(this, { HttpRequestManger.getApiService().getWrongOverview() }, wrongOverviewLiveData)
    }

    fun getWeakTopOverview() {
        requestObj(this, { HttpRequestManger.getApiService().getWeakTopOverview() }, weakTopicResultLiveData)
    }

    fun readMsg4Question() {
        requestObj(this, { HttpRequestManger.getApiService().readMsg4Question() }, readMsgResultLiveData)
    }

    fun readMsg4Share() {
        requestObj(this, { HttpRequestManger.getApiService().readMsg4Share() }, readMsgResultLiveData)
    }

    fun getStudyLogOverview() {
        requestObj(this, { HttpRequestManger.getApiService().getStudyLogOverview() }, studyLogOverviewLiveData)
    }
}
