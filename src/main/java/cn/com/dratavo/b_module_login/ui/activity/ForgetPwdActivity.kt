/*
 * Resets a forgotten password: the user picks a school, enters a phone number, requests a
 * verification code, then submits the code with a new password. Field edits re-run
 * checkButtonStatus to toggle the selected state of the two buttons, while the click handlers do
 * their own validation before calling the view model. createObserver reacts to the code request
 * result, the reset result and school updates posted on LiveBus. A successful code request starts
 * a 60 second countdown on the code button, which onDestroy cancels.
 */
package cn.com.dratavo.b_module_login.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.ext.afterTextChange
import cn.com.dratavo.a_common.app.util.PhoneRegexUtils
import cn.com.dratavo.a_common.app.util.StringUtils
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.data.model.bean.SchoolListBean
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_login.R
import cn.com.dratavo.b_module_login.viewmodel.VMLoginForgetPwd
import kotlinx.android.synthetic.main.fragment_forget_pwd.*
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.network.NetworkUtil

/**
 * @Desc  忘记密码
 */
class ForgetPwdActivity : BaseActivity<VMLoginForgetPwd>() {
    /**
     * Set from the launching intent and replaced whenever a school arrives on the
     * "login_refresh_school" channel; its schoolId is sent with both requests.
     */
    private var schoolBean: SchoolListBean? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Total countdown length in milliseconds: 60 * 1000 = 60000, with INTERVAL giving one tick per
     * second.
     */
    private val COUNT_TIME = 60L * 1000
    private val INTERVAL = 1000L

    override fun layoutId(): Int {
        return R.layout.fragment_forget_pwd
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(getString(R.string.reset_password))
        // The as? cast leaves schoolBean null if the extra is missing or of another type, which
        // leaves the school name text empty.
        schoolBean = intent?.getSerializableExtra("schoolBean") as? SchoolListBean
        tv_school_name.text = schoolBean?.schoolName
        setOnClick()
        checkButtonStatus()

        // Only the view is hidden here; schoolBean and its name are still set, so the empty-name
        // checks still apply.
        if (ENV.isShangXiStyle()) {
            tv_school_name.visibility = View.GONE
        }
    }

    private fun setOnClick() {
        setOnclickNoRepeat(tv_school_name, btn_commit, tv_get_identify_code) {
            when {
                it == tv_school_name -> SearchSchoolActivity.launch(this, 2)
                it == tv_get_identify_code -> getIdentifyCode()
                it == btn_commit -> submit()
            }
        }

        edit_new_password.setPasswordEyeView(iv_password_eye)

        edit_phone.afterTextChange {
            checkButtonStatus()
        }
        edit_identify.afterTextChange {
            checkButtonStatus()
        }
        edit_new_password.afterTextChange {
            checkButtonStatus()
        }
    }


    /**
     * 检查按钮状态
     */
    private fun checkButtonStatus() {
        // The code button is marked selected while the trimmed phone is not exactly 11 characters;
        // this is visual only, as getIdentifyCode validates again.
        tv_get_identify_code.isSelected = edit_phone.text.trim().length != 11
        // The submit button is marked selected while any of the four fields is empty; submit still
        // performs the full checks itself.
        btn_commit.isSelected = (TextUtils.isEmpty(tv_school_name.text.toString())
                || TextUtils.isEmpty(edit_phone.text.toString())
                || TextUtils.isEmpty(edit_identify.text.toString())
                || TextUtils.isEmpty(edit_new_password.text.toString()))
    }

    /**
     * 获取验证码
     */
    private fun getIdentifyCode() {
        if (!NetworkUtil.isNetworkAvailable(mActivity)) {
            ToastUtil.showShort(R.string.network_error)
            return
        }
        // schoolBean!! below relies on the name text being non-empty only after schoolBean was
        // assigned, since initView and the LiveBus observer set both together.
        if (!tv_school_name.text.isNullOrEmpty()) {
            val phone = edit_phone.text.trim().toString()
            if (PhoneRegexUtils.isPhoneNumber(phone)) {
                mViewModel.getIdentifyCode(schoolBean!!.schoolId, phone)
            } else {
                showToast(R.string.identify_tip_input_phone)
            }
        } else {
            ToastUtil.showShort(getString(R.string.select_school))
        }
    }

    private fun submit() {
        val phone = edit_phone.text.trim().toString()
        val identify = edit_identify.text.trim().toString()
        val newPassword = edit_new_password.text.trim().toString()
        if (!NetworkUtil.isNetworkAvailable(mActivity)) {
            ToastUtil.showShort(getString(R.string.network_error))
            return
        }

        when {
            tv_school_name.text.isNullOrEmpty() -> ToastUtil.showShort(getString(R.string.select_school))
            !PhoneRegexUtils.isPhoneNumber(phone) -> ToastUtil.showShort(getString(R.string.identify_tip_input_phone))
            identify.isEmpty() -> ToastUtil.showShort(getString(R.string.enter_identify))
            newPassword.isEmpty() -> ToastUtil.showShort(getString(R.string.enter_newpsw))
            StringUtils.isHtml(newPassword) -> ToastUtil.showShort(R.string.tip_input_psw_no_html)
            // Length is counted after trimming: 7 characters is rejected, while 8 and 24 are
            // accepted.
            newPassword.length < 8 || newPassword.length > 24 -> ToastUtil.showShort(R.string.tip_input_psw_less_eight)
            else -> {
                // The return leaves submit so no request is sent; the remaining rule, checked
                // last, is that the password mixes at least two character types.
                if (!StringUtils.isHasTwoType(newPassword)) {
                    showToast(R.string.tip_input_psw_only_one_type)
                    return
                }
                mViewModel.forgetPassword(schoolBean!!.schoolId, phone, identify, newPassword)
            }
        }

    }

    override fun createObserver() {
        LiveBus.get().subscribe("login_refresh_school", SchoolListBean::class.java).observe(this) {
            if (it != null) {
                tv_school_name.text = it.schoolName
                this.schoolBean = it
                checkButtonStatus()
            }
        }

        mViewModel.identifyCodeData.observe(mActivity) {
            if (it.isSuccess) {
                showToast(R.string.identify_get_success)
                startCountDown()
            } else {
                showToast(it.errorMsg)
            }
        }

        mViewModel.updatePasswordData.observe(mActivity) {
            if (it.isSuccess) {
                ToastUtil.showShort(getString(R.string.reset_psw))
                // Posts on the same channel this activity subscribes to, then sends the trimmed
                // phone on its own channel before finishing.
                LiveBus.get().postEvent("login_refresh_school", schoolBean)
                LiveBus.get().postEvent("login_forget_pwd_phone", edit_phone.text.trim().toString())
                finish()
            } else {
                showToast(it.errorMsg)
            }
        }
    }

    /**
     * 开启验证码按钮倒计时
     */
    private fun startCountDown() {
        // The seconds shown are tracked in count, not taken from millisUntilFinished: 60000 / 1000
        // = 60, so the first tick shows 60s and each later tick one less.
        var count = COUNT_TIME / 1000
        this.countDownTimer = object : CountDownTimer(COUNT_TIME, INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                // The synthetic view can be null if the layout is gone, so both callbacks skip UI
                // updates then.
                if (tv_get_identify_code == null) {
                    return
                }
                tv_get_identify_code.text = getString(R.string.identify_has_send) + " (" + (count--) + "s)"
                // The button stays disabled for the whole countdown, so no new code can be
                // requested until onFinish re-enables it.
                tv_get_identify_code.isEnabled = false
            }

            override fun onFinish() {
                if (tv_get_identify_code == null) {
                    return
                }
                tv_get_identify_code.text = getString(R.string.identify_re_get)
                tv_get_identify_code.isEnabled = true
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further onTick and onFinish calls after the activity is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
