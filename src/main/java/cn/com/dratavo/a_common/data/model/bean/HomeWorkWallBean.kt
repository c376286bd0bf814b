/*
 * Models a homework wall: typical-mistake and good-answer counts overall and per question, each
 * question's image URLs, and the students shown on the wall with their review tag and wall image.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

class HomeWorkWallBean: Serializable {

    var bizType :String = ""     //试卷类型
    var answerSheetType :String = "" //试卷版式
    var typicalMistakeNumber :String = "" //典型错题数量
    var goodAnswerNumber :String = "" //优秀作答数量
    var homeworkWallQuestionList :ArrayList<WallSeqBean>? = ArrayList()

    class WallSeqBean: Serializable {
        var typicalMistakeNumber: String = "" //典型错题数量
        var goodAnswerNumber: String = "" //优秀作答数量
        var seqNum: String = ""
        var seqNumName: String = ""
        var questionId: String = ""  //题目ID
        var questionUrls: ArrayList<String>? = ArrayList()
        var homeworkWallUserList :ArrayList<WallSeqUserBean>? = ArrayList()
    }

    /**
     * As a data class, equality uses all four fields, so two entries with the same userId but a
     * different reviewTag are not equal.
     */
    data class WallSeqUserBean(var userId: String = "",
                               var userName: String = "",
                               var reviewTag: String = "",
                                var homeworkWallUrl: String = "") :Serializable
}
