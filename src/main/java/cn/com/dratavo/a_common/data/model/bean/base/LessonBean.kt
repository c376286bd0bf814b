/*
 * Serializable lesson record whose lessonName getter puts periodName in front of the stored name.
 * Other members are plain mutable fields, including a selection flag and an optional ClassBean.
 */
package cn.com.dratavo.a_common.data.model.bean.base

import android.text.TextUtils
import java.io.Serializable

class LessonBean constructor(
    var lessonDefId: String = "",
    var lessonId: String = "",
    lessonName: String = "",
    periodId: String = "",
    var periodName: String = "",
    var whetherToTeach: Boolean = false
) : Serializable {

    // Read back with the period name in front when one is set
    var lessonName: String = lessonName
        get() {
            // Example: periodName "P1" and stored "Math" read back as "P1Math". No separator is
            // added, and the setter still stores the name without the prefix.
            return if (!TextUtils.isEmpty(periodName)) periodName + field
            else field
        }

    var periodId: String = periodId
        get() {
            return if (TextUtils.isEmpty(field)) ""
            else field
        }

    var noteId: String = ""
    var noteName: String = ""
    var classBean: ClassBean? = null
    var isSelect = false

    override fun toString(): String {
        // Goes through the getter, so the printed name includes the period prefix.
        return "LessonBean(lessonId='$lessonId', lessonName='$lessonName')"
    }


}
