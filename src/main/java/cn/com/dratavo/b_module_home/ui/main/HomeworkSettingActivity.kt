/*
 * Shows the publish records of one homework, grouped by layer, and lets the user set or change the
 * answer deadline of each record. initView reads the homework passed in the Intent, fills the
 * header and asks the view model for its records. The record observer rebuilds the whole list each
 * time. A record's link may open a confirm dialog, always ends in a date picker, and sends the
 * chosen time through publishAnswerNow. A successful send reloads the records through the same
 * homeworkId held in homeworkSettingBean.
 */
package cn.com.dratavo.b_module_home.ui.main

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.com.dratavo.a_common.app.util.DatetimeUtil
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.app.widget.MiniEmptyView
import cn.com.dratavo.a_common.app.widget.dialog.CommonDialog
import cn.com.dratavo.a_common.data.model.bean.HomeworkPublishInfo
import cn.com.dratavo.a_common.data.model.bean.HomeworkPublishRecordBean
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_home.R
import cn.com.dratavo.b_module_home.ui.widget.CardDatePickerDialog2
import cn.com.dratavo.b_module_home.viewmodel.VMHomeworkMain

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils

import java.util.Calendar

import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

class HomeworkSettingActivity : BaseActivity<VMHomeworkMain>() {

    /**
     * Replaced in initView; its homeworkId is used for the first records request and for every
     * reload after a deadline is saved.
     */
    private var homeworkSettingBean = HomeworkPublishInfo()

    override fun layoutId(): Int {
        return R.layout.fragment_homework_setting
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("截止作答").showLine(true)
        // The Intent must carry a HomeworkPublishInfo under "item"; a missing extra makes this
        // non-null cast throw.
        homeworkSettingBean = intent?.getSerializableExtra("item") as HomeworkPublishInfo

        findViewById<TextView>(R.id.tv_name).text = homeworkSettingBean.homeworkName
        findViewById<TextView>(R.id.tv_time).text = DatetimeUtil.formatTime(homeworkSettingBean.createTime)

        // The answer arrives through homeworkPublishRecordLiveData, observed in createObserver.
        mViewModel.homeworkPublishRecord(homeworkSettingBean.homeworkId)
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.homeworkPublishRecordLiveData.observe(this) {
            // A success whose result is null takes the error branch and shows errorMsg.
            if (it.isSuccess && it.result != null) {
                updateList(it.result as HomeworkPublishRecordBean)
            } else {
                ToastUtil.show(it.errorMsg)
            }
        }
        // Only a successful deadline save reloads the records, which redraws the list with the new
        // time; a failure changes nothing here.
        mViewModel.publishAnswerLiveData.observe(this) {
            if (it.isSuccess) {
                mViewModel.homeworkPublishRecord(homeworkSettingBean.homeworkId)
            }
        }
    }

    /**
     * Clears the container first, so repeated reloads never stack old rows. Each group adds a
     * spacer, then its view, so two groups give spacer, group 1, spacer, group 2.
     */
    private fun updateList(bean: HomeworkPublishRecordBean) {
        findViewById<LinearLayout>(R.id.ll_record_group).removeAllViews()
        bean.layerPublishRecordDTOs?.forEach { groupItem ->
            val groupView = LayoutInflater.from(findViewById<LinearLayout>(R.id.ll_record_group).context).inflate(R.layout.fragment_homework_setting_record_group, null, false)
            val ivLayer = groupView.findViewById<View>(R.id.iv_layer)
            val tvGroup = groupView.findViewById<TextView>(R.id.tv_layer)
            val tvTipsForGroup = groupView.findViewById<TextView>(R.id.tv_tips4Layer)

            // The layer icon and tip show only when layerId is non-empty; the layer name is set in
            // both cases.
            val groupRecordIsVisible = !TextUtils.isEmpty(groupItem.layerId)
            ivLayer.visibility = if (groupRecordIsVisible) View.VISIBLE else View.GONE
            tvTipsForGroup.visibility = if (groupRecordIsVisible) View.VISIBLE else View.GONE

            tvGroup.text = groupItem.layerName
            val ll_record_item = groupView.findViewById<LinearLayout>(R.id.ll_record_item)
            ll_record_item.removeAllViews()

            groupItem.publishRecordDTOs?.forEachIndexed { index, recordItem ->
                val itemView = LayoutInflater.from(groupView.context).inflate(R.layout.fragment_homework_setting_record_item, null, false)
                val line = itemView.findViewById<View>(R.id.line)
                val tvStuGroup = itemView.findViewById<TextView>(R.id.tv_title)
                val tvTime = itemView.findViewById<TextView>(R.id.tv_publish_time)
                val tvPublishMode = itemView.findViewById<TextView>(R.id.tv_publish_mode)
                val tvPublishAnswerTime = itemView.findViewById<TextView>(R.id.tv_publish_answer_time)
                val tvPublishAnswerSetting = itemView.findViewById<TextView>(R.id.tv_publish_answer_setting)

                // The divider is hidden on the first record, so lines appear only between records.
                line.visibility = if (index == 0) View.GONE else View.VISIBLE
                // Class names are joined with "、", so ["A", "B"] shows as "A、B".
                tvStuGroup.text = recordItem.publishClassNames.joinToString("、")
                setTimeValue(tvTime, "布置时间：",
                    DatetimeUtil.formatTime(recordItem.publishTime))
                // Only "1" gets the smart style; any other value, null included, gets the manual
                // style.
                if (recordItem.publishMode == "1"){
                    tvPublishMode.text = "智能"
                    tvPublishMode.setTextColor(ContextCompat.getColor(mActivity,R.color.color_38C3A1))
                    tvPublishMode.background = ContextCompat.getDrawable(mActivity,R.drawable.shape_bg_publish_mode1)
                }else{
                    tvPublishMode.text = "手动"
                    tvPublishMode.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF9900))
                    tvPublishMode.background = ContextCompat.getDrawable(mActivity,R.drawable.shape_bg_publish_mode2)
                }
                // "-1" means no deadline is set. The same check in publishAnswer decides whether
                // the confirm dialog is shown first.
                if (recordItem.publishAnswerTime == "-1") {
                    setTimeValue(tvPublishAnswerTime, "截止时间：", "未设置")
                    tvPublishAnswerSetting.text = "设置"
                } else {
                    setTimeValue(tvPublishAnswerTime, "截止时间：",
                        DatetimeUtil.formatTime(recordItem.publishAnswerTime))
                    tvPublishAnswerSetting.text = "修改"
                }
                tvPublishAnswerSetting.visibility = View.VISIBLE
                tvPublishAnswerSetting.setOnClickListenerNoRepeat {
                    // Uses homeworkId from the records response rather than from
                    // homeworkSettingBean.
                    publishAnswer(bean.homeworkId, recordItem)
                }
                ll_record_item.addView(itemView)
            }

            // Both a null and an empty record list add the placeholder.
            if (groupItem.publishRecordDTOs.isNullOrEmpty()) {
                //发布列表为空时显示空白
                MiniEmptyView(ll_record_item.context).run {
                    setViewPadding(top = SizeUtils.dp2px(20f), bottom = SizeUtils.dp2px(30f))
                    showEmpty("暂无布置")
                    ll_record_item.addView(this)
                }
            }

            val spacingView = View(groupView.context)
            // The dp_12 dimension is truncated to whole pixels.
            val spacingSize = resources.getDimension(R.dimen.dp_12).toInt()
            val spacingLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, spacingSize)
            spacingView.layoutParams = spacingLayoutParams
            spacingView.setBackgroundResource(R.color.color_background)
            //布置列表之间的间隔背景色
            findViewById<LinearLayout>(R.id.ll_record_group).addView(spacingView)
            findViewById<LinearLayout>(R.id.ll_record_group).addView(groupView)
        }
    }

    //设置时间
    private fun setTimeValue(tv: TextView, label: String, value: String) {
        // Each setForegroundColor colours the text appended just before it: the label in color_333
        // and the value in color_808080.
        tv.text = SpanUtils()
            .append(label)
            .setForegroundColor(ContextCompat.getColor(mActivity, R.color.color_333))
            .append(value)
            .setForegroundColor(ContextCompat.getColor(mActivity, R.color.color_808080))
            .create()
    }

    /**
     * A record that already has a deadline goes straight to the picker. One without a deadline
     * first gets a dialog that cannot be dismissed by tapping outside and explains the effect.
     * Only its right button opens the picker.
     */
    private fun publishAnswer(
        homeworkId: String,
        recordItem: HomeworkPublishRecordBean.PublishRecordDTO
    ) {
        if (recordItem.publishAnswerTime != "-1") {
            publishTimeDialog(homeworkId, recordItem)
            return
        }
        val rightButtonStyle = SpanUtils().append("确定")
            .setForegroundColor(ContextCompat.getColor(mActivity, R.color.color_38C3A1)).create()
        CommonDialog.Builder(this).setTitle("设置截止时间")
            .setContent("作业截止后，学生新写的笔迹呈蓝色，不会影响得分率统计")
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setDoubleButton(
                "取消", rightButtonStyle, object : CommonDialog.DoubleClickListener {
                    // Left button does nothing in this listener.
                    override fun onLeftClick(isClose: Boolean) {
                    }

                    override fun onRightClick(isClose: Boolean) {
                        publishTimeDialog(homeworkId, recordItem)
                    }

                }).create()
            .show()
    }

    private fun publishTimeDialog(
        homeworkId: String,
        recordItem: HomeworkPublishRecordBean.PublishRecordDTO
    ) {
        // The default time is one minute ahead, so confirming the preselected value right away
        // passes the past-time check.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MINUTE, 1)
        val defTime = calendar.timeInMillis

        CardDatePickerDialog2
            .builder(mActivity)
            .setBackGroundModel(R.drawable.shape_bg_dialog_bottom)
            .setPickerLayout(R.layout.dialog_time_picker_segmentation)
            .setTitle("设置截止时间")
            .showDateLabel(true)
            .showFocusDateInfo(true)
            .setMaxTime(0)
            .setMinTime(0)
            .setDefaultTime(defTime)
            .setWrapSelectorWheel(true)
            .setTouchHideable(true)
            .showBackNow(false)
            .setOnChoose("确定") { dialog, time ->
                if (time < System.currentTimeMillis()) {
                    ToastUtil.show("作业截止时间不能早于当前时间")
                    return@setOnChoose
                }
                val calendarWait = Calendar.getInstance()
                calendarWait.timeInMillis = time
                postPublishTime(homeworkId, recordItem, time)
                dialog.dismiss()
            }
            .setOnCancel("取消") { dialog ->
                dialog.dismiss()
            }
            .build()
            .show()
    }

    private fun postPublishTime(
        homeworkId: String,
        recordItem: HomeworkPublishRecordBean.PublishRecordDTO,
        time: Long
    ) {
        // The result comes back through publishAnswerLiveData, whose observer reloads the records
        // on success.
        mViewModel.publishAnswerNow(homeworkId, recordItem, time)
    }
}
