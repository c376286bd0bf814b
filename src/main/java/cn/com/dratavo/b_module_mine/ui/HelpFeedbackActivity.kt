/*
 * Builds a feedback form where the user picks problem tags, a date and up to four images, types a
 * description and a phone number, and submits them as a FeedbackReqBean. Tags come from the view
 * model's tag list LiveData and fill a flow layout. Images picked through Matisse are held in
 * selectImageFiles, and every change to that list goes through updateImage, which rebuilds the
 * horizontal image row and its counter. Submitting checks the input, shows loading and hands the
 * bean to LogActionHelperV2; the result arrives on two LiveBus keys that dismiss loading and
 * either reset the form with a success dialog or show a failure toast.
 */
package cn.com.dratavo.b_module_mine.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.permissions.PermissionsHelper
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.app.widget.dialog.CommonDialog
import cn.com.dratavo.a_common.data.model.bean.FeedbackTagBean
import cn.com.dratavo.a_common.data.model.bean.req.FeedbackReqBean
import cn.com.dratavo.a_common.log.LogActionHelperV2
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.a_common.ui.image.ImagePreViewActivity
import cn.com.dratavo.b_module_mine.R
import cn.com.dratavo.b_module_mine.viewmodel.VMHelp
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import java.util.ArrayList
import java.util.Calendar
import kotlinx.android.synthetic.main.fragment_help_feedback.*
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat
import me.hgj.jetpackmvvm.ext.view.textStringTrim
import me.hgj.jetpackmvvm.network.NetworkUtil

//意见反馈
class HelpFeedbackActivity : BaseActivity<VMHelp>() {

    /**
     * Serves both as the text box hint and as the toast shown when neither a tag nor a description
     * is given, so report mode changes it to keep the two in step.
     */
    private var tipStr = "请勾选问题项或填写具体问题描述"
    private val MAX_SIZE_CONTENT = 200
    private val MAX_SIZE_IMAGE = 4
    private lateinit var imageAdapter: BaseQuickAdapter<String, BaseViewHolder>
    private val REQUEST_CODE_CHOOSE = 100
    /**
     * Holds the picked image paths and is the only source of truth for images; the adapter list is
     * rebuilt from it on each updateImage call.
     */
    private val selectImageFiles = ArrayList<String>()

    /**
     * Mirrors the tag adapter's positions, so the selected positions reported by labelView index
     * straight into this list.
     */
    private val tagList = ArrayList<FeedbackTagBean>()
    /**
     * Rebuilt on every submit from the current tag selection and passed to the request as its
     * labels.
     */
    private val tagSelectList = ArrayList<Int>()

    override fun layoutId(): Int {
        return R.layout.fragment_help_feedback
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("问题反馈")
        // With the report extra set the screen is retitled and the tag, date, homework and image
        // tip views are hidden, leaving only the description, phone and images.
        if (intent.getBooleanExtra("report", false)) {
            initTitleBar("投诉举报")
            tipStr = "请填写具体问题描述"
            et_feedback.hint = tipStr
            labelView.visibility = View.GONE
            tv_date_label.visibility = View.GONE
            tv_date_value.visibility = View.GONE
            line_date.visibility = View.GONE
            tv_homework_label.visibility = View.GONE
            tv_homework_value.visibility = View.GONE
            line_homework.visibility = View.GONE
            tv_image_tips.visibility = View.GONE
        }
        // The reply arrives through tagListLiveData, which createObserver watches to fill the tag
        // layout.
        mViewModel.getTagList()
        et_feedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Counts the untrimmed text, while feedbackLog checks the trimmed text, so
                // surrounding spaces show in the counter but not in the limit check.
                updateFeedbackNum(s.toString().length)
            }
        })
        // The homework views are hidden in both modes, not only in report mode.
        tv_homework_label.visibility = View.GONE
        tv_homework_value.visibility = View.GONE
        initDatePicker()
        initImageSelect()
        tv_submit.setOnClickListener {
            feedbackLog()
        }
        mViewModel.addFailLog()
    }

    private fun initImageSelect() {
        imageAdapter =
            object :
                BaseQuickAdapter<String, BaseViewHolder>(R.layout.fragment_help_feedback_image) {
                // Display list with a "+" marker at position 0 while there is room for more
                // images; the real paths follow it.
                private var mPaths = ArrayList<String>()
                fun hasAddButton(): Boolean {
                    return mPaths.size > 0 && mPaths[0] == "+"
                }

                override fun setList(list: Collection<String>?) {
                    mPaths.clear()
                    if (list != null) {
                        if (!list.isEmpty()) {
                            mPaths.addAll(list)
                        }
                    }
                    // For example two images give ["+", a, b]; four images give no marker, so the
                    // add cell disappears at the limit.
                    if (mPaths.size < MAX_SIZE_IMAGE) mPaths.add(0, "+")
                    super.setList(mPaths)
                }

                override fun convert(holder: BaseViewHolder, item: String) {
                    // Maps the adapter position back to an index in selectImageFiles by skipping
                    // the marker: with ["+", a, b], position 2 gives index 1, which is b.
                    val index = if (hasAddButton()) {
                        holder.adapterPosition - 1
                    } else {
                        holder.adapterPosition
                    }
                    val imageView = holder.getView<ImageView>(R.id.iv_feedback)
                    val ivDel = holder.getView<ImageView>(R.id.iv_del)
                    // The first cell is the add button only when the marker is present; otherwise
                    // position 0 is a real image.
                    if (holder.adapterPosition == 0 && hasAddButton()) {
                        ivDel.visibility = View.GONE
                        imageView.setImageResource(R.mipmap.mine_help_image_add)
                        imageView.setOnClickListener {
                            selectPhotoFromAlbum()
                        }
                    } else {
                        Glide.with(imageView).asBitmap().load(selectImageFiles[index]).apply(
                            RequestOptions().override(
                                SizeUtils.dp2px(72f),
                                SizeUtils.dp2px(72f)
                            ).centerCrop()
                        ).into(imageView)
                        imageView.setOnClickListener {
                            if (selectImageFiles.size > 0) {
                                ImagePreViewActivity.launch(mActivity, selectImageFiles, index)
                            }
                        }
                        ivDel.visibility = View.VISIBLE
                        ivDel.setOnClickListener {
                            // Removes from the source list and rebuilds through updateImage, which
                            // brings back the add cell once the count drops below four.
                            selectImageFiles.removeAt(index)
                            updateImage()
                        }
                    }
                }
            }
        val rvImage = findViewById<RecyclerView>(R.id.rv_image)
        rvImage?.let {
            it.layoutManager =
                LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
            it.adapter = imageAdapter
        }
        // The first call runs with an empty list, so the row starts as a lone add cell and the
        // counter reads 0/4.
        updateImage()
    }

    private fun updateFeedbackNum(num: Int) {
        // For example 0 characters shows a grey 0/200, 150 shows a green 150/200, and 201 shows a
        // red 201/200.
        val colorId = when {
            num > MAX_SIZE_CONTENT -> {
                R.color.color_red_f26363
            }
            num == 0 -> {
                R.color.color_808080
            }
            else -> {
                R.color.color_38C3A1
            }
        }
        SpanUtils.with(tv_feedback_num)
            .append("$num")
            .setForegroundColor(ContextCompat.getColor(mActivity, colorId))
            .append("/$MAX_SIZE_CONTENT")
            .setForegroundColor(ContextCompat.getColor(mActivity, R.color.color_808080))
            .create()
    }

    private fun updateImage() {
        imageAdapter.setList(selectImageFiles)
        // Same counter pattern as the text: grey when no image is picked, green otherwise,
        // followed by a grey /4.
        val size = selectImageFiles.size
        SpanUtils.with(tv_image_num)
            .append("$size")
            .setForegroundColor(
                ContextCompat.getColor(
                    mActivity,
                    if (size == 0) R.color.color_808080 else R.color.color_38C3A1
                )
            )
            .append("/$MAX_SIZE_IMAGE")
            .setForegroundColor(ContextCompat.getColor(mActivity, R.color.color_808080))
            .create()
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.tagListLiveData.observe(this) {
            // A failed tag request leaves the flow layout without an adapter, so no tag can be
            // picked.
            if (it.isSuccess) {
                initFlowLayout(it.result)
            }
        }
        LiveBus.get().subscribe("mine_help_post_result_success", Boolean::class.java)
            .observe(mActivity) { isPost ->
                dismissLoading()
                if (isPost) {
                    // On success the form is cleared before the dialog, and closing the dialog
                    // drops the request bean and finishes the screen.
                    et_feedback.setText("")
                    et_phone.setText("")
                    selectImageFiles.clear()
                    updateImage()
                    CommonDialog.Builder(mActivity)
                        .setIcon(R.mipmap.mine_help_feedback_success)
                        .setTitle("反馈成功")
                        .setCircleButton()
                        .setContent(
                            "感谢您对星桥的关注与支持，我们会认真处理您的反馈，尽快修复和完善相关功能"
                        )
                        .setSingleButton("确定", object : CommonDialog.SingleClickListener { override fun onClick(selected: Boolean) {
                            feedbackReqBean = null
                            finish()
                        } })
                        .create()
                        .show()
                }
            }

        LiveBus.get().subscribe("mine_help_post_result_fail", Boolean::class.java)
            .observe(mActivity) { isPost ->
                dismissLoading()
                if (isPost) {
                    ToastUtil.show("反馈失败")
                }
            }
    }

    private var feedbackReqBean: FeedbackReqBean? = null

    private fun feedbackLog() {
        // Without a network the submit stops here, before any loading is shown.
        if (!NetworkUtil.isNetworkAvailable(mActivity)) {
            ToastUtil.showShort(R.string.network_error)
            return
        }
        //问题项
        tagSelectList.clear()
        labelView.selectedList.forEach {
            // Tag ids are strings; one that does not parse as an integer is sent as 0.
            tagSelectList.add(tagList[it].id.toIntOrNull() ?: 0)
        }
        //日期
        val dateStr = tv_date_value.textStringTrim()
        //内容
        val content = et_feedback.textStringTrim()
        //手机号
        val phoneStr = et_phone.textStringTrim()
        // A description is optional only when at least one tag is picked; with neither, the toast
        // shows tipStr.
        if (content.isEmpty()) {
            if (tagSelectList.isEmpty()) return ToastUtil.showShort(tipStr)
        }
        // The limit counts trimmed characters, so 201 characters are rejected and 200 pass.
        if (content.length > MAX_SIZE_CONTENT) {
            return ToastUtil.showShort("问题和意见描述不可超过${MAX_SIZE_CONTENT}个字")
        }
        showLoading()
        feedbackReqBean = FeedbackReqBean().apply {
            type = 1
            opinion = content
            phoneNum = phoneStr
            pdate = dateStr
            labels = tagSelectList
            // Passes the live selectImageFiles list itself, so it is emptied when the success
            // handler clears the selection.
            imageFiles = selectImageFiles
            logFile = ""
        }
        LogActionHelperV2.feedbackByHelp(feedbackReqBean!!)
    }

    private fun selectPhotoFromAlbum() {
        // Remaining slots, for example 4 minus 3 picked gives 1; at zero the picker is not opened.
        val count = MAX_SIZE_IMAGE - selectImageFiles.size
        if (count <= 0) return ToastUtil.showShort("最多选择${MAX_SIZE_IMAGE}张图片")
        PermissionsHelper.requestStorage(mActivity, object : PermissionsHelper.Callback {
            override fun onGranted(info: List<String>) {
                Matisse.from(mActivity)
                    .choose(MimeType.ofImage()) // 只加载图片
                    .countable(false)
                    .maxSelectable(MAX_SIZE_IMAGE - selectImageFiles.size) // 设置最多可选择的文件数量
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) // 设置屏幕方向
                    .thumbnailScale(0.85f) // 缩略图缩放比例
                    .imageEngine(GlideEngine()) // 需要一个ImageEngine接口实现类，让你来加载图片
                    .showPreview(false) // 预览功能按钮,true:显示预览
                    .forResult(REQUEST_CODE_CHOOSE)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Appends the picked paths; the picker was capped to the free slots, so the total stays at
        // four or fewer.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE) {
            selectImageFiles.addAll(Matisse.obtainPathResult(data))
            updateImage()
        }
    }

    private var datePickerDialog: DatePickerDialog? = null
    /**
     * Last chosen date, with month zero-based as Calendar and DatePicker report it.
     */
    private var year: Int = 0
    private var month: Int = 0
    private var day: Int = 0

    //选择日期
    private fun initDatePicker() {
        val calendar = Calendar.getInstance()
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        day = calendar.get(Calendar.DAY_OF_MONTH)
        // The dialog is built only when none exists yet; the date fields are still reset to today
        // on every call.
        datePickerDialog?.let {

        } ?: let {
            datePickerDialog = DatePickerDialog(this, R.style.MyDatePickerDialogTheme, { _, y, m, d ->
                year = y
                month = m
                day = d
                updateDateTextView()
            }, year, month, day).apply {
                datePicker.calendarViewShown = false
                datePicker.maxDate = System.currentTimeMillis()
                // The L on the last factor makes the product Long: 365*24*60*60 is 31,536,000 as
                // an Int, and times 1000 gives 31,536,000,000 ms, above the Int range.
                datePicker.minDate =
                    System.currentTimeMillis() - (365 * 24 * 60 * 60 * 1000L)//最多显示一年以内时间
            }
        }
        tv_date_value.setOnClickListenerNoRepeat {
            datePickerDialog?.show()
        }
        updateDateTextView()
    }

    private fun updateDateTextView() {
        // Month is shifted by one and both parts zero padded, so month 0 and day 5 give "01" and
        // "05".
        tv_date_value.text =
            "$year-${String.format("%02d", month + 1)}-${String.format("%02d", day)}"
    }


    private fun initFlowLayout(subjectList: ArrayList<FeedbackTagBean>?) {
        tagList.clear()
        // A null or empty reply leaves tagList empty and gives the adapter an empty list instead
        // of null.
        if (!subjectList.isNullOrEmpty()) {
            tagList.addAll(subjectList)
        }
        labelView.adapter = object : TagAdapter<FeedbackTagBean>(subjectList ?: ArrayList<FeedbackTagBean>()) {
            override fun getView(parent: FlowLayout, position: Int, item: FeedbackTagBean): View {
                return (LayoutInflater.from(parent.context).inflate(
                    R.layout.fragment_help_feedback_tag_item,
                    labelView,
                    false
                ) as TextView).apply {
                    text = item.name
                }
            }
        }
        labelView.adapter.notifyDataChanged()
    }
}
