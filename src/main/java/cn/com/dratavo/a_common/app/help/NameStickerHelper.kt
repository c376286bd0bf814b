/*
 * Keeps an in-memory list of name-sticker pages from the server and matches pen strokes to a
 * student on them. uploadNameSticker fills the list in a coroutine and replaces it only when the
 * response reports success. findStudentByPointList finds the page for the pen's current group and
 * takes the stroke's first start point. It returns the student whose frame contains that point and
 * remembers it in currentStudent.
 */
package cn.com.dratavo.a_common.app.help

import cn.com.melvonex.dmpenserversdk.info.PointInfo
import cn.com.dratavo.a_common.data.model.bean.NameStickerBean
import cn.com.dratavo.a_common.data.model.bean.NameStickerPageBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import cn.com.dratavo.a_common.dmpen.PenInfoHelper
import com.qljy.socketmodule.util.SocketLogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Collections

class NameStickerHelper {

    var currentStudent: NameStickerBean? = null
    /**
     * uploadNameSticker refills this list in place while lookups iterate it, and any exception
     * during a lookup is caught and yields null.
     */
    private val nameStickerPageList = Collections.synchronizedList<NameStickerPageBean>(ArrayList())

    companion object {
        val INSTANCE: NameStickerHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NameStickerHelper()
        }
    }

    /*点数少于这个值直接返回null*/
    var nameMinPointNum = 5

    /*退出登录*/
    fun resetByLogout() {
        nameStickerPageList.clear()
        currentStudent = null
    }

    /*清空当前学生*/
    fun resetNameSticker(autoConnectFail: Boolean = false) {
        SocketLogUtils.log("清空名字贴(智能笔${if (autoConnectFail) "重连失败" else "手动断开"})")
        currentStudent = null
    }

    private fun findNameStickerPage(page: String): NameStickerPageBean? {
        try {
            nameStickerPageList.forEach {
                // Both the resource page and the pen's current group must match, and the first
                // matching entry wins.
                if (it.resourcePage == page && it.gradeId == PenInfoHelper.currentGroup4Pen) {
                    return it
                }
            }
        } catch (e: Exception) {

        }
        return null
    }


    fun isNameStickerPage(page: String): Boolean = findNameStickerPage(page) != null


    private fun findStartPoint(pointList: ArrayList<PointInfo>): PointInfo?{
        pointList.forEach {
            // Takes the first point whose cmd is 1 or 2 and skips points with other cmd values.
            if (it.cmd == 2 || it.cmd == 1) {
                return it
            }
        }
        return null
    }

    /**
     * 找到名字贴
     * @param page page page
     * @param pointList pointList 点集合
     */
    fun findStudentByPointList(
        page: String,
        pointList: ArrayList<PointInfo>,
    ): NameStickerBean? {
        try {
            val nameStickerPageBean = findNameStickerPage(page) ?: return null
            val startPoint = findStartPoint(pointList) ?: return null
            val pointX = startPoint.x
            val pointY = startPoint.y
            //先查找
            nameStickerPageBean.studentInfos.forEach { student ->
                if (student.inFrame(pointX, pointY)) {
                    // One point is left out of the count, so with nameMinPointNum 5 a 5-point list
                    // (4 counted) is rejected and a 6-point list passes; a value of 0 or less
                    // turns the check off.
                    if (nameMinPointNum > 0 && pointList.size - 1 < nameMinPointNum) {
                        SocketLogUtils.log("找到学生${student.userName}_${student.userId}，名字贴点数太少${pointList.size - 1}")
                        return null
                    }
                    // Only a match that passes the point check updates currentStudent, so misses
                    // and rejections keep the previous student.
                    currentStudent = student
                    return student
                }
            }
        } catch (e: Exception) {

        }
        return null
    }

    /**
     * 加载名字贴信息
     */
    fun uploadNameSticker() {
        MainScope().launch {
            kotlin.runCatching {
                withContext(Dispatchers.IO) {
                    HttpRequestManger.apiService.getNameStickerList()
                }
            }
                .onSuccess {
                    runCatching {
                        if (it.isSuccess) {
                            // A failed request never clears the old pages, and each page's frames
                            // are set up before it is added, so lookups see only prepared frames.
                            nameStickerPageList.clear()
                            it.result.forEach { page ->
                                page.studentInfos.forEach { student ->
                                    student.initFrameParams()
                                }
                                nameStickerPageList.add(page)
                            }
                        }
                    }
                }
                .onFailure {

                }
        }
    }

}
