/*
 * Loads one student's homework answer details and publishes the response to one of two LiveData
 * holders. getHomeworkDetailStudent sends the request through requestObj. On success it copies the
 * task's submit status and the user's discern status onto every question before posting.
 */
package cn.com.dratavo.b_module_home.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.com.dratavo.a_common.app.network.requestObj
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseObjT
import cn.com.dratavo.a_common.data.model.bean.HomeworkClassDetailBean
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.toStringNotNull

class VMHomeworkDetail : BaseViewModel() {

    //作业答题详情
    var homeworkDetailInfoLiveData = MutableLiveData<HttpResponseObjT<HomeworkDetailBean>>()
    /**
     * Receives the response when getHomeworkDetailStudent is called with update = true, so an
     * update and a first load reach separate observers.
     */
    var homeworkDetailInfoLiveData2 = MutableLiveData<HttpResponseObjT<HomeworkDetailBean>>()

    /**
     * 获取学生答题详情
     * @param student 学生数据
     */
    fun getHomeworkDetailStudent(student: HomeworkClassDetailBean.StudentBean, update: Boolean = false) {
        requestObj(
            {
                HttpRequestManger.getApiService()
                    .getStudentHomeworkDetail(student.homeworkId, student.userId)
            },
            {
                if (it.isSuccess) {
                    // runCatching drops any exception thrown while tagging questions, so the
                    // response is still posted.
                    runCatching {
                        it.result?.questionList?.forEach { question ->
                            //给每个题目配置当前用户的提交状态
                            question.homeworkSubmitStatus = it.result?.taskInfo?.submitStatus.toStringNotNull()
                            question.homeworkDiscernStatus = it.result?.user?.discernStatus.toStringNotNull()
                        }
                    }
                }

                // The response is posted even when isSuccess is false; postValue may be called
                // from a background thread.
                if (update)
                    homeworkDetailInfoLiveData2.postValue(it)
                else
                    homeworkDetailInfoLiveData.postValue(it)
            }
        )
    }
}
