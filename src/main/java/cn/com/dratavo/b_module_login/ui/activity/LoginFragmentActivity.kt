/*
 * Hosts the login screen: it builds a list of login tabs chosen by the ENV style flags, shows them
 * in a pager with an indicator, and opens on a starting tab. WeChat login runs in two halves:
 * authByWx sends an auth request with a fresh random state, and the returned code later arrives
 * through LiveBus, where loginByWx passes it to the view model with that same state. The loginData
 * observer sends each result to the main screen, a bind screen, an expiry dialog or a toast.
 * tokenOutDialog is shared state that keeps at most one expiry dialog open.
 */
package cn.com.dratavo.b_module_login.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment

import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.config.HttpConfig
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.ext.navMainActivity
import cn.com.dratavo.a_common.app.ext.init
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.app.widget.dialog.CommonDialog
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_login.R
import cn.com.dratavo.b_module_login.ui.fragment.LoginByDzAiFragment
import cn.com.dratavo.b_module_login.ui.fragment.LoginByPhoneFragment
import cn.com.dratavo.b_module_login.ui.fragment.LoginByPwdFragment
import cn.com.dratavo.b_module_login.ui.widget.AuthListDialog
import cn.com.dratavo.b_module_login.viewmodel.VMLogin

import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.util.ArrayList
import java.util.UUID

import kotlinx.android.synthetic.main.fragment_login.*

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.toStringNotNull
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

// 页面为密码登录和短信登陆两个fragment
class LoginFragmentActivity<VM : BaseViewModel> : BaseActivity<VMLogin>() {
    /**
     * titles and fragments are parallel lists: entry i of each makes one tab, so they must always
     * be added in the same order.
     */
    var titles: ArrayList<String> = ArrayList()
    var fragments: ArrayList<Fragment> = ArrayList()
    private var authDialog: AuthListDialog? = null
    /**
     * Updated by the pager's page-change callback, so it always holds the visible tab.
     */
    var currentIndex = 0

    //第三方相关字段
    private var wxApi: IWXAPI? = null
    /**
     * Empty until authByWx runs; kept so the login call and the bind screens reuse the state sent
     * in the last request.
     */
    private var wxState = ""
    /**
     * Holds the last code received, so a bind screen opened after a failed WeChat login gets the
     * same code.
     */
    private var authCode = ""

    //token失效时放置弹框
    private var tokenOutDialog: CommonDialog.Builder? = null

    override fun layoutId(): Int {
        return R.layout.fragment_login
    }

    /**
     * setOnClick and regToWx only set up objects that are used later, on a click.
     */
    override fun initView(savedInstanceState: Bundle?) {

        //设置Viewpager2和适配器
        initTab()

        //设置点击事件
        setOnClick()

        //校验是否由token失效require而来
        checkTokenOut()

        //微信初始化
        regToWx()
    }

    private fun initTab() {
        // In DzAi style only the quick-login tab is added, and the third-party row is hidden.
        // DEBUG_TEST_CHANGE appends the code and password tabs after it, giving three tabs.
        if (ENV.isDzAiStyle()) {
            titles.add("快速登录")
            fragments.add(LoginByDzAiFragment())
            ll_third.visibility = View.GONE
            if (ENV.DEBUG_TEST_CHANGE) {
                titles.add(getString(R.string.login_identifying_code))
                titles.add(getString(R.string.login_pwd))
                fragments.add(LoginByPhoneFragment())
                fragments.add(LoginByPwdFragment())
            }
        } else {
            titles.add(getString(R.string.login_identifying_code))
            titles.add(getString(R.string.login_pwd))
            fragments.add(LoginByPhoneFragment())
            fragments.add(LoginByPwdFragment())
        }
        // ShangXi style hides the dialog link and divider. It centres the WeChat button by tying
        // both sides to the parent and unsetting endToStart.
        if (ENV.isShangXiStyle()) {
            tv_third_dialog.visibility = View.GONE
            line.visibility = View.GONE
            ll_wechat.updateLayoutParams<ConstraintLayout.LayoutParams> {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                endToStart = ConstraintLayout.LayoutParams.UNSET
                marginEnd = 0
            }
            mViewModel.initSchool4ShangXi()
            ll_third.visibility = View.GONE
        }
        // The callback runs on each page change. In DEBUG DzAi builds it shows the third-party row
        // on every tab except the first, quick-login tab.
        view_pager_login.init(
            mActivity,
            fragments, magic_indicator, titles
        ) {
            currentIndex = it
            if (ENV.DEBUG) {
                if (ENV.isDzAiStyle()) {
                    ll_third.visibility = if (currentIndex != 0) View.VISIBLE else View.GONE
                }
            }
        }
        // Start tab precedence: an intent extra overrides the cached loginTab, and DzAi style
        // forces 0. Example: cached 1 and extra 2 gives 2; in DzAi style the result is 0 either
        // way. Passing false jumps to the tab without animation.
        var lastTabIndex = CacheUtil.getHistorySchool()?.loginTab ?: 0
        if (intent.hasExtra("currentItem")) {
            lastTabIndex = intent.getIntExtra("currentItem", 0)
        }
        if (ENV.isDzAiStyle()) {
            lastTabIndex = 0
        }
        view_pager_login.setCurrentItem(lastTabIndex, false)

        // Created up front; the click handler creates it again if it is null.
        authDialog = AuthListDialog(mActivity)
    }

    private fun setOnClick() {
        ll_wechat.setOnClickListenerNoRepeat {
            authByWx()
        }
        tv_third_dialog.setOnClickListenerNoRepeat {
            if (authDialog != null) {
                authDialog?.show()
            } else {
                authDialog = AuthListDialog(mActivity)
                authDialog?.show()
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        //登录成功，本页面关闭
        registerCloseObserver("login_success_close_page")
        //接收微信登录返回的code
        LiveBus.get().subscribe("login_wechat_auth_code", String::class.java).observe(this) {
            if (!TextUtils.isEmpty(it)) {
                loginByWx(it)
            }
        }

        mViewModel.loginData.observe(this) {
            // Success needs both isSuccess and a non-null result. The user info is cached before
            // moving to the main screen.
            if (it.isSuccess && it.result != null) {
                CacheUtil.setLoginUserInfo(it.result!!)
                mActivity.navMainActivity()
            } else {
                // Failures branch on status. An unbound account opens the account-bind screen, and
                // several school accounts open the school list; both get the unionId, the code and
                // the state. A school token error shows the dialog, and anything else shows the
                // error message.
                if (it.status == HttpConfig.HTTP_CODE_WX_NOT_BIND) {
                    BindAccountActivity.launchByWx(
                        mActivity, it.result?.unionId.toStringNotNull(), authCode, wxState
                    )
                } else if (it.status == HttpConfig.HTTP_CODE_WX_BIND_MORE_SCHOOL_ACCOUNT) {
                    BindSchoolListActivity.launch(
                        mActivity, it.result?.unionId.toStringNotNull(), authCode, wxState
                    )
                } else if (it.status == HttpConfig.HTTP_CODE_TOKEN_SCHOOL_ERROR) {
                    showOutDialog(HttpConfig.HTTP_CODE_TOKEN_SCHOOL_ERROR)
                } else {
                    showToast(it.errorMsg)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume, so the debug entry is applied again on each resume.
        if (ENV.DEBUG_TEST_CHANGE) {
            tv_debug.visibility = View.VISIBLE
            tv_debug.setOnClickListener {
                navActivity(ChangeIpActivity::class.java)
            }
        }
        if (ENV.isShangXiStyle()) {
            // Runs on every resume, after initTab has called initSchool4ShangXi once.
            mViewModel.searchSchool4ShangXi()
        }
    }

    //检验是否来自token失效弹框
    private fun checkTokenOut() {
        // Any positive code counts as a session-expiry reason. The extra is reset to 0 so a later
        // read of this intent shows no dialog.
        val code = intent.getIntExtra("token_out", 0)
        if (code > 0) {
            intent.putExtra("token_out", 0)
            showOutDialog(code)
        }
    }

    //弹框
    fun showOutDialog(outCode: Int) {
        // While one dialog is open, further calls return at once. An unknown code shows nothing
        // and leaves the field null.
        if (tokenOutDialog != null) {
            return
        }
        // Each known code builds its own dialog that cannot be cancelled, whose only button clears
        // tokenOutDialog.
        if (outCode == HttpConfig.HTTP_CODE_TOKEN_PUSH_OFFLINE) {
            tokenOutDialog = CommonDialog.Builder(this)
                .setTitle("下线通知")
                .setContent("您的账号在另一台设备登录。如非本人操作，则密码可能已泄露，建议前往【我的-修改密码】修改密码。")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setSingleButton("确定", object : CommonDialog.SingleClickListener {
                    override fun onClick(isSelector: Boolean) {
                        tokenOutDialog = null
                    }
                })
            tokenOutDialog?.create()?.show()
        } else if (outCode == HttpConfig.HTTP_CODE_TOKEN_TIMEOUT) {
            tokenOutDialog = CommonDialog.Builder(this)
                .setTitle("登录状态过期")
                .setContent("出于安全考虑，请重新登录")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setSingleButton("确定", object : CommonDialog.SingleClickListener {
                    override fun onClick(isSelector: Boolean) {
                        tokenOutDialog = null
                    }
                })
            tokenOutDialog?.create()?.show()
        } else if (outCode == HttpConfig.HTTP_CODE_TOKEN_SCHOOL_ERROR) {
            tokenOutDialog = CommonDialog.Builder(this)
                .setTitle("学校授权过期")
                .setContent("请联系星桥工作人员更新授权")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setSingleButton("确定", object : CommonDialog.SingleClickListener {
                    override fun onClick(isSelector: Boolean) {
                        tokenOutDialog = null
                    }
                })
            tokenOutDialog?.create()?.show()
        }
    }


    private fun regToWx() {
        // The true flag asks the SDK to check the app signature. Registration must happen before
        // authByWx can send requests.
        wxApi = WXAPIFactory.createWXAPI(this, ENV.wxAppId, true)
        wxApi!!.registerApp(ENV.wxAppId)
    }

    private fun authByWx() {
        try {
            // If WeChat is not installed the user gets a toast instead; any exception from the SDK
            // also ends in a toast.
            if (wxApi != null && wxApi!!.isWXAppInstalled) {
                // 随机state，防止授权回调被伪造
                wxState = "app${UUID.randomUUID().toString().replace("-", "")}"
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = wxState
                // sendReq only starts the request. The auth code comes back later through the
                // LiveBus event observed in createObserver.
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

    private fun loginByWx(authCode: String) {
        // The code is stored before the call, so the loginData observer can pass it on to a bind
        // screen.
        this.authCode = authCode
        mViewModel.loginForWechat("", authCode, wxState)
    }


    //   根据使用场景确定是否重启app
    override fun allowReconstruction(): Boolean {
        return true
    }
}
