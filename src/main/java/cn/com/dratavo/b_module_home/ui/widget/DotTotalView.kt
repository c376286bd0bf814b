/*
 * Shows the score rate and reviewed total of a homework report, and hides itself when the report
 * has no rate. The constructor works out width ratios and a right offset from the screen width and
 * the bean's column count, inflates the layout, and then fills the text. getSeqLayoutParams uses
 * that offset to place a wrap-content child at the top end.
 */
package cn.com.dratavo.b_module_home.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean
import cn.com.dratavo.a_common.dmpen.constant.DotMatrixPenConstant
import cn.com.dratavo.b_module_home.R

import me.hgj.jetpackmvvm.ext.util.formatScore
import me.hgj.jetpackmvvm.ext.util.toStringNotNull

class DotTotalView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int? = 0, var homeworkDetailBean: HomeworkDetailBean) :
    ConstraintLayout(context, attributeSet, defStyleAttr!!) {

    private var mScale = 1.0f

    private var mScale4Design = 1.0f

    private var rightMargin: Int = 0

    init {
        clipChildren = false
        // On big-size devices the working width is the screen width scaled by ENV.bigSize and
        // truncated to Int; every ratio below uses this width.
        var widthPixels = context.resources.displayMetrics.widthPixels
        if (ENV.isBigSize) {
            widthPixels = (ENV.bigSize * widthPixels).toInt()
        }
        // 获取整张答题卡PDF宽度
        mScale = DotMatrixPenConstant.PAGE_PDF_WIDTH / widthPixels
        mScale4Design = when (homeworkDetailBean.hwSplitColumnNum > 1 && homeworkDetailBean.base?.answerSheetType == "2") {
            true -> {
                if (homeworkDetailBean.hwSplitColumnNum == 2) 1799.9999f / widthPixels else 1799.9999f / widthPixels
            }
            else -> 1080f / widthPixels
        }
        // The offset is the width of every column but the first, using integer division; for
        // example, width 1080 with 3 columns gives 1080 - 360 = 720, and a single column gives 0.
        rightMargin = if (homeworkDetailBean.hwSplitColumnNum > 1) widthPixels - widthPixels / homeworkDetailBean.hwSplitColumnNum else 0
        LayoutInflater.from(context).inflate(R.layout.view_dot_preview_total, this, true)

        updateTotal(homeworkDetailBean)
    }

    /**
     * Shown only when rate is non-null and non-empty; rate goes on a second line with a percent
     * sign, and the total comes from reviewScore through formatScore.
     */
    fun updateTotal(homeworkDetailBean: HomeworkDetailBean) {
        if (TextUtils.isEmpty(homeworkDetailBean.reportInfo?.rate).not()) {
            visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_total_right_rate).text = "得分率\n${(homeworkDetailBean.reportInfo?.rate).toStringNotNull()}%"
            findViewById<TextView>(R.id.tv_total).text = homeworkDetailBean.reportInfo?.reviewScore.formatScore()
        }else {
            visibility = View.GONE
        }
    }

    /**
     * 得分布局参数
     */
    fun getSeqLayoutParams() = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
        topMargin = context.resources.getDimension(R.dimen.dp_15).toInt() + context.resources.getDimension(R.dimen.dp_10).toInt()
        // The qualified name reads the view's column offset, because the bare rightMargin inside
        // apply is the params' own field.
        rightMargin = this@DotTotalView.rightMargin + context.resources.getDimension(R.dimen.dp_12).toInt()
        // Constrained to the parent's end and top, since 0 is the parent id; the right margin
        // grows by the column offset.
        endToEnd = 0
        topToTop = 0
    }
}
