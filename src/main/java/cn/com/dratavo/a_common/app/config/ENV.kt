/*
 * Holds process-wide configuration as mutable flags and values plus fixed constants, read and
 * written from anywhere in the app through this singleton. Several boolean flags also have
 * accessor functions whose JVM names are overridden, so that Kotlin property getters and these
 * functions don't clash.
 */
package cn.com.dratavo.a_common.app.config

object ENV {

    /**
     * 是否为debug模式
     */
    var DEBUG = false

    /**
     * 是否为正式打包发布
     */
    var appStore = false
    fun isAppStore() = appStore

    /**
     * 本地测试的时候设置是否为绑定制
     */
    var STYLE = 0

    /**
     * 是否为大号字体
     */
    var isBigSize = false
    /**
     * The property getter already compiles to isBigSize(), so this function is renamed on the JVM
     * to avoid a duplicate signature.
     */
    @JvmName("isBigSizeFun") fun isBigSize() = isBigSize

    /**
     * debug模式下是否变化app测试环境
     */
    var DEBUG_TEST_CHANGE = false

    /**
     * 百度日志
     */
    var BaiduStatService = false

    /**
     * DEBUG模式下，是否开彩蛋
     */
    var egg = false
    /**
     * Here the property getter is the one renamed, which leaves the name isEgg() free for the
     * function below.
     */
    val isEgg @JvmName("isEggValue") get() = egg
    fun isEgg() = egg

    /**
     * DEBUG模式下，IP地址
     */
    var DEBUG_TEST_CHANGE_IP_VALUE = ""

    var dzAiStyle = false
    val isDzAiStyle @JvmName("isDzAiStyleValue") get() = dzAiStyle
    fun isDzAiStyle() = dzAiStyle

    var shangXiStyle = false
    fun isShangXiStyle() = shangXiStyle

    var isWeiTool4Teacher = false
    @JvmName("isWeiTool4TeacherFun") fun isWeiTool4Teacher() = isWeiTool4Teacher

    var PROJECT_CODE = "zhzyteacher"

    /**
     * 版本号
     */
    var VERSION_CODE = ""

    /**
     * 编译时间
     */
    var BUILD_TIME = ""

    /**
     * 分类名字
     */
    var FLAVOR = ""

    /**
     * 应用宝类型 1
     */
    var APPSTORE_TYPE = 1

    /**
     * 应用名称
     */
    var appName = "示例应用"

    /**
     * 大号字体大小
     */
    var bigSize = 2.0f

    val wxAppId = "YOUR_WX_APP_ID"
    @JvmName("wxAppIdFun") fun getWxAppId() = wxAppId

    /** 日志保留天数（天） */
    const val LOG_SAVE_DAYS = 10

    /**
     * 可以获取轨迹的笔Mac头
     */
    const val PREFIX_A8_90_42 = "A8:90:42"
    const val PREFIX_18_11_71 = "18:11:71"

    /**
     * MAC prefixes of pens whose trajectory can be read; the list order puts 18:11:71 first.
     */
    val PEN_SUPPORT_PREFIXES = listOf(PREFIX_18_11_71, PREFIX_A8_90_42)

    val NON_PRO_SEGMENTS = setOf("00", "01", "02", "03")

    /**
     * 网页播放地址
     */
    var pagePlayUrl: String? = ""
}
