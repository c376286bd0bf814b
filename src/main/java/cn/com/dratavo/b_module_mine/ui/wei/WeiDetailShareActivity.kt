/*
 * Lets the user pick classes and groups to share the item identified by weiId, then reports the
 * outcome in a dialog. launch passes the id as an Intent extra; initView reads it, binds both tag
 * layouts and starts the load through the view model. Observers in createObserver send the class
 * list to updateList and the share outcome to shareResult. Three lists are shared state:
 * classListData backs the first layout, groupListData the second, and classListData4Backup holds
 * classes kept behind a "-1" placeholder tag until it is tapped.
 */
package cn.com.dratavo.b_module_mine.ui.wei

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import cn.com.dratavo.a_common.app.ext.showEmpty
import cn.com.dratavo.a_common.app.ext.showError
import cn.com.dratavo.a_common.app.ext.showLoading
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.app.widget.dialog.CommonDialog
import cn.com.dratavo.a_common.data.model.bean.base.ClassBean
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_mine.R
import cn.com.dratavo.b_module_mine.viewmodel.VMWeiShare

import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat
import me.hgj.jetpackmvvm.network.NetworkUtil

class WeiDetailShareActivity : BaseActivity<VMWeiShare>() {
    /**
     * Stays empty when the extra is missing, in which case initView shows an error and never
     * loads.
     */
    private var weiId = ""
    /**
     * Non-teaching classes kept out of view until the placeholder is tapped; emptied once they are
     * merged into classListData.
     */
    private val classListData4Backup = arrayListOf<ClassBean>()
    /**
     * The adapter wraps this same instance, so it is changed in place and followed by
     * notifyDataChanged rather than replaced.
     */
    private val classListData = arrayListOf<ClassBean>()
    private val groupListData = arrayListOf<ClassBean>()

    companion object {
        // The extra key "weiId" must match the one initView reads.
        fun launch(context: Context, weiId: String) {
            val intent = Intent(context, WeiDetailShareActivity::class.java)
            intent.putExtra("weiId", weiId)
            context.startActivity(intent)
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_wei_share
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("分享")
        weiId = intent?.getStringExtra("weiId") ?: ""

        findViewById<TextView>(R.id.tv_about_question).setOnClickListenerNoRepeat {
            shareWei()
        }

        // Adapters are bound to still-empty lists; updateList fills them later and refreshes the
        // layouts.
        initAdapter()
        initLoadSir(findViewById<ScrollView>(R.id.ll_content), "暂无班级")
        if (TextUtils.isEmpty(weiId)) {
            loadservice.showError("数据异常")
        } else {
            loadservice.showLoading()
            onRefresh()
        }
    }

    private fun initAdapter() {
        // bean!! assumes the adapter always passes the item at position from classListData.
        findViewById<TagFlowLayout>(R.id.id_flowlayout).adapter = object : TagAdapter<ClassBean>(classListData) {
            override fun getView(parent: FlowLayout?, position: Int, bean: ClassBean?): View {
                return (LayoutInflater.from(mActivity)
                    .inflate(R.layout.fragment_wei_share_item, findViewById<TagFlowLayout>(R.id.id_flowlayout), false) as TextView).apply {
                    text = bean!!.classOrGroupName
                }
            }
        }
        // Expands the placeholder, for example [A, B, more] with backup [C, D]: tapping index 2
        // gives [A, B, C, D], and earlier selections 0 and 1 stay valid because those items keep
        // their positions.
        findViewById<TagFlowLayout>(R.id.id_flowlayout).setOnTagClickListener { _, position, _ ->
            if (position == classListData.size - 1 && classListData[classListData.size - 1].classOrGroupId == "-1") {

                // The placeholder is only added when the backup is non-empty, so this guard only
                // matters if it is tapped again after expansion.
                if (classListData4Backup.isNotEmpty()) {
                    val selectItems = findViewById<TagFlowLayout>(R.id.id_flowlayout).selectedList
                    // The placeholder's index must be dropped first, otherwise restoring the
                    // selection would mark C, which now sits at index 2.
                    selectItems.remove(position)
                    classListData.removeAt(classListData.size - 1)
                    classListData.addAll(classListData4Backup)
                    classListData4Backup.clear()
                    findViewById<TagFlowLayout>(R.id.id_flowlayout).adapter.notifyDataChanged()
                    // Re-applies the saved selection after the layout is rebuilt from the grown
                    // list.
                    findViewById<TagFlowLayout>(R.id.id_flowlayout).adapter.setSelectedList(selectItems)
                }
            }
            true
        }

        findViewById<TagFlowLayout>(R.id.id_flowlayout2).adapter = object : TagAdapter<ClassBean>(groupListData) {
            override fun getView(parent: FlowLayout?, position: Int, bean: ClassBean?): View {
                return (LayoutInflater.from(mActivity)
                    .inflate(R.layout.fragment_wei_share_item, findViewById<TagFlowLayout>(R.id.id_flowlayout2), false) as TextView).apply {
                    text = bean!!.classOrGroupName
                }
            }
        }
    }

    private fun onRefresh() {
        // Offline, no request is made and the page stays on the error state.
        if (NetworkUtil.isNetworkAvailable(mActivity)) {
            mViewModel.getWeiShareClassList()
        } else {
            ToastUtil.showShort(getString(R.string.network_error))
            loadservice.showError(getString(R.string.network_error))
        }
    }

    override fun createObserver() {
        // A failed request and an empty result both end on the empty state; only a failure also
        // shows a toast.
        mViewModel.weiShareClassListLiveData.observe(this) {
            if (!it.isSuccess) {
                ToastUtil.showShort(it.errorMsg)
                loadservice.showEmpty()
            } else {
                if (it.result.isEmpty()) {
                    loadservice.showEmpty()
                } else {
                    loadservice.showSuccess()
                    updateList(it.result)
                }
            }
        }

        mViewModel.weiShareResultLiveData.observe(this) {
            shareResult(it.isSuccess)
        }
    }

    /**
     * All three lists are cleared first so that a repeated load does not duplicate entries.
     */
    private fun updateList(datas: ArrayList<ClassBean>) {
        classListData.clear()
        classListData4Backup.clear()
        groupListData.clear()

        // Descending on a boolean puts teaching classes first, and the stable sort keeps the
        // server order within each half.
        datas.sortedByDescending { it.whetherToTeach }.forEach {
            // Only type "1" (classes) and "3" (groups) are kept; any other type id is dropped.
            if (it.classOrGroupTypeId == "1") {
                // 任教班级直接显示，其余班级收起到“更多班级”
                if (it.whetherToTeach) {
                    classListData.add(it)
                } else {
                    classListData4Backup.add(it)
                }
            } else if (it.classOrGroupTypeId == "3") {
                groupListData.add(it)
            }
        }
        // With no teaching class, every class is shown directly and no placeholder is added.
        if (classListData.isEmpty()) {
            classListData.addAll(classListData4Backup)
            classListData4Backup.clear()
        }

        // The placeholder must stay last with id "-1", because the tag click handler checks
        // exactly that.
        if (classListData4Backup.isNotEmpty()) {
            classListData.add(
                ClassBean(
                    classOrGroupName = "更多班级",
                    classOrGroupId = "-1"
                )
            )
        }
        findViewById<TagFlowLayout>(R.id.id_flowlayout).adapter.notifyDataChanged()
        findViewById<TagFlowLayout>(R.id.id_flowlayout2).adapter.notifyDataChanged()
        // Hides the group section when there is nothing to choose.
        findViewById<LinearLayout>(R.id.ll_group).visibility = if (groupListData.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun shareWei() {
        val classs = arrayListOf<String>()
        val groups = arrayListOf<String>()
        // Selected indices refer to the current lists, so they are mapped back to ids before the
        // request is sent.
        findViewById<TagFlowLayout>(R.id.id_flowlayout).selectedList.forEach {
            classs.add(classListData[it].classOrGroupId)
        }
        findViewById<TagFlowLayout>(R.id.id_flowlayout2).selectedList.forEach {
            groups.add(groupListData[it].classOrGroupId)
        }

        // At least one class or group must be selected before anything is sent.
        if (classs.isEmpty() && groups.isEmpty()) {
            ToastUtil.showShort("请选择班级或小组")
        } else {
            mViewModel.shareWeiToClass(weiId, classs, groups)
        }
    }

    private fun shareResult(success: Boolean) {
        // The dialog cannot be dismissed by back or an outside touch, so only its button closes
        // the activity.
        if (success) {
            CommonDialog.Builder(this)
                .setIcon(R.mipmap.mine_help_feedback_success)
                .setTitle("分享成功")
                .setContent(getString(R.string.tips_wei_share))
                .setCircleButton()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setSingleButton("我知道了", object : CommonDialog.SingleClickListener {
                    override fun onClick(selected: Boolean) {
                        if (success) {
                            finish()
                        }
                    }
                })
                .create().show()
        } else {
            // The failure dialog leaves the activity open so the user can try again.
            CommonDialog.Builder(mActivity)
                .setTitle("分享失败")
                .setContent("请稍后重试")
                .setCircleButton()
                .create().show()
        }
    }
}
