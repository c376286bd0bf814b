/*
 * Serializable login session data read by Gson. Several fields come from differently named JSON
 * keys, such as serverUrl to hostUrl and loginIp to classInSocketIp. It nests a User profile and a
 * ClassListBean.
 */
package cn.com.dratavo.a_common.data.model.bean.base

import cn.com.dratavo.a_common.data.model.bean.ClassListBean
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 *描述：用户基本信息
 */
class UserInfo(
    var userId: String = "",
    var token: String = "",
    var loginSchoolId: String = "",
    var loginSchoolName: String = "",
    @SerializedName("serverUrl")
    var hostUrl: String = "",
    @SerializedName("dottSocketIp")
    var socketIp: String = "",
    @SerializedName("dottSocketPort")
    var socketPort: String = "0",
    @SerializedName("optSuptServerUrl")
    var optSupportUrl: String = "",
    var classroomId: String? ="",
    var classroomName: String?="",
    @SerializedName("loginIp")
    var classInSocketIp: String?="",
    var classInSocketPort: String? ="",
    var user: User?,
    var unionId: String? = "",
    @SerializedName("bindedUserRealName")
    var wechatNickName: String? = ""
) : Serializable {

    /**
     * The user parameter has no default, so there is no no-arg constructor, and Gson can leave
     * this field null despite its type. In that case the getter returns a new ClassListBean that
     * is not stored, so each such read gives a different object.
     */
    var classBean: ClassListBean = ClassListBean()
        get() = field ?: ClassListBean()

    class User(
        var photo: String = "",
        var name: String = "",
        var loginName: String = "",
        var idNumber: String = ""
    ) : Serializable

}
