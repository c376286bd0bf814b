/*
 * Shows a third-party sign-in page in a WebView after clearing its cookies, then watches each
 * navigation for a URL containing "qlThirdParty" that carries a userInfoUrl value. That value is
 * handed to VMLogin.login4AuthUrl instead of being loaded. The loginData observer stores the user
 * on success, opens the main screen and posts login_success_close_page; on failure it shows a
 * dialog that closes the page.
 */
package cn.com.dratavo.b_module_login.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.ext.navMainActivity
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.widget.dialog.CommonDialog
import cn.com.dratavo.a_common.app.widget.webview.MyWebView
import cn.com.dratavo.a_common.data.model.bean.AuthBean
import cn.com.dratavo.a_common.data.model.bean.base.UserInfo
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_login.R
import cn.com.dratavo.b_module_login.viewmodel.VMLogin

/**
 * 第三方网页认证登录
 */
class AuthLogin4WebActivity:BaseActivity<VMLogin>() {


    private lateinit var authBean: AuthBean

    override fun layoutId(): Int {
        return R.layout.activity_web_auth
    }

    override fun initView(savedInstanceState: Bundle?) {

        // The cast requires an "authBean" extra, as launch supplies; without it this line throws.
        val bean = intent.getSerializableExtra("authBean") as AuthBean
        authBean = bean
        initTitleBar(authBean.thirdPartyName)
        CookieSyncManager.createInstance(this)
        val instance = CookieManager.getInstance()
        // Session and persistent cookies are cleared and flushed so the third-party page starts
        // without cookies from an earlier session.
        instance.removeSessionCookies(null)
        instance.removeAllCookie()
        instance.flush()
        val webView = findViewById<MyWebView>(R.id.webView)
        webView.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, req: WebResourceRequest): Boolean {
                val param4Url = getParam4Url(req.url);
                // Returning true stops the WebView from loading the matched URL; other URLs load
                // normally.
                if (!TextUtils.isEmpty(param4Url)){
                    handlerLogin(param4Url)
                    return true
                }
                return super.shouldOverrideUrlLoading(view, req)

            }

            /**
             * 从url中获取参数
             */
            private fun getParam4Url(uri: Uri): String {
                // Only URLs containing "qlThirdParty" are inspected; all others give "", which
                // means no match.
                if (!uri.toString().contains("qlThirdParty")){
                    return ""
                }
                var param = uri.getQueryParameter("userInfoUrl")?:""
                if (TextUtils.isEmpty(param)){
                    //参数可能位于片段中，拼接路径与片段后重新解析
                    val scheme = uri.getScheme();
                    val encodedFragment = uri.getPath() + uri.getEncodedFragment()
                    val parse = Uri.parse(scheme + "://" + uri.getHost() + encodedFragment)
                    param = parse.getQueryParameter("userInfoUrl")?:""

                }
                return param

            }

        });
        // The content view is shown at once, before the page finishes loading.
        initLoadSir(findViewById<MyWebView>(R.id.webView))
        //显示内容界面
        loadservice.showSuccess()


        webView.loadUrl(authBean.ssoLoginUrl)

    }

    companion object{
        /**
         * A null context starts nothing.
         */
        fun launch(context: Context?,authBean: AuthBean) {
            if (context != null) {
                val intent = Intent(context, AuthLogin4WebActivity::class.java)
                intent.putExtra("authBean",authBean)
                context.startActivity(intent)
            }
        }
    }

    private fun handlerLogin(loginUrl: String) {
        mViewModel.login4AuthUrl(loginUrl)



    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.loginData.observe(this) { resultState ->
            if (resultState.isSuccess) {

                // On success the result is cast to UserInfo and cached before the main screen
                // opens.
                CacheUtil.setLoginUserInfo(resultState.result as UserInfo)

                mActivity?.navMainActivity()
                // The event lets other login pages that listen for it close themselves.
                LiveBus.get().postEvent("login_success_close_page", true)

            }else {
                showErrorMsg(resultState.errorMsg)
            }

        }

    }

    private fun showErrorMsg(errorMsg: String) {
        CommonDialog.Builder(this)
            .setContent(errorMsg)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setSingleButton("确定", object : CommonDialog.SingleClickListener {
                // The dialog cannot be dismissed any other way, so a failed login always ends by
                // closing this page.
                override fun onClick(isSelector: Boolean) {
                    finish()

                }
            })
            .create().show()

    }

}
