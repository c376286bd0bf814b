/*
 * Tree node for textbook study analysis: a book or one of its levels. It holds the cover, name,
 * version, the class and personal correct rates, a rate grade, a red-dot flag, a request-branch
 * id, and child nodes of the same type. Every field is a plain accessor with no checks, and the
 * rates are kept as the strings received.
 */
package cn.com.dratavo.a_common.data.ebook;

import java.io.Serializable;
import java.util.ArrayList;

public class StudyAnalysisBookBean implements Serializable {
    /**
     * coverUrl: 封面地址
     * name: 教材名称
     * versionName: 版本名称
     * rightRate: 班级正确率
     */

    private String id;

    /**
     * 封面地址
     */
    private String coverUrl;

    /**
     * 教材名称
     */
    private String name;

    /**
     * 版本名称
     */
    private String versionName;

    /**
     * 班级正确率
     *
     */
    private String rightRate;

    /**
     * 层级
     */
    private int level;

    /**
     * 正确率等级
     */
    private int rateLevel;
    //个人正确率，和 是否显示红点标识
    private String myRightRate;
    /**
     * Stored as an int rather than a boolean; callers decide which values mean the dot is shown.
     */
    private int showRed;
    //请求分支
    private String createTypeId;

    /**
     * Nests nodes of the same type to any depth; getChildrens returns null when none were set, so
     * callers must check before iterating.
     */
    private ArrayList<StudyAnalysisBookBean> childrens;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getRightRate() {
        return rightRate;
    }

    public void setRightRate(String rightRate) {
        this.rightRate = rightRate;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getRateLevel() {
        return rateLevel;
    }

    public void setRateLevel(int rateLevel) {
        this.rateLevel = rateLevel;
    }

    public String getMyRightRate() {
        return myRightRate;
    }

    public void setMyRightRate(String myRightRate) {
        this.myRightRate = myRightRate;
    }

    public int getShowRed() {
        return showRed;
    }

    public void setShowRed(int showRed) {
        this.showRed = showRed;
    }

    /**
     * Returned as stored; this class does not interpret it.
     */
    public String getCreateTypeId() {
        return createTypeId;
    }

    public void setCreateTypeId(String createTypeId) {
        this.createTypeId = createTypeId;
    }

    public ArrayList<StudyAnalysisBookBean> getChildrens() {
        return childrens;
    }

    public void setChildrens(ArrayList<StudyAnalysisBookBean> childrens) {
        this.childrens = childrens;
    }


}
