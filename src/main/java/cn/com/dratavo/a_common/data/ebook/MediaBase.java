/*
 * Abstract base for a media attachment (image, audio, video, drawing and other kinds) that moves
 * through both Gson and Java serialization. Gson annotations map server keys such as fileUrl,
 * fileId and fileName onto local fields, and type is read from localFileType, fileType or type.
 * Each instance gets a random UUID from its field initializer. Reads prefer the local path over
 * the remote one. Upload state is tracked through a transient UploadFileBean.
 */
package cn.com.dratavo.a_common.data.ebook;

import android.text.TextUtils;

import cn.com.dratavo.a_common.data.model.bean.UploadFileBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

/**
 * The named type codes are not consecutive (1 to 4, 7, 11 and 201), and type falls back to
 * TYPE_IMAGE when neither a constructor nor the JSON sets it.
 */
public abstract class MediaBase implements Serializable {
    /**
     * 图片
     */
    public static final transient int TYPE_IMAGE = 1;
    /**
     * 音频
     */
    public static final transient int TYPE_AUDIO = 2;
    /**
     * 视频
     */
    public static final transient int TYPE_VIDEO = 3;
    /**
     * 绘图
     */
    public static final transient int DRAW_TYPE = 4;
    /**
     * 点阵笔
     */
    public static final transient int DOT_MATRIX_PEN_TYPE = 7;
    /**
     * 其他同学的拍照照片
     */
    public static final transient int OTHER_PEOPLE_PHOTO_TYPE = 11;
    /**
     * 显示笔迹轨迹
     */
    public static final transient int SHOW_TRACK_TYPE = 201;

    /**
     * 文件类型
     */
    @SerializedName(alternate = {"fileType", "type"}, value = "localFileType")
    public int type = TYPE_IMAGE;

    /**
     * 本地已唯一 (uuid)
     */
    public String uuid = UUID.randomUUID().toString();

    /**
     * 文件地址
     */
    @SerializedName("fileUrl")
    public String path;


    /**
     * 本地文件地址
     */
    @SerializedName("localStorageFileUrl")
    protected String localPath;

    /**
     * 上传后的id
     */
    @SerializedName("fileId")
    public String id;

    /**
     * 文件 名字
     */
    @SerializedName("fileName")
    public String name;

    /**
     * 上传后返回地址（仅用于预览（小窗））
     */
    protected String thumbUrl;

    /**
     * 上传后返回ID(仅用于预览（小窗））
     */
    protected String thumbFileId;

    public String userId;

    /**
     * 是否上传过
     */
    public boolean isSent() {
        // Upload state is inferred only from uploadFileBean being non-null. That field is
        // transient, so a deserialized object reports false until setUploadFileBean is called
        // again.
        return uploadFileBean != null;
    }

    /**
     * 有本地地址时返回本地地址，否则返回文件地址
     */
    public String getLocalOrRemotePath() {
        // TextUtils.isEmpty treats null and "" alike, so an empty localPath falls back to path.
        // The result is still null when neither path is set.
        if (!TextUtils.isEmpty(localPath)) {
            return localPath;
        }
        return path;
    }

    public MediaBase() {
    }

    /**
     * Only the type is set here; path, name and the other fields stay null.
     */
    public MediaBase(int type) {
        this.type = type;
    }

    public MediaBase(int type, String path) {
        this.type = type;
        this.path = path;
    }

    public MediaBase(int type, String path, String name) {
        this.type = type;
        this.path = path;
        this.name = name;
    }


    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getThumbFileId() {
        return thumbFileId;
    }

    public void setThumbFileId(String thumbFileId) {
        this.thumbFileId = thumbFileId;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Transient, so neither Java serialization nor Gson with default settings writes it out.
     */
    private transient UploadFileBean uploadFileBean;

    public UploadFileBean getUploadFileBean() {
        return uploadFileBean;
    }

    public void setUploadFileBean(UploadFileBean uploadFileBean) {
        this.uploadFileBean = uploadFileBean;
    }

    @Override
    public String toString() {
        return "MediaBase{" +
                "userId='" + userId + '\'' +
                ", id='" + id + '\'' +
                ", path='" + path + '\'' +
                ", name='" + name + '\'' +
                '}';
    }


}
