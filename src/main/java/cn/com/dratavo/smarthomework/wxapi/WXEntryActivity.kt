/*
 * Entry page the WeChat SDK opens with its callbacks. Each intent goes to handleIntent, which
 * calls onResp; a login response posts the auth code and any other response posts whether sharing
 * succeeded, both through LiveBus. The page finishes after each response and at once for intents
 * the SDK does not recognise.
 */
package cn.com.dratavo.smarthomework.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.event.LiveBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信回调页：授权登录的 code 或分享结果经 LiveBus 交回应用，随即关闭
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, ENV.wxAppId, false)
        // handleIntent returns false when the intent is not a WeChat callback; the page then
        // closes at once instead of sitting blank.
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step when the running page gets a newer callback.
        setIntent(intent)
        if (!api.handleIntent(intent, this)) finish()
    }

    /**
     * Requests started from WeChat are not handled.
     */
    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp) {
            // Only a successful login posts, carrying the code; a denied or cancelled login posts
            // nothing, so listeners must not wait on it.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) LiveBus.get().postEvent("login_wechat_auth_code", resp.code)
        } else {
            // Every non-login response counts as a share result: true only for ERR_OK, so both
            // cancel and error arrive as false.
            LiveBus.get().postEvent("share_wechat_result_code", resp.errCode == BaseResp.ErrCode.ERR_OK)
        }
        // Closes after every response, so the page never stays on top of the app.
        finish()
    }
}
