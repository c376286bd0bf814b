/*
 * Builds the view for one homework page: a white LinearLayout acting as the sheet, with a
 * DotViewBitmapPlay stacked on top of it. Both children are constrained to the top, start and end
 * of this ConstraintLayout and share the same width, height and top margin. The width is the
 * screen width, scaled by ENV.bigSize when ENV.isBigSize is set, and the height keeps the PDF
 * page's aspect ratio. Drawing, progress and visibility calls from the scroll container are
 * forwarded to dotView.
 */
package cn.com.dratavo.b_module_home.ui.widget.play

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean.PageBean
import cn.com.dratavo.a_common.dmpen.constant.DotMatrixPenConstant
import cn.com.dratavo.b_module_home.R
import cn.com.dratavo.b_module_home.ui.widget.dotview.DotViewBitmapPlay

import kotlin.math.abs

class DotPageViewPlay @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int? = 0, pageBean: PageBean,index:Int,isDotPreModel:Boolean
) : ConstraintLayout(context, attributeSet, defStyleAttr!!) {

    var pageBean: PageBean
    var index: Int = 0
    var isDotPreModel: Boolean = false
    var dotView: DotViewBitmapPlay

    init {
        this.pageBean = pageBean
        this.index = index
        this.isDotPreModel = isDotPreModel
        dotView =
            DotViewBitmapPlay(context, pageBean = this.pageBean, index = this.index, isDotPreModel = this.isDotPreModel)
        this.clipChildren = false
        // Starts from the full screen width in pixels; for example, a 1080 px screen with a
        // bigSize of 2.0 gives a 2160 px page.
        var width = context.resources.displayMetrics.widthPixels
        if (ENV.isBigSize) {
            width = (width * ENV.bigSize).toInt()
        }
        // The height follows the PDF page ratio, the same ratio the scroll container uses for
        // HEIGHT_PAGE, so the page offsets it records line up with this view's size.
        val height = width * DotMatrixPenConstant.PAGE_PDF_HEIGHT / DotMatrixPenConstant.PAGE_PDF_WIDTH

        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = context.resources.getDimension(R.dimen.dp_10).toInt()
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            this.width = width
            this.height = height.toInt()
        }
        val pageHeight = layoutParams.height
        val linear = LinearLayout(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            gravity = Gravity.CENTER
            orientation = LinearLayout.VERTICAL
        }
        addView(linear, layoutParams)

        // Reuses the sheet's width, height, margin and constraints so that dotView exactly covers
        // the white background added just before it.
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = context.resources.getDimension(R.dimen.dp_10).toInt()
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            this.width = width
            this.height = pageHeight

        }
        addView(dotView, params)
    }

    /**
     * Shows dotView only while the top of this page's local visible rectangle lies within three
     * view widths, and sets it to GONE otherwise, so pages far from the viewport are neither laid
     * out nor drawn.
     */
    fun scrollChangeVisibility(){
        val rect= Rect()
        getLocalVisibleRect(rect)
        if(abs(rect.top)< width*3){
            dotView.visibility=View.VISIBLE
        }else{
            dotView.visibility=View.GONE

        }
    }

    fun startDrawLine4Server(){
        pageBean.handleToDownloadData()
        dotView.startDrawHistory()
    }

    /**
     * Passes the progress value through unchanged; the scroll container decides which value each
     * page receives.
     */
    fun updatePlayTotal(playTotal:Int,fromUser:Boolean){
        dotView.updatePlayTotal(playTotal,fromUser)
    }
}
