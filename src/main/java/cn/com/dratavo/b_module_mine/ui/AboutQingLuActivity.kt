/*
 * Builds the about screen: version label, service phone, agreement, policy and ICP links, an
 * update check, an error report entry and account closing. initView fills the views, wires click
 * handlers and starts a silent update check. createObserver reacts to the view model's
 * checkUpdateData and closeAccountResult streams. Closing an account goes from the confirm dialog
 * to closeAccount, then to the observer, which opens login and clears the cache. The update check
 * runs once with false when the screen opens and with true on each tap of the update row.
 */
package cn.com.dratavo.b_module_mine.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.config.SettingConfig
import cn.com.dratavo.a_common.app.ext.nav
import cn.com.dratavo.a_common.app.ext.navLoginActivity
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.app.widget.dialog.CommonDialog
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.a_common.ui.base.WebViewActivity
import cn.com.dratavo.b_module_mine.R
import cn.com.dratavo.b_module_mine.view.UpdateDialog
import cn.com.dratavo.b_module_mine.viewmodel.VMCheckUpdate

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils

import kotlinx.android.synthetic.main.fragment_about_qinglu.*

import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat
import me.hgj.jetpackmvvm.network.NetworkUtil

class AboutQingLuActivity : BaseActivity<VMCheckUpdate>() {

    override fun layoutId(): Int {
        return R.layout.fragment_about_qinglu
    }

    override fun initView(savedInstanceState: Bundle?) {
        // titleBar
        initTitleBar(getString(R.string.title_about))
        //当前版本号 (调试时加上构建时间)
        tv_app_version.text = "V" + AppUtils.getAppVersionName()
        // When the debug flag is on, this overwrites the label set just above, so the build time
        // follows the version, e.g. "V1.2.0(<build time>)".
        if (ENV.DEBUG_TEST_CHANGE) {
            tv_app_version.text = "V" + AppUtils.getAppVersionName() + "(${ENV.BUILD_TIME})"
        }
        //客服电话
        tv_tel.text = SettingConfig.getServicePhone()
        tv_tel.setOnClickListenerNoRepeat {
            // The number is read from SettingConfig again at click time, not taken from the label
            // text.
            callTel(SettingConfig.getServicePhone())
        }
        // 指定学校才显示注销账号
        ll_account.visibility = if ("440112002405290003" == CacheUtil.schoolId) View.VISIBLE else View.GONE
        // The click handler is always attached, but the row can only be reached when the
        // visibility check above matched the one fixed school id.
        ll_account.setOnClickListenerNoRepeat {
            //注销账号
            showCloseAccountDialog()
        }
        //用户协议
        tv_protocol01.setOnClickListenerNoRepeat {
            //用户协议
            WebViewActivity.launch(this, "用户协议", "https://h5.example/teacher/userAgreement.html")
        }
        //隐私政策
        tv_protocol02.setOnClickListenerNoRepeat {
            WebViewActivity.launch(this, "隐私政策", "https://h5.example/teacher/privacyPolicy.html")
        }
        //备案信息
        tv_icp.setOnClickListenerNoRepeat {
            WebViewActivity.launch(this, "ICP/IP地址/域名信息备案管理系统", "https://beian.miit.gov.cn/#/home")
        }
        rl_update.setOnClickListenerNoRepeat {
            // Without a network, the tap shows a toast and returns before any request is made, so
            // the status label keeps its last value.
            if (!NetworkUtil.isNetworkAvailable(mActivity)) {
                ToastUtil.showShort(R.string.network_error)
                return@setOnClickListenerNoRepeat
            }
            mViewModel.checkUpdate(true)
        }
        //我要报错
        rl_report.setOnClickListenerNoRepeat {
            startActivity(Intent(mActivity, HelpFeedbackActivity::class.java).apply {
                // The "report" extra set to true is how HelpFeedbackActivity is opened from this
                // row rather than from elsewhere.
                this.putExtra("report", true)
            })
        }
        if (ENV.DEBUG_TEST_CHANGE) {
            imageView.setOnLongClickListener {
                // The long press on the logo is only wired under the debug flag and returns false,
                // so the event is not consumed.
                nav("/main/GuideActivity", null, false)
                false
            }
        }
        // 检查更新
        mViewModel.checkUpdate(false)
        // Runs after the school-id check, so under isEgg the account row is hidden even for the
        // matching school; the logo also gets a 24 dp top margin.
        if (ENV.isEgg) {
            val params = imageView.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = SizeUtils.dp2px(24F)
            imageView.layoutParams = params
            rl_report.visibility = View.GONE
            ll_account.visibility = View.GONE
        }
    }

    override fun createObserver() {
        mViewModel.checkUpdateData.observe(mActivity) {
            if (it.isSuccess) {
                // A null result gives a null upgrade, which fails both checks, so null or unknown
                // upgrade values leave the status untouched.
                if (it.result?.upgrade != "0" && it.result?.upgrade != "1") {
                    return@observe
                }
                // A versionCode of "0" marks the app as up to date. Any other value, including
                // null, shows the red status and the tip dot.
                it.result?.let { updateInfo ->
                    if (updateInfo.versionCode == "0") {
                        //已是最新版本
                        tv_update_status.setTextColor(ContextCompat.getColor(this, R.color.color_808080))
                        tv_update_status.text = getString(R.string.tip_status_newest)
                        iv_tip.visibility = View.GONE
                    } else {
                        //发现新版本
                        tv_update_status.setTextColor(ContextCompat.getColor(this, R.color.color_red_f26363))
                        tv_update_status.text = getString(R.string.tip_status_update)
                        iv_tip.visibility = View.VISIBLE
                        // The dialog appears only when the result's isManual is set. Its callback
                        // is empty.
                        if (updateInfo.isManual) {
                            //手动更新时才弹窗提醒
                            UpdateDialog(this, updateInfo) {
                            }.show()
                        }
                    }
                }
            }
        }

        mViewModel.closeAccountResult.observe(mActivity) {
            if (it) {
                // Only a true result acts. Login is opened first and the cache is cleared after; a
                // false result changes nothing on screen.
                mActivity.navLoginActivity()
                CacheUtil.logout()
            }
        }
    }


    /**
     * 注销账号提示
     */
    private fun showCloseAccountDialog() {
        // The dialog cannot be dismissed by back or an outside tap. Only the left button, "同意注销",
        // calls closeAccount; "取消" does nothing.
        CommonDialog.Builder(mActivity).setTitle("注销账号").setContent("注销后，将无法再登录使用，请谨慎操作").setCancelable(false).setCanceledOnTouchOutside(false).setDoubleButton("同意注销", "取消", object : CommonDialog.DoubleClickListener {
            override fun onLeftClick(selected: Boolean) {
                mViewModel.closeAccount()
            }

            override fun onRightClick(selected: Boolean) {
            }
        }).create().show()
    }

    /**
     * 拨打电话
     */
    private fun callTel(phone: String) {
        // The buttons are the reverse of the close-account dialog: here the left one cancels and
        // the right one confirms.
        CommonDialog.Builder(this).setContent("呼叫 $phone").setCancelable(false).setCanceledOnTouchOutside(false).setDoubleButton("取消", "确定", object : CommonDialog.DoubleClickListener {
            override fun onLeftClick(selected: Boolean) {
            }

            override fun onRightClick(selected: Boolean) {
                // 打开拨号界面
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
            }
        }).create().show()
    }
}
