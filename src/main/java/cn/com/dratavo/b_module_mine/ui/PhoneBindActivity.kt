/*
 * Shows the phone number from the cached personal center data in a text field, with a button that
 * opens ChangePhoneActivity. The field is filled in onResume, not initView, so it is read from the
 * cache again each time the screen comes back into view, including after returning from the change
 * screen.
 */
package cn.com.dratavo.b_module_mine.ui

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_mine.R

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class PhoneBindActivity : BaseActivity<BaseViewModel>() {
    override fun layoutId() = R.layout.fragment_phone_bind

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(getString(R.string.mine_phone_number))

        findViewById<Button>(R.id.btn_change).setOnClickListener {
            navActivity(ChangePhoneActivity::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        // If no personal center data is cached, mobileNo resolves to null here.
        findViewById<EditText>(R.id.et_phone).setText(
            CacheUtil.getPersonalCenter()?.mobileNo, TextView.BufferType.EDITABLE
        )
    }
}
