// Stand-in for the smart-pen SDK (device, not available): socket module, a packet sent to the pen data server, serialised with Gson.
package com.qljy.socketmodule.pack;

public class BaseSendPack {
    private int type;
    private String mac;
    private String schoolId;
    private String userId;
    private String msgId;
    private String page;

    public BaseSendPack(int type, String mac) {
        this.type = type;
        this.mac = mac;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
