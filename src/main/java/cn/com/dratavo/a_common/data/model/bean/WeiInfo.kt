/*
 * Holds one microlecture record: ids, name, file URL and creation time as strings, plus two
 * nullable lists.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

class WeiInfo : Serializable {
    var microlectureId: String = ""

    var microlectureName: String = ""

    var fileUrl: String = ""

    var schoolId: String = ""

    var createtime: String = ""

    var homeworkId: String = ""

    var questionId: String = ""

    /**
     * Outside code can read but not assign this list, and it starts null.
     */
    var hwQuestionMicrolectureDTOList: ArrayList<WeiQuestionVos>? = null
        private set

    /**
     * Same rule as the list above: it is read-only outside this class and null at first.
     */
    var resMicroLectureTopicDTOS: ArrayList<WeiTopicBean>? = null
        private set
}
