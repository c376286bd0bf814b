/*
 * Shows short toasts through the hjq ToastUtils, styled by AppToastStyle which init installs with
 * the Application, and falls back to the blankj ToastUtils when the first call throws. Empty text
 * and a null or 0 string resource id show nothing.
 */
package cn.com.dratavo.a_common.app.util

import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import androidx.annotation.StringRes
import com.hjq.toast.ToastUtils
import com.hjq.toast.style.BlackToastStyle

object ToastUtil {

    fun init(application: Application) {
        ToastUtils.init(application, AppToastStyle())
    }

    fun show(text: CharSequence?, defaultText: String? = ""){
        // When text is null or empty, defaultText is shown instead; if that is also empty,
        // showShort returns without a toast.
        showShort(if (text.isNullOrEmpty()){
            defaultText
        } else {
            text
        })
    }

    fun showShort(text: CharSequence?) {
        if (TextUtils.isEmpty(text))return
        try {
            ToastUtils.showShort(text)
        } catch (e: Exception) {
            com.blankj.utilcode.util.ToastUtils.showShort(text)
        }
    }

    fun showShort(@StringRes stringId: Int?) {
        if (stringId == null || stringId == 0)return
        try {
            TempLogUtil.debug("toast2-->" + stringId)
            ToastUtils.showShort(stringId)
        } catch (e: Exception) {
            com.blankj.utilcode.util.ToastUtils.showShort(stringId)
        }
    }

    class AppToastStyle : BlackToastStyle() {

        override fun getHorizontalPadding(context: Context): Int {
            // 16 dp converted to pixels for the current density, e.g. 32 px at density 2.0; the
            // vertical padding uses the same value, and getTranslationZ returns 0.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                context.resources.displayMetrics
            ).toInt()
        }

        override fun getVerticalPadding(context: Context): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                context.resources.displayMetrics
            ).toInt()
        }

        override fun getTranslationZ(context: Context): Float {
            return 0f
        }
    }
}
