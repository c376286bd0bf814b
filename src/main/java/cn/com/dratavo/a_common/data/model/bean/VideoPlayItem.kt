/*
 * Holds one video's name and file URL, each defaulting to an empty string.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

class VideoPlayItem(
    var microlectureName: String = "",
    var fileUrl: String = ""
) : Serializable {
    override fun toString(): String {
        // Puts fileUrl first and quoted, while the name appears unquoted.
        return "VideoPlayItem(fileUrl='$fileUrl', microlectureName=$microlectureName)"
    }
}
