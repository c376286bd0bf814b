/*
 * Describes one downloadable review or shared file and derives the values needed to store it
 * locally. Gson alternates let the same fields be filled from different payloads: id or fileId,
 * name or coursewareName or fileName, createdTime or shareTime, fileSize or size, and src or
 * fileUrl. getSuffix fills suffix from the raw src through FileUtils.getPrefix, and getSrc expands
 * src through EBookENV.fullUrl. getHostName builds and caches a local name from id, file name and
 * suffix, and isdown records the download state.
 */
package cn.com.dratavo.a_common.data.ebook;

import android.text.TextUtils;

import cn.com.dratavo.a_common.ebook.config.EBookENV;
import cn.com.dratavo.a_common.ebook.util.FileUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReviewResourceItemBean implements Serializable {

    /*"id":"101",
            "classScheduleId":"1608",
            "fileName":"计算器的妙招.docx",
            "remarks":"上传文件",
            "name":"计算器的妙招.docx",
            "md5":32299696,
            "filePath":"resources\/userFiles\/1608\/餐点(8)\/g(s0127)课堂资料计算器的妙招.docx",
            "remoteFileName":"4a60e792c12f40b8bf19f2fb0013971c",
            "two_name":"",
            "createdTime":"2022-02-16 10:57:34",
            "updatedTime":"2022-02-16 10:57:34",
            "orgId":"41",
            "delFlag":0,
            "src":"\/resources\/userFiles\/1608\/餐点(8)\/g(s0127)课堂资料计算器的妙招.docx",
            "lessonName":"数学"*/

    @SerializedName(alternate = "id", value = "fileId")
    private String id;

    /**
     * Accepts three keys; when a payload carries more than one of them, Gson keeps whichever it
     * reads last.
     */
    @SerializedName(alternate = {"coursewareName", "name"}, value = "fileName")
    private String fileName;

    //字段兼容复习资料
    @SerializedName(alternate = "createdTime", value = "shareTime")
    private String createdTime;

    /**
     * Kept as the string the server sends; nothing here parses it as a number.
     */
    @SerializedName(alternate = "fileSize", value = "size")
    private String fileSize;//文件大小，分享文件的key是size
    private String lessonName;

    private String suffix;

    @SerializedName(alternate = "src", value = "fileUrl")
    private String src;

    // 文件存储的唯一本地名称，由 id+fileName 生成，加后缀
    private String hostName;

    private String hostFileName;

    /**
     * Starts false. Gson uses the implicit no-arg constructor, so parsed items also start false
     * unless the payload sets the field.
     */
    private Boolean isdown = false;

    private String teacherName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }


    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getSuffix() {

        // Computed at most once. When suffix is empty and src is not, the result of
        // FileUtils.getPrefix on the raw, unexpanded src is stored, and later changes to src do
        // not update it.
        if (TextUtils.isEmpty(suffix) && !TextUtils.isEmpty(src)) {
            suffix = FileUtils.getPrefix(src);
        }

        // Returns "" instead of null, so getHostName never appends the text "null" after the dot.
        if (TextUtils.isEmpty(suffix)) {
            return "";
        }

        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getSrc() {
        // Expands on every call; setSrc stores the raw value, and toString prints that raw value.
        return EBookENV.fullUrl(src);
    }

    public void setSrc(String src) {
        this.src = src;
    }


    public Boolean getIsdown() {
        return isdown;
    }

    public void setIsdown(Boolean isdown) {
        this.isdown = isdown;
    }

    public String getHostName() {
        // Built once and cached. Example: id "101" and fileName "a.docx" give
        // FileUtils.generate("101a.docx") + "." + getSuffix(). With an empty suffix the name ends
        // in a bare "." Once set, later changes to id, name or suffix do not alter it.
        if (TextUtils.isEmpty(hostName)) {
            // 防止文件名称重名
            hostName = FileUtils.generate(getId() + getFileName())+"."+getSuffix();
        }
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getHostFileName() {
        return hostFileName;
    }

    public void setHostFileName(String hostFileName) {
        this.hostFileName = hostFileName;
    }

    public String getTeacherName() {
        // Null or empty comes back as "", so callers can display the value without a null check;
        // there is no setter.
        return TextUtils.isEmpty(teacherName) ? "" : teacherName;
    }

    @Override
    public String toString() {
        return "ReviewResourceItemBean{" +
                "id='" + id + '\'' +
                ", fileName='" + fileName + '\'' +
                ", createdTime='" + createdTime + '\'' +
                ", fileSize='" + fileSize + '\'' +
                ", lessonName='" + lessonName + '\'' +
                ", suffix='" + suffix + '\'' +
                ", src='" + src + '\'' +
                ", hostName='" + hostName + '\'' +
                ", hostFileName='" + hostFileName + '\'' +
                ", isdown=" + isdown +
                '}';
    }
}
