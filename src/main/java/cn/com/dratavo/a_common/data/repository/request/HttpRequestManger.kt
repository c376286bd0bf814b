/*
 * Builds two Retrofit ApiService instances on SERVER_URL_CLOUD; they differ only in whether
 * ResponseBodyInterceptor is added. Every request first passes hostInterceptor, which rewrites
 * requests aimed at the default base to a target picked by targetBase. Both services are built
 * once, when the object is first used. The target is worked out again for every request, so a
 * change of login, school or debug address takes effect without rebuilding anything.
 */
package cn.com.dratavo.a_common.data.repository.request

import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.config.HttpConfig
import cn.com.dratavo.a_common.app.network.ApiService
import cn.com.dratavo.a_common.app.network.interceptor.MyHeadInterceptor
import cn.com.dratavo.a_common.app.network.interceptor.ResponseBodyInterceptor
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.util.KvUtils
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

// Retrofit holder; calls go to the debug server address when set, else cloud-marked ones to SERVER_URL_CLOUD and the rest to the school's host.
object HttpRequestManger {

    private val defaultBase: HttpUrl = HttpUrl.get(ApiService.SERVER_URL_CLOUD)

    private val hostInterceptor = Interceptor { chain ->
        val request = chain.request()
        val url = request.url()
        // A request to another host or port, such as a full URL passed to Retrofit, goes out
        // unchanged.
        if (url.host() != defaultBase.host() || url.port() != defaultBase.port()) {
            return@Interceptor chain.proceed(request)
        }
        // Only the presence of the header counts; its value is ignored.
        val cloud = request.header(ApiService.HEADER_KEY_CLOUD_SERVICE) != null ||
                request.header(ApiService.HEADER_KEY_LOG_SERVICE) != null
        // A null target, from an address HttpUrl cannot parse, leaves the request on the default
        // base.
        val base = targetBase(cloud) ?: return@Interceptor chain.proceed(request)
        // Only scheme, host and port are replaced. The request's path and query stay, and any path
        // in the target base is not applied.
        val newUrl = url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build()
        chain.proceed(request.newBuilder().url(newUrl).build())
    }

    @JvmField
    val apiService: ApiService = create(true)

    // autoLogin only: without ResponseBodyInterceptor a refused token raises no token-out event.
    @JvmField
    val apiService4AutoLogo: ApiService = create(false)

    fun getApiService(): ApiService = apiService

    // ENV.DEBUG_TEST_CHANGE_IP_VALUE, else the latest KvUtils.KEY_LIST_DEBUG_IP entry; "127.0.0.1:8080" reads as http://127.0.0.1:8080/.
    fun debugServerUrl(): HttpUrl? {
        // A blank ENV value falls back to the first entry of the stored list. Any failure reading
        // that list counts as no entry.
        val value = ENV.DEBUG_TEST_CHANGE_IP_VALUE.ifBlank {
            runCatching { KvUtils.getListString(KvUtils.KEY_LIST_DEBUG_IP).firstOrNull() }.getOrNull().orEmpty()
        }.trim()
        if (value.isEmpty()) return null
        return HttpUrl.parse(if (value.contains("://")) value else "http://$value")
    }

    private fun targetBase(cloud: Boolean): HttpUrl? {
        debugServerUrl()?.let { return it }
        // For cloud requests, host is empty and the next line falls back to SERVER_URL_CLOUD.
        // Otherwise the login user's hostUrl is tried, then the history school's serverUrl, then
        // the cloud URL.
        val host = if (cloud) "" else CacheUtil.getLoginUserInfo()?.hostUrl.orEmpty()
            .ifEmpty { CacheUtil.getHistorySchool()?.serverUrl.orEmpty() }
        return HttpUrl.parse(host.ifEmpty { ApiService.SERVER_URL_CLOUD })
    }

    private fun create(withBodyInterceptor: Boolean): ApiService {
        // hostInterceptor is added first, so MyHeadInterceptor and ResponseBodyInterceptor see the
        // rewritten URL.
        val client = OkHttpClient.Builder()
            .connectTimeout(HttpConfig.CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(HttpConfig.CONNECT_READ_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(HttpConfig.CONNECT_READ_TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor(hostInterceptor)
            .addInterceptor(MyHeadInterceptor())
        if (withBodyInterceptor) client.addInterceptor(ResponseBodyInterceptor())
        return Retrofit.Builder()
            .baseUrl(defaultBase)
            .client(client.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
