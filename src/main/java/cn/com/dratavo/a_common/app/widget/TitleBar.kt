package cn.com.dratavo.a_common.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cn.com.dratavo.a_common.R
import com.blankj.utilcode.util.SizeUtils

/** Screen title bar (view_toolbar_simple, @id/include_top): return button, title, optional bottom line. */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    val ivReturn: ImageView
    private val tvTitle: TextView
    private val line: View

    init {
        LayoutInflater.from(context).inflate(R.layout.view_toolbar_simple, this, true)
        ivReturn = findViewById(R.id.iv_return)
        tvTitle = findViewById(R.id.tv_title)
        line = findViewById(R.id.line)
        line.visibility = View.GONE
    }

    fun setTitle(title: String) {
        tvTitle.text = title
    }

    fun showLine(show: Boolean): TitleBar {
        line.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }

    /** Keeps [dp] free on both sides of the title so a long one does not run under the buttons. */
    fun setTitlePadding(dp: Int) {
        val px = SizeUtils.dp2px(dp.toFloat())
        tvTitle.setPadding(px, tvTitle.paddingTop, px, tvTitle.paddingBottom)
    }

    /** Black bar with white title and icon when [dark], else white bar with dark title and icon. */
    fun setColorMode(dark: Boolean) {
        applyColors(if (dark) R.color.black else R.color.white, if (dark) R.color.white else R.color.color_333)
    }

    /** Main-colour bar with white title and icon. */
    fun setColorMain() {
        applyColors(R.color.colorPrimary, R.color.white)
    }

    private fun applyColors(background: Int, foreground: Int) {
        setBackgroundColor(ContextCompat.getColor(context, background))
        val color = ContextCompat.getColor(context, foreground)
        tvTitle.setTextColor(color)
        ivReturn.setColorFilter(color)
    }
}
