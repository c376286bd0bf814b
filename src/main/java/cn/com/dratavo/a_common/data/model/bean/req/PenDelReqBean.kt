/*
 * Holds a mutable list of pubDeviceDzbUserIds that starts as an empty ArrayList;
 * Java-serializable.
 */
package cn.com.dratavo.a_common.data.model.bean.req

import java.io.Serializable
import java.util.ArrayList

data class PenDelReqBean(
    var pubDeviceDzbUserIds: ArrayList<String> = ArrayList()
):Serializable
