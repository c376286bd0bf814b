package cn.com.dratavo.smarthomework

import android.text.TextUtils

import cn.com.dratavo.a_common.app.application.BaseApplication
import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.network.ApiService

import com.blankj.utilcode.util.AppUtils

class AppApplication : BaseApplication() {

    override fun onCreate() {
        // This runs before super.onCreate, so ENV is filled in before any base-class setup runs.
        setGlobalConfig()
        super.onCreate()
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
