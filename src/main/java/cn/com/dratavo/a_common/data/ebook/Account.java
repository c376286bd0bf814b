/*
 * Serializable login session for one user: server and socket addresses, the session token, school,
 * class and classroom details, and nested Account objects for Box and AiR connections. Gson fills
 * it from JSON, and several fields are read from JSON keys with different names (loginIp, token,
 * loginSchoolName, loginSchoolId). The getters that read user fields return "" when there is no
 * User object. setPhoto creates that object on demand.
 */
package cn.com.dratavo.a_common.data.ebook;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 账户信息
 */
public class Account implements Serializable {
    @SerializedName("loginIp")
    public String classInSocketIp;//同屏端 Socket ip 地址
    public String classInSocketPort;//同屏端 Socket 端口
    public String serverUrl;//老师服务器地址
    public String boxServerUrl;//Box服务器地址
    public String optSuptServerUrl;//云平台地址

    /**
     * Gson reads the session id from the JSON key token.
     */
    @SerializedName("token")
    public String jsessionid; // 会话id
    /**
     * A nested Account of the same type, so its own boxAccount and airAccount can nest further.
     */
    public Account boxAccount;// Box 盒子连接账号

    public String userId; // 用户id
    public User user; // 用户信息

    public String j_username; // t3服务请求中的参数 j_username

    public Account airAccount;// AiR产品连接账号
    @SerializedName("loginSchoolName")
    public String schoolName; // 服务器学校名称
    public String className;//服务器班级名称
    public String userClassName;//服务器学生所在班级名称

    /**
     * Starts as "", so getClassId returns "" rather than null when the JSON leaves out the key.
     */
    public String classId = "";//服务器班级ID
    public String wifiName;
    public String classroomId;//课堂ID
    public String classroomName;//课堂名
    @SerializedName("loginSchoolId")
    public String schoolKey;//学校key 学校project_code

    public boolean isBoxClass;//是否是Box盒子课堂
    public boolean isAirClass;//是否是Air产品课堂

    public String serverName;//服务器进入AirClass的名字

    public String thirdpartySchoolProjectCode;

    public String getServerUrl() {
        return serverUrl;
    }

    public boolean isBoxClass() {
        return isBoxClass;
    }

    public boolean isAirClass() {
        return isAirClass;
    }

    /**
     * Returns "" only when user is null; if a User exists but its name is null, this returns null.
     */
    public String getUserName() {
        return user != null ? user.name : "";
    }

    public String getPhoto() {
        return user != null ? user.photo : "";
    }

    public void setPhoto(String photo) {


        // Only the photo is set on the new User; its other fields stay null.
        if (null == user) {
            user = new User();
        }

        this.user.photo = photo;
    }

    public String getShortUserId() {
        return user != null ? user.idNumber : "";
    }

    public String getLoginName() {
        return user != null ? user.loginName : "";
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getClassName() {
        return className;
    }

    public String getUserClassName() {
        return userClassName;
    }

    public String getJsessionid() {
        return jsessionid;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Returns the same value as getUserId.
     */
    public String getStudentNo() {
        return userId;
    }

    public String getJ_username() {
        return j_username;
    }

    public void setJ_username(String j_username) {
        this.j_username = j_username;
    }

    public String getSchoolKey() {
        return schoolKey;
    }

    /**
     * Defaults to 1 when the JSON has no value for it.
     */
    public int isCurrentSchoolYear = 1;

    public int getIsCurrentSchoolYear() {
        return isCurrentSchoolYear;
    }

    public String getThirdPartySchoolProjectCode() {
        return thirdpartySchoolProjectCode;
    }

    public String schoolYearId = "";
    public String schoolYearName = "";

    public String getClassId() {
        return classId;
    }

    /**
     * Plain string concatenation, so a null part appears as the text "null"; for example, "Room"
     * and "12" give "Room12".
     */
    public String getServerName() {
        return serverName + classroomId;
    }

    @Override
    public String toString() {
        // Some labels differ from the field they print: hostUrl shows serverUrl, and
        // selectedYearName shows schoolYearId.
        return "Account{" +
                "jsessionid='" + jsessionid + '\'' +
                ", userId='" + userId + '\'' +
                ", hostUrl='" + serverUrl + '\'' +
                ", j_username='" + j_username + '\'' +
                ", airAccount='" + airAccount + '\'' +
                ", schoolName='" + schoolName + '\'' +
                ", className='" + className + '\'' +
                ", wifiName='" + wifiName + '\'' +
                ", classromId='" + classroomId + '\'' +
                ", classromName='" + classroomName + '\'' +
                ", schoolKey='" + schoolKey + '\'' +
                ", socketIp='" + classInSocketIp + '\'' +
                ", socketPort=" + classInSocketPort + '\'' +
                ", isCurrentSchoolYear=" + isCurrentSchoolYear +
                ", selectedYearName=" + schoolYearId +
                ", classId=" + classId +
                '}';
    }


    /**
     * A non-static inner class, so each User keeps a reference to its Account, and serializing a
     * User also serializes that Account. Account can read the private name and loginName fields
     * because it is the enclosing class.
     */
    class User implements Serializable {
        private String name;
        public String idNumber;
        public String photo;
        private String loginName;

    }

}
