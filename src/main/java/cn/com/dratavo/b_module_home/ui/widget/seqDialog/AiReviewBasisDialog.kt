/*
 * Centered dialog that shows a review-basis text, rendered as rich text in a web view. Both
 * factory methods store the text as the "reviewBasis" argument. onActivityCreated then sizes the
 * window from the screen, stores that width in mDialogWidth, wires the confirm button and passes
 * the argument to updateUI. updateUI measures the text against mDialogWidth, sets the web view
 * height within 110 to 260 dp, and loads the rich-text page with an init script that carries the
 * text as JSON. The web view is destroyed and removed in onDestroyView.
 */
package cn.com.dratavo.b_module_home.ui.widget.seqDialog

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.config.WebViewConfig
import cn.com.dratavo.a_common.app.help.safeDestroyAndRemove
import cn.com.dratavo.a_common.app.util.GsonUtils
import cn.com.dratavo.a_common.app.util.TempLogUtil
import cn.com.dratavo.a_common.app.util.TextMeasureUtils
import cn.com.dratavo.a_common.app.widget.webview.MyWebView
import cn.com.dratavo.a_common.app.widget.webview.WebViewUtil
import cn.com.dratavo.a_common.data.model.bean.RichTextBean
import cn.com.dratavo.b_module_home.R
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SizeUtils
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

/**
 * 文案提示
 */
class AiReviewBasisDialog : DialogFragment() {

    companion object {
        /**
         * Builds the dialog without showing it; the caller shows it later, for example through the
         * instance showDialog.
         */
        fun createDialog(reviewBasis:String): AiReviewBasisDialog {
            val dialog = AiReviewBasisDialog()
            val bundle = Bundle()
            bundle.putSerializable("reviewBasis", reviewBasis)
            dialog.arguments = bundle
            return dialog
        }

        fun showDialog(fragmentManager: FragmentManager,reviewBasis:String): AiReviewBasisDialog {
            val dialog = AiReviewBasisDialog()
            val bundle = Bundle()
            bundle.putSerializable("reviewBasis", reviewBasis)
            dialog.arguments = bundle
            // showNow commits the fragment transaction immediately instead of posting it.
            dialog.showNow(fragmentManager, "iaReviewDialog")
            return dialog
        }
    }

    private var mDialogWidth = 0

    override fun getTheme(): Int {
        return R.style.NormalDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.view_pop_ai_review_basis, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        TempLogUtil.debug("onActivityCreated()")
        dialog?.let {
            it.window?.let { window ->
                window.setBackgroundDrawable(BitmapDrawable())
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                val screenWidth = window.context.resources.displayMetrics.widthPixels
                val screenHeight = window.context.resources.displayMetrics.heightPixels

                // Width is a fraction of screen width: a phone at 1080x2340 in portrait gets 1080
                // * 0.8 = 864 px, portrait tablets get 0.6, landscape devices 0.4, and ENV.isEgg
                // builds get 0.7 on any device.
                val width = if (!ENV.isEgg){
                    if (DeviceUtils.isTablet()) {   //平板适配
                        if (screenWidth <= screenHeight) {
                            screenWidth * 0.6
                        } else {
                            screenWidth * 0.4
                        }
                    }else{
                        if (screenWidth <= screenHeight) {
                            screenWidth * 0.8
                        } else {
                            screenWidth * 0.4
                        }
                    }
                }else{
                    screenWidth.times(0.7)
                }
                val attributes = window.attributes
                attributes.width = width.toInt()
                attributes.gravity = Gravity.CENTER
                window.attributes = attributes

                // Kept for updateUI, which measures the text against this width; it is 0 until
                // this method runs.
                mDialogWidth = width.toInt()
            }
        }


        requireView().findViewById<TextView>(R.id.tv_confirm).setOnClickListenerNoRepeat {
            dismiss()
        }

        // A missing argument falls back to an empty string.
        updateUI(arguments?.getString("reviewBasis") ?: "")
    }

    fun showDialog(fragmentManager: FragmentManager) {
        // Keeps the same fragment from being added twice.
        if (!isAdded) {
            showNow(fragmentManager, "iaReviewDialog")
        }
    }


    fun updateUI(reviewBasis: String) {
        // The text is wrapped in a RichTextBean and embedded as JSON in the JavaScript call that
        // the page runs to initialise.
        val url = "window.initRichText(${GsonUtils.toJson(RichTextBean(reviewBasis))})"
        // The text area is the dialog width minus 40 dp of horizontal space.
        val tvWidth = mDialogWidth - SizeUtils.dp2px(40f)
        // The height measured at 14 dp text with 1.2 line spacing is clamped, so short text still
        // gets 110 dp and long text stops at 260 dp.
        val tvHeight = TextMeasureUtils.getTextHeight(
            reviewBasis,
            SizeUtils.dp2px(14f).toFloat(),
            tvWidth,
            lineSpacingMultiplier = 1.2f
        ).coerceIn(SizeUtils.dp2px(110f), SizeUtils.dp2px(260f))
        val params = requireView().findViewById<MyWebView>(R.id.webView).layoutParams
        // Layout params are reassigned only when the height changes, which avoids a needless
        // relayout.
        if (params.height != tvHeight){
            params.height = tvHeight
            requireView().findViewById<MyWebView>(R.id.webView).layoutParams = params
        }

        // The init script is set before the page load starts.
        requireView().findViewById<MyWebView>(R.id.webView).setInitH5Js(url)
        requireView().findViewById<MyWebView>(R.id.webView).loadUrl(
            WebViewUtil.addCommonParams(
                WebViewConfig.getH5Url(
                    "/richText"
                )
            )
        )

    }

    override fun onDestroyView() {
        // The web view is torn down before super.onDestroyView, while requireView still returns
        // the view.
        requireView().findViewById<MyWebView>(R.id.webView)?.run {
               safeDestroyAndRemove()
        }
        super.onDestroyView()
    }
}
