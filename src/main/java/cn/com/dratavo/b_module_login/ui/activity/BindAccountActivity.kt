/*
 * Reached when a WeChat login finds no linked account. The user picks a school and enters an
 * account and password, and bind sends them to the view model together with the WeChat auth code
 * and state. The school starts as the cached history school and is replaced by whatever
 * SearchSchoolActivity posts on LiveBus. A successful result caches the user and opens the main
 * screen; a binding-conflict status asks for confirmation and sends again with replaceBind set to
 * true; anything else shows the error.
 */
package cn.com.dratavo.b_module_login.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.com.dratavo.a_common.app.config.HttpConfig
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.ext.navMainActivity
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.widget.dialog.CommonDialog
import cn.com.dratavo.a_common.data.model.bean.SchoolListBean
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_login.R
import cn.com.dratavo.b_module_login.viewmodel.VMBindAccount
import kotlinx.android.synthetic.main.fragment_bind_account.*
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.textStringTrim

/**
 * 微信登录时微信未绑定账号：输入学校、账号、密码完成绑定并登录
 */
class BindAccountActivity : BaseActivity<VMBindAccount>() {

    private var schoolBean: SchoolListBean? = null
    /**
     * Read from the intent once in initView and reused unchanged by every bind attempt, including
     * the rebind.
     */
    private var authCode = ""
    private var wxState = ""

    companion object {
        fun launchByWx(context: Context, unionId: String, authCode: String, state: String) {
            context.startActivity(
                Intent(context, BindAccountActivity::class.java)
                    .putExtra("unionId", unionId).putExtra("authCode", authCode).putExtra("state", state)
            )
        }
    }

    override fun layoutId() = R.layout.fragment_bind_account

    override fun initView(savedInstanceState: Bundle?) {
        authCode = intent.getStringExtra("authCode") ?: ""
        wxState = intent.getStringExtra("state") ?: ""
        // Null when no school was used before; bind then asks the user to pick one.
        schoolBean = CacheUtil.getHistorySchool()
        tv_title.text = "绑定账号"
        tv_school_name.text = schoolBean?.schoolName
        edit_pwd.setPasswordEyeView(iv_password_eye)
        setOnclickNoRepeat(tv_school_name, btn_login, btn_cancel) {
            when (it) {
                // The chosen school comes back through the login_refresh_school event handled in
                // createObserver.
                tv_school_name -> SearchSchoolActivity.launch(this, 1)
                btn_login -> bind(false)
                btn_cancel -> finish()
            }
        }
    }

    private fun bind(replaceBind: Boolean) {
        val account = edit_teacher.textStringTrim()
        // The password is taken untrimmed, unlike the account, so leading and trailing spaces
        // count as part of it.
        val password = edit_pwd.text.toString()
        // Checks stop at the first failure, in the order school, account, password, and only then
        // is the request sent.
        when {
            schoolBean?.schoolId.isNullOrEmpty() -> showToast(R.string.select_school)
            account.isEmpty() -> showToast("请输入账号")
            password.isEmpty() -> showToast("请输入密码")
            else -> mViewModel.bindAccount4WxLogin(account, password, schoolBean!!.schoolId, authCode, wxState, replaceBind)
        }
    }

    override fun createObserver() {
        registerCloseObserver("login_success_close_page")
        LiveBus.get().subscribe("login_refresh_school", SchoolListBean::class.java).observe(this) {
            schoolBean = it
            tv_school_name.text = it.schoolName
        }
        mViewModel.loginData.observe(this) {
            val user = it.result
            // Both success and a non-null user are required; a success without a user falls
            // through to the status checks.
            if (it.isSuccess && user != null) {
                CacheUtil.setLoginUserInfo(user)
                navMainActivity()
            } else if (it.status == HttpConfig.HTTP_CODE_WX_BIND_OTHER_ACCOUNT || it.status == HttpConfig.HTTP_CODE_ACCOUNT_BIND_OTHER_WX) {
                // Already bound elsewhere: binding again replaces the old binding once confirmed.
                CommonDialog.Builder(this)
                    .setTitle("绑定失败")
                    .setContent(it.errorMsg + "，是否换绑？")
                    .setDoubleButton("取消", "换绑", object : CommonDialog.DoubleClickListener {
                        override fun onRightClick(selected: Boolean) {
                            // Runs the same validation on the current inputs again and sends the
                            // request with replaceBind set to true.
                            bind(true)
                        }
                    })
                    .create().show()
            } else {
                showToast(it.errorMsg)
            }
        }
    }
}
