/*
 * Shows the teacher's bound smart pens in a pull-to-refresh list and lets the user add, open or
 * delete one. The swipe layout's refresh callback asks VMPenRecord for the list. The list observer
 * passes each result to handlerListResult together with dataList and the adapter. Deleting goes
 * through a confirmation dialog and then dzbDelForApp. A successful delete, or a true value on the
 * bus, starts another refresh through the swipe layout.
 */
package cn.com.dratavo.b_module_mine.ui.pen

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.app.widget.dialog.CommonDialog
import cn.com.dratavo.a_common.app.widget.recyclerview.MySwipeRefreshLayout
import cn.com.dratavo.a_common.data.model.bean.PenListBean
import cn.com.dratavo.a_common.dmpen.PenInfoHelper
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_mine.R
import cn.com.dratavo.b_module_mine.viewmodel.VMPenRecord

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

class PenListActivity : BaseActivity<VMPenRecord>() {

    /**
     * The adapter is built over this same list instance, so the instance has to be kept; assigning
     * a new list here would leave the adapter holding the old one.
     */
    private var dataList = ArrayList<PenListBean>()

    /**
     * Depends on dataList already being set, which holds because it is declared above.
     */
    private val mDeviceAdapter = DeviceBindAdapter(dataList)

    override fun layoutId(): Int = R.layout.fragment_smart_pen_list

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("智能笔绑定")

        // With no bundle this opens the add screen empty, while a row tap opens the same screen
        // with the pen stored under "penItem".
        findViewById<View>(R.id.tv_add_bg).setOnClickListenerNoRepeat {
            navActivity(PenAddActivity::class.java)
        }

        // Both adapter listeners are lateinit, so they must be set here before any row can be
        // tapped, or the tap throws.
        mDeviceAdapter.setItemClickListener(object : DeviceBindAdapter.OnItemClickListener {
            override fun onClick(item: PenListBean) {
                val bundle = Bundle()
                bundle.putSerializable("penItem", item)
                navActivity(PenAddActivity::class.java, bundle)
            }
        })

        mDeviceAdapter.setOnClickListener1(object : DeviceBindAdapter.OnClickListener {
            override fun onClick(item: PenListBean) {
                showExitDialog(item)
            }
        })

        // The lambda is the refresh action, run on pull-down and on each onRefresh call below.
        findViewById<MySwipeRefreshLayout>(R.id.swipeRefresh).init(findViewById(R.id.recy_pen_switch), mDeviceAdapter, false) {
            mViewModel.getTeacherPenList()
        }
    }

    override fun createObserver() {
        super.createObserver()

        mViewModel.teacherPenListData.observe(mActivity) {
            findViewById<MySwipeRefreshLayout>(R.id.swipeRefresh).handlerListResult(dataList, mDeviceAdapter, it)
            // The pens kept for auto-connect and Mine's count follow the list shown.
            if (it.isSuccess) PenInfoHelper.savePenList(it.result)
        }

        // On failure the error message is shown and the list is left unchanged.
        mViewModel.dzbDelSuccessLiveData.observe(mActivity) {
            if (it.isSuccess()) {
                findViewById<MySwipeRefreshLayout>(R.id.swipeRefresh).onRefresh()
            } else {
                ToastUtil.show(it.errorMsg)
            }
        }

        // Reload the list when a refresh is requested over the bus
        LiveBus.get().subscribe("mine_refer_pen_list", Boolean::class.java).observe(this) {
            // False values are ignored.
            if (it) {
                findViewById<MySwipeRefreshLayout>(R.id.swipeRefresh).onRefresh()
            }
        }

    }

    private fun showExitDialog(item: PenListBean) {
        // The warning names the pen's grade when gradeName is non-empty and otherwise uses a
        // generic message.
        CommonDialog.Builder(mActivity)
            .setTitle("提示")
            .setContent(if (!TextUtils.isEmpty(item.gradeName)) "删除后，将无法使用该智能笔批阅${item.gradeName}的作业" else "删除后，将无法使用该智能笔批阅作业")
            .setDoubleButton(
                "取消", "确定",
                object : CommonDialog.DoubleClickListener {
                    // Cancelling does nothing here.
                    override fun onLeftClick(selected: Boolean) {
                    }

                    override fun onRightClick(selected: Boolean) {
                        mViewModel.dzbDelForApp(item.pubDeviceDzbUserId)
                    }
                })
            .create().show()
    }


    /**
     * Binds each pen's dzbNo and gradeName, and passes delete taps and row taps to the two
     * listeners set by the activity.
     */
    private class DeviceBindAdapter(
        data: MutableList<PenListBean>
    ) : BaseQuickAdapter<PenListBean, BaseViewHolder>(
        R.layout.fragment_smart_pen_record_item,
        data
    ) {

        private lateinit var onClickListener: OnClickListener
        private lateinit var onItemClickListener: OnItemClickListener

        /**
         * Click handlers are set again on each bind, so every row reports the item it currently
         * shows.
         */
        override fun convert(holder: BaseViewHolder, item: PenListBean) {

            holder.setText(
                R.id.tv_pen_mac,
                item.dzbNo
            )
            holder.setText(R.id.tv_grade, item.gradeName)

            holder.getView<TextView>(R.id.tv_delete).setOnClickListener {
                onClickListener.onClick(item)
                setOnClickListener1(this.onClickListener)
            }

            holder.getView<ConstraintLayout>(R.id.cl).setOnClickListener {
                onItemClickListener.onClick(item)
                setItemClickListener(this.onItemClickListener)
            }
        }

        fun setOnClickListener1(listener: OnClickListener) {
            this.onClickListener = listener
        }

        fun setItemClickListener(listener: OnItemClickListener) {
            this.onItemClickListener = listener
        }

        interface OnClickListener {
            fun onClick(item: PenListBean)
        }

        interface OnItemClickListener {
            fun onClick(item: PenListBean)
        }
    }


}
