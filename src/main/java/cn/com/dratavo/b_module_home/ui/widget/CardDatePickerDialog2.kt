/*
 * Collects picker settings in a Builder and applies them all in onCreate, so every value must be
 * set before the dialog is built and shown; changing the builder after creation changes nothing on
 * screen. onCreate wires the DateTimePicker to a formatted preview line, a jump-to-now button and
 * the confirm and cancel buttons. The button callbacks receive the dialog itself, which leaves
 * dismissing to them.
 */
package cn.com.dratavo.b_module_home.ui.widget

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import cn.com.dratavo.b_module_home.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.loper7.date_time_picker.DateTimePicker
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Bottom-sheet date/time picker set up through [builder]; the chosen time reaches setOnChoose in milliseconds.
 */
class CardDatePickerDialog2 private constructor(context: Context, private val builder: Builder) : BottomSheetDialog(context) {

    companion object {
        fun builder(context: Context) = Builder(context)
    }

    /**
     * Assigned in onCreate; the !! there throws if the layout has no picker view.
     */
    private lateinit var picker: DateTimePicker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_time_picker)
        setCanceledOnTouchOutside(builder.touchHideable)
        // 0 is the no-resource value and keeps the layout's own background.
        if (builder.backgroundRes != 0) findViewById<View>(R.id.linear_bg)?.setBackgroundResource(builder.backgroundRes)
        findViewById<TextView>(R.id.tv_title)?.text = builder.title
        picker = findViewById(R.id.dateTimePicker)!!
        if (builder.pickerLayout != 0) picker.setLayout(builder.pickerLayout)
        picker.showLabel(builder.dateLabel)
        picker.setWrapSelectorWheel(builder.wrap)
        picker.setMinMillisecond(builder.minTime)
        picker.setMaxMillisecond(builder.maxTime)
        // A default of 0 or below means now, so a builder without setDefaultTime opens at the
        // current time.
        picker.setMillisecond(if (builder.defaultTime > 0) builder.defaultTime else System.currentTimeMillis())
        val tvChooseDate = findViewById<TextView>(R.id.tv_choose_date)
        tvChooseDate?.visibility = if (builder.focusDateInfo) View.VISIBLE else View.GONE
        // One format serves both the initial preview and every later change, showing the picked
        // time to the minute.
        val format = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault())
        tvChooseDate?.text = format.format(picker.millisecond)
        // Keeps the preview text in step with each change reported by the picker.
        picker.setOnDateTimeChangedListener { tvChooseDate?.text = format.format(it) }
        findViewById<View>(R.id.linear_now)?.visibility = if (builder.backNow) View.VISIBLE else View.GONE
        findViewById<View>(R.id.tv_go_back)?.setOnClickListener { picker.setMillisecond(System.currentTimeMillis()) }
        findViewById<TextView>(R.id.dialog_submit)?.apply {
            text = builder.chooseText
            // With no onChoose listener the button only dismisses; with one, the listener gets the
            // picked time in milliseconds and must dismiss the dialog itself.
            setOnClickListener { builder.onChoose?.invoke(this@CardDatePickerDialog2, picker.millisecond) ?: dismiss() }
        }
        findViewById<TextView>(R.id.dialog_cancel)?.apply {
            text = builder.cancelText
            // Same rule for cancel: without onCancel the dialog dismisses itself.
            setOnClickListener { builder.onCancel?.invoke(this@CardDatePickerDialog2) ?: dismiss() }
        }
    }

    /**
     * Each setter returns this same Builder so calls chain; build passes the builder itself, so
     * the dialog reads these fields when it is created.
     */
    class Builder(private val context: Context) {
        internal var backgroundRes = 0
        internal var pickerLayout = 0
        internal var title = ""
        internal var dateLabel = true
        internal var focusDateInfo = true
        /**
         * 0 leaves both bounds unlimited and, for defaultTime, means no chosen start.
         */
        internal var maxTime = 0L
        internal var minTime = 0L
        internal var defaultTime = 0L
        internal var wrap = true
        internal var touchHideable = true
        internal var backNow = true
        internal var chooseText = "确定"
        internal var cancelText = "取消"
        /**
         * While null, the matching button simply dismisses the dialog.
         */
        internal var onChoose: ((CardDatePickerDialog2, Long) -> Unit)? = null
        internal var onCancel: ((CardDatePickerDialog2) -> Unit)? = null

        fun setBackGroundModel(res: Int) = apply { backgroundRes = res }
        fun setPickerLayout(layoutId: Int) = apply { pickerLayout = layoutId }
        fun setTitle(title: String) = apply { this.title = title }
        fun showDateLabel(show: Boolean) = apply { dateLabel = show }
        fun showFocusDateInfo(show: Boolean) = apply { focusDateInfo = show }

        /** 0 means no limit. */
        fun setMaxTime(millis: Long) = apply { maxTime = millis }

        /** 0 means no limit. */
        fun setMinTime(millis: Long) = apply { minTime = millis }
        fun setDefaultTime(millis: Long) = apply { defaultTime = millis }
        fun setWrapSelectorWheel(wrap: Boolean) = apply { this.wrap = wrap }
        fun setTouchHideable(hideable: Boolean) = apply { touchHideable = hideable }
        fun showBackNow(show: Boolean) = apply { backNow = show }
        /**
         * The label and the listener are set in one call, so a custom confirm text always comes
         * with a handler.
         */
        fun setOnChoose(text: String, listener: (CardDatePickerDialog2, Long) -> Unit) = apply { chooseText = text; onChoose = listener }
        fun setOnCancel(text: String, listener: (CardDatePickerDialog2) -> Unit) = apply { cancelText = text; onCancel = listener }
        fun build() = CardDatePickerDialog2(context, this)
    }
}
