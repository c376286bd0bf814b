/*
 * Describes one available app update: software id, package file name, version code and name,
 * notes, size, where the package is stored and on which host, an upgrade level, a separate java
 * version code, and a client-side flag saying whether to show it. The wrapper types Integer and
 * Long let missing JSON values stay null. upgrade, javaVersionCode and isNeedShow are primitives,
 * so they default to 0 or false instead.
 */
package cn.com.dratavo.a_common.data.ebook;

import java.io.Serializable;

public class PersonalUpdateInfoBean implements Serializable {

    /**
     * softwareId : 1
     * appFileName : com.qljy.math
     * versionCode : 14
     * versionName : 1.3.5
     * description : 更新说明
     * size : 38717117
     * saveAddress : base/soft/1.3.5/app-myqlClient-.apk
     * fileHostUrl : http://files.example/
     * upgrade : 2
     */

    private Integer softwareId;
    private String appFileName;
    private Integer versionCode;
    private String versionName;
    private String description;
    /**
     * A Long, so values beyond the int range fit; null when the payload omits it.
     */
    private Long size;
    private String saveAddress;
    /**
     * The sample pairs a host ending in a slash with a relative saveAddress; this class keeps the
     * two apart and never joins them.
     */
    private String fileHostUrl;
    /**
     * Stored as a primitive int, so it reads 0 when absent, although its getter and setter use
     * Integer.
     */
    private int upgrade;
    /**
     * Neither this nor isNeedShow appears in toString.
     */
    private int javaVersionCode;//java的版本号

    //是否需要显示
    private boolean isNeedShow;


    public Integer getSoftwareId() {
        return softwareId;
    }

    public void setSoftwareId(Integer softwareId) {
        this.softwareId = softwareId;
    }

    public String getAppFileName() {
        return appFileName;
    }

    public void setAppFileName(String appFileName) {
        this.appFileName = appFileName;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public String getSaveAddress() {
        return saveAddress;
    }

    public void setSaveAddress(String saveAddress) {
        this.saveAddress = saveAddress;
    }

    public String getFileHostUrl() {
        return fileHostUrl;
    }

    public void setFileHostUrl(String fileHostUrl) {
        this.fileHostUrl = fileHostUrl;
    }

    public Integer getUpgrade() {
        return upgrade;
    }

    public void setUpgrade(Integer integer) {
        upgrade = integer;
    }

    public int getJavaVersionCode() {
        return javaVersionCode;
    }

    public void setJavaVersionCode(int javaVersionCode) {
        this.javaVersionCode = javaVersionCode;
    }

    /**
     * Not part of the server sample; it stays false until setNeedShow is called.
     */
    public boolean isNeedShow() {
        return isNeedShow;
    }

    public void setNeedShow(boolean needShow) {
        isNeedShow = needShow;
    }

    @Override
    public String toString() {
        return "PersonalUpdateInfoBean{" +
                "softwareId=" + softwareId +
                ", appFileName='" + appFileName + '\'' +
                ", versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", description='" + description + '\'' +
                ", size=" + size +
                ", saveAddress='" + saveAddress + '\'' +
                ", fileHostUrl='" + fileHostUrl + '\'' +
                ", upgrade=" + upgrade +
                '}';
    }
}
