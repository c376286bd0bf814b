package cn.com.dratavo.a_common.data.model.bean

/**
 * @desc 个人中心数据对象
 */
class PersonalCenter (
    var userId : String = "",

    var userName : String = "",

    var currentTeachClassName : String = "",

    var photo : String = "",

    var mobileNo : String = "",

    var unionId : String = "",

    var wechatNickName : String = ""
)
