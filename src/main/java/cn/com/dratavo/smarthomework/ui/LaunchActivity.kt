/*
 * Startup screen that picks the first page to open. On a first install it shows ProtocolDialog:
 * declining finishes the app, and accepting clears the flag and opens login. Otherwise a logged-in
 * user is checked through VMLaunch.autoLogin, and the result chooses main or login. A logged-out
 * user goes to login after a one-second delay posted on a main-looper Handler, which onDestroy
 * clears.
 */
package cn.com.dratavo.smarthomework.ui

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.WindowManager

import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.util.KvUtils
import cn.com.dratavo.a_common.app.widget.dialog.ProtocolDialog
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_login.ui.activity.LoginFragmentActivity
import cn.com.dratavo.b_module_main.ui.activity.MainActivity
import cn.com.dratavo.smarthomework.R

import com.qljy.socketmodule.util.SocketLogUtils

class LaunchActivity : BaseActivity<VMLaunch>() {

    override fun allowReconstruction() = true

    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        //透明状态栏，在Activity中onCreate中添加此代码
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { //9.0及以上
            // From API 28, content is allowed to extend into the display cutout on the short
            // edges.
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        } else {
            // Below API 28, the activity goes fullscreen instead. The window setup runs before
            // super.onCreate because Android requires requestFeature before any content is added.
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        // 只显示状态栏，隐藏虚拟按键，避免在部分没有刘海屏的手机上出现难看的黑色区域
        val decorView = window.decorView
        val option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        decorView.systemUiVisibility = option
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        SocketLogUtils.log("---App启动---")
        // A missing key defaults to true, so any install without the stored flag shows the
        // protocol dialog.
        if (KvUtils.getValueBool("first_install", true)) {
            ProtocolDialog(this, {
                finish()
            }, {
                KvUtils.setValue("first_install", false)
                navActivity(LoginFragmentActivity::class.java)
                finish()
            }).show()
        } else {
            startCountDown()
        }

    }

    override fun layoutId() = R.layout.activity_launch

    /**
     * 页面切换
     */
    private fun startCountDown() {
        if (CacheUtil.isLogin()) {
            //如果直接跳转，接口请求失败时token为空，会无限请求接口，所以要先调用接口，看接口请求状态，成功才跳主页面
            mViewModel.loginData.observe(this) {
                if (it.isSuccess()) {
                    launch()
                } else {
                    // A failed auto-login passes its status on, and launch forwards it to the
                    // login page as token_out.
                    launch(it.status)
                }
            }
            mViewModel.autoLogin()
        } else {
            handler.postDelayed({
                // The one-second delay can finish after the user has left, so the activity is not
                // launched from one that is already finishing.
                if (!isFinishing) {
                    launch()
                }
            }, 1000L)
        }
    }

    /**
     * Reads the login state again, since autoLogin may have logged out. A default status of 0 is
     * sent when no failure status is passed.
     */
    private fun launch(httpStatus: Int = 0) {
        if (CacheUtil.isLogin()) {
            navActivity(MainActivity::class.java)
        } else {
            val bundle = Bundle()
            bundle.putInt("token_out", httpStatus)
            navActivity(LoginFragmentActivity::class.java, bundle)
        }
        finish()
    }

    override fun onDestroy() {
        // Drops the pending delayed launch so that it cannot open a page after this activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Sets FLAG_FORCE_NOT_FULLSCREEN on the way out, which undoes the fullscreen flags set on
        // older APIs.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
        )
    }
}
