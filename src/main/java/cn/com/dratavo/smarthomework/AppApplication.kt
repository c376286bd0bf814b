package cn.com.dratavo.smarthomework

import android.text.TextUtils

import cn.com.dratavo.a_common.app.application.BaseApplication
import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.config.RouterConfig
import cn.com.dratavo.a_common.app.network.ApiService
import cn.com.dratavo.a_common.ui.video.VideoPlayActivity
import cn.com.dratavo.b_module_home.ui.main.HomeworkTabActivity
import cn.com.dratavo.b_module_mine.ui.wei.WeiRecordActivity
import cn.com.dratavo.b_module_wrongquestion.ui.ask.AskListActivity

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.blankj.utilcode.util.AppUtils

class AppApplication : BaseApplication() {

    override fun onCreate() {
        // This runs before super.onCreate, so ENV is filled in before any base-class setup runs.
        setGlobalConfig()
        super.onCreate()
        addRoutes()
    }

    /**
     * No route processor runs in this build, so the pages opened by ARouter path are added here, one group each.
     * ARouter finds its own interceptor service by scanning the installed dex files, which a JVM host has not got,
     * so that group is added too and ARouter's after-init step, which looks the service up, runs again.
     */
    private fun addRoutes() {
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$arouter`())
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit")
            .apply { isAccessible = true }.invoke(null)
        mapOf(
            RouterConfig.WEI to WeiRecordActivity::class.java,
            RouterConfig.WEI_PLAY to VideoPlayActivity::class.java,
            RouterConfig.HOMEWORK_DETAIL to HomeworkTabActivity::class.java,
            RouterConfig.STUDY_ASK_LIST to AskListActivity::class.java
        ).forEach { (path, page) ->
            ARouter.getInstance().addRouteGroup { routes ->
                routes[path] = RouteMeta.build(RouteType.ACTIVITY, page, path, path.split("/")[1], -1, Int.MIN_VALUE)
            }
        }
    }

    /**
     * 完整配置ENV.kt的必要参数
     */
    private fun setGlobalConfig() {
        ENV.STYLE = 2
        ENV.PROJECT_CODE = "qlschool_android_zhzytea"
        ENV.APPSTORE_TYPE = 10
        ENV.BUILD_TIME = "20260306_1732"
        //接口地址
        ApiService.SERVER_URL_CLOUD = "https://cloud.homework.example/"

        ENV.VERSION_CODE = AppUtils.getAppVersionCode().toString()
        ENV.FLAVOR = "channel_official_storeStyle2"
        ENV.DEBUG = false

        //根据productFlavor渠道正则用户是否测试渠道
        ENV.DEBUG_TEST_CHANGE = !TextUtils.isEmpty(ENV.FLAVOR) && ENV.FLAVOR.contains("channel_test")

        // With APPSTORE_TYPE 10, appStore is true and egg is false. STYLE 2 turns on dzAiStyle, so
        // PROJECT_CODE ends with "_dzai".
        ENV.appStore = ENV.APPSTORE_TYPE >= 2
        ENV.egg = ENV.APPSTORE_TYPE == 100
        ENV.dzAiStyle = ENV.STYLE == 2
        ENV.shangXiStyle = ENV.STYLE == 3
        if (ENV.dzAiStyle) {
            ENV.PROJECT_CODE = ENV.PROJECT_CODE + "_dzai"
            ENV.appName = "得正AI学"
        }
        if (ENV.shangXiStyle) {
            ENV.PROJECT_CODE = ENV.PROJECT_CODE + "_shangxi"
            ENV.appName = "尚溪智考"
        }
        if (ENV.DEBUG) {

        } else {

        }
    }
}
