/*
 * Builds a themed dialog from one inflated layout whose optional parts (icons, title, tip
 * checkbox, message or text field, button rows) stay as the layout leaves them until create()
 * shows them. The Context constructor makes the dialog, inflates and attaches the layout and sizes
 * the window straight away. The setters only record values in builder fields. create() applies
 * them to the views in one pass and wires the button clicks. A click dismisses the dialog first,
 * then reports the tip checkbox state and, in input mode, the trimmed text to the listeners.
 */
package cn.com.dratavo.a_common.app.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.app.config.ENV
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SizeUtils

/**
 * Adds no behaviour to AppCompatDialog; all content and sizing are done by Builder.
 */
class CommonDialog(context: Context, theme: Int) : AppCompatDialog(context, theme) {

    class Builder() {
        /**
         * Style codes for create(): NONE hides both button rows and the divider, NORMAL shows
         * ll_btn_normal with view_divider, and CIRCLE shows ll_btn_circle.
         */
        private val BUTTON_STYLE_NONE = -1
        private var BUTTON_STYLE_NORMAL = 0
        private val BUTTON_STYLE_CIRCLE = 1

        private var isCancelable = true
        private var isCanceledOnTouchOutside = true

        private var iconRes: Int = 0
        private var iconExtRes: Int = 0
        private var titleStr: CharSequence = ""
        private var messageStr: CharSequence = ""
        private var inputStr: CharSequence = ""
        private var inputHintStr: CharSequence = ""
        private var tipsStr: CharSequence = ""
        private var contentGravity: Int = Gravity.CENTER
        private var isInputType: Boolean = false
        private var leftButtonText: CharSequence = ""
        /**
         * The right button gets this text in every create() call, even if no button setter was
         * called; the left button appears only when its text is non-empty.
         */
        private var rightButtonText: CharSequence = "确定"
        private var buttonStyle = BUTTON_STYLE_NORMAL

        private var doubleButtonClickListener: DoubleClickListener? = null
        private var singleButtonClickListener: SingleClickListener? = null

        /**
         * Assigned only by the Context constructor; create(), findView and isCheckTips all read
         * them.
         */
        private lateinit var dialog: CommonDialog
        private lateinit var layout: View
        private var mContext: Context? = null

        constructor(context: Context) : this() {
            mContext = context
            dialog = CommonDialog(context, R.style.NormalDialog)
            val inflater = LayoutInflater.from(context)
            layout = inflater.inflate(R.layout.layout_custom_dialog, null)
            dialog.setContentView(layout)

            // Width is taken once from the display metrics at construction. For example, a phone
            // at 1080x2340 gets 1080*0.8 = 864 px, the same phone in landscape (2340x1080) gets
            // 2340*0.4 = 936 px, and with ENV.isEgg() true the width is 0.7 of the screen width in
            // every case.
            val widthPixels = context.resources.displayMetrics.widthPixels
            val heightPixels = context.resources.displayMetrics.heightPixels
            val dialogWidth = if (!ENV.isEgg()) {
                if (DeviceUtils.isTablet()) {//平板
                    if (widthPixels <= heightPixels) widthPixels * 0.6 else widthPixels * 0.4
                } else {//手机
                    if (widthPixels <= heightPixels) widthPixels * 0.8 else widthPixels * 0.4
                }
            } else widthPixels * 0.7

            // With no window the width is left to the theme; otherwise the edited attributes are
            // assigned back so the window applies them.
            dialog.window?.let {
                val attributes = it.attributes
                attributes.apply {
                    width = dialogWidth.toInt()
                    gravity = Gravity.CENTER
                }
                it.attributes = attributes
            }
        }

        /**
         * Each setter only stores its value and returns the builder for chaining; nothing reaches
         * the views until create().
         */
        fun setCancelable(isCancelable: Boolean): Builder {
            this.isCancelable = isCancelable
            return this
        }

        fun setCanceledOnTouchOutside(isCanceledOnTouchOutside: Boolean): Builder {
            this.isCanceledOnTouchOutside = isCanceledOnTouchOutside
            return this
        }

        fun setContentGravity(gravity: Int): Builder {
            this.contentGravity = gravity
            return this
        }

        fun setIcon(icon: Int): Builder {
            this.iconRes = icon
            return this
        }

        fun setIconExt(iconExt: Int): Builder {
            this.iconExtRes = iconExt
            return this
        }

        fun setTitle(titleStr: CharSequence = ""): Builder {
            this.titleStr = titleStr
            return this
        }

        fun setContent(message: CharSequence = ""): Builder {
            this.messageStr = message
            return this
        }

        fun setTipsStr(tipsStr: CharSequence = ""): Builder {
            this.tipsStr = tipsStr
            return this
        }

        /**
         * Turns on input mode. The message text is then not shown, the EditText takes its place,
         * and a right click also passes the trimmed text to onInputResult. Only a
         * DoubleClickListener receives that text.
         */
        fun setInput(
            inputStr: CharSequence = "",
            hintStr: CharSequence = ""
        ): Builder {
            this.isInputType = true
            this.inputStr = inputStr
            this.inputHintStr = hintStr
            return this
        }

        /**
         * This and setNoneButton write the same field, so whichever is called last decides the
         * style.
         */
        fun setCircleButton(): Builder {
            this.buttonStyle = BUTTON_STYLE_CIRCLE
            return this
        }

        fun setNoneButton(): Builder {
            this.buttonStyle = BUTTON_STYLE_NONE
            return this
        }

        /**
         * With a null listener, both buttons only dismiss the dialog.
         */
        fun setDoubleButton(
            leftButtonText: CharSequence,
            rightButtonText: CharSequence,
            listener: DoubleClickListener?
        ): Builder {
            this.leftButtonText = leftButtonText
            this.rightButtonText = rightButtonText
            this.doubleButtonClickListener = listener
            return this
        }

        /**
         * Sets only the right text and listener and leaves any earlier left text and
         * DoubleClickListener in place. If both listeners are set, a right click calls
         * onRightClick first and then onClick.
         */
        fun setSingleButton(
            singleButtonText: CharSequence,
            listener: SingleClickListener
        ): Builder {
            this.rightButtonText = singleButtonText
            this.singleButtonClickListener = listener
            return this
        }

        fun create(): CommonDialog {
            dialog.setCancelable(isCancelable)
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside)

            // 0 is the default and means no icon; only positive resource ids are applied.
            if (iconRes > 0) {
                findView<ImageView>(R.id.iv_icon).also {
                    it.visibility = View.VISIBLE
                    it.setImageResource(iconRes)
                }
            }

            // When both icons are set, the extra icon shows and iv_icon becomes INVISIBLE, so it
            // still takes up its space.
            if (iconExtRes > 0) {
                findView<ImageView>(R.id.iv_icon_ext).also {
                    it.visibility = View.VISIBLE
                    it.setImageResource(iconExtRes)
                    findView<ImageView>(R.id.iv_icon).visibility = View.INVISIBLE
                }
            }

            if (titleStr.isNotEmpty()) {
                findView<AppCompatTextView>(R.id.tv_title).also {
                    it.visibility = View.VISIBLE
                    it.text = titleStr
                }
            }

            // Unchecked on every create(); its state is read at click time by isCheckTips.
            if (tipsStr.isNotEmpty()) {
                findView<AppCompatCheckBox>(R.id.cb_tips).also {
                    it.visibility = View.VISIBLE
                    it.text = tipsStr
                    it.isChecked = false
                }
            }

            if (messageStr.isNotEmpty() && !isInputType) {
                findView<AppCompatTextView>(R.id.tv_content).also {
                    it.visibility = View.VISIBLE
                    it.text = messageStr
                }
            }

            if (isInputType) {
                findView<EditText>(R.id.et_input).also {
                    it.visibility = View.VISIBLE
                    it.hint = inputHintStr
                    it.setText(inputStr)
                }
                // Keeps the keyboard hidden at first and pans the window, rather than resizing it,
                // so the field stays in view when the keyboard opens.
                dialog.window?.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN //键盘初始隐藏
                            or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN //向上平移视图------合作使用
                )
            }

            // All three views are set explicitly, so NONE hides both rows and the divider.
            findView<View>(R.id.view_divider).visibility =
                if (buttonStyle == BUTTON_STYLE_NORMAL) View.VISIBLE else View.GONE
            findView<View>(R.id.ll_btn_normal).visibility =
                if (buttonStyle == BUTTON_STYLE_NORMAL) View.VISIBLE else View.GONE
            findView<View>(R.id.ll_btn_circle).visibility =
                if (buttonStyle == BUTTON_STYLE_CIRCLE) View.VISIBLE else View.GONE

            if (leftButtonText.isNotEmpty()) {
                // Under NONE the left view inside the hidden normal row is still filled and wired,
                // but it stays invisible.
                when (buttonStyle) {
                    BUTTON_STYLE_CIRCLE -> findView<AppCompatTextView>(R.id.btn_left)
                    else -> findView<AppCompatTextView>(R.id.tv_left)
                }.also {
                    it.visibility = View.VISIBLE
                    it.text = leftButtonText
                    it.setOnClickListener {
                        dialog.dismiss()
                        doubleButtonClickListener?.onLeftClick(isCheckTips())
                    }
                }
                // tv_divider separates the two normal buttons, so it is shown only when a left
                // button exists.
                if (buttonStyle == BUTTON_STYLE_NORMAL) {
                    findView<View>(R.id.tv_divider).visibility = View.VISIBLE
                }
            } else {
                if (buttonStyle == BUTTON_STYLE_CIRCLE) {
                    // With a circle row holding only the right button, 48dp of horizontal padding
                    // narrows that button. At a density of 3 this is 144 px on each side.
                    val paddingLeftAndRight = SizeUtils.dp2px(48f)
                    findView<LinearLayout>(R.id.ll_btn_circle).setPadding(
                        paddingLeftAndRight,
                        0,
                        paddingLeftAndRight,
                        0
                    )
                }
            }

            // The right button is configured under every style; its visibility is not set here, so
            // it comes from the layout.
            val textRight = when (buttonStyle) {
                BUTTON_STYLE_CIRCLE -> findView<AppCompatTextView>(R.id.btn_right)
                else -> findView<AppCompatTextView>(R.id.tv_right)
            }

            textRight.also {
                it.text = rightButtonText
                it.setOnClickListener {
                    // Dismissing first means a listener that opens another dialog does so after
                    // this one closes. The EditText still holds its text after dismiss, so it can
                    // be read afterwards.
                    dialog.dismiss()
                    doubleButtonClickListener?.onRightClick(isCheckTips())
                    singleButtonClickListener?.onClick(isCheckTips())
                    if (isInputType) {
                        val editText = findView<EditText>(R.id.et_input)
                        val input = editText.text.toString().trim()
                        doubleButtonClickListener?.onInputResult(input)
                    }
                }
            }

            return dialog
        }

        /**
         * Reads cb_tips whether or not it was shown; create() resets it to unchecked only when
         * tipsStr is non-empty.
         */
        private fun isCheckTips(): Boolean = findView<CheckBox>(R.id.cb_tips).isChecked

        /**
         * T is inferred from the call site, and the lookup searches only this builder's inflated
         * layout.
         */
        private fun <T : View> findView(id: Int): T = layout.findViewById(id)
    }

    /**
     * onLeftClick and onInputResult have empty default bodies, so an implementer must supply only
     * onRightClick; selected is the tip checkbox state.
     */
    interface DoubleClickListener {
        fun onLeftClick(selected: Boolean) {}
        fun onRightClick(selected: Boolean)
        fun onInputResult(result: String) {}
    }

    interface SingleClickListener {
        fun onClick(selected: Boolean)
    }
}
