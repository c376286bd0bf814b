package cn.com.dratavo.a_common.app.ext

import com.liulishuo.filedownloader.FileDownloadSampleListener

/** FileDownloader listener whose callbacks all do nothing by default; subclasses override the ones they need. */
open class SimpleFileDownloadListener : FileDownloadSampleListener()
