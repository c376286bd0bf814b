/*
 * Models one export record whose numeric status sorts it into exporting, succeeded or failed, and
 * whose exercisesUrls string holds a JSON array that is parsed only when a file address is
 * requested.
 */
package cn.com.dratavo.a_common.data.model.bean

import android.text.TextUtils
import cn.com.dratavo.a_common.app.config.HttpConfig
import java.io.Serializable
import org.json.JSONArray

/**
 * The default status 0, or any code not listed in the checks below, makes all three status checks
 * return false.
 */
data class ExportWrongListBean(
    val id: String = "",
    val name: String = "",
    //10：导出中   20：导出失败   30:导出中   35 题目补录中 40:导出完成   50:导出超时
    val status: Int = 0,
    val exercisesUrls: String = "",
    val expSucNum: String = "",
    val expTotalNum: String = ""
) : Serializable {

    /**
     * 获取导出的文件地址
     */
    fun getFileUrl(): String {
        return if (TextUtils.isEmpty(exercisesUrls)) {
            ""
        } else {
            // Malformed JSON or an empty array throws here, and the catch turns it into an empty
            // string.
            try {
                val jsonArray = JSONArray(exercisesUrls)
                // Only the first element is used: for ["a.xlsx","b.xlsx"], only "a.xlsx" goes to
                // HttpConfig.fullUrl.
                HttpConfig.fullUrl(jsonArray.get(0).toString())
            } catch (e: Exception) {
                ""
            }
        }
    }

    /**
     * 是否是导出中
     */
    fun isExporting() = (status == 10) or (status == 30) or (status == 35)     //导出中

    /**
     * 是否是导出成功
     */
    fun isExportSuccess() = status == 40   //导出完成

    /**
     * 是否是导出失败
     */
    fun isExportFail() = (status == 20) or (status == 50)
}
