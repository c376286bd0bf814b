/*
 * Collects a school, a phone number and an SMS code, and sends the code request and the code login
 * through the hosting activity's VMLogin. The school starts from the cached last choice and is
 * replaced whenever login_refresh_school is posted. Each click must pass check before either
 * request is sent. A successful code request starts the resend countdown on the button, and that
 * timer is cancelled together with the view. The login result itself is not observed here.
 */
package cn.com.dratavo.b_module_login.ui.fragment

import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.ViewModelProvider
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.ext.startCodeCountDown
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.util.PhoneRegexUtils
import cn.com.dratavo.a_common.data.model.bean.SchoolListBean
import cn.com.dratavo.a_common.ui.base.BaseFragment
import cn.com.dratavo.b_module_login.R
import cn.com.dratavo.b_module_login.ui.activity.SearchSchoolActivity
import cn.com.dratavo.b_module_login.viewmodel.VMLogin
import kotlinx.android.synthetic.main.fragment_phone_login.*
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.textStringTrim

/**
 * 手机号 + 短信验证码登录（登录结果由 LoginFragmentActivity 处理）
 */
class LoginByPhoneFragment : BaseFragment<VMLogin>() {

    /** The hosting activity's view model, whose loginData the activity observes. */
    private val loginVM by lazy { ViewModelProvider(mActivity).get(VMLogin::class.java) }

    /**
     * Null until a school is cached or picked; both requests read schoolId from it.
     */
    private var schoolBean: SchoolListBean? = null
    /**
     * The countdown on the get-code button is kept here so it can be cancelled before a new one
     * starts and when the view is destroyed.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun layoutId() = R.layout.fragment_phone_login

    override fun initView(savedInstanceState: Bundle?) {
        schoolBean = CacheUtil.getHistorySchool()
        tv_school_name.text = schoolBean?.schoolName
        setOnclickNoRepeat(tv_school_name, tv_get_identify_code, btn_login) {
            when (it) {
                // This passes 0, where the password page passes 1.
                tv_school_name -> SearchSchoolActivity.launch(mActivity, 0)
                // check(false) skips the code field. Once it passes, schoolId is known to be
                // non-null and non-empty, which the !! relies on.
                tv_get_identify_code -> if (check(false)) loginVM.getIdentifyCode(schoolBean!!.schoolId, edit_phone.textStringTrim())
                btn_login -> if (check(true)) {
                    loginVM.loginForIdentifyCode(schoolBean!!.schoolId, edit_phone.textStringTrim(), edit_identify.textStringTrim())
                }
            }
        }
    }

    /** School and phone are needed for a code; the login also needs the code. */
    private fun check(withCode: Boolean): Boolean {
        // Branches are tested in order and only the first failing one shows its toast. For
        // example, no school plus a bad phone shows only select_school. Reaching else returns
        // true; every toast branch falls through to return false.
        when {
            schoolBean?.schoolId.isNullOrEmpty() -> showToast(R.string.select_school)
            !PhoneRegexUtils.isPhoneNumber(edit_phone.textStringTrim()) -> showToast(R.string.identify_tip_input_phone)
            withCode && edit_identify.textStringTrim().isEmpty() -> showToast(R.string.enter_identify)
            else -> return true
        }
        return false
    }

    override fun createObserver() {
        LiveBus.get().subscribe("login_refresh_school", SchoolListBean::class.java).observe(viewLifecycleOwner) {
            schoolBean = it
            tv_school_name.text = it.schoolName
        }
        loginVM.identifyCodeData.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                showToast(R.string.identify_get_success)
                // Cancelling first stops an earlier countdown from also writing to the button
                // text.
                countDownTimer?.cancel()
                countDownTimer = tv_get_identify_code.startCodeCountDown()
            } else {
                showToast(it.errorMsg)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer updates tv_get_identify_code, so it is stopped and dropped together with the
        // view.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
