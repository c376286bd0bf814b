/*
 * Event payload for one student in a race round: student id, name, photo address, current type and
 * group number, plus a nested list of further RaceQuestionBean entries. There are no setters, so
 * values arrive only through deserialization. toString leaves the nested list out.
 */
package cn.com.dratavo.a_common.data.ebook;

import java.io.Serializable;
import java.util.ArrayList;

public class RaceQuestionBean extends EventBaseBean implements Serializable {
    /**
     * 学生id
     */
    private String studentId;

    /**
     * 用户名
     */
    private String userName;

    /**
     * 头像地址
     */
    private String userPhoto;

    /**
     * 当前类型
     */
    private int currentType;

    /**
     * 当前几组问题
     */
    private int currentGroupNum;

    public String getStudentId() {
        return studentId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public int getCurrentType() {
        return currentType;
    }

    public int getCurrentGroupNum() {
        return currentGroupNum;
    }

    /**
     * Holds entries of the same type, so one bean can carry several students' records.
     */
    private ArrayList<RaceQuestionBean> list;

    /**
     * Creates and keeps an empty list when none was parsed, so callers never get null and can add
     * to the returned list directly.
     */
    public ArrayList<RaceQuestionBean> getList() {
        if (list == null)
            list = new ArrayList<>();
        return list;
    }

    @Override
    public String toString() {
        return "RaceQuestionBean{" +
                "studentId='" + studentId + '\'' +
                ", userName='" + userName + '\'' +
                ", userPhoto='" + userPhoto + '\'' +
                ", currentType=" + currentType +
                ", currentGroupNum=" + currentGroupNum +
                '}';
    }
}
