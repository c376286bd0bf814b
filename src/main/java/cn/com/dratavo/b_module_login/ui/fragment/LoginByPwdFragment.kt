/*
 * Logs in with an account and password, and remembers accounts that logged in successfully. The
 * school comes from the cache and from login_refresh_school events. The account field can be
 * filled from login_forget_pwd_phone events or from the history popup. login() validates the
 * fields before calling the activity-scoped VMLogin. When loginData reports success, the account
 * then in the field is saved with the user's id and name. showHistoryAccounts reads those saved
 * entries back into a popup where each can be picked or deleted.
 */
package cn.com.dratavo.b_module_login.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.data.model.bean.HistoryAccount
import cn.com.dratavo.a_common.data.model.bean.SchoolListBean
import cn.com.dratavo.a_common.ui.base.BaseFragment
import cn.com.dratavo.b_module_login.R
import cn.com.dratavo.b_module_login.ui.activity.ForgetPwdActivity
import cn.com.dratavo.b_module_login.ui.activity.SearchSchoolActivity
import cn.com.dratavo.b_module_login.viewmodel.VMLogin
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.android.synthetic.main.fragment_pwd_login.*
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.textStringTrim

/**
 * 账号密码登录（登录结果由 LoginFragmentActivity 处理）
 */
class LoginByPwdFragment : BaseFragment<VMLogin>() {

    /** The hosting activity's view model, whose loginData the activity observes. */
    private val loginVM by lazy { ViewModelProvider(mActivity).get(VMLogin::class.java) }

    /**
     * Null until a school is cached or picked; login() refuses to send while its schoolId is null
     * or empty.
     */
    private var schoolBean: SchoolListBean? = null

    override fun layoutId() = R.layout.fragment_pwd_login

    override fun initView(savedInstanceState: Bundle?) {
        schoolBean = CacheUtil.getHistorySchool()
        tv_school_name.text = schoolBean?.schoolName
        edit_pwd.setPasswordEyeView(iv_password_eye)
        setOnclickNoRepeat(tv_school_name, tv_forget_pwd, img_arrow, btn_login) {
            when (it) {
                // This passes 1, where the phone-code page passes 0.
                tv_school_name -> SearchSchoolActivity.launch(mActivity, 1)
                tv_forget_pwd -> startActivity(Intent(mActivity, ForgetPwdActivity::class.java)
                    .putExtra("schoolBean", schoolBean ?: SchoolListBean()))
                img_arrow -> showHistoryAccounts()
                btn_login -> login()
            }
        }
    }

    private fun login() {
        val account = edit_teacher.textStringTrim()
        // Unlike the account, the password is not trimmed, so spaces around it are sent as typed.
        val password = edit_pwd.text.toString()
        // Checks run in order and stop at the first failure. Only when all of them pass is
        // loginForPwd called, with the account and the password.
        when {
            schoolBean?.schoolId.isNullOrEmpty() -> showToast(R.string.select_school)
            account.isEmpty() -> showToast("请输入账号")
            password.isEmpty() -> showToast("请输入密码")
            else -> loginVM.loginForPwd(account, password)
        }
    }

    override fun createObserver() {
        LiveBus.get().subscribe("login_refresh_school", SchoolListBean::class.java).observe(viewLifecycleOwner) {
            schoolBean = it
            tv_school_name.text = it.schoolName
        }
        // Puts the phone number posted under login_forget_pwd_phone into the account field.
        LiveBus.get().subscribe("login_forget_pwd_phone", String::class.java).observe(viewLifecycleOwner) {
            edit_teacher.setText(it)
        }
        // Remembers the account for the history list once it has logged in.
        loginVM.loginData.observe(viewLifecycleOwner) {
            val user = it.result
            // The account is read from the field when the result arrives, not when login was
            // pressed.
            val account = edit_teacher.textStringTrim()
            if (it.isSuccess && user != null && account.isNotEmpty()) {
                // The account string fills both the first and the last field of HistoryAccount.
                // The name falls back to an empty string when the user has no name.
                CacheUtil.saveHistoryAccount(HistoryAccount(account, user.userId, user.user?.name ?: "", account))
            }
        }
    }

    /** Accounts that logged in here before: tap one to fill it in, or delete it. */
    private fun showHistoryAccounts() {
        val accounts = CacheUtil.getHistoryAccounts()
        // With no saved accounts, no popup is shown at all.
        if (accounts.isEmpty()) return
        val view = LayoutInflater.from(mActivity).inflate(R.layout.view_pop_login, null)
        // The popup is full width, as tall as its rows, and focusable, so it takes input focus
        // while open.
        val popup = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val adapter = object : BaseQuickAdapter<HistoryAccount, BaseViewHolder>(R.layout.item_account, accounts) {
            override fun convert(holder: BaseViewHolder, item: HistoryAccount) {
                holder.setText(R.id.tv_account, item.accountName).setText(R.id.tv_name, item.userName)
            }
        }
        // Registers the delete icon so its taps reach the child-click listener rather than the
        // row-click listener.
        adapter.addChildClickViewIds(R.id.img_pop_pwd_delete)
        adapter.setOnItemClickListener { _, _, position ->
            edit_teacher.setText(adapter.data[position].accountName)
            popup.dismiss()
        }
        adapter.setOnItemChildClickListener { _, _, position ->
            CacheUtil.deleteHistoryAccount(adapter.data[position])
            // The entry is removed from the cache first, then from the adapter, which also drops
            // it from adapter.data. The popup closes after the last entry is deleted.
            adapter.removeAt(position)
            if (adapter.data.isEmpty()) popup.dismiss()
        }
        view.findViewById<RecyclerView>(R.id.recycler_view_pop).apply {
            layoutManager = LinearLayoutManager(mActivity)
            this.adapter = adapter
        }
        // The popup drops down below the account field.
        popup.showAsDropDown(edit_teacher)
    }
}
