/*
 * Mutable Serializable homework record; every field defaults to zero, false or an empty string.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

class StudentHomeworkList : Serializable {
    var bizType = 0
    var excellenceRate = 0
    var layerType = 0
    var reviewStatus = 0
    var whetherScoringRateDLevel = false
    var id = ""
    var name = ""
    var lessonId = ""
    var noteId = ""
    var publishTime = ""
    var endTime = ""
    /**
     * The only nullable field here, so readers must handle null as well as empty.
     */
    var scoringRate: String? = ""
    var homeworkType = ""
}
