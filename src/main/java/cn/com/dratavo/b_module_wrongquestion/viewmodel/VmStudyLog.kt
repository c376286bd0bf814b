/*
 * Backs the study-log screens with four server queries: wrong-question overview, study-log
 * overview, weak-topic list and weak-training pages. Each method hands a request helper a lambda
 * that calls the API service, paired with the LiveData field whose wrapper type matches that
 * response, so views observe these fields rather than return values.
 */
package cn.com.dratavo.b_module_wrongquestion.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.com.dratavo.a_common.app.network.requestObj
import cn.com.dratavo.a_common.app.network.requestPageList
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseObjT
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponsePageListT
import cn.com.dratavo.a_common.data.model.bean.StudyLogOverview
import cn.com.dratavo.a_common.data.model.bean.StudyTrainLogBean
import cn.com.dratavo.a_common.data.model.bean.WeakTopicResult
import cn.com.dratavo.a_common.data.model.bean.WrongOverview
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class VmStudyLog : BaseViewModel() {

    var wrongOverviewLiveData = MutableLiveData<HttpResponseObjT<WrongOverview>>()
    var studyLogOverviewLiveData = MutableLiveData<HttpResponseObjT<StudyLogOverview>>()
    /**
     * Both getWeakTrainList overloads write here, so an observer cannot tell which overload
     * produced a given page.
     */
    var weakTrainListLiveData = MutableLiveData<HttpResponsePageListT<StudyTrainLogBean>>()

    var weakTopicOverviewLiveData = MutableLiveData<HttpResponseObjT<WeakTopicResult>>()

    fun getWrongOverview() {
        requestObj(this, { HttpRequestManger.getApiService().getWrongOverview() }, wrongOverviewLiveData)
    }

    fun getStudyLogOverview() {
        requestObj(this, { HttpRequestManger.getApiService().getStudyLogOverview() }, studyLogOverviewLiveData)
    }

    /**
     * masteryValue defaults to an empty list and is forwarded unchanged with pageIndex; the reply
     * goes through requestObj as one WeakTopicResult object, not through requestPageList.
     */
    fun getWeakTopicList(pageIndex: Int, masteryValue: ArrayList<Int> = arrayListOf()) {
        requestObj(this, {
            HttpRequestManger.getApiService().getWeakTopicList(pageIndex, masteryValue)
        }, weakTopicOverviewLiveData)
    }

    fun getWeakTrainList(pageIndex: Int) {
        requestPageList(this, {
            HttpRequestManger.getApiService().getWeakTrainList(pageIndex)
        }, weakTrainListLiveData)
    }

    fun getWeakTrainList(diyType: Int, topicId: String, pageIndex: Int) {
        requestPageList(
            this,
            { HttpRequestManger.getApiService().getWeakTrainList(diyType, topicId, pageIndex) },
            weakTrainListLiveData
        )
    }
}
