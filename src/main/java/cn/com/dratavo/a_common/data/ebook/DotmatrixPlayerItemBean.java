/*
 * Playback data for one page of dot-matrix pen strokes: a background type and relative URL, a
 * page, a single trajectory URL and a list of them, an orientation code, older offset and scale
 * values, and width and height kept as strings. The getters normalise some values. A scale of 0 is
 * read as 1, an orientation code of 0 means landscape, the dimensions are parsed and truncated to
 * ints, and the trajectory list is created on first access.
 */
package cn.com.dratavo.a_common.data.ebook;

import cn.com.dratavo.a_common.ebook.util.SafeFloat;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 点阵笔轨迹播放数据
 */
public class DotmatrixPlayerItemBean implements Serializable {
    // 背景类型 bg1  bg3
    public String backgroundType;
    public String getBackgroundType() {
        return backgroundType;
    }


    public void setBackgroundType(String backgroundType) {
        this.backgroundType = backgroundType;
    }

    // type背景类型对应的背景url，这里的url是相对地址，需要拼接。
    public String backgroundUrl;
    public String getBackgroundUrl() {
        return backgroundUrl;
    }


    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }


    public String page;
    public String getPage() {
        return page;
    }
    public void setPage(String page) {
        this.page = page;
    }


    public String trajectoryUrl;
    /**
     * Kept separately from trajectoryUrl; setting one does not change the other.
     */
    public ArrayList<String> trajectoryUrls;
    public String getTrajectoryUrl() {
        return trajectoryUrl;
    }
    public void setTrajectoryUrl(String trajectoryUrl) {
        this.trajectoryUrl = trajectoryUrl;
    }

    public int landscape;
    /**
     * An orientation code of 0 gives true, and any other value gives false.
     */
    public boolean isLandscape() {
        return landscape == 0;
    }
    public void setLandscape(int landscape) {
        this.landscape = landscape;
    }

    public int fileType;

    /**
     *  xOffset：旧点阵笔里面矫正的数据，忽略
     yOffset：同上
     xMultiple：同上 默认1
     yMultiple：同上 默认1
     */

    private int xOffset;
    public int getxOffset() {
        return xOffset;
    }
    public void setxOffset(int xOffset) {
        this.xOffset = xOffset;
    }

    private int yOffset;
    public int getyOffset() {
        return yOffset;
    }
    public void setyOffset(int yOffset) {
        this.yOffset = yOffset;
    }

    private float xMultiple;
    public float getxMultiple() {
        // An unset multiplier (0) becomes 1, so scaling by it leaves coordinates unchanged; a
        // stored 1.5 is returned as 1.5.
        if (xMultiple==0){
            return 1;
        }else {
            return xMultiple;
        }

    }
    public void setxMultiple(float xMultiple) {
        this.xMultiple = xMultiple;
    }

    private float yMultiple;
    public float getyMultiple() {
        if (yMultiple == 0) {
            return 1;
        }else {
            return yMultiple;
        }
    }
    public void setyMultiple(float yMultiple) {
        this.yMultiple = yMultiple;
    }


    private String height;
    private String width;


    public void setHeight(String height) {
        this.height = height;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public String getWidth() {
        return width;
    }


    public int getHeightInt() {
        // The cast to int truncates toward zero, so a parsed 12.7 becomes 12.
        return (int) SafeFloat.valueOf(height);
    }
    public int getWidthInt(){
        return (int) SafeFloat.valueOf(width);
    }

    public ArrayList<String> getTrajectoryUrls() {
        // The list is created once and stored, so URLs added to the returned list stay on this
        // object.
        if(null ==trajectoryUrls){
            trajectoryUrls = new ArrayList<>();
        }
        return trajectoryUrls;
    }

    public void setTrajectoryUrls(ArrayList<String> trajectoryUrls) {
        this.trajectoryUrls = trajectoryUrls;
    }
}
