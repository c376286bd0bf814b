/*
 * Holds the network calls for the wrong-question detail screen. Each public method runs one
 * HttpRequestManger.apiService call through requestObj and delivers the wrapped result into its
 * own MutableLiveData for the screen to observe. The four request/LiveData pairs are independent:
 * none reads another's LiveData, and they share no other state.
 */
package cn.com.dratavo.b_module_wrongquestion.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.com.dratavo.a_common.app.network.requestObj
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseObjT
import cn.com.dratavo.a_common.data.model.bean.WrongDetailBean
import cn.com.dratavo.a_common.data.model.bean.WrongReviseDetailBean
import cn.com.dratavo.a_common.data.model.bean.req.FixWrongReqBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class VMWrongDetail : BaseViewModel() {

    /**
     * 错题数据
     */
    var wrongDetailLiveData: MutableLiveData<HttpResponseObjT<WrongDetailBean>> =
        MutableLiveData<HttpResponseObjT<WrongDetailBean>>()

    /**
     * Fetches one question of one homework, with both IDs passed to the service unchanged.
     */
    fun getWrongDetail(homeworkId: String, questionId: String) {
        requestObj({ HttpRequestManger.apiService.getWrongDetail(homeworkId, questionId) }, wrongDetailLiveData)
    }

    /**
     * 删除错题
     */
    var removeWrongResultLiveData: MutableLiveData<HttpResponseObjT<String>> =
        MutableLiveData<HttpResponseObjT<String>>()

    /**
     * requestObj gets no third argument here, so its default applies, unlike the true passed by
     * the write calls in VmAsk.
     */
    fun removeWrong(wrongQuestionId: String) {
        requestObj({ HttpRequestManger.apiService.removeWrong(wrongQuestionId) }, removeWrongResultLiveData)
    }

    /**
     * 错题订正数据
     */
    var reviseDetailResultLiveData: MutableLiveData<HttpResponseObjT<WrongReviseDetailBean>> =
        MutableLiveData<HttpResponseObjT<WrongReviseDetailBean>>()

    /**
     * Keyed by wrongQuestionId like removeWrong, but the result goes to
     * reviseDetailResultLiveData.
     */
    fun getReviseDetail(wrongQuestionId: String) {
        requestObj({ HttpRequestManger.apiService.getReviseDetail(wrongQuestionId) }, reviseDetailResultLiveData)
    }

    /**
     * 错题订正
     */
    var reviseWrongResultLiveData: MutableLiveData<HttpResponseObjT<String>> =
        MutableLiveData<HttpResponseObjT<String>>()

    /**
     * Sends the whole request bean, and the resulting string lands in reviseWrongResultLiveData.
     */
    fun reviseWrong(fixWrongReqBean: FixWrongReqBean) {
        requestObj({ HttpRequestManger.apiService.reviseWrong(fixWrongReqBean) }, reviseWrongResultLiveData)
    }

}
