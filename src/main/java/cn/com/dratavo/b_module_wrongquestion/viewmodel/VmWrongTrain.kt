/*
 * Requests wrong-question training data from the server and publishes each reply through LiveData.
 * Each public method wraps one apiService call in requestObj or requestList and names its own
 * MutableLiveData field as the target, so the UI observes the field that matches the method it
 * called. The methods share no other state and can be called in any order. Submit, review and
 * action-log calls pass an extra true flag that the detail and report calls leave out.
 */
package cn.com.dratavo.b_module_wrongquestion.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.com.dratavo.a_common.app.network.apiService
import cn.com.dratavo.a_common.app.network.requestList
import cn.com.dratavo.a_common.app.network.requestObj
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseListT
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseObjT
import cn.com.dratavo.a_common.data.model.bean.StudyTrainDetailBean
import cn.com.dratavo.a_common.data.model.bean.StudyTrainDetailReqBean
import cn.com.dratavo.a_common.data.model.bean.StudyTrainReportBean
import cn.com.dratavo.a_common.data.model.bean.WrongTrainReviewReqBean
import cn.com.dratavo.a_common.data.model.bean.WrongTrainSubmitReqBean

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class VmWrongTrain : BaseViewModel() {

    //错题训练详情
    var wrongTrainDetailLiveData: MutableLiveData<HttpResponseObjT<StudyTrainDetailBean>> =
        MutableLiveData()

    //提交训练结果
    var submitTrainResultLiveData: MutableLiveData<HttpResponseListT<String>> = MutableLiveData()

    //查看训练详情
    var checkTrainDetailLiveData: MutableLiveData<HttpResponseObjT<StudyTrainDetailBean>> =
        MutableLiveData()

    //判定题目以及提交打点
    var reviewQuestionResultLiveData: MutableLiveData<HttpResponseObjT<String>> = MutableLiveData()
    /**
     * Receives the reply to addStudyActionLog.
     */
    var addStudyActionLogResultLiveData: MutableLiveData<HttpResponseObjT<String>> =
        MutableLiveData()

    /**
     * Receives the reply to getTrainReport.
     */
    var trainReportLiveData: MutableLiveData<HttpResponseObjT<StudyTrainReportBean>> = MutableLiveData()

    /**
     * Both ids default to empty strings, and diyType is sent as text, so diyType 2 goes out as
     * "2"; the reply lands in wrongTrainDetailLiveData.
     */
    fun getStudyTrainDetail(hwQuestionId: String = "", topicId: String = "", diyType: Int) {
        requestObj(
            { apiService.wrongTrainInfo(hwQuestionId, topicId, diyType.toString()) },
            wrongTrainDetailLiveData
        )
    }

    //提交训练结果
    fun submitTrain(reqBean: WrongTrainSubmitReqBean) {
        // This is the only list request here, so its reply is a list of strings in
        // submitTrainResultLiveData.
        requestList({ apiService.submitTrainHomework(reqBean) }, submitTrainResultLiveData, true)
    }

    /**
     * This call yields the same bean type as getStudyTrainDetail but posts to a separate field, so
     * observers of one never see the other's reply.
     */
    fun checkWrongTrainDetail(reqBean: StudyTrainDetailReqBean){
        requestObj({ apiService.checkTrainInfo(reqBean) }, checkTrainDetailLiveData)
    }

    //题目判定结果
    fun reviewQuestion(reqBean: WrongTrainReviewReqBean) {
        requestObj({ apiService.reviewDiyQuestion(reqBean) }, reviewQuestionResultLiveData, true)
    }

    //提交学习行为记录
    fun addStudyActionLog(diyInfoId: String) {
        requestObj({ apiService.addStudyActionLog(diyInfoId) }, addStudyActionLogResultLiveData, true)
    }

    fun getTrainReport(diyHomeworkId: String){
        requestObj(
            { apiService.getTrainReport(diyHomeworkId) },
            trainReportLiveData
        )
    }

}
