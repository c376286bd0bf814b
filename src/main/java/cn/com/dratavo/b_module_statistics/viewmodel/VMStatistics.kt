/*
 * Loads statistics data for the lesson held in CacheUtil.statisticsLessonBean. One call fetches
 * the student report list for that lesson's class or group. The other fetches one page of a single
 * student's homework. Both calls pass their request to shared helpers, which use this view model
 * for loading state and post the results into the two LiveData fields that observers watch. Each
 * call reads the cached lesson when it runs, so it uses whichever lesson was cached last.
 */
package cn.com.dratavo.b_module_statistics.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.com.dratavo.a_common.app.network.requestList
import cn.com.dratavo.a_common.app.network.requestPageList
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseListT
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponsePageListT
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.data.model.bean.StudentHomeworkList
import cn.com.dratavo.a_common.data.model.bean.StudentReportBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.toStringNotNull

class VMStatistics : BaseViewModel() {
    var userListData = MutableLiveData<HttpResponseListT<StudentReportBean>>()
    var homeworkListData = MutableLiveData<HttpResponsePageListT<StudentHomeworkList>>()

    fun getUserList() {
        requestList(
            loadingViewModel = this,
            request = {
                HttpRequestManger.getApiService().userList(
                    lessonId = CacheUtil.statisticsLessonBean.lessonId,
                    objId = CacheUtil.statisticsLessonBean.classBean?.classOrGroupId.toStringNotNull(),
                    objType = CacheUtil.statisticsLessonBean.classBean?.classOrGroupTypeId.toStringNotNull(),
                )
            },
            listData = userListData
        )
    }

    /**
     * useId is sent as the studentId, and pageIndex is passed through unchanged, so the caller
     * tracks which page comes next.
     */
    fun getHomeworkList(useId: String, pageIndex: Int) {
        requestPageList(
            loadingViewModel = this,
            request = {
                HttpRequestManger.getApiService().getHomeworkList4StudentId(
                    lessonId = CacheUtil.statisticsLessonBean.lessonId,
                    studentId = useId,
                    pageIndex = pageIndex
                )
            },
            listData = homeworkListData,
        )
    }
}
