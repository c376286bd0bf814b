/*
 * Shows the help and feedback screen: a list of help entries loaded through the view model, plus
 * status rows for Bluetooth, Bluetooth permission, location, location permission and pen
 * connection. initView wires the taps, attaches the adapter, shows the loading state and requests
 * the list. The helpListData observer in createObserver then fills the shared helpList or switches
 * to an error view with retry. checkAll paints each status row through setText as normal or
 * abnormal. The pen dialog reference is kept so that onPause can close it.
 */
package cn.com.dratavo.b_module_mine.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.com.dratavo.a_common.app.config.SettingConfig
import cn.com.dratavo.a_common.app.widget.MiniEmptyView
import cn.com.dratavo.a_common.app.widget.dialog.CommonDialog
import cn.com.dratavo.a_common.data.model.bean.HelpInfo
import cn.com.dratavo.a_common.dmpen.dialog.PenDialogFragment
import cn.com.dratavo.a_common.dmpen.dialog.PenDialogHelper
import cn.com.dratavo.a_common.ui.base.BasePenCheckActivity
import cn.com.dratavo.a_common.ui.base.WebViewActivity
import cn.com.dratavo.b_module_mine.R
import cn.com.dratavo.b_module_mine.viewmodel.VMHelp

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat
import me.hgj.jetpackmvvm.network.NetworkUtil

/**
 * @describe 帮助与反馈
 */
class HelpCheckActivity : BasePenCheckActivity<VMHelp>() {

    /**
     * Backing list shared by reference with the adapter; the observer changes it in place, so the
     * adapter must be notified after every change.
     */
    private val helpList = arrayListOf<HelpInfo>()
    /**
     * Built at construction time on the same helpList instance, so adapter positions map straight
     * onto helpList indexes.
     */
    private val adapter = HelpAdapter(helpList)

    /**
     * Null until the pen row is tapped while no pen is connected; it is kept only so onPause can
     * dismiss the dialog.
     */
    private var penDialog: PenDialogFragment? = null

    override fun layoutId(): Int {
        return R.layout.fragment_help_check
    }

    override fun initView(savedInstanceState: Bundle?) {

        initTitleBar("帮助与反馈")

        findViewById<TextView>(R.id.tv_feedback).setOnClickListener {
            navActivity(HelpFeedbackActivity::class.java)
        }

        val tvTel = findViewById<TextView>(R.id.tv_tel)
        tvTel.setOnClickListenerNoRepeat {
            // The number is read on each tap, so a changed setting is picked up without reopening
            // the screen.
            val phone: String = SettingConfig.getServicePhone()
            callTel(phone)
        }

        findViewById<RelativeLayout>(R.id.rl_bluetooth).setOnClickListener {
            openBluetooth()
        }

        findViewById<RelativeLayout>(R.id.rl_bluetooth_permission).setOnClickListener {
            openBluetoothPermission()
        }

        findViewById<RelativeLayout>(R.id.rl_local).setOnClickListener {
            openGPS()
        }

        findViewById<RelativeLayout>(R.id.rl_local_permission).setOnClickListener {
            openGPSPermission()
        }

        findViewById<RelativeLayout>(R.id.rl_pen_connect).setOnClickListener {
            // The dialog opens only when no pen is connected; each such tap stores the newly shown
            // dialog in place of the previous reference.
            if (!checkPenConnect()) {
                penDialog = PenDialogHelper.showDialog(supportFragmentManager)
            }
        }

        adapter.setOnItemClickListener { _, _, position ->
            val pageUrl = helpList[position]
            WebViewActivity.launch(mActivity, pageUrl.pageTitle, pageUrl.pageUrl)
        }

        findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter

        //直接请求接口，接口返回什么字段显示什么，点击跳H5网页对应链接。
        findViewById<MiniEmptyView>(R.id.emptyView).showLoading()
        // The empty view stays in the loading state until helpListData emits and the observer
        // replaces that state.
        mViewModel.reqHelpList()

    }

    override fun createObserver() {
        super.createObserver()
        registerCloseObserver("mine_close_help")
        mViewModel.helpListData.observe(this) {
            // Success alone is not enough: a successful response with a null or empty result falls
            // through to the error view and its retry prompt.
            if (it.isSuccess && !it.result.isNullOrEmpty()) {
                //空界面相关
                findViewById<MiniEmptyView>(R.id.emptyView).showSuccess()
                //加载列表数据
                helpList.clear()
                // The list is cleared first, so a retry replaces the earlier entries instead of
                // appending to them.
                helpList.addAll(it.result)
                adapter.notifyDataSetChanged()
            } else {
                findViewById<MiniEmptyView>(R.id.emptyView).showEmpty(
                    "加载失败，请重试",
                    R.mipmap.loading_empty_error2
                )
                // The retry listener is set again on every failure. Without a network the tap does
                // nothing and the error stays. Otherwise the view returns to loading and the list
                // is requested again.
                findViewById<MiniEmptyView>(R.id.emptyView).setOnClickListenerNoRepeat {
                    if (NetworkUtil.isNetworkAvailable(mActivity)) {
                        findViewById<MiniEmptyView>(R.id.emptyView).showLoading()
                        mViewModel.reqHelpList()
                    }
                }
            }

        }
    }

    /**
     * Each row gets one boolean check. For example, checkGPSEnable() returning false shows "异常" in
     * red with the arrow visible.
     */
    override fun checkAll() {

        setText(
            findViewById<TextView>(R.id.tv_bluetooth),
            findViewById<ImageView>(R.id.iv_bluetooth),
            checkBluetoothEnable()
        )
        setText(
            findViewById<TextView>(R.id.tv_bluetooth_permission),
            findViewById<ImageView>(R.id.iv_bluetooth_permission),
            checkBluetoothPermission()
        )
        setText(
            findViewById<TextView>(R.id.tv_local),
            findViewById<ImageView>(R.id.iv_local),
            checkGPSEnable()
        )
        setText(
            findViewById<TextView>(R.id.tv_local_permission),
            findViewById<ImageView>(R.id.iv_local_permission),
            checkGPSPermission()
        )
        setText(
            findViewById<TextView>(R.id.tv_pen_connect),
            findViewById<ImageView>(R.id.iv_pen_connect),
            checkPenConnect()
        )

    }

    fun setText(valueTv: TextView, arrowIv: ImageView, enable: Boolean) {
        valueTv.text = if (enable) "正常" else "异常"
        valueTv.setTextColor(
            ContextCompat.getColor(
                mActivity, if (enable) {
                    R.color.color_38C3A1
                } else {
                    R.color.color_red_f26363
                }
            )
        )
        // INVISIBLE rather than GONE keeps the arrow's space, so the status text does not shift
        // between states.
        arrowIv.visibility = if (enable) View.INVISIBLE else View.VISIBLE
    }

    /**
     * 确认后拨打指定电话
     */
    private fun callTel(phone: String) {
        // The dialog cannot be dismissed by back or by an outside touch; only the right button
        // acts, and the left button just closes it.
        CommonDialog.Builder(this)
            .setContent("呼叫 $phone")
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setDoubleButton(
                "取消", "确定", object : CommonDialog.DoubleClickListener {
                    @SuppressLint("MissingPermission")
                    override fun onRightClick(selected: Boolean) {
                        run {
                            // ACTION_DIAL only opens the dialer with the number filled in; the
                            // user still has to place the call.
                            val intent = Intent(Intent.ACTION_DIAL)
                            intent.data = Uri.parse("tel:$phone")
                            this@HelpCheckActivity.startActivity(intent)
                        }
                    }
                }
            )
            .create()
            .show()
    }

    /**
     * Binds only the entry title; clicks are handled by the listener that the activity sets in
     * initView.
     */
    class HelpAdapter(data: MutableList<HelpInfo>) :
        BaseQuickAdapter<HelpInfo, BaseViewHolder>(R.layout.fragment_help_item, data),
        LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: HelpInfo) {
            holder.setText(R.id.tv_name, item.pageTitle)
        }
    }

    override fun onPause() {
        super.onPause()
        // The dialog is dismissed only when it exists and is resumed, so pausing with no dialog
        // shown does nothing.
        if (penDialog != null && penDialog?.isResumed == true) {
            penDialog?.dismiss()
        }
    }
}
