/*
 * Changes the account's phone number in two server steps through VMModifyPswAndPhone: request an
 * SMS code for the new number, then submit the number and code. A successful code request starts
 * the countdown on the get-code button, and the timer is kept so onDestroy can cancel it. On a
 * successful update, the number currently in the field is written into the cached profile before
 * the page closes. Failures only show the server's message.
 */
package cn.com.dratavo.b_module_mine.ui

import android.os.Bundle
import android.os.CountDownTimer
import cn.com.dratavo.a_common.app.ext.startCodeCountDown
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.util.PhoneRegexUtils
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_mine.R
import cn.com.dratavo.b_module_mine.viewmodel.VMModifyPswAndPhone
import kotlinx.android.synthetic.main.fragment_change_phone.*
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat
import me.hgj.jetpackmvvm.network.NetworkUtil

/** 修改手机号: new number + SMS code (60 s resend countdown); on success the cached number is updated and the page closes. */
class ChangePhoneActivity : BaseActivity<VMModifyPswAndPhone>() {
    /**
     * Holds the running countdown so it can be cancelled when the activity is destroyed.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun layoutId() = R.layout.fragment_change_phone

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("修改手机号")
        tv_get_identify_code.setOnClickListenerNoRepeat {
            // Without a network the code request is not attempted; only the network-error toast
            // appears.
            if (!NetworkUtil.isNetworkAvailable(mActivity)) return@setOnClickListenerNoRepeat ToastUtil.showShort(R.string.network_error)
            val phone = et_phone.text.toString().trim()
            // An invalid number only shows the phone tip, and no request is made.
            if (PhoneRegexUtils.isPhoneNumber(phone)) mViewModel.getIdentifyCode(phone) else showToast(R.string.identify_tip_input_phone)
        }
        btn_submit.setOnClickListenerNoRepeat {
            val phone = et_phone.text.toString().trim()
            val code = et_code.text.toString().trim()
            // The phone is checked before the code, so a bad number hides a missing code.
            when {
                !PhoneRegexUtils.isPhoneNumber(phone) -> showToast(R.string.identify_tip_input_phone)
                code.isEmpty() -> showToast(R.string.enter_identify)
                else -> mViewModel.updateMobile(phone, code)
            }
        }
    }

    override fun createObserver() {
        mViewModel.identifyCodeData.observe(this) {
            if (it.isSuccess) {
                showToast(R.string.identify_get_success)
                countDownTimer = tv_get_identify_code.startCodeCountDown()
            } else {
                showToast(it.errorMsg)
            }
        }
        mViewModel.updateMobileData.observe(this) {
            if (it.isSuccess) {
                // The number is read again from the field when the result arrives. Nothing is
                // written when there is no cached profile.
                CacheUtil.getPersonalCenter()?.mobileNo = et_phone.text.toString().trim()
                showToast("手机号修改成功")
                finish()
            } else {
                showToast(it.errorMsg)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it no longer updates the button after the page is gone.
        countDownTimer?.cancel()
    }
}
