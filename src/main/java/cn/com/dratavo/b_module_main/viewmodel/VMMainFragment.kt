/*
 * Main fragment ViewModel. It starts the pen SDK and its file logging, asks for update info and
 * publishes the response through LiveData, and loads client settings into SettingConfig.
 */
package cn.com.dratavo.b_module_main.viewmodel

import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import cn.com.melvonex.dmpenserversdk.ble.jni.BlePenServerNative
import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.config.SettingConfig
import cn.com.dratavo.a_common.app.network.apiService
import cn.com.dratavo.a_common.app.network.requestObj
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseObjT
import cn.com.dratavo.a_common.data.model.bean.UpdateInfo
import com.blankj.utilcode.util.TimeUtils
import com.qljy.socketmodule.util.SocketLogUtils
import java.io.File
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class VMMainFragment:BaseViewModel() {

    /**
     * Observers receive the wrapped response as published by requestObj.
     */
    var checkUpdateData = MutableLiveData<HttpResponseObjT<UpdateInfo>>()


    /**
     * 初始化SDK日志
     */
     fun initSDKLog(logPath: String) {
        // Below API 23 neither the SDK nor its logging is started.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        try {
            val SDKLogLevel = 1//AVA的sdk日志等级
            BlePenServerNative.initAVASdk(SDKLogLevel)
            val currentTime = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd_HHmmss"))
            // mkdir creates only the last folder, so the parent directories of logPath must
            // already exist.
            if (!File(logPath).exists()) {
                File(logPath).mkdir()
            }
            Log.d("initPenSDK", "initSdk: currentTime = {$currentTime}, logPath = $logPath")

            // The pen log level is 2 when ENV.DEBUG_TEST_CHANGE is set and 1 otherwise.
            val logLevel = if (ENV.DEBUG_TEST_CHANGE) 2 else 1//笔的log日志等级
            BlePenServerNative.setLogFileParam(logLevel, currentTime, logPath)
        } catch (e: Exception) {
            // Failures are only logged and never rethrown, so the caller carries on without the
            // SDK.
            SocketLogUtils.log("Main初始SDK【失败】" + e.message)
        }
    }

    fun checkUpdate() {
        requestObj({ apiService.updateVersion() }, checkUpdateData)
    }


    fun getSettingInfo() {
        // A result that is not a success leaves SettingConfig unchanged.
        requestObj({ apiService.getClientSettingInfo() }, { if (it.isSuccess) SettingConfig.setSettingInfo(it.result) })
    }
}
