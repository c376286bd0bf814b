/*
 * Lets the user pick a school, either by typing a name or, when an auth type and a stored auth
 * school key are both present, by an automatic lookup with that key as soon as the screen opens.
 * Each query goes to VMLoginSearchSchool.searchSchool, and its searchSchoolData results fill a
 * quick adapter whose rows pass each name through StringUtils.findSearch with the current
 * searchKey. The loadservice state (success or empty) is switched both by the observer and by the
 * text watcher. Tapping a row stamps loginTab on the bean, saves it to history, broadcasts it on
 * LiveBus and closes the screen.
 */
package cn.com.dratavo.b_module_login.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.ext.showEmpty
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.util.KvUtils
import cn.com.dratavo.a_common.app.util.StringUtils
import cn.com.dratavo.a_common.data.model.bean.SchoolListBean
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_login.R
import cn.com.dratavo.b_module_login.viewmodel.VMLoginSearchSchool
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

/**
 * 搜索学校
 */

class SearchSchoolActivity : BaseActivity<VMLoginSearchSchool>() {

    override fun layoutId() = R.layout.fragment_search_login_school

    /**
     * Read from the intent and written into the chosen bean, so listeners know which login tab the
     * school was picked for.
     */
    private var loginTab: Int = 0

    /**
     * Stays -1 unless the intent carries "authType"; launch never puts it, so screens started
     * through launch skip the auth-key lookup.
     */
    private var authType: Int = -1

    companion object {
        /**
         * A null context starts nothing.
         */
        fun launch(context: Context?, loginTab: Int) {
            context?.let {
                Intent(it, SearchSchoolActivity::class.java).apply {
                    putExtra("loginTab", loginTab)
                }.run { it.startActivity(this) }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        loginTab = intent.getIntExtra("loginTab", 0)
        authType = intent.getIntExtra("authType", -1)
        selectedSchoolAdapter =
            object : BaseQuickAdapter<SchoolListBean, BaseViewHolder>(
                R.layout.item_search_school
            ) {
                // Reads searchKey at bind time, so for an auth-key lookup the rows are formatted
                // against an empty key.
                override fun convert(holder: BaseViewHolder, item: SchoolListBean) {
                    holder.setText(
                        R.id.tv_school_name,
                        StringUtils.findSearch(item.schoolName, searchKey)
                    )
                }
            }
        selectedSchoolAdapter.setOnItemClickListener { adapter, _, position ->
            handlerResult(adapter.data[position] as SchoolListBean)
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = selectedSchoolAdapter
        initLoadSir(findViewById<RecyclerView>(R.id.recyclerView))
        setOnClick()
        // For example, authType 0 with a stored key sends searchSchool("", key); authType -1 only
        // opens the keyboard for manual input.
        if (authType >= 0 && !TextUtils.isEmpty(KvUtils.getValueString("auth_school_key"))) {
            mViewModel.searchSchool("", KvUtils.getValueString("auth_school_key"))
        } else {
            KeyboardUtils.showSoftInput(findViewById<EditText>(R.id.et_search))
        }
    }

    override fun createObserver() {
        mViewModel.searchSchoolData.observe(mActivity) {
            // Only a successful, non-empty result replaces the list; a successful empty one shows
            // the empty page, and a failure only shows a toast.
            if (it.isSuccess()){
                if (it.result.isNotEmpty()){
                    loadservice.showSuccess()
                    selectedSchoolAdapter.setList(it.result)
                }else{
                    loadservice.showEmpty()
                }
            }else{
                showToast(it.errorMsg)
            }
        }
    }

    /**
     * Last trimmed query sent to the view model; the adapter formats rows with it.
     */
    private var searchKey = ""

    private fun setOnClick() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListenerNoRepeat {
            finish()
        }
        findViewById<ImageView>(R.id.iv_clear).setOnClickListenerNoRepeat {
            findViewById<EditText>(R.id.et_search).setText("")
        }
        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Searches on every edit. Whitespace-only text counts as empty: the list is cleared
            // and success is shown, so no stale empty page stays visible.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                findViewById<ImageView>(R.id.iv_clear).visibility =
                    if (s.isNotEmpty()) View.VISIBLE else View.GONE
                if (findViewById<EditText>(R.id.et_search).text.trim().isNotEmpty()) {
                    searchKey = findViewById<EditText>(R.id.et_search).text.trim().toString()
                    mViewModel.searchSchool(searchKey, "")
                } else {
                    selectedSchoolAdapter.setList(emptyList())
                    loadservice.showSuccess()
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        })
        // The search key re-sends the current trimmed text and hides the keyboard; returning true
        // consumes only that action.
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(findViewById<EditText>(R.id.et_search).text.trim().toString())) {
                    searchKey = findViewById<EditText>(R.id.et_search).text.trim().toString()
                    mViewModel.searchSchool(searchKey, "")
                }
                KeyboardUtils.hideSoftInput(mActivity)
                true
            } else {
                false
            }
        }
    }

    private lateinit var selectedSchoolAdapter: BaseQuickAdapter<SchoolListBean, BaseViewHolder>

    /**
     * loginTab is set before saving and posting, so both the history entry and the
     * "login_refresh_school" event carry it.
     */
    private fun handlerResult(schoolBean: SchoolListBean) {
        schoolBean.loginTab = loginTab
        CacheUtil.saveHistorySchool(schoolBean)
        LiveBus.get().postEvent("login_refresh_school", schoolBean)
        finish()
    }

}
