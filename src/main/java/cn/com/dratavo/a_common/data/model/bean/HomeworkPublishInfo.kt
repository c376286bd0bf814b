/*
 * Describes a published homework with submission counts and its target classes, and selectClassId
 * chooses which entry of publishObjList is current.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

class HomeworkPublishInfo : Serializable {
    var answerSheet: AnswerSheet? = null
    var layerPublish: Boolean = false
    var submit: Int = 0
    var waitReview = 0
    var unSubmit: Int = 0
    var homeworkId: String = ""
    var homeworkName: String = ""
    var bizType: Int = 0
    var createTime: String = ""
    var homeworkType: String = ""
    var subjectiveQuestionStatus: Boolean? = true
    var publishObjList = ArrayList<PublishClassBean>()
    var homeworkNo: String = ""
    var pageSeqMinNum: String = ""
    var pageSeqMaxNum: String = ""

    var selectClassId: String = ""

    /**
     * Recomputed on every read as the first class whose objId equals selectClassId. With no match
     * it returns a fresh empty PublishClassBean, so it is never null, but changes made to that
     * fallback are not kept.
     */
    val selectClassBean: PublishClassBean
        get() = publishObjList.firstOrNull { classBean ->
            classBean.objId == selectClassId
        } ?: PublishClassBean()

    class PublishClassBean : Serializable {
        var isSelect = false
        var objId: String = ""
        var gradeName: String? = ""
        // Reads with gradeName in front: gradeName "G7" and stored "C2" read as "G7C2". A null
        // gradeName returns the stored name alone.
        var objName: String = ""
            //获取班级名
            get() = if (gradeName != null) "$gradeName$field" else field
        var objType: String = ""
        var publishAnswerTime: String = ""
    }
}
