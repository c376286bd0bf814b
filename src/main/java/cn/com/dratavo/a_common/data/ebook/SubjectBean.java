/*
 * Subject record from the server, carrying its period, opening status and owning school.
 * isCustomizeSubject counts any non-empty schoolId other than "0" as a school-defined subject.
 * isTeach reads the teacher-selection flag. getLessonName puts the period name in front of the
 * lesson name for display.
 */
package cn.com.dratavo.a_common.data.ebook;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * desc ：科目信息类
 */
public class SubjectBean implements Serializable {


    /**
     * lessonId : 535774554063736832
     * lessonName : 小学二年级语文
     * classLessonId : 539573948564078593
     * lessonDefId : 16
     * periodId : 5
     * periodName : 二年级
     * courseId : 1001
     * courseName : 语文
     * unitId : 17
     * unitName : 第六单元
     * resourceId : 17
     * resourceName : 第十七课
     * scapeId : 156
     * scapeName : 121212
     */

    private String lessonId;
    private String lessonName;
    private String lessonDefId;
    private String periodName;
    private String periodId;
    private String status;
    private String schoolId;

    //    私立一对一的科目信息，没有isTeach这条信息
    private int isTeach = 1;//1 表示教师选中科目  0表示未选中的
//    classLessonId	1142405850309566465	班级科目Id
//    lessonDefId	25	基础科目Id
//    periodId	10	学学段Id
//    periodName	高中	学段名称
//    lessonId	1142405848819000322	学科ID
//    lessonName	高中政治	学科名称
//    status	0	是否开通
//    schoolId	1042510703709183001	学校ID，0表示原始学科，其余学校为自定义学科

    public SubjectBean() {
    }

    /**
     * Leaves schoolId and periodName null, so the bean counts as a non-custom subject and its name
     * comes back without a prefix; the selection flag stays 1.
     */
    public SubjectBean(String lessonId, String lessonName) {
        this.lessonId = lessonId;
        this.lessonName = lessonName;
    }

    public boolean isCustomizeSubject() {
        // Null, empty and "0" all count as original subjects. Example: "0" gives false and "41"
        // gives true.
        return !TextUtils.isEmpty(schoolId) && !TextUtils.equals("0", schoolId);
    }

    /**
     * The flag defaults to 1, so a payload without it counts as selected; any value other than 1
     * counts as not selected.
     */
    public boolean isTeach() {
        return isTeach == 1;
    }

    public String getPeriodId() {
        return periodId;
    }

    public String getPeriodName() {
        return periodName;
    }

    public String getLessonId() {
        return lessonId;
    }

    public String getLessonDefId() {
        return lessonDefId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonName() {
        // Example: periodName "P" and lessonName "N" give "PN"; with an empty period, "N" comes
        // back alone. The prefix is added on each read and is never stored, and setLessonName
        // takes the bare name.
        if (!TextUtils.isEmpty(periodName)) {
            return periodName + lessonName;
        }
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }
}
