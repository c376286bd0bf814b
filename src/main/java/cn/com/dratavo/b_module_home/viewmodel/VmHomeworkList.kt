/*
 * Fetches paged homework lists for the cached lesson id, and both overloads post their results
 * into homeWorkListData. One overload filters by note id and an optional review status; the other
 * searches by name and passes an empty note id.
 */
package cn.com.dratavo.b_module_home.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.com.dratavo.a_common.app.network.requestPageList
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponsePageListT
import cn.com.dratavo.a_common.data.model.bean.HomeWorkListBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import kotlinx.coroutines.Job
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class VmHomeworkList : BaseViewModel() {

    var homeWorkListData: MutableLiveData<HttpResponsePageListT<HomeWorkListBean>> =
        MutableLiveData()

    /**
     * Set only by the search overload, so a new search can cancel the previous one.
     */
    var job: Job? = null


    /**
     * When justReviewMode is true, review status "0" is sent; otherwise the status stays empty.
     */
    fun homeworkList(pageIndex: Int, justReviewMode: Boolean = false) {
        var reviewStatus = ""
        if (justReviewMode)
            reviewStatus = "0"
        val lessonId = CacheUtil.getLessonId()
        // With no cached lesson id, nothing is requested and homeWorkListData keeps its last
        // value.
        if (TextUtils.isEmpty(lessonId)) {
            return
        }
        requestPageList(
            {
                HttpRequestManger.apiService.homeworkList(
                    lessonId,
                    CacheUtil.getNoteId(),
                    reviewStatus = reviewStatus,
                    pageIndex = pageIndex
                )
            },
            homeWorkListData
        )
    }

    fun homeworkList(pageIndex: Int, searchKey: String) {
        // Stops any search still running before the next one starts.
        job?.cancel()
        job = requestPageList(
            {
                HttpRequestManger.apiService.homeworkList(
                    CacheUtil.getLessonId(),
                    "",
                    fuzzyName = searchKey,
                    pageIndex = pageIndex
                )
            },
            homeWorkListData
        )

    }

}
