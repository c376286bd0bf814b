package cn.com.dratavo.a_common.data.model.bean.homeworkdetail

import cn.com.dratavo.a_common.data.model.bean.HomeworkClassDetailBean

import java.io.Serializable

/**
 * 描述：前一个学生、后一个学生
 */
data class HomeworkDetailPreAndNext (
    /** 当前用户的index **/
    var userIndex : Int = 0,
    /** 学生列表 **/
    var userList : ArrayList<HomeworkClassDetailBean.StudentBean> = arrayListOf()
): Serializable
