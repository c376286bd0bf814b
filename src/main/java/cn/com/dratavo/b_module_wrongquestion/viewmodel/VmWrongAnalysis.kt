/*
 * Loads the wrong-question analysis screen's data: one overview request built from the caller's
 * WrongReqBeanV2, then four list requests and one question-type request built from cached filters
 * and the cached study lesson. Each request is handed to requestObj or requestList together with
 * the MutableLiveData that receives its result. The four list requests come from two parallel
 * lists, where the endpoint at index i feeds the LiveData at index i. All of the work starts from
 * getWrongAnalysisOverview.
 */
package cn.com.dratavo.b_module_wrongquestion.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.com.dratavo.a_common.app.network.requestList
import cn.com.dratavo.a_common.app.network.requestObj
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseListT
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseObjT
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.data.model.bean.WrongAnalysisItem
import cn.com.dratavo.a_common.data.model.bean.WrongAnalysisItemH5Bean
import cn.com.dratavo.a_common.data.model.bean.WrongAnalysisResult
import cn.com.dratavo.a_common.data.model.bean.req.WrongReqBeanV2
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import cn.com.dratavo.b_module_wrongquestion.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class VmWrongAnalysis : BaseViewModel() {

    var analysisBgDrawable = arrayListOf<Int>(
        R.drawable.pb_study_yellow,
        R.drawable.pb_study_green,
        R.drawable.pb_study_gray,
        R.drawable.pb_study_yellow,
    )

    /**
     * There are four relative paths, one per LiveData in analysisLiveDataList and in the same
     * order. Each path is appended to the logged-in user's hostUrl to form the request URL.
     */
    var analysisApiList = arrayListOf<String>(
        "/serv-databoard/teach/wrongQuesition/tagDistribution",
        "/serv-databoard/hwApp/student/searchWrongQuestionTopic",
        "/serv-databoard/teach/wrongQuesition/unitTargetDistribution",
        "/serv-databoard/teach/wrongQuesition/questionTypeDistribution"
    )

    var wrongAnalysisOverviewLiveData = MutableLiveData<HttpResponseObjT<WrongAnalysisResult>>()

    var wrongAnalysis4TagListLiveData =
        MutableLiveData<HttpResponseListT<WrongAnalysisItem>>()
    var wrongAnalysis4TopicListLiveData =
        MutableLiveData<HttpResponseListT<WrongAnalysisItem>>()
    var wrongAnalysis4UnitTargetListLiveData =
        MutableLiveData<HttpResponseListT<WrongAnalysisItem>>()
    var wrongAnalysis4QuestionTypeListLiveData =
        MutableLiveData<HttpResponseListT<WrongAnalysisItem>>()
    /**
     * The order here must match analysisApiList, because the loop picks the target LiveData by the
     * endpoint's index. For example, index 1, searchWrongQuestionTopic, fills
     * wrongAnalysis4TopicListLiveData.
     */
    var analysisLiveDataList = arrayListOf(
        wrongAnalysis4TagListLiveData,
        wrongAnalysis4TopicListLiveData,
        wrongAnalysis4UnitTargetListLiveData,
        wrongAnalysis4QuestionTypeListLiveData,
    )

    var wrongAnalysis4QuestionTypeH5ResultLiveData =
        MutableLiveData<HttpResponseListT<WrongAnalysisItemH5Bean>>()

    /**
     *  错题分析数据概览
     */
    fun getWrongAnalysisOverview(reqBean: WrongReqBeanV2) {
        requestObj({
            // The overview takes its filters from reqBean, passing lessonId as unitId and periodId
            // as statisticKind, rather than from the cache used below.
            HttpRequestManger.apiService.getWrongAnalysisOverview(
                schoolYearId = reqBean.schoolYearId,
                termId = reqBean.termId,
                timeType = reqBean.timeType,
                unitId = reqBean.lessonId,
                statisticKind = reqBean.periodId,
            )
        }, wrongAnalysisOverviewLiveData)

        // The cache is read once before the requests, so all five later calls send the same year,
        // term and time filter.
        var filterTimeYearId = CacheUtil.getWrongFilterTimeYearId()
        var filterTimeTermId = CacheUtil.getWrongFilterTimeTermId()
        val filterTime = CacheUtil.getWrongFilterTime()

        // Without a cached time filter, the year and term IDs are cleared too, so they are never
        // sent alone.
        if (TextUtils.isEmpty(filterTime)) {
            filterTimeYearId = ""
            filterTimeTermId = ""
        }

        analysisApiList.forEachIndexed { index, api ->
            val url = "${CacheUtil.getLoginUserInfo()?.hostUrl}${api}"
            requestList({
                HttpRequestManger.apiService.getWrongAnalysisList(
                    henderUrl = url,
                    unitId = CacheUtil.getStudyLessonBean().lessonId,
                    timeYearId = filterTimeYearId,  //时间筛选内容年ID
                    timeTermId = filterTimeTermId, //时间筛选内容学期ID
                    timeType = filterTime,     //时间筛选状态
                )
            }, analysisLiveDataList[index])
        }

        //题型分析为H5的特殊化
        requestList({
            // This uses its own endpoint and H5 result type, and it runs in addition to the fourth
            // list request for question types.
            HttpRequestManger.apiService.getWrongAnalysisList4QuestionType(
                unitId = CacheUtil.getStudyLessonBean().lessonId,
                timeYearId = filterTimeYearId,
                timeTermId = filterTimeTermId,
                timeType = filterTime,
            )
        }, wrongAnalysis4QuestionTypeH5ResultLiveData)
    }
}
