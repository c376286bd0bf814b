/*
 * Gson model of one notification message: its id, title, content, read status, creation time, and
 * the business item it refers to. The server spells those business keys "bussiness…", so
 * @SerializedName maps them onto correctly spelled fields. readStatus is the only field with a
 * setter, so it is the only value that can change after parsing.
 */
package cn.com.dratavo.a_common.data.ebook;

import com.google.gson.annotations.SerializedName;

public class MessageBean {

    /**
     * messageId : 76d0866ac34f46069c6492dbba32e9e1
     * title : 题目报错
     * content : 题目内容有差错，大赛题目有误
     * readStatus : 0
     * bussinessId : 0
     * bussinessType : 1
     * bussinessName : 小学语文必修
     * createTime : 2019-04-08 17:35:37
     */

    private String messageId;
    private String title;
    private String content;
    /**
     * Plain int taken from the payload (the sample shows 0); setReadStatus changes it only on this
     * object.
     */
    private int readStatus;

    public String getContent() {
        return content;
    }

    @SerializedName("bussinessName")
    private String businessName;
    @SerializedName("bussinessType")
    private int businessType;
    @SerializedName("bussinessId")
    private String businessId;

    /**
     * Kept as the server's string; nothing here parses it.
     */
    private String createTime;

    public String getBusinessName() {
        return businessName;
    }

    public String getTitle() {
        return title;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getCreateTime() {
        return createTime;
    }
}
