/*
 * Lets the user write a notice of at most MAX_SIZE characters and send it to students picked on a
 * separate selection screen. Tapping the selector opens MessageSelectActivity with the current
 * selection. A new selection arrives through the LiveBus key "mine_message_select_result", which
 * replaces the stored result and rebuilds the list of selected user ids. sendMessage checks the
 * network, the text and the recipients before handing text, title and ids to the view model. The
 * send result is observed in createObserver; on success a list-refresh event is posted and the
 * page closes.
 */
package cn.com.dratavo.b_module_mine.ui.message

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.data.model.bean.MessageSelectResult
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_mine.R
import cn.com.dratavo.b_module_mine.viewmodel.VMMessage

import com.blankj.utilcode.util.KeyboardUtils

import kotlinx.android.synthetic.main.fragment_message_send.*

import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.network.NetworkUtil

/**
 * 描述	    消息通知发送页面
 */
class MessageSendActivity : BaseActivity<VMMessage>(){

    override fun layoutId(): Int {
        return R.layout.fragment_message_send
    }

    /**
     * Last selection received from the bus, handed back to the selection screen each time it is
     * opened; starts as an empty MessageSelectResult.
     */
    private var selectResult= MessageSelectResult()
    private var selectTitle=""
    /**
     * User ids of selected students, cleared and rebuilt on every selection result; sendMessage
     * refuses to send while it is empty.
     */
    private val selectStudentList= ArrayList<String>()
    private val MAX_SIZE=200  //最大输入字符数

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(getString(R.string.mine_message))

        tv_message_num.text="0/$MAX_SIZE"

        initListener()
    }

    //初始化监听
    private fun initListener() {

        // One callback serves both views, so the branch is chosen by which view was clicked.
        setOnclickNoRepeat(tv_send,tv_select_value){
            when(it){
                tv_select_value -> {
                    navActivity(MessageSelectActivity::class.java,Bundle().apply {
                        putSerializable("selectResult", selectResult)
                    })
                }
                tv_send -> {   //发送
                    sendMessage()

                }
            }
        }

        et_message.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Counts the untrimmed text, the same measure sendMessage uses; e.g. 205
                // characters shows "205/200" in red, while 200 stays grey.
                val len=s.toString().length
                tv_message_num.text="${len}/${MAX_SIZE}"
                tv_message_num.setTextColor(resources.getColor(if(len>MAX_SIZE) R.color.color_red_f26363 else R.color.color_BBBBBB))
            }

        })

        //弹出键盘
        et_message.post {
            // Posting queues the call on the view's message queue instead of running it during
            // initView.
            KeyboardUtils.showSoftInput(et_message)
        }
    }

    override fun createObserver() {
        super.createObserver()

        //人员选择结果
        LiveBus.get().subscribe("mine_message_select_result", MessageSelectResult::class.java).observe(this,{
            //赋值
            selectResult=it
            selectTitle=it.title
            // Clearing first keeps ids from an earlier result from piling up or repeating.
            selectStudentList.clear()
            it.list.forEach { node ->
                node.classRUserList.forEach { student ->
                    if(student.isSelect){
                        // Only students flagged isSelect are collected, across every class node;
                        // e.g. two picked in one class and one in another shows "已选3人".
                        selectStudentList.add(student.userId)
                    }
                }
            }

            //显示数量
            tv_select_value.text="已选${selectStudentList.size}人"
        })

        mViewModel.sendMessageResultListData.observe(mActivity) {
            // On failure the page only shows a toast and stays open with its text and selection,
            // so sending can be tried again.
            if (it.isSuccess) {
                ToastUtil.showShort("发送成功")
                //刷新列表
                LiveBus.get().postEvent("mine_refer_message_list",true)
                navUp()
            } else {
                ToastUtil.showShort("发送失败")
            }
        }
    }

    //发送消息
    private fun sendMessage() {
        // Checks run in order (network, empty text, length, recipients), and the first failure
        // shows its toast and stops the send.
        if (!NetworkUtil.isNetworkAvailable(mActivity)) {
            ToastUtil.showShort(getString(R.string.network_error))
            return
        }

        val et=et_message.text.toString().trim()
        if(TextUtils.isEmpty(et)){
            ToastUtil.showShort("请输入通知内容")
            return
        }else if(et_message.text.toString().length>MAX_SIZE){
            ToastUtil.showShort("最多输入${MAX_SIZE}字哦~")
            return
        }

        if(selectStudentList.size==0){
            ToastUtil.showShort("请选择发送对象")
            return
        }

        // The trimmed text is what gets sent.
        mViewModel.sendMessage(et,selectTitle,selectStudentList)
    }

}
