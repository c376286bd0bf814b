/*
 * Lets the user pick the students a notification goes to, grouped by class, and hands the choice
 * back over LiveBus. initView shows a loading state and asks the view model for the class list.
 * The selectClassListData observer shows an error or empty state, or it restores the earlier
 * choice from the selectResult extra, attaches each student as a child node and fills the tree
 * adapter. On confirm, handleConfirm reads the isSelect flags, builds a summary title, posts it
 * with the class list under mine_message_select_result and closes the screen.
 */
package cn.com.dratavo.b_module_mine.ui.message

import android.os.Bundle
import android.widget.TextView

import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.ext.showEmpty
import cn.com.dratavo.a_common.app.ext.showError
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.app.widget.page.loadCallBack.LoadingCallback
import cn.com.dratavo.a_common.data.model.bean.MessageSelectClassNode
import cn.com.dratavo.a_common.data.model.bean.MessageSelectResult
import cn.com.dratavo.a_common.data.model.bean.MessageSelectStudentNode
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_mine.R
import cn.com.dratavo.b_module_mine.ui.message.adapter.MessageSelectAdapter
import cn.com.dratavo.b_module_mine.viewmodel.VMMessage

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_message_select.*

import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

class MessageSelectActivity : BaseActivity<VMMessage>() {
    private val selectAdapter by lazy { MessageSelectAdapter() }
    private val selectClassList = ArrayList<MessageSelectClassNode>()
    private var selectTitle = ""
    /**
     * Holds the user ids of the chosen students and is rebuilt on each confirm; when it is empty,
     * the confirm is blocked.
     */
    private val selectStudentList = ArrayList<String>()
    override fun layoutId() = R.layout.fragment_message_select
    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("发送对象")
        findViewById<TextView>(R.id.tv_confirm).setOnClickListenerNoRepeat {
            handleConfirm()
        }
        initLoadSir(rv_message)

        rv_message.adapter = selectAdapter
        loadservice.showCallback(LoadingCallback::class.java)
        mViewModel.reqMessageSelectList()
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.selectClassListData.observe(mActivity) {
            if (it == null) {
                loadservice.showError()
                return@observe
            }
            if (it.result.isEmpty()) {
                loadservice.showEmpty("暂无任教班级")
                return@observe
            }
            loadservice.showSuccess()
            selectClassList.clear()
            selectClassList.addAll(it.result)
            var selectClassRUserList = ArrayList<MessageSelectClassNode>()
            // The caller must pass a selectResult extra, whose list holds the earlier choice,
            // because a missing extra makes the non-null cast throw.
            intent?.let {
                val result =
                    it.getSerializableExtra("selectResult") as MessageSelectResult
                selectClassRUserList = result.list
            }
            selectClassList.forEach { classList ->
                var curClassRUserList = ArrayList<MessageSelectStudentNode>()
                // If several earlier entries share this classId, the last one wins.
                selectClassRUserList.forEach { selectClassList ->
                    if (selectClassList.classId == classList.classId) {
                        curClassRUserList = selectClassList.classRUserList
                    }
                }
                // A student is marked selected only when the earlier entry for the same class
                // holds a selected student with the same userId; every student is then added as a
                // child node for the tree.
                classList.classRUserList.forEach { student ->
                    curClassRUserList.forEach {
                        if (it.isSelect) {
                            if (it.userId == student.userId) {
                                student.isSelect = true
                            }
                        }
                    }
                    classList.childNode.add(student)
                }
            }

            selectAdapter?.setList(selectClassList)
            selectAdapter?.notifyDataSetChanged()
        }
    }

    private fun handleConfirm() {
        selectStudentList.clear()
        val selectAll = StringBuffer()
        selectClassList.forEach { classList ->
            var selectStudentCount = 0
            classList.classRUserList.forEach { student ->
                if (student.isSelect) {
                    selectStudentList.add(student.userId)
                    selectStudentCount++
                }
            }
            //处理选择内容
            if (selectStudentCount == classList.classRUserList.size
                && selectStudentCount > 0
            ) {
                selectAll.append("${classList.getGradeClassName()}、")
            } else if (selectStudentCount > 0) {
                selectAll.append(classList.getGradeClassName())
                selectAll.append("(")
                var studentSelectCount = 0
                val student = StringBuffer()
                classList.classRUserList.forEach {
                    if (it.isSelect) {
                        studentSelectCount++
                        if (selectStudentCount > 5) {
                            if (studentSelectCount > 5) {
                                // Inside forEach this skips only the current student, so later
                                // students are still counted but not written.
                                return@forEach
                            }
                            student.append(it.userName)
                            student.append(if (studentSelectCount == 5) "等${selectStudentCount}人" else "、")
                        } else {
                            student.append(it.userName)
                            student.append(if (studentSelectCount == selectStudentCount) "" else "、")
                        }
                    }
                }
                selectAll.append(student.toString())
                selectAll.append(")")
                selectAll.append("、")
            }
            // The title is recomputed after each class, so the value after the last class covers
            // all of them, with the trailing 、 cut off.
            selectTitle = if (selectAll.isEmpty()) "" else selectAll.substring(
                0,
                selectAll.length - "、".length
            )
        }
        if (selectStudentList.size == 0) {
            ToastUtil.showShort("请选择发送对象")
            return
        }
        // The posted result carries the whole class list with its isSelect flags, which is the
        // same shape this screen reads back from the selectResult extra.
        LiveBus.get().postEvent(
            "mine_message_select_result",
            MessageSelectResult(selectTitle, selectClassList)
        )
        navUp()
    }


}
