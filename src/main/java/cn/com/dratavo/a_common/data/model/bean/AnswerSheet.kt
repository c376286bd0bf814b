/*
 * Serializable Gson bean describing a homework's answer sheet: grade, lesson, school year and
 * sheet identifiers, plus a list of nested sets. A comma-joined label is derived on each read from
 * those sets' codes.
 */
package cn.com.dratavo.a_common.data.model.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AnswerSheet : Serializable {
    var homeworkId: String = ""
    var gradeId: String = ""
    var gradeName: String = ""
    var lessonId: String = ""
    var lessonName: String = ""

    var schoolYearId: String = ""
    var schoolYearName: String = ""

    var answerSheetId: String = ""
    var answerSheetName: String = ""

    /**
     * Gson reads and writes this under the key "useAnswersheet" instead of the property name, so
     * the JSON casing differs from the Kotlin name; the other annotated fields follow the same
     * rule.
     */
    @SerializedName("useAnswersheet")
    var useAnswerSheet: Int = 0

    @SerializedName("answersheetStatus")
    var answerSheetStatus: Int = 0
    var answerSheetSets: ArrayList<AnswerSheetSet> = ArrayList()

    /**
     * A set code starting with A or B gets that letter added once more in front, and any other
     * code stays as it is; codes A1, B2 and C give "AA1,BB2,C", and an empty list gives an empty
     * string.
     */
    val setCodeName: String get() {
        return answerSheetSets.joinToString(",") { answerSheetSet ->
            when {
                answerSheetSet.setCode.startsWith("A") -> {
                    "A${answerSheetSet.setCode}"
                }
                answerSheetSet.setCode.startsWith("B") -> {
                    "B${answerSheetSet.setCode}"
                }
                else -> {
                    answerSheetSet.setCode
                }
            }
        }
    }


    class AnswerSheetSet : Serializable {

        @SerializedName("answerSheetSetId")
        var answersheetSetId: String = ""
        var setCode: String = ""
        var downloadPrintId: String = ""
    }
}
