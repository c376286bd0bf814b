/*
 * Lists the debug server addresses saved in KvUtils and fills the input with the active one, or
 * else with the most recent. Tapping an entry copies it into the input, and confirm saves and
 * applies the value and then closes the page.
 */
package cn.com.dratavo.b_module_login.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.util.KvUtils
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_login.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.android.synthetic.main.fragment_change_ip.*
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat
import me.hgj.jetpackmvvm.ext.view.textStringTrim

/**
 * 测试版本切换服务器地址（如 127.0.0.1:8080）。地址存入 KvUtils.KEY_LIST_DEBUG_IP（最近用的在最前）
 * 和 ENV.DEBUG_TEST_CHANGE_IP_VALUE，HttpRequestManger 每次请求都按它选主机；留空确认则恢复默认服务器。
 */
class ChangeIpActivity : BaseActivity<BaseViewModel>() {

    private val ipAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(android.R.id.text1, item)
        }
    }

    override fun layoutId() = R.layout.fragment_change_ip

    override fun initView(savedInstanceState: Bundle?) {
        val used = KvUtils.getListString(KvUtils.KEY_LIST_DEBUG_IP)
        // Falls back to the latest saved entry, then to empty text, when no address is active.
        et_search.setText(ENV.DEBUG_TEST_CHANGE_IP_VALUE.ifBlank { used.firstOrNull() ?: "" })
        rv_homework.layoutManager = LinearLayoutManager(this)
        rv_homework.adapter = ipAdapter
        ipAdapter.setList(used)
        ipAdapter.setOnItemClickListener { _, _, position -> et_search.setText(ipAdapter.data[position]) }
        tv_confirm.setOnClickListenerNoRepeat {
            val value = et_search.textStringTrim()
            // Removing the value before inserting it at the front moves a reused address up
            // without duplicating it: [b, a] with a confirmed becomes [a, b].
            val list = KvUtils.getListString(KvUtils.KEY_LIST_DEBUG_IP).filter { it != value }.toMutableList()
            if (value.isEmpty()) {
                // An empty value wipes the whole history as well.
                list.clear()
            } else {
                list.add(0, value)
            }
            KvUtils.setStringList(KvUtils.KEY_LIST_DEBUG_IP, list)
            ENV.DEBUG_TEST_CHANGE_IP_VALUE = value
            showToast(if (value.isEmpty()) "已恢复默认服务器" else "服务器地址：$value")
            finish()
        }
    }
}
