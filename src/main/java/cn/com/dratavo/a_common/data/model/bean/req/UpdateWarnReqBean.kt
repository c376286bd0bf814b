/*
 * Pairs one homework id with lists of user ids and question ids, each starting empty.
 */
package cn.com.dratavo.a_common.data.model.bean.req

import java.io.Serializable
import java.util.ArrayList

class UpdateWarnReqBean(
    var homeworkId: String = "",
    var userIds: ArrayList<String> = arrayListOf(),
    var questionIds: ArrayList<String> = arrayListOf()
):Serializable
