package cn.com.dratavo.a_common.app.download

/**
 * url 下载链接
 * fileName 保存本地文件路径
 */
data class DownloadBean(
    var fileName: String?,
    var url: String?
)
