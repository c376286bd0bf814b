/*
 * Loads a teacher's pen list and class list, and saves, edits or deletes a pen. Each method wraps
 * one API service call in requestList or requestObj and hands over the LiveData meant to receive
 * its response. Observers subscribe to the four LiveData fields. The methods share no other state
 * and need no call order.
 */
package cn.com.dratavo.b_module_mine.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.com.dratavo.a_common.app.network.requestList
import cn.com.dratavo.a_common.app.network.requestObj
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseListT
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseObjT
import cn.com.dratavo.a_common.data.model.bean.PenClassListBean
import cn.com.dratavo.a_common.data.model.bean.PenListBean
import cn.com.dratavo.a_common.data.model.bean.req.PenDelReqBean
import cn.com.dratavo.a_common.data.model.bean.req.PenEditReqBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class VMPenRecord : BaseViewModel() {

    var teacherPenListData = MutableLiveData<HttpResponseListT<PenListBean>>()
    var classListData = MutableLiveData<HttpResponseListT<PenClassListBean>>()
    /**
     * Shared by dzbSave and dzbEdit, so an observer cannot tell which of the two produced a
     * result.
     */
    var dzbEditSuccessLiveData = MutableLiveData<HttpResponseObjT<String>>()
    var dzbDelSuccessLiveData = MutableLiveData<HttpResponseObjT<String>>()

    fun getTeacherPenList() {
        requestList(
            { HttpRequestManger.getApiService().getTeacherPenList() },
            teacherPenListData
        )
    }

    fun getClassLessonGradeListByTeacher() {
        requestList(
            { HttpRequestManger.getApiService().getClassLessonGradeListByTeacher() },
            classListData
        )
    }

    /**
     * Unlike dzbEdit, this names only dzbNo and gradeId, so pubDeviceDzbUserId takes whatever
     * default PenEditReqBean gives it.
     */
    fun dzbSave(dzbNo: String, gradeId: String) {
        requestObj(
            { HttpRequestManger.getApiService().dzbSaveOrEdit(PenEditReqBean(dzbNo = dzbNo, gradeId = gradeId)) },
            dzbEditSuccessLiveData,true
        )
    }

    fun dzbEdit(pubDeviceDzbUserId: String, dzbNo: String, gradeId: String) {
        requestObj(
            { HttpRequestManger.getApiService().dzbSaveOrEdit(PenEditReqBean(pubDeviceDzbUserId, dzbNo, gradeId)) },
            dzbEditSuccessLiveData,true
        )
    }

    /**
     * The single id is wrapped in a one-element list because PenDelReqBean takes a list of ids.
     */
    fun dzbDelForApp(pubDeviceDzbUserId:String){
        requestObj(
            { HttpRequestManger.getApiService().dzbDel(PenDelReqBean(arrayListOf(pubDeviceDzbUserId))) },
            dzbDelSuccessLiveData,true
        )
    }
}
