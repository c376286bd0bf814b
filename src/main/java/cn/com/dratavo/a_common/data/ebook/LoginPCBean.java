/*
 * Carries a student's PC-material login credentials and a socket group id, filled through setters
 * and serializable so it can be passed whole, on top of whatever EventBaseBean holds. ssl starts
 * as "1" and has no accessor, so only serialization ever carries it.
 */
package cn.com.dratavo.a_common.data.ebook;

import java.io.Serializable;

/**
 * 登录PC资料连接实体类
 */
public class LoginPCBean extends EventBaseBean implements Serializable {

    /**
     * Plain string with no validation; null until setUserId is called.
     */
    private String  userId;

    private String studentNo;
    private String passWord;

    // 这里没用到 默认给个1值
    private String ssl = "1";

    /**
     * socket 群组ID
     */
    private String socketGroupId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStudentNo() {
        return studentNo;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getSocketGroupId() {
        return socketGroupId;
    }

    public void setSocketGroupId(String socketGroupId) {
        this.socketGroupId = socketGroupId;
    }

    @Override
    public String toString() {
        // ssl is left out of this text, so log output does not show it.
        return "LoginPCBean{" +
                "studentNo='" + studentNo + '\'' +
                ", passWord='" + passWord + '\'' +
                ", userId='" + userId + '\'' +
                ", socketGroupId='" + socketGroupId + '\'' +
                '}';
    }
}
