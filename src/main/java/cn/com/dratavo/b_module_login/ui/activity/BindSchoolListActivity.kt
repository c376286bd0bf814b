/*
 * Shown when one WeChat account is linked to several schools. initView asks the view model for
 * those schools by unionId, and the result fills a single-choice list. login takes the selected
 * school, stores it as the history school and logs in against that school's server with the WeChat
 * auth code and state. A successful result caches the user and opens the main screen; a not-bound
 * status passes the same WeChat extras on to BindAccountActivity; other failures show the error.
 */
package cn.com.dratavo.b_module_login.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.dratavo.a_common.app.config.HttpConfig
import cn.com.dratavo.a_common.app.ext.navMainActivity
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.data.model.bean.SchoolListBean
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_login.R
import cn.com.dratavo.b_module_login.viewmodel.VMLogin
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.android.synthetic.main.fragment_bind_school_list.*
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * 微信在多所学校绑定了账号：选择要登录的学校
 */
class BindSchoolListActivity : BaseActivity<VMLogin>() {

    private var unionId = ""
    private var authCode = ""
    private var wxState = ""

    private val schoolAdapter = object : BaseQuickAdapter<SchoolListBean, BaseViewHolder>(R.layout.fragment_bind_school_list_item) {
        override fun convert(holder: BaseViewHolder, item: SchoolListBean) {
            holder.setText(R.id.tv_name, item.schoolName)
            // The row's selected state comes from the bean, so each redraw reflects its current
            // isSelect.
            holder.itemView.isSelected = item.isSelect
        }
    }

    companion object {
        fun launch(context: Context, unionId: String, authCode: String, state: String) {
            context.startActivity(
                Intent(context, BindSchoolListActivity::class.java)
                    .putExtra("unionId", unionId).putExtra("authCode", authCode).putExtra("state", state)
            )
        }
    }

    override fun layoutId() = R.layout.fragment_bind_school_list

    override fun initView(savedInstanceState: Bundle?) {
        unionId = intent.getStringExtra("unionId") ?: ""
        authCode = intent.getStringExtra("authCode") ?: ""
        wxState = intent.getStringExtra("state") ?: ""
        tv_title.text = "选择登录的学校"
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = schoolAdapter
        schoolAdapter.setOnItemClickListener { _, _, position ->
            schoolAdapter.data.forEachIndexed { index, bean -> bean.isSelect = index == position }
            schoolAdapter.notifyDataSetChanged()
        }
        setOnclickNoRepeat(btn_login, btn_cancel) {
            when (it) {
                btn_login -> login()
                btn_cancel -> finish()
            }
        }
        mViewModel.getWxBindSchoolList(unionId)
    }

    private fun login() {
        // Having nothing selected, which includes an empty list, stops here with a hint.
        val school = schoolAdapter.data.firstOrNull { it.isSelect }
        if (school == null) {
            showToast(R.string.select_school)
            return
        }
        // Saved before the request, so the school stays cached even if login fails;
        // BindAccountActivity reads it back as its starting school.
        CacheUtil.saveHistorySchool(school)
        mViewModel.loginForWechatBySchoolId(school.schoolId, school.serverUrl, authCode, wxState)
    }

    override fun createObserver() {
        registerCloseObserver("login_success_close_page")
        mViewModel.wxBindSchoolListLiveData.observe(this) {
            // A failed load leaves the list as it was.
            if (it.isSuccess) schoolAdapter.setList(it.result) else showToast(it.errorMsg)
        }
        mViewModel.loginData.observe(this) {
            val user = it.result
            if (it.isSuccess && user != null) {
                CacheUtil.setLoginUserInfo(user)
                navMainActivity()
            } else if (it.status == HttpConfig.HTTP_CODE_WX_NOT_BIND) {
                // The school saved in login becomes the preset school on the bind page.
                BindAccountActivity.launchByWx(this, unionId, authCode, wxState)
            } else {
                showToast(it.errorMsg)
            }
        }
    }
}
