/*
 * Loads a homework page's detail and binds a homework number to a page, sending the connected
 * pen's MAC with both requests. getHomeworkDetail tags every question with the task's submit
 * status and the user's discern status. It then reacts to special status codes by speaking,
 * showing a toast or uploading a name sticker, and posts the response to homeworkDetailLiveData.
 * bindHomeworkNo hands homeworkBindResult straight to requestObj. Only the detail request's Job is
 * kept, so stopReq can cancel only the latest detail request.
 */
package cn.com.dratavo.b_module_home.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.com.dratavo.a_common.app.config.HttpConfig
import cn.com.dratavo.a_common.app.help.NameStickerHelper
import cn.com.dratavo.a_common.app.help.TTSHelper
import cn.com.dratavo.a_common.app.network.requestObj
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseObjT
import cn.com.dratavo.a_common.app.util.NetUtils
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkBindResultBean
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean
import cn.com.dratavo.a_common.data.model.bean.req.HomeworkBindReqBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import cn.com.dratavo.a_common.dmpen.PenInfoHelper

import kotlinx.coroutines.Job

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.toStringNotNull

class VMHomeworkDotPre : BaseViewModel() {
    /**
     * Set only by getHomeworkDetail and replaced on each call, so it always refers to the most
     * recent detail request.
     */
    var job: Job? = null
    var homeworkDetailLiveData = MutableLiveData<HttpResponseObjT<HomeworkDetailBean>>()
    var ttsLiveData = MutableLiveData<String>()
    var homeworkBindResult = MutableLiveData<HttpResponseObjT<HomeworkBindResultBean>>()

    /**
     * 作业详情
     * @param resourcePage 页码
     * @param loop 是否为轮询，默认为false
     */
    fun getHomeworkDetail(resourcePage: String, loop: Boolean = false) {
        // With no current student the request still goes out, with an empty string as the student
        // id.
        val stuId = if (NameStickerHelper.INSTANCE.currentStudent != null) {
            NameStickerHelper.INSTANCE.currentStudent?.userId.toString()
        } else {
            ""
        }
        job = requestObj({
            HttpRequestManger.apiService.getStudentHomeworkDetailByPage(
                resourcePage,
                PenInfoHelper.getConnectMac(),
                stuId
            )
        }, { responseObj ->
            if (responseObj.isSuccess()) {
                // runCatching swallows any exception while copying statuses, so the response is
                // still handled and posted below.
                runCatching {
                    responseObj.result?.questionList?.forEach {
                        it.homeworkSubmitStatus = responseObj.result?.taskInfo?.submitStatus.toStringNotNull()
                        it.homeworkDiscernStatus = responseObj.result?.user?.discernStatus.toStringNotNull()
                    }
                }
            }
            // These checks are independent, so a TTS-error status posts errorMsg to ttsLiveData
            // and is also spoken if the response is not a success.
            if (responseObj.status == HttpConfig.HTTP_CODE_TTS_ERROR) {
                ttsLiveData.postValue(responseObj.errorMsg)
            }
            if (!responseObj.isSuccess()) {
                TTSHelper.INSTANCE.speakText(responseObj.errorMsg)
            }
            if (responseObj.status == HttpConfig.HTTP_CODE_REFER_NAME_STICKER) {
                NameStickerHelper.INSTANCE.uploadNameSticker()
            }
            // The status is rewritten after the speech check, so observers receive the success
            // code while the toast still shows errorMsg.
            if (responseObj.status == HttpConfig.HTTP_CODE_NOT_FIND_HOMEWORK) {
                responseObj.status = HttpConfig.HTTP_CODE_SUCCESS
                ToastUtil.show(responseObj.errorMsg)
            }
            //轮询请求在无网络时失败，不回传结果
            if (loop && !responseObj.isSuccess() && !NetUtils.isNetworkAvailable()) {
                return@requestObj
            }
            homeworkDetailLiveData.postValue(responseObj)
        })
    }

    /**
     * The Job is not stored, so stopReq cannot cancel a bind request.
     */
    fun bindHomeworkNo(homeworkNo: String, resourcePage: String) {
        requestObj({
            HttpRequestManger.apiService.bindHomeworkNo(
                HomeworkBindReqBean(
                    homeworkNo,
                    resourcePage,
                    PenInfoHelper.getConnectMac()
                )
            )
        }, homeworkBindResult, true)
    }

    fun stopReq(){
        try {
            job?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
