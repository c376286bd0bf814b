/*
 * Extension helpers that each act on the receiving TextView on their own, covering text watching,
 * compound drawables, typeface weight, colour, width and a resend countdown. The drawable helpers
 * work on the relative start and end slots and replace all four compound drawables on each call.
 * The countdown returns its running timer so the owner can cancel it with the page.
 */
package cn.com.dratavo.a_common.app.ext

import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import cn.com.dratavo.a_common.R

/**
 * 文本变化后回调，仅在内容不为空时调用 [action]。
 */
fun TextView.afterTextChange(action: (editable: Editable) -> Unit) {
     addTextChangedListener( object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
        // Calls action for every non-null change, including when the text becomes empty.
        override fun afterTextChanged(editable: Editable?) {
            if (editable!=null){
                action(editable)
            }
        }
    })
    }

fun TextView.setDrawableRight(drawableId: Int) {
    // A resource id of 0 clears the end drawable instead of loading one.
    val startDrawable = if (drawableId == 0) null else ContextCompat.getDrawable(
        context,
        drawableId
    )
    // End slot, so in right-to-left layouts it shows on the left; the top, start and bottom slots
    // are cleared.
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        null,
        null,
        startDrawable,
        null
    )
}

fun TextView.setDrawableLeft(drawableId: Int) {
    val startDrawable = if (drawableId == 0) null else ContextCompat.getDrawable(
        context,
        drawableId
    )
    // Start slot, so in right-to-left layouts it shows on the right; the other three slots are
    // cleared.
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        startDrawable,
        null,
        null,
        null
    )
}



fun TextView.enlargeDrawable(factor: Float = 2f,isDrawableRight:Boolean = true) {
    // Index 2 is end and 0 is start in compoundDrawablesRelative. A 24x24 drawable with factor 2
    // becomes 48x48; an empty slot does nothing.
    val drawable = compoundDrawablesRelative[if(isDrawableRight)2 else 0]
    if (drawable != null) {
        // The drawable must be a BitmapDrawable, or this cast throws.
        val bitmap = (drawable as BitmapDrawable).bitmap
        val enlargedBitmap = Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * factor).toInt(),
            (bitmap.height * factor).toInt(),
            true
        )
        val enlargedDrawable = BitmapDrawable(resources, enlargedBitmap)
        if (isDrawableRight){
            // Intrinsic bounds size the new drawable from the enlarged bitmap, and the other three
            // slots are cleared.
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, enlargedDrawable, null)
        }else{
            setCompoundDrawablesRelativeWithIntrinsicBounds(enlargedDrawable, null, null, null)
        }
    }
}

/**
 * 判断字体是否加粗 / 设置字体是否加粗
 */
var TextView.isBold: Boolean
    get() = this.typeface!=null && this.typeface.style == Typeface.BOLD
    set(value) {
        // Always uses the default family, so a custom typeface is replaced. The getter compares
        // style to BOLD exactly, so bold italic reads as not bold.
        this.typeface = if (value) {
            Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        } else {
            Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        }
    }

/** Function form of [isBold] for callers that write setBold(..). */
@JvmName("setBoldFun")
fun TextView.setBold(bold: Boolean) {
    // The JvmName on this function keeps it from clashing with the setBold setter that the isBold
    // property already produces on the JVM.
    isBold = bold
}

/**
 * 根据条件设置 TextView 的文本颜色。
 *
 * 该扩展函数允许根据布尔值选择不同的颜色进行设置。
 *
 * @param isSelect 如果为 true，设置为悬停颜色；如果为 false，设置为普通颜色。
 * @param hoverColor 悬停时的颜色。
 * @param norColor 普通时的颜色。
 */
fun TextView.setSelectColor(isSelect: Boolean = false, @ColorRes hoverColor:Int, @ColorRes norColor:Int) {
    if (isSelect){
        this.setTextColor(ContextCompat.getColor(context, hoverColor))
    }else{
        this.setTextColor(ContextCompat.getColor(context, norColor))
    }
}

/**
 * 根据 TextView 中的文本动态调整 TextView 的宽度。
 *
 * 该扩展函数会计算文本的宽度并根据 TextView 的左右内边距来调整其宽度，
 * 确保 TextView 的大小与文本内容完全匹配。
 *
 * @receiver 该扩展函数被应用于 TextView。
 */
fun TextView.adjustWidthByText() {
    // 获取 TextView 的画笔
    val textPaint = paint
    // 计算文本的宽度
    val textWidth = textPaint.measureText(text?.toString() ?: "")
    // 获取 TextView 的左右内边距
    val horizontalPadding = paddingLeft + paddingRight
    // 计算最终宽度
    val finalWidth = (textWidth + horizontalPadding).toInt()

    // 设置新的宽度
    val lp = layoutParams
    // Width is the measured text plus left and right padding: 120 px of text with 16 px each side
    // gives 152 px. layoutParams must exist, so call this once the view is in a layout;
    // reassigning it requests a new layout.
    lp.width = finalWidth
    layoutParams = lp
}

/** Turns this send-code button off for 60 s, counting down on it, then offers to send again; cancel the timer with the page. */
fun TextView.startCodeCountDown(): CountDownTimer {
    val button = this
    // Disabled at once so a second tap cannot start another timer while counting.
    button.isEnabled = false
    return object : CountDownTimer(60_000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division floors, so the +1 shows 60s at the first tick and 1s in the last
            // second rather than 0s.
            button.text = button.context.getString(R.string.identify_has_send) + " (" + (millisUntilFinished / 1000 + 1) + "s)"
        }

        override fun onFinish() {
            // Re-enabled only here; cancelling the timer before it finishes leaves the button
            // disabled.
            button.setText(R.string.identify_re_get)
            button.isEnabled = true
        }
    }.start()
}
