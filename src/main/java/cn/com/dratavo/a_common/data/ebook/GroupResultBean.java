/*
 * Holds group discussion answers: data keeps the entries as received from the server,
 * localImageList holds ImageItems built from them for the UI, and trajectory holds handwriting for
 * the group question. Each DataEntity maps server JSON names onto its fields through Gson's
 * SerializedName and exposes its paths and orientation to the display code.
 */
package cn.com.dratavo.a_common.data.ebook;

import cn.com.dratavo.a_common.ebook.config.EBookENV;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组讨论答案数据类
 */
public class GroupResultBean {
    private List<DataEntity> data;// 存储的是服务器提交的数据（要经过处理，分开显示）
    public String trajectory;// 课堂分组题目存在笔迹！

    private ArrayList<ImageItem> localImageList;// UI使用的本地数据，方便统一格式，会在DataEntity的基础上进行切割拼接

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        // Lazily creates an empty list, so getData never returns null; getLocalImageList has no
        // such guard and returns null until set.
        if (null == data) {
            data = new ArrayList<>();
        }
        return data;
    }

    public ArrayList<ImageItem> getLocalImageList() {
        return localImageList;
    }

    public void setLocalImageList(ArrayList<ImageItem> localImageList) {
        this.localImageList = localImageList;
    }

    /**
     * 获取分组讨论题的笔迹，如果存在的话
     */
    public String getTrajectory() {
        return this.trajectory;
    }

    /**
     * Gson reads thumbUrl, stuName, stuId, groupId, localStorageFileUrl and applyType into path,
     * userName, userId, discussId, localPath and fileUrlType; the other fields use their own
     * names.
     */
    public static class DataEntity {
        @SerializedName("thumbUrl")
        public String path;
        @SerializedName("stuName")
        public String userName;
        @SerializedName("stuId")
        public String userId;
        public String id;

        @SerializedName("groupId")
        public String discussId;
        public String discussTopicId;

        @SerializedName("localStorageFileUrl")
        public String localPath;
        public String width;
        public String height;
        public String data;
        public String page;
        public String trajectoryUrl;
        @SerializedName("applyType")
        private int fileUrlType;
        private int landscape;
        public float xMultiple;
        public int xOffset;
        public float yMultiple;
        public int yOffset;


        public void setPath(String path) {
            this.path = path;
        }
        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * 点阵展示用的！！！
         * 获取面板答案绑定的类型
         * 0 NONE
         * 1 GEOMETRY
         * 2 FORMULA
         * 3 CHEMISTRY
         */
        public int getFileUrlType() {
            return this.fileUrlType;
        }

        public String getPath() {
            // Passes the raw path through EBookENV.fullUrl; the public path field and setPath keep
            // the raw value.
            return EBookENV.fullUrl(this.path);
        }

        public String getUserName() {
            return this.userName;
        }

        public String getUserId() {
            return this.userId;
        }

        public String getLocalPath() {
            return localPath;
        }

        public String getData() {
            return data;
        }

        public String getId() {
            return id;
        }

        public String getPage() {
            return page;
        }

        public String getTrajectoryUrl() {
            return trajectoryUrl;
        }

        public int getLandscape() {
            return landscape;
        }

        public boolean isLandscape() {
            // True when landscape is 0, so the default after construction, or a missing JSON
            // field, counts as landscape; getLandscape returns the raw number.
            return landscape == 0;
        }

    }
}
