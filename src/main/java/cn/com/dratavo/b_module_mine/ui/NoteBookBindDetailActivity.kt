/*
 * Shows one student's notebook binding and lets the user change its homework code. The
 * NoteBookBindInfo arrives as the serializable "item" extra, and the name and ID number are shown
 * read-only. modifyHomeworkId checks network, emptiness and whether the code changed before
 * calling bindHomeworkNote. On success the observer posts a refresh event, shows a toast and
 * closes the screen.
 */
package cn.com.dratavo.b_module_mine.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.ext.afterTextChange
import cn.com.dratavo.a_common.data.model.bean.NoteBookBindInfo
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_mine.R
import cn.com.dratavo.b_module_mine.viewmodel.VMNoteBookBind

import com.blankj.utilcode.util.KeyboardUtils

import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat
import me.hgj.jetpackmvvm.network.NetworkUtil

/**
 * 笔记显示 修改
 */
class NoteBookBindDetailActivity : BaseActivity<VMNoteBookBind>() {

    private lateinit var bindInfo: NoteBookBindInfo

    override fun layoutId(): Int {
        return R.layout.fragment_notebook_bind_detail
    }

    override fun initView(savedInstanceState: Bundle?) {
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // The non-null cast throws if the "item" extra is missing or of another type, so callers
        // must always supply it.
        bindInfo = intent?.getSerializableExtra("item") as NoteBookBindInfo
        initTitleBar(bindInfo.userName)

        findViewById<TextView>(R.id.tv_stu_name_value).text = bindInfo.userName
        findViewById<TextView>(R.id.tv_stu_number_value).text = bindInfo.idNumber
        if (!TextUtils.isEmpty(bindInfo.bookCode)) {
            findViewById<EditText>(R.id.et_homework_id_value).setText(bindInfo.bookCode)
            findViewById<EditText>(R.id.et_homework_id_value).hint = ""//已有作业编号时去掉提示词

        }
        //输入时将提示词去掉
        findViewById<EditText>(R.id.et_homework_id_value).setOnTouchListener { v, event ->
            findViewById<EditText>(R.id.et_homework_id_value).hint = ""
            // Returning false leaves the touch unconsumed, so focus and cursor placement still
            // work after the hint is cleared.
            false
        }

        // The search key only hides the keyboard; it does not submit the change.
        findViewById<EditText>(R.id.et_homework_id_value).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(mActivity)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        findViewById<RelativeLayout>(R.id.root).setOnClickListenerNoRepeat {
            KeyboardUtils.hideSoftInput(mActivity)
        }

        findViewById<TextView>(R.id.btn_modify).setOnClickListenerNoRepeat {
            modifyHomeworkId()
        }

        findViewById<EditText>(R.id.et_homework_id_value).afterTextChange {
            checkSubmitBtn()
        }

        checkSubmitBtn()
    }

    private fun checkSubmitBtn() {
        // The button is marked selected while the field is empty. Taps are still delivered, and
        // modifyHomeworkId repeats the empty check.
        findViewById<TextView>(R.id.btn_modify).isSelected =
            TextUtils.isEmpty(findViewById<EditText>(R.id.et_homework_id_value).text.toString())
    }

    private fun modifyHomeworkId() {
        if (!NetworkUtil.isNetworkAvailable(mActivity)) {
            showToast(R.string.network_error)
            return
        }
        val homeworkCode = findViewById<EditText>(R.id.et_homework_id_value).text.toString().trim()
        if (TextUtils.isEmpty(homeworkCode)) {
            showToast(R.string.tip_empty_error)
            return
        }

        // The comparison uses the trimmed input, so " A1 " against a stored "A1" is rejected as
        // unchanged.
        if (homeworkCode == bindInfo.bookCode) {
            showToast("新作业编号与旧作业编号一致")
            return
        }

        // The result comes back through bindHomeworkLiveData, which is handled in createObserver.
        mViewModel.bindHomeworkNote(bindInfo, homeworkCode)
    }

    override fun createObserver() {

        mViewModel.bindHomeworkLiveData.observe(mActivity) {
            if (it.isSuccess) {
                //刷新上个界面
                LiveBus.get().postEvent("mine_refer_notebook_list", true)
                showToast(R.string.tip_save_modify_success)
                finish()
            } else {
                // On failure the screen stays open with the user's input kept, so the user can
                // edit it and submit again.
                showToast(it.errorMsg)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Replaces the adjust-pan mode that initView set for this window.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

}
