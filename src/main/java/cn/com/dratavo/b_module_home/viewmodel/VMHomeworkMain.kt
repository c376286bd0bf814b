/*
 * Fetches homework progress, per-class review detail and publish records, and sets an answer
 * publish time, each by wrapping an apiService call in requestObj. Progress and review detail are
 * handed straight to their LiveData fields. The record and answer calls use a callback that first
 * adjusts the response or shows a toast, then posts it to its own LiveData. Each call overwrites
 * its field with the latest response.
 */
package cn.com.dratavo.b_module_home.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.com.dratavo.a_common.app.network.requestObj
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseObjT
import cn.com.dratavo.a_common.app.util.DatetimeUtil
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.data.model.bean.HomeworkClassDetailBean
import cn.com.dratavo.a_common.data.model.bean.HomeworkPublishInfo
import cn.com.dratavo.a_common.data.model.bean.HomeworkPublishRecordBean
import cn.com.dratavo.a_common.data.model.bean.req.PublishAnswerReqBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger

import java.text.SimpleDateFormat
import java.util.Locale

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

open class VMHomeworkMain : BaseViewModel() {

    /**
     * Each LiveData holds the whole response wrapper, so observers receive failures as well as
     * results.
     */
    var statisticLiveData: MutableLiveData<HttpResponseObjT<HomeworkPublishInfo>> = MutableLiveData()
    var homeworkReviewDetailLiveData: MutableLiveData<HttpResponseObjT<HomeworkClassDetailBean>> = MutableLiveData()
    var homeworkPublishRecordLiveData: MutableLiveData<HttpResponseObjT<HomeworkPublishRecordBean>> = MutableLiveData()
    var publishAnswerLiveData: MutableLiveData<HttpResponseObjT<String>> = MutableLiveData()

    /**
     *　作业进度
     * */
    fun getHomeworkPublishInfo(homeworkId: String) {
        requestObj(
            { HttpRequestManger.apiService.getHomeworkProgress(homeworkId) },  statisticLiveData
        )
    }

    /**
     *　作业批改情况
     * */
    fun homeworkDetailByCourseId(homeworkId: String, publishObjId: String) {
        requestObj(
            { HttpRequestManger.apiService.getHomeworkStudentReviewDetail(homeworkId, publishObjId) },  homeworkReviewDetailLiveData
        )
    }

    /**
     *　刷新布置记录
     * */
    fun homeworkPublishRecord(homeworkId: String) {
        requestObj(
            { HttpRequestManger.apiService.getHomeworkPublishRecord(homeworkId) },
            {
                // Only a successful response with at least one publish record gets the header
                // layer; anything else is posted unchanged.
                if (it.isSuccess) {
                    if (it.result!=null && !it.result?.publishRecordDTOs.isNullOrEmpty()) {

                        // 本逻辑add元素，为了适配ui添加的标题字段，一定要放在最前面
                        if (it.result?.layerPublishRecordDTOs == null) {
                            it.result?.layerPublishRecordDTOs = arrayListOf()
                        }
                        val publishList = it.result?.publishRecordDTOs ?: arrayListOf()
                        // The header layer has an empty layerId and holds the same
                        // publishRecordDTOs list object, not a copy.
                        val item = HomeworkPublishRecordBean.LayerPublishRecordDTOs(layerId = "", layerName = "作业布置记录", publishRecordDTOs = publishList)
                        // Inserting at index 0 keeps the header ahead of every layer from the
                        // server.
                        it.result?.layerPublishRecordDTOs?.add(0, item)
                    }
                }
                // The response is posted on success and on failure alike.
                homeworkPublishRecordLiveData.postValue(it)
            }
        )
    }

    /**
     *　布置答案
     * */
    fun publishAnswerNow(homeworkId: String, recordItem: HomeworkPublishRecordBean.PublishRecordDTO, time: Long) {
        requestObj(
            {
                // SimpleDateFormat reads the Long as epoch milliseconds and formats it with the
                // DATE_STANDARD pattern in the China locale, inside the request block.
                val publishAnswerTime = SimpleDateFormat(DatetimeUtil.DATE_STANDARD, Locale.CHINA).format(time)
                val params = PublishAnswerReqBean(homeworkId, publishAnswerTime, recordItem.publishInfoId, recordItem.publishClassIds)
                HttpRequestManger.apiService.publishAnswerNow(params)
            },
            {
                if (it.isSuccess) {
                    // A record whose publishAnswerTime is "-1" gets the "set" toast, and any other
                    // value gets the "modified" toast.
                    ToastUtil.show(if (recordItem.publishAnswerTime == "-1") "设置成功" else "修改成功")
                } else {
                    ToastUtil.show(it.errorMsg)
                }
                publishAnswerLiveData.postValue(it)
            },
            loadingVisibility = true
        )
    }

}
