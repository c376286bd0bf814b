/*
 * Holds one homework id, a list of student ids and a revise status, all mutable and Serializable.
 */
package cn.com.dratavo.a_common.data.model.bean.req

import java.io.Serializable
import java.util.ArrayList

class TeachReviseReqBean(
    var homeworkId:String="",//作业id
    var userIds: ArrayList<String> = arrayListOf(),//学生id
    var teachReviseStatus:String = ""
):Serializable{

}
