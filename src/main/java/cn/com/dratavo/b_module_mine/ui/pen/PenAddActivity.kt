/*
 * Lets a teacher bind a new smart pen or edit an existing binding. A PenListBean passed as the
 * "penItem" extra switches to edit mode and prefills the number and grade; otherwise the number is
 * prefilled from the connected pen's MAC. The grade list from the view model fills gradeDataList
 * and picks its first entry when no grade is set yet. The class label's placeholder text also
 * serves as the "no grades" flag that both click handlers check. Commit calls dzbEdit or dzbSave,
 * and a successful result on dzbEditSuccessLiveData posts a refresh event and closes the screen.
 */
package cn.com.dratavo.b_module_mine.ui.pen

import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.ext.afterTextChange
import cn.com.dratavo.a_common.app.ext.setDrawableRight
import cn.com.dratavo.a_common.app.util.NetUtils
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.app.widget.popup.PenBindPopupWindow
import cn.com.dratavo.a_common.data.model.bean.PenClassListBean
import cn.com.dratavo.a_common.data.model.bean.PenListBean
import cn.com.dratavo.a_common.dmpen.PenInfoHelper
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_mine.R
import cn.com.dratavo.b_module_mine.viewmodel.VMPenRecord
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.util.toStringNotNull

class PenAddActivity : BaseActivity<VMPenRecord>() {
    private var accountHistoryPop: PenBindPopupWindow? = null
    private var penListBean: PenListBean? = null

    /**
     * gradeId is the value submitted with the pen; it stays "" until an edited pen, the grade list
     * or the picker sets it.
     */
    var gradeId = ""
    var gradeName = ""
    /**
     * Replaced wholesale by each non-empty grade list; the picker reads it by index.
     */
    private var gradeDataList: ArrayList<PenClassListBean> = ArrayList()

    override fun layoutId(): Int {
        return R.layout.fragment_smart_pen_add
    }

    override fun initView(savedInstanceState: Bundle?) {
        penListBean = intent?.getSerializableExtra("penItem") as PenListBean?
        initTitleBar(if (penListBean != null) "编辑智能笔" else "新增智能笔")

        onClick()
        findViewById<TextView>(R.id.tv_commit).isSelected = true
        penListBean?.run {
            this@PenAddActivity.gradeName = toStringNotNull(this.gradeName)
            this@PenAddActivity.gradeId = toStringNotNull(this.gradeId)
            findViewById<EditText>(R.id.edit_no).setText(toStringNotNull(dzbNo))
            findViewById<TextView>(R.id.tv_class).text = this@PenAddActivity.gradeName
        } ?: run {
            // New pen: prefill the number with the currently connected pen's MAC
            PenInfoHelper.penInfoLiveData.value?.let {
                if (it.isConnected) {
                    findViewById<EditText>(R.id.edit_no).setText(toStringNotNull(it.mac))
                }
            }
        }

        // gradeName is already set above for an edited pen, so the observer's empty check keeps
        // that pen's own grade.
        mViewModel.getClassLessonGradeListByTeacher()
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.classListData.observe(mActivity) {
            if (it.result.isNotEmpty()) {
                gradeDataList = it.result
                // Only a blank name falls back to the first entry; for example, editing a pen with
                // a saved grade leaves both label and gradeId untouched.
                if (TextUtils.isEmpty(gradeName)) {
                    findViewById<TextView>(R.id.tv_class).text = it.result[0].gradeName
                    gradeId = it.result[0].gradeId
                }
            } else {
                // An empty list overrides even an edited pen's grade, and this exact text is what
                // both click branches compare the label against.
                findViewById<TextView>(R.id.tv_class).text = "暂无任教"
                gradeId = ""
            }
        }
        mViewModel.dzbEditSuccessLiveData.observe(mActivity) {
            if (it.isSuccess()) {
                // Sends true on the "mine_refer_pen_list" key before leaving, so anything
                // observing that key can reload the pen list.
                LiveBus.get().postEvent("mine_refer_pen_list", true)
                navUp()
            } else {
                ToastUtil.showShort(it.errorMsg)
            }
        }
    }

    private fun initPop(accountList: List<PenClassListBean>) {
        accountHistoryPop = PenBindPopupWindow(mActivity, accountList, { i: Int ->
            gradeId = gradeDataList[i].gradeId
            findViewById<TextView>(R.id.tv_class).text = gradeDataList[i].gradeName
        }, {
        })
        accountHistoryPop?.showPopupWindow(findViewById<TextView>(R.id.tv_class))
        // The icon shows its highlighted state while the popup is open and returns to the default
        // one on dismiss.
        findViewById<TextView>(R.id.tv_class)
            .setDrawableRight(R.mipmap.login_button_phone_highlight)
        accountHistoryPop?.setOnDismissListener {
            findViewById<TextView>(R.id.tv_class)
                .setDrawableRight(R.mipmap.login_button_phone_default)
        }
    }

    private fun onClick() {
        setOnclickNoRepeat(
            findViewById<TextView>(R.id.tv_commit),
            findViewById<TextView>(R.id.tv_class),
            onClick = {
                when (it) {
                    findViewById<TextView>(R.id.tv_commit) -> {
                        if (!NetUtils.isNetworkAvailable()) {
                            ToastUtil.showShort(R.string.network_error)
                            return@setOnclickNoRepeat
                        }
                        val no = findViewById<EditText>(R.id.edit_no).text.trim().toString()
                        // Checked before the number, so a teacher with no grades gets an
                        // explanation instead of the silent return used for an empty number.
                        if (findViewById<TextView>(R.id.tv_class).text.toString() == "暂无任教") {
                            ToastUtil.showShort("该教师暂无任教，请先为该教师添加任教关系")
                            return@setOnclickNoRepeat
                        }
                        // The text is trimmed first, so whitespace-only input also returns here
                        // with no message.
                        if (no.isEmpty()) return@setOnclickNoRepeat
                        // Edit mode sends the existing pubDeviceDzbUserId along with the number
                        // and grade, while new mode saves from the number and grade only.
                        if (penListBean != null) {
                            mViewModel.dzbEdit(
                                toStringNotNull(penListBean!!.pubDeviceDzbUserId),
                                no,
                                gradeId
                            )
                        } else {
                            mViewModel.dzbSave(no, gradeId)
                        }
                    }
                    findViewById<TextView>(R.id.tv_class) -> {
                        // No popup opens when there is no grade to choose.
                        if (findViewById<TextView>(R.id.tv_class).text.toString() == "暂无任教") {
                            return@setOnclickNoRepeat
                        }
                        initPop(gradeDataList)
                    }
                }
            })

        findViewById<EditText>(R.id.edit_no)
            .afterTextChange {
                findViewById<TextView>(R.id.tv_commit).isSelected = TextUtils.isEmpty(it)
            }
    }
}
