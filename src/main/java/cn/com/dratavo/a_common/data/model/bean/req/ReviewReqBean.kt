/*
 * Holds one homework review request: the homework, the user and a field-area flag, plus a list of
 * questions, each of which may nest sub-question scores and right/wrong marks. Every nested class
 * is Serializable too, which Java serialization of the outer request requires.
 */
package cn.com.dratavo.a_common.data.model.bean.req

import java.io.Serializable
import java.util.ArrayList

class ReviewReqBean(
    var homeworkId:String = "",
    var userId:String = "",
    var otherAreaStatus:String = "",//使用外勤区批改
    var questionList:ArrayList<Question> = ArrayList(),
): Serializable {

    class Question(
        val questionId:String = "",
        val submitAnswer:String = "",
        var reviewScore:String = "",
        var reviewRightWrong:String = "",
        val reviewTag:String = "",
        val smallRightNum:String = "",
        var smallAnswerQuestionList:ArrayList<SmallQuestion>? = ArrayList()
    ): Serializable

    class SmallQuestion(
        var smallAnswerQuestionId:String = "",
        var reviewScore:String?=null,
        var reviewRightWrong:String?=null
    ): Serializable{
        /**
         * Unlike Question, this prints its fields. A null score or mark appears as 'null' inside
         * quotes.
         */
        override fun toString(): String {
            return "SmallQuestion(smallAnswerQuestionId='$smallAnswerQuestionId', reviewScore='$reviewScore', reviewRightWrong='$reviewRightWrong')"
        }
    }
}
