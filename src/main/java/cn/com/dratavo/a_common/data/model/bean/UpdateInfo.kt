/*
 * Describes an app file and its version, with counts, sizes and version numbers kept as strings;
 * only isManual has a default, false, so every other field must be supplied.
 */
package cn.com.dratavo.a_common.data.model.bean

data class UpdateInfo(
    val appFileName: String,
    var description: String,
    val deviceType: String,
    val downloadCount: String,
    val fileHostUrl: String,
    val projectCode: String,
    val saveAddress: String,
    val size: String,
    val softwareId: String,
    var upgrade: String,
    val uploadPeople: String,
    val validCls: String,
    var versionCode: String,
    var versionName: String,
    var isManual:Boolean = false
)
