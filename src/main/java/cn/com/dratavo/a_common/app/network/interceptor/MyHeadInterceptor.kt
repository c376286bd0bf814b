/*
 * Adds shared headers to each request that passes through this interceptor, then sends a rebuilt
 * copy down the chain. Version, device and product headers go on every request. Token, school and
 * user id are added only for a logged-in user whose cached info is present. A request that already
 * carries a non-empty log_service header also gets URL-encoded school and user fields for log
 * reporting.
 */
package cn.com.dratavo.a_common.app.network.interceptor

import android.text.TextUtils
import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.config.HttpConfig
import cn.com.dratavo.a_common.app.util.CacheUtil
import java.io.IOException
import me.hgj.jetpackmvvm.ext.util.encoderUrl
import me.hgj.jetpackmvvm.ext.util.toStringNotNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Description: 公共参数拦截器
 */
class MyHeadInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The builder starts from a copy of the incoming request, and addHeader appends, so a
        // header of the same name set by the caller stays alongside the new one.
        val newRequest = request.newBuilder()
        newRequest.addHeader("versionCode", ENV.VERSION_CODE).build()
        newRequest.addHeader("deviceType", HttpConfig.HTTP_HEADER_DEVICE_TYPE_1).build()
        newRequest.addHeader("productType", HttpConfig.HTTP_HEADER_PRODUCT_TYPE_4).build()

        if (CacheUtil.isLogin()) {
            val userInfo = CacheUtil.getLoginUserInfo()
            if (userInfo != null) {
                newRequest.addHeader("token", userInfo.token.toStringNotNull()).build()
                newRequest.addHeader("schoolId", userInfo.loginSchoolId.toStringNotNull()).build()
                newRequest.addHeader("currentUserId", userInfo.userId.toStringNotNull()).build()

                // 日志上报服务统一字段
                if (!TextUtils.isEmpty(request.header("log_service")) ) {
                    // The log_service check reads the original request, so only callers that set
                    // that header themselves get these fields.
                    newRequest.addHeader("moduleId", HttpConfig.HTTP_HEADER_PRODUCT_TYPE_4).build()
                    newRequest.addHeader("schoolKey", userInfo.loginSchoolId.toStringNotNull().encoderUrl()).build()
                    newRequest.addHeader("schoolName", userInfo.loginSchoolName.encoderUrl()).build()
                    newRequest.addHeader("uid", userInfo.userId.toStringNotNull().encoderUrl()).build()
                    newRequest.addHeader("uname", userInfo.user?.name.encoderUrl()).build()
                    newRequest.addHeader("studyNo", userInfo.user?.idNumber.toStringNotNull().encoderUrl()).build()
                }
            }
        }

        return chain.proceed(newRequest.build())
    }
}
