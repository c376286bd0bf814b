/*
 * Settings screen that shows the cached phone number and WeChat binding, and lets the user change
 * phone or password, bind or unbind WeChat, and log out. Binding runs as a chain: authByWx sends
 * an auth request carrying a random state, a code arrives on the LiveBus "login_wechat_auth_code"
 * channel, and loginByWx saves it and asks the view model to bind. If that WeChat account already
 * belongs to another user, a dialog can resend the same code and state. Displayed values come from
 * CacheUtil's personal-center record and are redrawn by onResume and the observers.
 */
package cn.com.dratavo.b_module_mine.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.config.HttpConfig
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.ext.navLoginActivity
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.app.widget.dialog.CommonDialog
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_mine.R
import cn.com.dratavo.b_module_mine.viewmodel.VMModifyPswAndPhone

import com.blankj.utilcode.util.SpanUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import me.hgj.jetpackmvvm.ext.util.toStringNotNull
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

import java.security.SecureRandom

/**
 * description     :设置页
 */
class SettingActivity() : BaseActivity<VMModifyPswAndPhone>() {
    override fun layoutId() = R.layout.fragment_setting
    private var wxApi: IWXAPI? = null
    /**
     * Set by authByWx before each request and read again by loginByWx and the rebind dialog, so it
     * must stay unchanged until the bind result arrives.
     */
    private var wxState: String = ""//微信状态check

    /**
     * Holds the last received code so the rebind dialog can send it a second time.
     */
    private var authCode = ""

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("设置")

        findViewById<RelativeLayout>(R.id.ll_phone).setOnClickListenerNoRepeat {
            startActivity(Intent(mActivity, ChangePhoneActivity::class.java))
        }

        findViewById<RelativeLayout>(R.id.ll_pwd).setOnClickListenerNoRepeat {
            startActivity(Intent(mActivity, ChangePswActivity::class.java))
        }

        // The cached unionId picks the action: null or empty starts authorization, anything else
        // opens the unbind confirmation.
        findViewById<RelativeLayout>(R.id.ll_wechat).setOnClickListenerNoRepeat {
            if (CacheUtil.getPersonalCenter()?.unionId.isNullOrEmpty()) {
                authByWx()
            } else {
                unbindWechat()
            }
        }

        findViewById<TextView>(R.id.tv_exit).setOnClickListenerNoRepeat {
            showExitDialog()
        }
        regToWx()

        // 该风格下手机号和微信不可点击修改
        if (ENV.isDzAiStyle) {
            findViewById<ImageView>(R.id.iv_arrow_phone).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_arrow_wechat).visibility = View.GONE

            // For this style, both rows are registered again with empty handlers so a tap does
            // nothing.
            findViewById<RelativeLayout>(R.id.ll_phone).setOnClickListenerNoRepeat {

            }
            findViewById<RelativeLayout>(R.id.ll_wechat).setOnClickListenerNoRepeat {

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Redrawn on every resume so values cached while another screen was open are shown on
        // return.
        updateUI()
    }

    private fun updateUI() {
        // A null or empty mobileNo shows the unbound label.
        findViewById<TextView>(R.id.tv_phone).text = if (CacheUtil.getPersonalCenter()?.mobileNo.isNullOrEmpty()) "未绑定" else {
            CacheUtil.getPersonalCenter()?.mobileNo.toStringNotNull()
        }

        // Binding is judged by unionId but the nickname is what is shown, so a bound record with
        // an empty nickname shows blank text.
        findViewById<TextView>(R.id.tv_wechat).text =
            if (CacheUtil.getPersonalCenter()?.unionId.isNullOrEmpty()) "未绑定" else {
                CacheUtil.getPersonalCenter()?.wechatNickName.toStringNotNull()
            }
    }

    override fun createObserver() {
        super.createObserver()

        LiveBus.get().subscribe<String>(
            "login_wechat_auth_code",
            String::class.java
        ).observe(this) {
            // Empty codes are ignored and no bind call is made.
            if (!TextUtils.isEmpty(it))
                loginByWx(it)
        }
        mViewModel.bindWeChatData.observe(this) {
            if (it.isSuccess()) {
                // Success does not redraw directly; the reloaded record reaches
                // personalCenterInfoLiveData, whose observer caches it and calls updateUI.
                mViewModel.updatePersonalCenter()
                showToast("绑定成功")
            } else if (it.status == HttpConfig.HTTP_CODE_WX_BIND_OTHER_ACCOUNT) {//这个微信已经绑定了其他账号，是否改变自己现有的微信绑定
                val wechatNickName = it.result?.wechatNickName
                thisWxHasBoundOtherAccount(wechatNickName.toStringNotNull())
            } else {
                showToast(it.errorMsg)
            }
        }

        mViewModel.personalCenterInfoLiveData.observe(this) {
            // A null result leaves the cache and screen as they were.
            if(it != null){
                CacheUtil.setPersonalCenter(it)
                updateUI()
            }
        }

        mViewModel.unbindWeChatData.observe(this) {
            if (it.isSuccess()) {
                // Blanks nickname and unionId on the cached record so updateUI shows the unbound
                // label without fetching again.
                CacheUtil.getPersonalCenter()?.apply {
                    wechatNickName = ""
                    unionId = ""
                }
                updateUI()
                showToast("解绑成功")
            } else {
                showToast(it.errorMsg)
            }
        }
    }

    /**
     * 这个微信已经绑定了其他账号，是否改变自己现有的微信绑定
     * @param wechatNickName 绑定的微信昵称
     */
    private fun thisWxHasBoundOtherAccount(wechatNickName: String) {
        // Colors only the right-button label.
        val tipText = SpanUtils()
            .append("换绑")
            .setForegroundColor(
                ContextCompat.getColor(
                    mActivity, R.color.color_38C3A1
                )
            ).create()

        CommonDialog.Builder(mActivity)
            .setTitle("绑定失败")
            .setContent("你的微信账号已被\"${wechatNickName}\"绑定，是否换绑至当前登录账号？")
            .setDoubleButton("取消", tipText, object : CommonDialog.DoubleClickListener {
                override fun onLeftClick(isChecked: Boolean) {
                }

                override fun onRightClick(isChecked: Boolean) {
                    // Reuses the saved authCode and wxState, adding true as a third argument that
                    // loginByWx does not pass.
                    mViewModel.bindWeChat(authCode, wxState, true)
                }
            })
            .create().show()
    }

    /**
     * 解绑微信
     */
    private fun unbindWechat() {
        val tipText = SpanUtils()
            .append("确定")
            .setForegroundColor(
                ContextCompat.getColor(
                    mActivity, R.color.color_red_f26363
                )
            ).create()

        CommonDialog.Builder(mActivity)
            .setTitle("解绑")
            .setContent("解绑微信账号后将无法继续使用它登录该青鹿作业账号")
            .setDoubleButton("取消", tipText, object : CommonDialog.DoubleClickListener {
                override fun onLeftClick(isChecked: Boolean) {
                }

                override fun onRightClick(isChecked: Boolean) {
                    mViewModel.unbindWeChat()
                }
            })
            .create().show()
    }

    private fun showExitDialog() {
        val tipText = SpanUtils()
            .append("退出登录")
            .setForegroundColor(
                ContextCompat.getColor(
                    mActivity, R.color.color_red_f26363
                )
            ).create()

        CommonDialog.Builder(mActivity)
            .setTitle("退出登录")
            .setContent("确定要退出登录吗")
            .setDoubleButton("取消", tipText, object : CommonDialog.DoubleClickListener {
                override fun onLeftClick(isChecked: Boolean) {
                }

                override fun onRightClick(isChecked: Boolean) {
                    // Navigation is started before the cache is cleared.
                    mActivity.navLoginActivity()
                    CacheUtil.logout()
                }
            })
            .create().show()
    }

    /*---------------------------微信登录---------------------------------*/
    /**
     * 注册到微信
     */
    private fun regToWx() {
        // Creates the SDK handle with the configured app id; it must exist before authByWx runs,
        // otherwise authByWx shows the not-installed toast.
        wxApi = WXAPIFactory.createWXAPI(this, ENV.getWxAppId(), true)
        // 将应用的appId注册到微信
        wxApi!!.registerApp(ENV.getWxAppId())
    }

    /**
     * 通过微信登录
     */
    private fun authByWx() {
        try {
            // A null handle or a missing WeChat app shows the not-installed toast, and any
            // exception from the SDK shows the failure toast.
            if (wxApi != null && wxApi!!.isWXAppInstalled) {
                // Prefix plus 32 hex characters; each new request replaces the previous state.
                wxState = "qljy" + randomState()
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo" // 用于应用获取access_token的应用授权作用域
                req.state = wxState// 随机数，用于保持请求和回调的状态，授权请求后原样带回给第三方。该参数可用于防止csrf攻击（跨站请求伪造攻击）
                // Only an explicit false from sendReq counts as failure here.
                if (wxApi?.sendReq(req) == false) {
                    ToastUtil.showShort("打开微信失败")
                }
            } else {
                ToastUtil.showShort("手机未安装微信")
            }
        } catch (e: Exception) {
            ToastUtil.showShort("打开微信失败")
        }
    }

    private fun randomState(): String {
        val bytes = ByteArray(16)
        SecureRandom().nextBytes(bytes)
        // Each byte becomes two lowercase hex digits, so 0x0a gives "0a" and -1 gives "ff", making
        // 16 bytes into 32 characters.
        return bytes.joinToString("") { "%02x".format(it) }
    }

    /**
     * 用微信授权码绑定微信
     * @param authCode 微信授权码
     */
    private fun loginByWx(authCode: String) {
        // Saved before binding so the rebind dialog can send it again.
        this.authCode = authCode
        mViewModel.bindWeChat(authCode, wxState)
    }
}
