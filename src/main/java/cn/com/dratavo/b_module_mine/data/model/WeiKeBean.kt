package cn.com.dratavo.b_module_mine.data.model

import java.io.File
import java.io.Serializable

/** A recorded micro-lesson video on its way to the server: local file facts, cover, upload ids and the server's file id/url. */
class WeiKeBean(file: File, time: Int) : Serializable {
    var fileName: String = file.nameWithoutExtension
    var fileSuffix: String = file.extension
    var filePath: String = file.absolutePath
    var fileSize: Long = file.length()
    var totalTime: Long = time.toLong()
    var coverPath: String? = null
    var coverUrl: String? = null
    var sliceId: String = ""
    var id: String = ""
    var fileUrl: String = ""
}
