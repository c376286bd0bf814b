/*
 * Holds the fields of a file upload result; each starts at zero or an empty string until assigned,
 * so none is null.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

class UploadFileResult : Serializable {
    var fileType: Long = 0

    var size: Int = 0

    var id: String = ""

    var fileUrl: String = ""

    var fileHostUrl: String = ""

    var name: String = ""

    var suffix: String = ""


    var thumbImg: String = "" //缩略图
    var pdfUrl: String = ""
}
