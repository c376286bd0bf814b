/*
 * Keeps global mutable settings for the e-book module: build and debug flags, login and header
 * type codes, storage directories, size and time limits, and the current group-discussion state.
 * The two discussion ids are private, so they can only be reached through the setters, getters and
 * clearGroupDiscuss. The setters ignore empty input, so only clearGroupDiscuss removes an id once
 * it is set. The getters return "" whenever StringUtils.isNotEmpty rejects the stored value, and
 * isGroupDiscuss uses the same check on the discussion id. fullUrl only forwards to HttpConfig.
 */
package cn.com.dratavo.a_common.ebook.config;

import android.text.TextUtils;

import cn.com.dratavo.a_common.app.config.HttpConfig;
import cn.com.dratavo.a_common.app.util.StringUtils;
import cn.com.dratavo.a_common.data.ebook.GroupDiscussionStartBean;

import java.io.File;

public class EBookENV {
    public static String FLAVOR = "";
    public static String BUILD_TIME;

    public static Boolean DEBUG = false;

    public static Boolean DEBUG_CHANGE_IP_ENABLE = false;//dbook是否敞亮切换ip的方式,true为可以切换。

    private static String groupDiscussId;
    private static String groupDiscussTopicId;

    //type 0 学校 1本地 2第三方
    public static final int LOGIN_TYPE_SCHOOL = 0;
    public static final int LOGIN_TYPE_LOCAL = 1;
    public static final int LOGIN_TYPE_THIRD = 2;



    public static final String PROJECT_CODE_ANHUI = "anhui";
    public static String projectCode = "wktstudent";
    public static int VERSION_CODE = 0;

    // 登录用字段一（Http） 平板类型
    public static String HTTP_HEADER_DEVICE_TYPE_4 = "4";
    // 登录用字段一（Http） 产品类型
    public static String HTTP_HEADER_PRODUCT_TYPE_3 = "3";

    public static int resStyle;
    public static int padCurrentState = 40000;
    public static boolean onResumeTryConnect = false;
    // 是否对平板进行控制
    public static boolean isControl = false;

    /**
     * 是否是迁移过的数据
     */
    public static boolean isDBMoveDebug =false;
    public static boolean isScreenServiceOpen =false;

    // ----------------------- 文件相关 --------------------------------------

    public static File logFile; // 日志文件夹
    public static File drawBoardFile; // 画板文件夹
    public static File documentCache; // 电子书本文件夹（解压后文件夹）
    public static File compressFile; // 电子书本文件夹（压缩文件）
    public static File audioVideoFile; // 录音录像文件夹
    public static File headCache; // 头像缓存目录
    public static File imageCacheFile; // 选图缓存文件夹
    public static File tempCache; // 临时缓存文件夹
    public static File crashInfoFile; // 错误缓存文件夹
    public static File wrongSetPdfFile; // 错题本PDF文件夹
    public static File cardQuestionFiles;
    public static File classResourceFiles;
    public static final String LOG_TAG = "BookLog"; // TAG名
    public static final int LOG_SAVE_DAYS = 5; // 日志保留日期
    public static final int LOG_UPLOAD_DAYS = 5; // 日志上传天数
    public static final int IMAGE_MAXSIZE_ALBUM = 10; // 相册最大可选图片数
    public static final int IMAGE_MAXSIZE_ALBUM_CLASSING = 3; // 相册上课最大可选图片数
    public static final int IMAGE_MAXSIZE_DRAWBOARD = 3;
    /**
     * 1 * 60 * 1000 = 60000 ms, which is one minute.
     */
    public static final int HTTP_TIMEOUT_MILLISECONDS = 1 * 60 * 1000; // 连接超时时间（ms）
    public static final int COMPRESS_QUALITY = 30; // 文件压缩率
    public static final int COMPRESS_QUALITY_THUMB = 60; // 文件缩略图压缩率
    public static final String TIMESNEWROMAN = "font/timesnewroman.ttf";
    public static String BizUserToken;

    // -------------------------------------------------------------------

    public static boolean isRTMPMode = true;
    public static boolean isLikeing = false; // 判断是否在点赞请求中，防止重复点赞

    /**
     * Becomes true once setGroupDiscussId stores a non-empty id, and false again after
     * clearGroupDiscuss.
     */
    public static boolean isGroupDiscuss() {
        return StringUtils.isNotEmpty(groupDiscussId);
    }

    public static String getGroupDiscussId() {
        return StringUtils.isNotEmpty(groupDiscussId) ? groupDiscussId : "";
    }

    public static String getGroupDiscussTopicId() {
        return StringUtils.isNotEmpty(groupDiscussTopicId) ? groupDiscussTopicId : "";
    }
    /**
     * This bean is public and clearGroupDiscuss does not reset it, so it can still hold a value
     * after the ids are cleared.
     */
    public static GroupDiscussionStartBean groupDiscussBean;
    /**
     * Both ids are set to "" rather than null, and the getters return "" in either case.
     */
    public static void clearGroupDiscuss() {
        groupDiscussId = "";
        groupDiscussTopicId = "";
    }

    /**
     * TextUtils.isEmpty treats null and "" as empty, so such input is ignored and the previous id
     * stays. Call clearGroupDiscuss to end a discussion.
     */
    public static void setGroupDiscussId(String groupDiscussId) {
        if (!TextUtils.isEmpty(groupDiscussId)) {
            EBookENV.groupDiscussId = groupDiscussId;
        }
    }

    /**
     * Follows the same rule as setGroupDiscussId: null or "" leaves the stored topic id unchanged.
     */
    public static void setGroupDiscussTopicId(String groupDiscussTopicId) {
        if (!TextUtils.isEmpty(groupDiscussTopicId)) {
            EBookENV.groupDiscussTopicId = groupDiscussTopicId;
        }
    }

    /**
     * Forwards directly to HttpConfig.INSTANCE.fullUrl, so the base address and joining rules come
     * from there.
     */
    public static String fullUrl(String url) {
        return HttpConfig.INSTANCE.fullUrl(url);
    }
}
