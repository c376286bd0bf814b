/*
 * Pairs a nullable VideoPlayItem list, empty by default, with an Int index that defaults to 0.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

class VideoPlayWrapperBean(
    var index: Int = 0,
    var list: ArrayList<VideoPlayItem>? = ArrayList()
) : Serializable {

    override fun toString(): String {
        return "VideoPlayWrapperBean(index='$index', list=$list)"
    }
}
