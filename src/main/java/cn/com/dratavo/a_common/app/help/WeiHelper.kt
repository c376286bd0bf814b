/*
 * Classifies a pen page address and reports that page's background layout through PageCallback.
 * Wei pages, matched by address prefix and page number, get a fixed width and height at once, with
 * a larger size for the Pro prefixes. Any other address is looked up on the server together with
 * the connected pen's MAC, and the matching homework page is returned. A separate helper loads a
 * bitmap with Glide off the main thread.
 */
package cn.com.dratavo.a_common.app.help

import android.content.Context
import android.graphics.Bitmap
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean4Wei
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import cn.com.dratavo.a_common.dmpen.PenInfoHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object WeiHelper {
    var weiRecording = false
    private val PREFIX_LIST = arrayListOf("0.4.1003.", "0.4.1004.")
    private val PREFIX_LIST_PRO = arrayListOf("1713.0.3.", "1713.0.4.")
    private var pageWidthB5 = 21010.0
    private var pageHeightB5 = 14804.0
    private val ratio = 0.29633333
    /**
     * 250 is an Int and ratio is a Double, so the division is in floating point: about 843.65
     * times 8 gives roughly 6749.2, and the height works out to roughly 4751.4.
     */
    private val pageWidthB5_PRO = 250 / ratio * 8
    private val pageHeightB5_PRO = 176 / ratio * 8

    // A page address with a known prefix and a page number from 0 to 79 is a Wei page.
    fun isWeiPage(page: String): Boolean {
        return try {
            val isBasicWeiPage = PREFIX_LIST.any { page.startsWith(it) }
            val isProWeiPage = PREFIX_LIST_PRO.any { page.startsWith(it) }
            if (isBasicWeiPage || isProWeiPage) {
                // toInt throws on a non-numeric tail, which the catch turns into false; for
                // example "0.4.1003.12" passes but "0.4.1003.80" does not.
                val suffix = page.substringAfterLast(".").toInt()
                suffix in 0..79
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    fun getWeiDefaultWH(isPro: Boolean): Pair<Double, Double> {
        return if (isPro) {
            Pair(pageWidthB5_PRO, pageHeightB5_PRO)
        } else {
            Pair(pageWidthB5, pageHeightB5)
        }
    }

    /**
     * Wei pages are answered synchronously and never reach the network. The Pro prefix check is
     * repeated here to choose between the two sizes.
     */
    fun getPageParam(page: String, pageCallback: PageCallback) {
        if (isWeiPage(page)) {
            return pageCallback.onSuccess4Wei(
                if (PREFIX_LIST_PRO.any { page.startsWith(it) }) pageWidthB5_PRO else pageWidthB5,
                if (PREFIX_LIST_PRO.any { page.startsWith(it) }) pageHeightB5_PRO else pageHeightB5
            )
        }
        getPageInfo(page, pageCallback)
    }

    private fun getPageInfo(page: String, pageCallback: PageCallback) {
        // Each call starts a new MainScope, so onLoading and every result callback run on the main
        // thread, while only the request runs on IO.
        MainScope().launch {
            kotlin.runCatching {
                pageCallback.onLoading()
                withContext(Dispatchers.IO) {
                    async {
                        HttpRequestManger.apiService.getHomeworkDetail4Wei(
                            page,
                            PenInfoHelper.getConnectMac()
                        )
                    }.await()
                }
            }.onSuccess {
                try {
                    val homeworkDetail = it.result
                    if (it.isSuccess() && homeworkDetail != null) {
                        if (homeworkDetail.status) {
                            // The page address is first mapped to a hwPageInfoId through
                            // resourcePageList, and that id then selects the bean in pageList.
                            val pageId =
                                homeworkDetail.resourcePageList?.firstOrNull { resourcePage ->
                                    resourcePage.resourcePage == page
                                }?.hwPageInfoId ?: ""
                            val pageBean =
                                homeworkDetail.pageList?.firstOrNull { page -> page.pageId == pageId }
                            // If no bean matches, the !! throws and the surrounding catch reports
                            // onFail. questionBean is passed as null here.
                            pageCallback.onSuccess4Homework(
                                homeworkDetail,
                                pageBean!!,
                                null
                            )
                        } else {
                            pageCallback.onFail("请求失败")
                        }
                    } else {
                        pageCallback.onFail("请求失败")
                    }
                } catch (e: Exception) {
                    pageCallback.onFail("请求失败")
                }

            }.onFailure {
                pageCallback.onFail("请求失败")
            }
        }
    }

    fun downloadBitmap(context: Context, url: String, width: Int, height: Int, downloadListener: (bitmap: Bitmap?) -> Unit) {
        // Glide's submit().get() blocks, which is why it runs on IO. As a result, the listener is
        // invoked on an IO thread, not on the main thread.
        MainScope().launch {
            withContext(Dispatchers.IO) {
                val options = RequestOptions()
                // Skipping the memory cache while keeping the decoded resource on disk means
                // repeated loads come from disk rather than from memory.
                options.skipMemoryCache(true)
                options.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                try {
                    val bitmap = Glide.with(context).asBitmap().apply(options).load(url).submit(width, height).get()
                    downloadListener.invoke(bitmap)
                }catch (e: Exception) {
                    // Any load or decode error gives the listener null instead of throwing.
                    downloadListener.invoke(null)
                }
            }
        }
    }


    /**
     * Callers must handle all four methods, and onLoading fires only for server lookups.
     */
    interface PageCallback {
        fun onLoading()
        fun onSuccess4Wei(bgWidth: Double, bgHeight: Double)
        fun onSuccess4Homework(
            homeworkDetail: HomeworkDetailBean4Wei,
            pageBean: HomeworkDetailBean.PageBean,
            questionBean: HomeworkDetailBean.QuestionBean?
        )

        fun onFail(msg: String)
    }

}
