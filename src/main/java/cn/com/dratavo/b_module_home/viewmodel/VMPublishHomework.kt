/*
 * Fetches the data for publishing homework and submits the finished request. Each loader passes a
 * call on HttpRequestManger.apiService to requestList, which delivers the result into that
 * loader's own LiveData for the view to observe. The gradeId parameter ties the class, notebook
 * and catalog loads to one grade. The catalog helpers first build a tree from the flat catalog
 * list with assembleHierarchy, then walk that tree to collect the selected leaves.
 */
package cn.com.dratavo.b_module_home.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.com.dratavo.a_common.app.network.requestList
import cn.com.dratavo.a_common.app.network.requestObj
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseListT
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.data.model.bean.publish.HomeworkPreviewBean
import cn.com.dratavo.a_common.data.model.bean.publish.PublishCatalogNodeBean
import cn.com.dratavo.a_common.data.model.bean.publish.PublishClassOrGroupBean
import cn.com.dratavo.a_common.data.model.bean.publish.PublishGradeBean
import cn.com.dratavo.a_common.data.model.bean.publish.PublishNoteBookBean
import cn.com.dratavo.a_common.data.model.bean.req.PreviewReqBean
import cn.com.dratavo.a_common.data.model.bean.req.SubmitReqBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class VMPublishHomework : BaseViewModel() {

    var groupListLiveData: MutableLiveData<HttpResponseListT<PublishGradeBean>> = MutableLiveData()

    var classOrGroupListLiveData: MutableLiveData<HttpResponseListT<PublishClassOrGroupBean>> = MutableLiveData()

    var noteBookListLiveData: MutableLiveData<HttpResponseListT<PublishNoteBookBean>> = MutableLiveData()

    var homeworkListLiveData: MutableLiveData<HttpResponseListT<PublishCatalogNodeBean>> = MutableLiveData()

    var homeworkPreviewListLiveData: MutableLiveData<HttpResponseListT<HomeworkPreviewBean>> = MutableLiveData()

    /**
     * Receives the caller's own SubmitReqBean rather than a server reply, and only when the
     * publish call reports success.
     */
    var publishSuccessLiveData: MutableLiveData<SubmitReqBean> = MutableLiveData()

    //年级列表
    fun getGroupList() {
        requestList(
            { HttpRequestManger.apiService.getGradeList() },
            groupListLiveData
        )
    }

    //班级or组列表
    fun getClassOrGroupList(gradeId: String) {
        requestList(
            { HttpRequestManger.apiService.getClassList4Publish(gradeId = gradeId) },
            classOrGroupListLiveData
        )
    }

    //笔记列表
    fun getNoteBookList(gradeId: String) {
        requestList(
            { HttpRequestManger.apiService.getNoteBookList(gradeId = gradeId) },
            noteBookListLiveData
        )
    }

    //目录列表
    fun getCatalogByBookId(gradeId: String, homeworkBookId: String) {
        requestList(
            { HttpRequestManger.apiService.getCatalogByBookId(gradeId = gradeId, notebookId = homeworkBookId) },
            homeworkListLiveData
        )
    }

    //作业列表预览
    fun getPreviewList(ids: ArrayList<String>) {
        requestList(
            {
                // The request bean is built inside the lambda, so it is created only when the
                // request actually runs.
                val bean = PreviewReqBean(ids)
                HttpRequestManger.apiService.getPreviewList(bean)
            },
            homeworkPreviewListLiveData
        )
    }

    //布置作业
    fun publishHomework(reqBean: SubmitReqBean) {
        // Failures reach the user only through the toast, and publishSuccessLiveData is left
        // unchanged.
        requestObj(
            { HttpRequestManger.apiService.publishHomework(reqBean) },
            {
                //发布成功
                if (it.isSuccess()) {
                    publishSuccessLiveData.postValue(reqBean)
                } else {
                    ToastUtil.show(it.errorMsg)
                }
            },
            isShowDialog = true
        )
    }

    //获取目录里选中的所有作业id
    fun getHomeworkIds(childrenList: ArrayList<PublishCatalogNodeBean>): ArrayList<String> {
        val arr = ArrayList<String>()
        // A node with children counts as a branch, and its own isSelect is ignored. Only leaves
        // that are selected and have a non-empty homeworkId are collected, depth-first. For
        // example, a root with leaves A (selected, id h1) and B (unselected) yields [h1].
        childrenList?.forEach {
            //如果有children，递归
            if (!it.getChild().isNullOrEmpty()) {
                arr.addAll(getHomeworkIds(it.getChild()))
            } else {
                if (it.isSelect && !TextUtils.isEmpty(it.homeworkId)) {
                    arr.add(it.homeworkId)
                }
            }
        }
        return arr
    }

    //获取目录里选中的所有目录
    fun getHomeworkSelectList(childrenList: ArrayList<PublishCatalogNodeBean>): ArrayList<PublishCatalogNodeBean> {
        // This applies the same filter and traversal order as getHomeworkIds, so the i-th node
        // here matches the i-th id there.
        val arr = ArrayList<PublishCatalogNodeBean>()
        childrenList?.forEach {
            //如果有children，递归
            if (!it.getChild().isNullOrEmpty()) {
                arr.addAll(getHomeworkSelectList(it.getChild()))
            } else {
                if (it.isSelect && !TextUtils.isEmpty(it.homeworkId)) {
                    arr.add(it)
                }
            }
        }
        return arr
    }

    /**
     * 将打平的层次结构数据组装为树
     * @param flatList 打平的目录数据
     */
    fun assembleHierarchy(flatList: ArrayList<PublishCatalogNodeBean>): ArrayList<PublishCatalogNodeBean> {
        //关联表，用于关联父子节点
        val linkedMap = LinkedHashMap<String, PublishCatalogNodeBean>()

        //先组装关联表
        flatList.forEach {
            // If two entries share an id, the later one overwrites the earlier, and children
            // attach to that later node.
            linkedMap.put(it.id, it)
        }

        val resultList = ArrayList<PublishCatalogNodeBean>()

        //挂接到其父节点上
        flatList.forEach {
            //判断是否有父节点
            val pid = it.pid
            // A pid that is null, blank or "0" marks a root. If the parent id is missing from the
            // map, or its child list is null, the node ends up in no list at all.
            if (!pid.isNullOrBlank() && pid != "0") {
                val parentNode = linkedMap[pid]
                parentNode?.getChild()?.add(it)
            } else {
                //添加根节点
                resultList.add(it)
            }
        }

        // Only roots are returned. The input nodes are changed in place, because their child lists
        // are appended to.
        return resultList
    }
}
