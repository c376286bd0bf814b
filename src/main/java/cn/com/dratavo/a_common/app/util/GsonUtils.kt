/*
 * Wraps Gson so that JSON conversion does not throw. Each method tries a plain Gson first and, on
 * any exception, retries with a lazily built Gson that leaves out java.lang.reflect Field and
 * Method values. When both attempts fail, the first exception's message is logged through
 * TempLogUtil and a default comes back: "" from toJson, null from jsonToBean and jsonToList, and
 * an empty list from switchChooseList.
 */
package cn.com.dratavo.a_common.app.util

import cn.com.dratavo.a_common.data.ebook.BaseChooseBean
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type

/**
 * 描述:json解析工具类，请使用此类
 */
object GsonUtils {

    private val gson: Gson = Gson()

    //备用Gson，跳过Field与Method类型
    private var gsonCompatibleAndroidM: Gson? = null
        get() {
            // Built on first access only; later reads return the same instance.
            if (field == null) {
                val strategy = object : ExclusionStrategy {
                    // Any value whose class is Field or Method is skipped, while shouldSkipField
                    // keeps every other field.
                    override fun shouldSkipClass(clazz: Class<*>): Boolean {
                        return (clazz == Field::class.java
                                || clazz == Method::class.java)
                    }

                    override fun shouldSkipField(fieldAttributes: FieldAttributes): Boolean {
                        return false
                    }

                }
                // The strategy is registered for both directions so that toJson and the fromJson
                // methods skip the same classes.
                field = GsonBuilder().addSerializationExclusionStrategy(strategy)
                    .addDeserializationExclusionStrategy(strategy).create()
            }
            return field
        }

    /**
     * obj转换为json
     * 优先为Gson，失败时使用备用Gson
     */
    fun toJson(obj: Any?): String {
        var json = ""
        try {
            json = gson.toJson(obj)
        } catch (e: Exception) {
            try {
                json = gsonCompatibleAndroidM!!.toJson(obj)
            } catch (e2: Exception) {
                // Logs the first Gson's message (e), not the fallback's.
                TempLogUtil.debug("GsonUtils解析报错-->" + e.message)
            }
        }

        return json
    }

    /**
     * json转obj
     * @param json json
     * @param clz  类
     *
     * 优先为Gson，失败时使用备用Gson
     */
    fun <T> jsonToBean(json: String?, clz: Class<T>?): T? {
        var t: T? = null
        try {
            // Gson returns null for a null or empty json string, so t stays null in that case.
            t = gson.fromJson(json, clz)
        } catch (e: Exception) {
            try {
                t = gsonCompatibleAndroidM!!.fromJson(json, clz)
            } catch (e2: Exception) {
                TempLogUtil.debug("GsonUtils解析报错-->" + e.message)
            }
        }
        return t
    }

    /**
     * json转list
     * @param json json
     * @param type 类型
     *
     * 优先为Gson，失败时使用备用Gson
     */
    fun <T> jsonToList(json: String?, type: Type?): List<T>? {
        var t: List<T>? = null
        try {
            // The type must describe a List, such as a TypeToken type, or the cast of the result
            // fails later at use.
            t = gson.fromJson<List<T>>(json, type)
        } catch (e: Exception) {
            try {
                t = gsonCompatibleAndroidM!!.fromJson<List<T>>(json, type)
            } catch (e2: Exception) {
                TempLogUtil.debug("GsonUtils解析报错-->" + e.message)
            }
        }
        return t
    }

    fun switchChooseList(listJson: String): List<BaseChooseBean> {
        // The anonymous TypeToken keeps the element type, and a null result from null input or a
        // failed parse becomes an empty ArrayList.
        return jsonToList(listJson, object : TypeToken<List<BaseChooseBean>>() {}.type) ?: ArrayList()
    }

}
