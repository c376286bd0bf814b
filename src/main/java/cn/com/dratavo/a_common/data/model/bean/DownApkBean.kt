package cn.com.dratavo.a_common.data.model.bean

/** Progress of an APK download for the update dialog (VMCheckUpdate.downloadApkData). */
data class DownApkBean(var progress: Int = 0, var filePath: String = "")
