package cn.com.dratavo.a_common.app.help

import android.text.TextUtils
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.data.model.bean.base.SchoolYearBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch

//获取学年学期并存储
object SchoolYearHelper {
    var yearList = arrayListOf<SchoolYearBean>()

    interface Callback {
        fun onResult() {}
    }


    fun reqSchoolYear(callback: Callback?) {
        //已经存在 直接回调
        val yearId = CacheUtil.schoolYearId
        // A non-empty cached year id skips the request, and the callback then runs at once on the
        // caller's thread.
        if (!TextUtils.isEmpty(yearId)) {
            callback?.onResult()
            return
        }
        //获取所有学年学期  缓存起来
        MainScope().launch {
            reqSchoolYearRequest(callback)
        }
    }

    // Keeps the year list and caches the current year (the first not marked past, "1") as a whole year; the callback runs either way.
    private suspend fun reqSchoolYearRequest(callback: Callback?) {
        val rsp = runCatching { withContext(Dispatchers.IO) { HttpRequestManger.apiService.getSchoolYearList() } }.getOrNull()
        if (rsp != null && rsp.isSuccess()) {
            yearList = rsp.result
            val year = yearList.firstOrNull { it.schoolYearType != "1" } ?: yearList.firstOrNull()
            if (year != null) {
                CacheUtil.saveSchoolYear(year, "", "全学年")
            }
        }
        callback?.onResult()
    }
}
