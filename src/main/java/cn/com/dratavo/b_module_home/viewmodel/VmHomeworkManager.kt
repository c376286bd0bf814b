/*
 * Loads the per-student review details of one homework for a selected class, and starts or toggles
 * revision for one or more students. getHomeworkStudentList merges the three status groups from
 * the response into one studentList, tagging each student with a status and display score before
 * posting it. getHomeworkStudentList2 posts the server result unchanged. Both loaders report
 * through the same pair of success and failure LiveData. The revise actions report instead through
 * toasts and LiveBus events, and each single-student overload wraps its id in a one-element list
 * and switches the toast to singular wording.
 */
package cn.com.dratavo.b_module_home.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.network.requestObj
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseObjT
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.data.model.bean.HomeworkClassDetailBean
import cn.com.dratavo.a_common.data.model.bean.HomeworkClassDetailBean.StudentBean
import cn.com.dratavo.a_common.data.model.bean.HomeworkPublishInfo
import cn.com.dratavo.a_common.data.model.bean.req.StartReviseReqBean
import cn.com.dratavo.a_common.data.model.bean.req.TeachReviseReqBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import me.hgj.jetpackmvvm.ext.util.formatScore
import me.hgj.jetpackmvvm.ext.util.toFloatOrZero

class VmHomeworkManager : VMHomeworkMain() {

    /**
     * Receives the detail bean from both list loaders through postValue, so it can be set from the
     * request callback off the main thread.
     */
    var homeworkStudentListSuccessLiveData = MutableLiveData<HomeworkClassDetailBean>()
    var homeworkStudentListFailLiveData = MutableLiveData<String>()

    fun getHomeworkStudentList(homeworkInfo: HomeworkPublishInfo) {
        requestObj({
            HttpRequestManger.apiService.getHomeworkStudentReviewDetail(
                homeworkInfo.homeworkId,
                homeworkInfo.selectClassBean.objId
            )
        }, { response ->
            if (response.isSuccess() && response.result != null) {
                // Inside apply, waitReview, review, unSubmit and studentList all refer to the
                // response's bean.
                response.result!!.apply {
                    // The merged list keeps group order: waiting review (status 0), then reviewed
                    // (1), then unsubmitted (2), and null groups are skipped.
                    val list = arrayListOf<StudentBean>()
                    waitReview?.let {
                        updateStudentBeanStatus(this, it, 0)
                        list.addAll(it)
                    }

                    review?.let {
                        updateStudentBeanStatus(this, it, 1)
                        list.addAll(it)
                    }

                    unSubmit?.let {
                        updateStudentBeanStatus(this, it, 2)
                        list.addAll(it)
                    }

                    // Replaces whatever studentList the server sent with the merged list.
                    studentList = list
                    homeworkStudentListSuccessLiveData.postValue(this)
                }
            } else {
                // A blank server message falls back to the generic text, so observers never
                // receive an empty string.
                homeworkStudentListFailLiveData.postValue(if (TextUtils.isEmpty(response.errorMsg)) "请求失败" else response.errorMsg)
                ToastUtil.show(response.errorMsg, "请求失败")
            }
        })
    }

    /**
     * Mutates each bean in place, so the beans in the grouped lists and in studentList share these
     * fields.
     */
    private fun updateStudentBeanStatus(
        reviewDetailBean: HomeworkClassDetailBean,
        list: List<StudentBean>?,
        reviewStatus: Int
    ) {
        list?.let {
            for (bean in it) {
                bean.reviewStatus = reviewStatus
                bean.homeworkId = reviewDetailBean.homeworkId
                // With useScore "1" the score field is shown; otherwise the rate field is shown as
                // a percentage. For example, a rate of "85" gives formatScore("85") followed by
                // "%".
                val score = if (reviewDetailBean.useScore == "1") {
                    bean.score
                } else {
                    bean.rate
                }
                bean.scoreInx = toFloatOrZero(score)
                // Unsubmitted students, and any student with a null or empty value, show "--"
                // whatever value they carry.
                bean.scoreValue =
                    if (reviewStatus == 2 || TextUtils.isEmpty(score)) {
                        "--"
                    } else {
                        // score is non-null here because TextUtils.isEmpty returns true for null.
                        formatScore(score!!) + if (reviewDetailBean.useScore == "1") "" else "%"
                    }
            }
        }
    }

    /**
     * 获取作业分析-完成型获取班级学生列表
     */
    fun getHomeworkStudentList2(homeworkInfo: HomeworkPublishInfo) {
        requestObj({
            HttpRequestManger.apiService.getHomeworkStudentReviewDetail2(
                homeworkInfo.homeworkId,
                homeworkInfo.selectClassBean.objId
            )
        }, { response ->
            if (response.isSuccess() && response.result != null) {
                // The result is posted without the status tagging or merging done by
                // getHomeworkStudentList.
                homeworkStudentListSuccessLiveData.postValue(response.result)
            } else {
                homeworkStudentListFailLiveData.postValue(if (TextUtils.isEmpty(response.errorMsg)) "请求失败" else response.errorMsg)
                ToastUtil.show(response.errorMsg, "请求失败")
            }
        })
    }

    /**
     * 单个订正操作
     * userId
     */
    fun sendFixAction(homeworkId: String, userId: String) {
        // Goes through the same batch request with a one-element list; isBatch false only changes
        // the toast text.
        sendFixAction(homeworkId, arrayListOf(userId), false)
    }

    /**
     * 订正操作
     * userIds
     */
    fun sendFixAction(
        homeworkId: String,
        userIds: ArrayList<String>,
        isBatch: Boolean = true
    ) {

        requestObj({
            // The request bean is built inside the request lambda, so it is created only when the
            // request runs.
            val selectionBean = StartReviseReqBean(homeworkId, userIds = userIds)
            HttpRequestManger.apiService.startReviseBatch(selectionBean)
        }, { response ->
            if (response.isSuccess()) {
                if (isBatch) {
                    ToastUtil.show("已批量发起订正")
                } else {
                    ToastUtil.show("已发起订正")
                }
                // Posts the action event first, then a refresh request for the homework detail;
                // listeners keyed on either string react.
                LiveBus.get().postEvent("homework_fix_action_success", true)
                LiveBus.get().postEvent("homework_refresh_homework_detail", true)
            } else {
                ToastUtil.show("请求失败")
            }
        }, {
        }, true)
    }
    /**
     * 单个订正通过/取消订正通过操作
     */
    fun sendFixPassAction(
        homeworkId: String,
        userId: String,
        isCancel: Boolean
    ) {
        sendFixPassAction(homeworkId, arrayListOf(userId),isCancel,false)
    }

    /**
     * 取消订正通过/订正通过
     */
    fun sendFixPassAction(
        homeworkId: String,
        userIds: ArrayList<String>,
        isCancel: Boolean,
        isBatch: Boolean = true
    ) {

        requestObj({
            // Cancelling sends action "0" and passing sends "1", and the same request serves
            // single and batch calls.
            val action = if (isCancel) "0" else "1"
            val request = TeachReviseReqBean(homeworkId,userIds,action)
            HttpRequestManger.apiService.setTeachReviseStatus(request)
        }, { response ->
            if (response.isSuccess()) {
                if (isBatch) {
                    ToastUtil.show(if (isCancel) "已批量取消订正通过" else "已批量订正通过")
                } else {
                    ToastUtil.show(if (isCancel) "已取消订正通过" else "已订正通过")
                }
                // As with sendFixAction, a refresh of the homework detail follows the pass event.
                LiveBus.get().postEvent("homework_fix_pass_action_success", true)
                LiveBus.get().postEvent("homework_refresh_homework_detail", true)
            } else {
                ToastUtil.show("请求失败")
            }
        }, {
        }, true)
    }
}
