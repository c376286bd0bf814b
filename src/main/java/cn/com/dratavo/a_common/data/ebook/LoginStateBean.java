/*
 * Records the account state after login: the Account, whether the login was online or local, the
 * local login address, the school name, and an upstream server URL with its token. Every field is
 * a plain getter and setter pair with no checks. loginType is meant to hold one of the two
 * constants declared near the end.
 */
package cn.com.dratavo.a_common.data.ebook;

/**
 * desc ：登陆后的账号信息
 */
public class LoginStateBean {

    private Account account;
    /**
     * An int field defaults to 0, so a bean whose type was never set reads as OnLineLoginType.
     */
    private int loginType; //当前登陆状态，0，线上登录  1. 本地登录
    /**
     * Set independently of loginType; nothing in this class ties the two together.
     */
    private String localLoginUrl; //本地的登陆地址

    /**
     * 学校名称
     */
    private String schoolName;

    /**
     * 上级服务器地址
     */
    private String upServerUrl;

    /**
     * 上级服务器的 token
     */
    private String upServerToken;

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getLocalLoginUrl() {
        return localLoginUrl;
    }

    public void setLocalLoginUrl(String localLoginUrl) {
        this.localLoginUrl = localLoginUrl;
    }

    public String getUpServerUrl() {
        return upServerUrl;
    }

    public void setUpServerUrl(String upServerUrl) {
        this.upServerUrl = upServerUrl;
    }

    /**
     * Returned exactly as stored; null until setUpServerToken runs.
     */
    public String getUpServerToken() {
        return upServerToken;
    }

    public void setUpServerToken(String upServerToken) {
        this.upServerToken = upServerToken;
    }

    /**
     * loginType 的取值
     */
    public static final int OnLineLoginType = 0;//线上登陆
    /**
     * These two constants are the only values named for loginType, but setLoginType accepts any
     * int.
     */
    public static final int   LocalLoginType= 1; //本地登陆

    @Override
    public String toString() {
        return "LoginStateBean{" +
                "account=" + account +
                ", loginType=" + loginType +
                ", localLoginUrl='" + localLoginUrl + '\'' +
                ", schoolName='" + schoolName + '\'' +
                ", upServerUrl='" + upServerUrl + '\'' +
                ", upServerToken='" + upServerToken + '\'' +
                '}';
    }
}
