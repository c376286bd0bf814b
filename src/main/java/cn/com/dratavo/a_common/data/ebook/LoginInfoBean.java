/*
 * Holds the parameters of one login attempt, and which constructor runs decides the mode. The
 * account constructor maps its boolean to loginType 1 (local) or 0 (online). For a local login
 * whose URL contains "192.168" it also sets isBoxClass. The third-party constructor fixes
 * loginType at 2 and takes its URL from ApiService. Fields belonging to the other mode stay null,
 * and the class-list and air-class fields are left for callers to assign directly.
 */
package cn.com.dratavo.a_common.data.ebook;

import cn.com.dratavo.a_common.app.network.ApiService;

/**
 * 自定义登陆信息的对象
 * 1.账号密码登陆 传递 j_username j_password loginUrl
 *  a.线上登陆 loginType=0
 *  b.本地登陆 loginType=1，loginUrl 中包含 "192.168" 时为盒子
 *
 * 2.第三方登陆 loginType=2，loginUrl = HttpAPI.SERVER_URL_CLOUD
 *  传递 thirdProjectCode thirdToken thirdSchoolName thirdLoginName
 *
 */

public class LoginInfoBean {
    /**
     * loginType
     * 0 线上登陆 传递 loginType=0 j_username j_password
     * 1 本地登陆 传递 loginType=1 j_username j_password
     * 2 第三方登陆 传递 loginType=2 thirdProjectCode thirdToken
     */
    public String loginUrl; //大平台路由
    public int loginType; //0线上， 1本地，2第三方.

    /**
     * 账号密码登陆用到的属性
     */
    public String j_username;
    public String j_password;

    /**
     * 第三方登陆用到的属性
     */
    public String thirdProjectCode;
    public String thirdToken;

    public String thirdSchoolName;
    public String thirdLoginName;

    public String reqClassListUrl;
    public String reqClassListToken;

    /**
     * False unless the local-login constructor finds "192.168" inside loginUrl; it is public, so
     * callers may also set it themselves.
     */
    public boolean isBoxClass;
    public String airClassId;

    public LoginInfoBean() {
    }

    /**
     * True maps to 1 and false to 0; loginUrl must be non-null when the flag is true, because
     * contains is called on it. Example: (u, p, a URL containing "192.168", true) gives loginType
     * 1 and isBoxClass true.
     */
    public LoginInfoBean(String j_username,String j_password, String loginUrl, boolean loginType) {
        this.loginType = loginType ? 1 : 0;
        this.loginUrl = loginUrl;
        this.j_username = j_username;
        this.j_password = j_password;
        if (loginType) {
            // Only local logins are checked, so an online login never becomes a box class even
            // when its URL matches.
            if (this.loginUrl.contains("192.168")) {
                isBoxClass = true;
            }
        }
    }

    /**
     * Username and password stay null on this path, so callers must branch on loginType before
     * reading either credential set.
     */
    public LoginInfoBean( String thirdProjectCode,String thirdToken,String thirdSchoolName,String thirdLoginName) {
        this.loginType = 2;
        this.loginUrl = ApiService.Companion.getSERVER_URL_CLOUD();
        this.thirdProjectCode = thirdProjectCode;
        this.thirdToken = thirdToken;
        this.thirdSchoolName = thirdSchoolName;
        this.thirdLoginName = thirdLoginName;
    }

    @Override
    public String toString() {
        return "LoginReq{" +
                "loginUrl='" + loginUrl + '\'' +
                ", loginType=" + loginType +
                ", j_username='" + j_username + '\'' +
                ", j_password='" + j_password + '\'' +
                ", thirdProjectCode='" + thirdProjectCode + '\'' +
                ", thirdToken='" + thirdToken + '\'' +
                '}';
    }

    public int getLoginType() {
        return loginType;
    }

    public void setJ_password(String j_password) {
        this.j_password = j_password;
    }

    public String getThirdLoginName() {
        return thirdLoginName;
    }

    public String getReqClassListUrl() {
        return reqClassListUrl;
    }

    public String getReqClassListToken() {
        return reqClassListToken;
    }
}
