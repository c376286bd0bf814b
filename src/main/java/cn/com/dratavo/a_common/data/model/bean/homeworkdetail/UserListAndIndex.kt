package cn.com.dratavo.a_common.data.model.bean.homeworkdetail

import cn.com.dratavo.a_common.data.model.bean.HomeworkClassDetailBean

import java.io.Serializable

/**
 * 学生列表及默认跳转学生下标的Bean
 */
data class UserListAndIndex (

    // 默认跳转学生的下标
    var userIndex: Int = 0,
    // 学生信息列表
    var userList: ArrayList<HomeworkClassDetailBean.StudentBean> = arrayListOf()

) : Serializable
