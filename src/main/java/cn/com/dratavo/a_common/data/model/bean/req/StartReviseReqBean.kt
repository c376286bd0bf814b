package cn.com.dratavo.a_common.data.model.bean.req

import java.io.Serializable
import java.util.ArrayList

/**
 * 作业批改---开始批改
 */
class StartReviseReqBean(
    var homeworkId:String = "",
    var userId:String ="",
    var userIds:ArrayList<String> = ArrayList()
): Serializable {
}
