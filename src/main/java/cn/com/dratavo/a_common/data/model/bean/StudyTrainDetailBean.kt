/*
 * Serializable, fully mutable holder of a custom homework's ids, its question list and a checkDiy
 * flag, each with a default.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable
import java.util.ArrayList

data class StudyTrainDetailBean(
    var diyHomeworkId:String = "",
    var diyInfoId:String = "",
    var diyQuestionInfoList:ArrayList<StudyTrainQuestionBean> = arrayListOf(),
    var checkDiy:Boolean=false,
):Serializable
