/*
 * Switches a LoadSir LoadService between its success, error, empty and loading pages. Each helper
 * other than showSuccess first registers a transport through setCallBack that fills the callback
 * layout's tv_load_tips text and its icon or progress views. It then calls showCallback with the
 * same callback class, so that page is displayed. Every view lookup goes through safe calls, so a
 * layout lacking one of these ids is skipped for that view.
 */
package cn.com.dratavo.a_common.app.ext

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.app.widget.page.loadCallBack.EmptyCallback
import cn.com.dratavo.a_common.app.widget.page.loadCallBack.ErrorCallback
import cn.com.dratavo.a_common.app.widget.page.loadCallBack.LoadingCallback

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.SizeUtils
import com.kingja.loadsir.core.LoadService

fun LoadService<*>.showSuccess() {
    // A member function with the same signature wins over an extension, so this call reaches
    // LoadService's own showSuccess rather than this function again.
    showSuccess()
}

fun LoadService<*>.showNetError(error: String = "当前网络不可用，请检查你的网络设置") {
    // Unlike showError, the icon here is always the network-error image; only the message varies.
    setCallBack(ErrorCallback()::class.java) { _, view ->
        val errorMsg = view?.findViewById<TextView>(R.id.tv_load_tips)
        errorMsg?.text = error
        val stateIcon = view?.findViewById<ImageView>(R.id.iv_load_icon)
        stateIcon?.setImageResource(R.mipmap.loading_net_error)
    }
    showCallback(ErrorCallback()::class.java)
}

fun LoadService<*>.showError(
    error: String = "请求失败",
    iconRes: Int? = R.mipmap.loading_empty_error
) {
    showCallback(ErrorCallback()::class.java)
    // The transport writes the message and icon into the error page's view; the showCallback after
    // it displays the page with that content.
    setCallBack(ErrorCallback()::class.java) { _, view ->
        val errorMsg = view?.findViewById<TextView>(R.id.tv_load_tips)
        errorMsg?.text = error
        // Passing iconRes as null leaves the layout's own icon in place, so only the text changes.
        iconRes?.let {
            val stateIcon = view?.findViewById<ImageView>(R.id.iv_load_icon)
            stateIcon?.setImageResource(iconRes)
        }
    }
    showCallback(ErrorCallback()::class.java)
}

fun LoadService<*>.showEmpty(
    tips: String = "暂无数据",
    iconRes: Int? = R.mipmap.loading_empty_error,
    iconHeight : Int? = null
) {
    showCallback(EmptyCallback()::class.java)
    // Same pattern as showError, with the extra icon height applied before the image is set.
    setCallBack(EmptyCallback()::class.java) { _, view ->
        val tipsMsg = view?.findViewById<TextView>(R.id.tv_load_tips)
        tipsMsg?.text = tips
        iconRes?.let {
            val stateIcon = view?.findViewById<ImageView>(R.id.iv_load_icon)
            // The default null, or a negative value, keeps the layout height. 80 dp on a density-2
            // screen gives 160 px.
            if (iconHeight!=null){
                if (iconHeight>=0){
                    val lay = stateIcon!!.layoutParams
                    lay.height =  SizeUtils.dp2px(iconHeight.toFloat())
                    stateIcon.layoutParams = lay
                }
            }
            stateIcon?.setImageResource(iconRes)
        }
    }
    showCallback(EmptyCallback()::class.java)
}

fun LoadService<*>.showLoading(tips: String = "加载中···", isLottieAnimation : Boolean? = true) {
    setCallBack(LoadingCallback()::class.java) { _, view ->
        val tipsMsg = view?.findViewById<TextView>(R.id.tv_load_tips)
        tipsMsg?.text = tips
        // Only true selects Lottie; false and null both fall back to the ProgressBar. INVISIBLE
        // keeps the hidden view's space, so switching modes does not shift the layout.
        if (isLottieAnimation == true){
            view?.findViewById<ProgressBar>(R.id.load_progressBar)?.visibility=View.INVISIBLE
            view?.findViewById<LottieAnimationView>(R.id.load_lottie)?.visibility=View.VISIBLE
            view?.findViewById<LottieAnimationView>(R.id.load_lottie)?.playAnimation()
        }else{
            view?.findViewById<ProgressBar>(R.id.load_progressBar)?.visibility=View.VISIBLE
            view?.findViewById<LottieAnimationView>(R.id.load_lottie)?.visibility=View.INVISIBLE
            // Stops the animation so a hidden Lottie view does not keep playing.
            view?.findViewById<LottieAnimationView>(R.id.load_lottie)?.cancelAnimation()
        }
    }
    showCallback(LoadingCallback()::class.java)
}
