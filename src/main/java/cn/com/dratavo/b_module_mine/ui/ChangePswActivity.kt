/*
 * Lets the user change the password. submit checks the network, then the three fields in a fixed
 * order. Only when every check passes does it send the old password, the new one and the
 * confirmation to VMModifyPswAndPhone. The page closes on a successful updatePasswordData result
 * and otherwise shows the server's message.
 */
package cn.com.dratavo.b_module_mine.ui

import android.os.Bundle
import cn.com.dratavo.a_common.app.util.StringUtils
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_mine.R
import cn.com.dratavo.b_module_mine.viewmodel.VMModifyPswAndPhone
import kotlinx.android.synthetic.main.fragment_modify_psw.*
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat
import me.hgj.jetpackmvvm.network.NetworkUtil

/** 修改密码: old password, new password twice (8–24 chars, two kinds); closes after the server accepts. */
class ChangePswActivity : BaseActivity<VMModifyPswAndPhone>() {

    override fun layoutId() = R.layout.fragment_modify_psw

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("修改密码")
        // Each field has its own eye icon, so visibility toggles per field.
        et_old_psw.setPasswordEyeView(iv_password_eye)
        et_new_psw.setPasswordEyeView(iv_password_eye1)
        et_new_psw_confirm.setPasswordEyeView(iv_password_eye2)
        btn_submit.setOnClickListenerNoRepeat { submit() }
    }

    private fun submit() {
        // With no network, nothing is validated or sent.
        if (!NetworkUtil.isNetworkAvailable(mActivity)) return ToastUtil.showShort(R.string.network_error)
        // All three values are trimmed, so surrounding spaces are neither counted toward the
        // length nor compared.
        val oldPsw = et_old_psw.text.toString().trim()
        val newPsw = et_new_psw.text.toString().trim()
        val confirm = et_new_psw_confirm.text.toString().trim()
        // The first failing check shows its toast and stops. For example, a 25-character new
        // password fails the length rule. An 8-character one passes it but must still have two
        // types and match the confirmation exactly.
        when {
            oldPsw.isEmpty() -> showToast("请输入原密码")
            newPsw.isEmpty() -> showToast(R.string.enter_newpsw)
            StringUtils.isHtml(newPsw) -> showToast(R.string.tip_input_psw_no_html)
            newPsw.length < 8 || newPsw.length > 24 -> showToast(R.string.tip_input_psw_less_eight)
            !StringUtils.isHasTwoType(newPsw) -> showToast(R.string.tip_input_psw_only_one_type)
            newPsw != confirm -> showToast("两次输入的新密码不一致")
            else -> mViewModel.updatePassword(oldPsw, newPsw, confirm)
        }
    }

    override fun createObserver() {
        mViewModel.updatePasswordData.observe(this) {
            if (it.isSuccess) {
                showToast("密码修改成功")
                finish()
            } else {
                showToast(it.errorMsg)
            }
        }
    }
}
