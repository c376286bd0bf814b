/*
 * A LoadSir page-state callback that uses one shared layout and shows either a loading indicator
 * (a Lottie animation or a ProgressBar) or a static icon, plus optional tip text. The init block
 * copies the nullable constructor arguments into non-null fields, and a null argument keeps the
 * default. onViewCreate reads those fields to decide which views to reveal.
 */
package cn.com.dratavo.a_common.app.widget.page.loadCallBack

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import cn.com.dratavo.a_common.R

import com.airbnb.lottie.LottieAnimationView
import com.kingja.loadsir.callback.Callback

open class BaseCallback(
    iconRes: Int?,
    tipsStr: String?,
    isLoading: Boolean?,
    isLottieAnimation: Boolean?
) : Callback() {

    private var iconRes: Int = 0
    private var tipsStr: String = ""
    private var isLoading = false
    private var isLottieAnimation = false

    init {
        // A null argument leaves the default. For example, iconRes = null keeps 0, and
        // onViewCreate then falls back to the error image.
        iconRes?.run { this@BaseCallback.iconRes = this }
        tipsStr?.run { this@BaseCallback.tipsStr = this }
        isLoading?.run { this@BaseCallback.isLoading = this }
        isLottieAnimation?.run { this@BaseCallback.isLottieAnimation = this }
    }

    override fun onCreateView(): Int = R.layout.layout_load_sir

    override fun onViewCreate(context: Context?, view: View?) {
        if (isLoading) {
            if (isLottieAnimation) {
                view?.findViewById<LottieAnimationView>(R.id.load_lottie)?.visibility = View.VISIBLE
                view?.findViewById<LottieAnimationView>(R.id.load_lottie)?.playAnimation()
            } else {
                view?.findViewById<ProgressBar>(R.id.load_progressBar)?.visibility = View.VISIBLE
            }
        } else {
            view?.findViewById<ImageView>(R.id.iv_load_icon)?.visibility = View.VISIBLE
            // Any iconRes of 0 or below counts as unset and selects the default image.
            view?.findViewById<ImageView>(R.id.iv_load_icon)?.setImageResource(if (iconRes > 0) iconRes else R.mipmap.loading_empty_error)
        }

        // An empty tip leaves whatever text the layout already holds.
        if (tipsStr.isNotEmpty()) {
            view?.findViewById<TextView>(R.id.tv_load_tips)?.text = tipsStr
        }
    }
}
