/*
 * Reads and saves the app's theme colour in the default shared preferences under the key "color",
 * wraps a colour in a ColorStateList used in every state, recolours GradientDrawable backgrounds
 * in place, and hides the soft keyboard. getColor falls back to R.color.colorPrimary, and the
 * context-based ColorStateList goes through getColor, so a colour saved with setColor appears
 * there on the next read.
 */
package cn.com.dratavo.a_common.app.util

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.preference.PreferenceManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import cn.com.dratavo.a_common.R

/**
 * 描述　: APP相关配置工具类
 */
object SettingUtil {

    /**
     * 获取当前主题颜色
     * @param context Context
     * @return Int
     */
    fun getColor(context: Context): Int {
        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val color1 = ContextCompat.getColor(context, R.color.colorPrimary)
        val color = defaultSharedPreferences.getInt("color", color1)
        // A saved value is kept only when it is exactly 0 or fully opaque; for example 0x80FF0000
        // (alpha 128) is dropped and colorPrimary is returned instead.
        return if (color == 0 || Color.alpha(color) == 255) color else color1
    }

    /**
     * 保存主题颜色
     * @param context Context
     * @param color Int
     */
    fun setColor(context: Context, @ColorInt color: Int) {
        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // apply() writes to disk asynchronously, but the in-memory preferences change at once, so
        // an immediate getColor already sees the new value.
        defaultSharedPreferences.edit().putInt("color", color).apply()
    }

    /**
     * 获取主题颜色 ColorStateList 类型
     * @param context Context
     * @return ColorStateList
     */
    fun getOneColorStateList(context: Context): ColorStateList {
        val colors = intArrayOf(getColor(context))
        val states = arrayOfNulls<IntArray>(1)
        // An empty state set matches every view state, so the single colour is used for pressed,
        // disabled, checked and all other states alike.
        states[0] = IntArray(0)
        return ColorStateList(states, colors)
    }

    /**
     * 获取主题颜色 ColorStateList 类型 传递参数
     * @param color Int
     * @return ColorStateList
     */
    fun getOneColorStateList(@ColorInt color: Int): ColorStateList {
        val colors = intArrayOf(color)
        val states = arrayOfNulls<IntArray>(1)
        states[0] = IntArray(0)
        return ColorStateList(states, colors)
    }

    fun setShapColor(view: View, @ColorInt color: Int) {
        // Precondition: the view's background must be a GradientDrawable such as a shape drawable;
        // any other or a null background makes this cast throw.
        val background = view.background as GradientDrawable
        background.setColor(color)
    }

    fun setShapColor(view: View, intArray: IntArray,orientation: GradientDrawable.Orientation) {
        val background = view.background as GradientDrawable
        background.orientation = orientation//设置渐变方向。
        background.colors=intArray
    }

    fun hideSoftKeyboard(activity: Activity?) {
        // Does nothing when the activity is null or no view has focus; HIDE_NOT_ALWAYS leaves the
        // keyboard up if it was shown with the forced flag.
        activity?.currentFocus?.let {
                val inputMethodManager = activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow( it.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
        }
    }
}
