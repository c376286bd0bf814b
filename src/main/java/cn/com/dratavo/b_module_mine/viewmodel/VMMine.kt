/*
 * Holds the LiveData for the personal "mine" screen and fills it from network calls.
 * updatePersonalCenter sends two separate requests: one for the personal-center profile, whose
 * result is posted only on success, and one for the lesson list, routed into lessonListLiveData.
 * getAskOverview and readMsg4Ask each route one response into their own LiveData. The profile
 * LiveData holds the bare bean, while the other LiveData hold whole response wrappers.
 */
package cn.com.dratavo.b_module_mine.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.com.dratavo.a_common.app.network.requestList
import cn.com.dratavo.a_common.app.network.requestObj
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseListT
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseObjT
import cn.com.dratavo.a_common.data.model.bean.AskOverviewBean
import cn.com.dratavo.a_common.data.model.bean.PersonalCenter
import cn.com.dratavo.a_common.data.model.bean.base.LessonBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class VMMine : BaseViewModel() {

    /**
     * Set only when a response succeeds and carries a non-null result, so after a failed or empty
     * response observers keep the previous value and get no new update.
     */
    var personalCenterInfoLiveData: MutableLiveData<PersonalCenter> = MutableLiveData()
    var penListSizeLiveData: MutableLiveData<HttpResponseObjT<String>> = MutableLiveData()
    var lessonListLiveData: MutableLiveData<HttpResponseListT<LessonBean>> = MutableLiveData()

    var askOverviewLiveData: MutableLiveData<HttpResponseObjT<AskOverviewBean>> = MutableLiveData()
    var readMsgResultLiveData: MutableLiveData<HttpResponseObjT<String>> = MutableLiveData()

    //获取个人中心信息 （包含学习课程列表）
    fun updatePersonalCenter() {
        requestObj(this, { HttpRequestManger.apiService.getLogonInfoForPersonalCenter() }, {
            if (it.isSuccess && it.result != null) {
                personalCenterInfoLiveData.postValue(it.result)
            }
        },)
        // Sent separately from the profile request, so its response reaches lessonListLiveData
        // whether or not the profile request succeeded.
        requestList(this,{ HttpRequestManger.apiService.getMoreLessonList()},this.lessonListLiveData)
    }

    //获取约课信息
    fun getAskOverview() {
        requestObj(this, { HttpRequestManger.apiService.getAskOverview() }, askOverviewLiveData)
    }

    //已读约课消息
    fun readMsg4Ask() {
        requestObj(this, { HttpRequestManger.apiService.readMsg4Ask() }, readMsgResultLiveData)
    }

}
