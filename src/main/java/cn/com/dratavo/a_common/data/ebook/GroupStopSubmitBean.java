/*
 * Event payload telling the teacher side that a student in a group discussion has finished
 * answering: the group id and number, the student id and name, and a response flag, all held as
 * plain get/set fields.
 */
package cn.com.dratavo.a_common.data.ebook;

/**
 * 通知老师端在组讨论中有学生结束答题
 */
public class GroupStopSubmitBean extends EventBaseBean {
    private String socketGroupId;// 小组ID
    private int groupNum;// 小组编号
    private String userId;// 学生ID
    private String userName;
    /**
     * Defaults to false until setIsResponse is called; groupNum likewise stays 0 until set.
     */
    private boolean isResponse;// 是否回应

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    public boolean isIsResponse() {
        return isResponse;
    }

    public void setIsResponse(boolean response) {
        isResponse = response;
    }

    public String getSocketGroupId() {
        return socketGroupId;
    }

    public void setSocketGroupId(String socketGroupId) {
        this.socketGroupId = socketGroupId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
