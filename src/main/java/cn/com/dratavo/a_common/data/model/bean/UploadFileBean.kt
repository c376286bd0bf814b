/*
 * Describes a file to upload; @JvmOverloads lets Java callers omit playTime, which then is 0.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

class UploadFileBean @JvmOverloads constructor(var filePath: String, var fileName: String, var playTime: Int = 0): Serializable {
    var sliceId: String = ""
}
