/*
 * One class-resource entry in a sectioned list, with its source, dates, file and resource types,
 * send state, read and group-check flags, homework kind, and optional local display data. It is
 * never a section header and always reports item type 0. The file URL is stored as received and
 * resolved through EBookENV.fullUrl on each read.
 */
package cn.com.dratavo.a_common.data.ebook;

import cn.com.dratavo.a_common.ebook.config.EBookENV;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;

public class ClassResourceItemBean implements SectionEntity, Serializable {
    public String classFurnishId;
    public String id;

    public String lessonName; // 所属科目
    public String createDate; //创建日期
    public String createTime; //创建时间

    public int fileType;//1 图片   2 pdf  3 word
    /**
     * An int code; the comment lists the meaning of each value.
     */
    public int resType;    //0、作业课件，1 课堂资料 ，2 课堂练习 ，3 笔记作业
    public String resId;//本地为0 网络为id
    private String resName;//文件名称
    private String fileUrl;//文件url
    public String batchPubStats;//0已发送 1未发送 2发送失败
    public boolean isRead;//未读 false 已读 true
    public boolean isGroup;//全组成员批改完毕true，未完成false，不存在无批改状态

    public int homeworkType;//1作业 2测验 3考试 0自主练习
    public int homeworkCreateType;//作业创建方式 0无笔记作业 1手动布置 2试卷布置 3资料布置 4自主布置 5班级提交
    public LocalBean localBean;

    /**
     * Never returns null; a missing name becomes "".
     */
    public String getResName() {
        return resName == null ? "" : resName;
    }

    /**
     * The stored value is never changed; each read resolves it again through EBookENV.fullUrl.
     */
    public String getFileUrl() {
        return EBookENV.fullUrl(fileUrl);
    }

    @Override
    public boolean isHeader() {
        return false;
    }
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public String toString() {
        // The labels do not match the fields they print: ques_id shows resId, isNew shows isRead,
        // ques_cotent shows fileUrl, and hasGroup shows isGroup.
        return "ClassResourceItemBean{" +
                "ques_id='" + resId + '\'' +
                ", courseId='" + id + '\'' +
                ", question_type=" + resType +
                ", create_time='" + createTime + '\'' +
                ", subject_name='" + lessonName + '\'' +
                ", ques_name='" + resName + '\'' +
                ", test_type=" + homeworkType +
                ", ques_cotent='" + fileUrl + '\'' +
                ", isNew=" + isRead +
                ", date='" + createDate + '\'' +
                ", hasGroup=" + isGroup +
                '}';
    }


    /**
     * Static, so it can be created and serialized without an outer ClassResourceItemBean; its
     * values are set only through the constructor or by assigning its public fields.
     */
    public static class LocalBean implements Serializable {
        public LocalBean(int type, String typeName, String showTypeName, int icon, int bg) {
            this.type = type;
            this.typeName = typeName;
            this.showTypeName = showTypeName;
            this.icon = icon;
            this.bg = bg;
        }

        public int type;
        public String typeName;//中文的类型 如果是图标 就是空
        public String showTypeName;//显示的类型名称
        public int icon;
        public int bg;
    }
}
