/*
 * Holds one page of name-sticker data for a grade and class, with PDF and print sizes as strings,
 * and is Serializable so it can be passed whole.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable
import java.util.ArrayList

data class NameStickerPageBean(
    var resourcePage: String,
    var gradeId: String,
    var classId: String,
    var pdfHeight: String,
    var pdfWidth: String,
    var printHeight: String,
    var printWidth: String,
    var studentInfos: ArrayList<NameStickerBean>
) :
    Serializable
