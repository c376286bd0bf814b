package cn.com.dratavo.a_common.app.util

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

/**
 * 描述:配置信息
 */
object KvUtils {

    const val KEY_FIRST_GUIDE = "first_guide"  //首次引导
    const val KEY_FIRST_INSTALL = "first_install"  //首次安装

    const val USER_PEN_MAC_LIST_ = "user_pen_mac_list_"  //用户连接过的笔mac地址
    const val USER_CONNECT_PEN_MAC_ = "user_connect_pen_mac_"  //用户正在连接的笔的mac地址
    const val KEY_LIST_DEBUG_IP = "list_debug_ip"  //调试时用过的地址列表
    const val KEY_TTS_STATUS = "tts_status"  //TTS状态
    const val KEY_LAST_CRASH_TIME = "last_crash_time"    //最新一次崩溃的时间
    const val KEY_AUTH_SCHOOL_KEY = "auth_school_key"    //免登录校验机制

    private const val COMMON_ = "common_"

    const val KEY_HIDE_VERSION_UPDATE = "show_version_update_"  //是否隐藏软件版本更新

    /**
     * 初始化在Application中
     */
    fun init(context: Context) {
        //初始化MMKV
        MMKV.initialize(context)
    }

    /**
     * 获取MMKV实例
     */
    fun getKv(): MMKV? {
        // Every value in this object shares one store with this fixed ID. init must have run
        // before the first call.
        return MMKV.mmkvWithID("SmartHomework")
    }
    val kv: MMKV? @JvmName("kvValue") get() = getKv()

    /**
     * 移除该key
     * @param key key
     */
    fun remove(key: String) {
        // When getKv returns null, every setter and remove does nothing.
        getKv()?.removeValueForKey(key)
    }

    /**
     * 判断是否存在该key
     * @param key key
     */
    operator fun contains(key: String): Boolean {
        // A null store counts as the key being absent.
        return getKv()?.contains(key) == true
    }

    /**
     * 保存Boolean到配置文件
     * @param key key
     * @param value value
     */
    fun setValue(key: String, value: Boolean) {
        getKv()?.encode(key, value)
    }

    /**
     * 获取Boolean
     * @param key key
     * @param defaultValue defaultValue=false
     */
    fun getValueBool(key: String, defaultValue: Boolean = false): Boolean {
        // defaultValue only applies when the store exists. A null store yields false even if the
        // default is true.
        return getKv()?.decodeBool(key, defaultValue) == true
    }

    /**
     * 保存String到配置文件
     * @param key key
     * @param value value
     */
    fun setValue(key: String, value: String) {
        getKv()?.encode(key, value)
    }

    /**
     * 获取String
     * @param key key
     * @param defaultValue defaultValue=""
     */
    fun getValueString(key: String, defaultValue: String = ""): String {
        // A null store returns "", not defaultValue. This matters to getObj and the list readers,
        // which pass "{}" or "[]".
        return getKv()?.decodeString(key, defaultValue) ?: ""
    }

    /**
     * 保存Int到配置文件
     * @param key key
     * @param value value
     */
    fun setValue(key: String, value: Int) {
        getKv()?.encode(key, value)
    }

    /**
     * 获取Int
     * @param key key
     * @param defaultValue defaultValue=0
     */
    fun getValueInt(key: String, defaultValue: Int = 0): Int {
        return getKv()?.decodeInt(key, defaultValue) ?: 0
    }

    /**
     * 保存Float到配置文件
     * @param key key
     * @param value value
     */
    fun setValue(key: String, value: Float) {
        getKv()?.encode(key, value)
    }

    /**
     * 获取Float
     * @param key key
     * @param defaultValue defaultValue=0f
     */
    fun getValueFloat(key: String, defaultValue: Float = 0f): Float {
        return getKv()?.decodeFloat(key, defaultValue) ?: 0f
    }

    /**
     * 保存Long到配置文件
     * @param key key
     * @param value value
     */
    fun setValue(key: String, value: Long) {
        getKv()?.encode(key, value)
    }

    /**
     * 获取Long
     * @param key key
     * @param defaultValue defaultValue=0
     */
    fun getValueLong(key: String, defaultValue: Long = 0): Long {
        return getKv()?.decodeLong(key, defaultValue) ?: 0
    }

    /**
     * 对象保存
     * @param key key
     * @param obj value
     */
    fun setObj(key: String, obj: Any) {
        // If both Gson attempts fail, "" is stored, and getObj reads that back as null.
        getKv()?.encode(key, GsonUtils.toJson(obj))
    }

    /**
     * 获取对象
     * @param key key
     * @param clz clz
     */
    fun <T> getObj(key: String, clz: Class<T>): T? {
        // A missing key decodes as "{}", which gives an instance with unset fields rather than
        // null.
        return GsonUtils.jsonToBean(getValueString(key, "{}"), clz)
    }

    /**
     * 集合保存与获取
     * @param key key
     * @param list value
     */
    fun setStringList(key: String, list: MutableList<String>) {
        getKv()?.encode(key, GsonUtils.toJson(list))
    }

    fun getListString(key: String): List<String> {
        // A missing key decodes as "[]", which gives an empty list.
        return getValueString(key, "[]").let {
            GsonUtils.jsonToList<String>(it, object : TypeToken<List<String>>() {}.type) ?: ArrayList()
        }
    }

    //-------------------------------------------------------------------------------------

    /**
     * 集合类型保存
     * @param key  key
     * @param list list
     */
    fun setListT(key: String, list: Any) {
        getKv()?.encode(key, GsonUtils.toJson(list))
    }

    /**
     * 集合类型读取
     * @param key  key
     */
    inline fun <reified T> getList4T(key: String): List<T> {
        return getValueString(key, "[]").let {
            GsonUtils.jsonToList<T>(it, object : TypeToken<List<T>>() {}.type) ?: ArrayList()
        }
    }

}
