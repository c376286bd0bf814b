/*
 * Media item used in answers and group results, extending MediaBase with size, dimensions, page,
 * trajectory URL, orientation, file status, duration, HTTP URL, test and question ids, and play
 * time. Most members are plain accessors, and equals compares items by path, adding addTime when
 * the other item has type 1.
 */
package cn.com.dratavo.a_common.data.ebook;

import java.io.Serializable;

@SuppressWarnings("ALL")
public class ImageItem extends MediaBase implements Serializable {

    //图片正常
    public static final int FILE_STATUS_NORMAL = 1;
    //图片缺失
    public static final int FILE_STATUS_LOST = 2;
    //图片失败
    public static final int FILE_STATUS_DEFEAT = 3;

    /**
     * Read by equals to tell apart type-1 items that share a path.
     */
    public long addTime;
    public long size;
    public int width;

    public int height;

    /**
     * getPicType and setPicType read and write the inherited type field; there is no separate
     * picture-type field.
     */
    public int getPicType() {
        return type;
    }

    public void setPicType(int picType) {
        this.type = picType;
    }

    private String page;// 所在当前面板的page
    private String trajectoryUrl;// 数据的json文件地址
    private int landscape;// 0横屏展示
    /**
     * Defaults to 0, which matches none of the FILE_STATUS constants, so isNormal, isMissing and
     * isDefeated all return false until it is set.
     */
    private int fileStatus;// 文件状态：1正常，2缺失，3失败

    private long duration;// 音视频的时长
    public String mimeType;
    private String httpURL;
    private String testId;
    private String quesId;

    private int playTime;//播放时间

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getTrajectoryUrl() {
        return trajectoryUrl;
    }

    public void setTrajectoryUrl(String trajectoryUrl) {
        this.trajectoryUrl = trajectoryUrl;
    }

    public int getLandscape() {
        return landscape;
    }

    public void setLandscape(int landscape) {
        this.landscape = landscape;
    }

    public boolean isLandscape() {
        // True when landscape is 0, which is also the default.
        return landscape == 0;
    }

    public int getFileStatus() {
        return fileStatus;
    }

    public void setFileStatus(int fileStatus) {
        this.fileStatus = fileStatus;
    }

    public boolean isNormal() {
        return fileStatus == FILE_STATUS_NORMAL;
    }

    public boolean isMissing() {
        return fileStatus == FILE_STATUS_LOST;
    }

    public boolean isDefeated() {
        return fileStatus == FILE_STATUS_DEFEAT;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getHttpURL() {
        return httpURL;
    }

    public void setHttpURL(String httpURL) {
        this.httpURL = httpURL;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public String getQuesId() {
        return quesId;
    }

    public void setQuesId(String quesId) {
        this.quesId = quesId;
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public ImageItem() {
        super();
    }

    /**
     * Each constructor only passes its arguments on to the matching MediaBase constructor.
     */
    public ImageItem(int type) {
        super(type);
    }

    public ImageItem(int type, String path) {
        super(type, path);
    }

    public ImageItem(int type, String path, String name) {
        super(type, path, name);
    }

    //相等判断：类型为1时还需比较添加时间
    @Override
    public boolean equals(Object o) {
        try {
            // A non-ImageItem argument makes the cast throw, and a null argument or a null path on
            // this item throws further on; each is caught, the trace is printed, and the result
            // falls back to super.equals.
            ImageItem item = (ImageItem) o;
            // Checks the argument's type, not this item's: if it is not 1, only the paths are
            // compared, ignoring case, so "A.jpg" and "a.jpg" count as equal.
            if (item.getType() != 1) {
                return path.equalsIgnoreCase(item.path);
            }
            // For type 1, the case-insensitive path and addTime must both match.
            return path.equalsIgnoreCase(item.path) && this.addTime == item.addTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }
}
