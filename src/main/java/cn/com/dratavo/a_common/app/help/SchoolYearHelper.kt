package cn.com.dratavo.a_common.app.help

import android.text.TextUtils
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.data.model.bean.base.SchoolYearBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

//获取学年学期并存储
object SchoolYearHelper {
    var yearList = arrayListOf<SchoolYearBean>()

    interface Callback {
        fun onResult()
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
}
