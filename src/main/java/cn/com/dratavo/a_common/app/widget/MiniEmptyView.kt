/*
 * Switches one inline placeholder between three states by toggling which of its inflated parts are
 * visible. Loading shows the spinner. Empty or error shows a tip with an optional icon. Success
 * hides the whole view. Any state can follow any other, and showLoading and showEmpty make the
 * view visible again after showSuccess hid it.
 */
package cn.com.dratavo.a_common.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import cn.com.dratavo.a_common.R

/** Small inline placeholder for lists and popups: loading, empty/error tip with an icon, or hidden once content shows. */
class MiniEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val icon: ImageView
    private val progress: ProgressBar
    private val tips: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_load_sir_mini, this, true)
        icon = findViewById(R.id.iv_load_icon_mini)
        progress = findViewById(R.id.load_progressBar_mini)
        tips = findViewById(R.id.tv_load_tips_mini)
        // This part of the inflated layout is never shown by this class.
        findViewById<View>(R.id.load_lottie_mini).visibility = View.GONE
    }

    /**
     * The defaults keep the current padding, so top or bottom can be changed alone; left and right
     * are left as they are.
     */
    fun setViewPadding(top: Int = paddingTop, bottom: Int = paddingBottom) {
        setPadding(paddingLeft, top, paddingRight, bottom)
    }

    fun showLoading() {
        visibility = View.VISIBLE
        progress.visibility = View.VISIBLE
        icon.visibility = View.GONE
        tips.visibility = View.GONE
    }

    fun showEmpty(tipsStr: String = "暂无数据", iconRes: Int = 0) {
        visibility = View.VISIBLE
        progress.visibility = View.GONE
        // An iconRes of 0 means no icon. The icon is hidden, and its previous image stays set.
        icon.visibility = if (iconRes != 0) View.VISIBLE else View.GONE
        if (iconRes != 0) icon.setImageResource(iconRes)
        tips.visibility = View.VISIBLE
        tips.text = tipsStr
    }

    fun showSuccess() {
        visibility = View.GONE
    }

    /** Empty tip when the list has no rows, hidden otherwise. */
    fun handlerResult(size: Int) {
        if (size == 0) showEmpty() else showSuccess()
    }
}
