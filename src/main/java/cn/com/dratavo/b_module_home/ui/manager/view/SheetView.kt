/*
 * Builds a shareable score sheet for one class's homework: a title and time, two header rows, and
 * the students split into two side-by-side columns. updateStudentList filters, sorts and formats
 * the students, may grow the view's height, rebuilds both columns and then calls updateItem.
 * updateItem pushes the same column-hiding flags to both headers and every row. getBitmap renders
 * the view into a half-size image and returns null until the view has been laid out.
 */
package cn.com.dratavo.b_module_home.ui.manager.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import cn.com.dratavo.a_common.data.model.bean.HomeworkClassDetailBean
import cn.com.dratavo.b_module_home.R
import com.blankj.utilcode.util.SizeUtils
import me.hgj.jetpackmvvm.ext.util.formatScore

class SheetView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int? = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr!!) {
    init {
        LayoutInflater.from(context).inflate(R.layout.activity_homework_share_sheet, this, true)
    }

    fun updateTitle(title: String, time: String) {
        findViewById<TextView>(R.id.tv_sheet_title).text = title
        findViewById<TextView>(R.id.tv_sheet_time).text = time
    }


    fun updateStudentList(
        detailBean: HomeworkClassDetailBean,
        justB: Boolean,
        hideName: Boolean,
        hideScore: Boolean,
        hideFixStatus: Boolean
    ) {
        // With justB, only students whose level is one of the strings "0" to "3" are kept. Sorting
        // puts blank numbers last and compares numbers as strings, so "10" sorts before "9". Ties
        // are broken by userNameInx.
        val detailList = if (justB) {
            detailBean.studentList.filter { listOf("0","1","2","3").contains(it.level) }
        } else {
            detailBean.studentList
        }.sortedWith(


           compareBy<HomeworkClassDetailBean.StudentBean> { it.userNo.isNullOrEmpty() }  // null 沉底
            .thenBy { it.userNo ?: "" }  // 按 userNo 字符串比较


      .thenBy { it.userNameInx }  // userNo 相同时按 userNameInx 排序

        ).onEach {
            // This writes scoreValue into the beans that detailBean also holds, and it must run
            // before rows are built because SheetItemView reads it. When useScore is "1" the score
            // is used with no suffix; otherwise the rate gets a "%" unless it is null or empty.
            val value = if (detailBean.useScore == "1") it.score else it.rate
            val rate = if (detailBean.useScore == "1") "" else if(value.isNullOrEmpty()) "" else "%"
            it.scoreValue = "${formatScore(value)}${rate}"
        }
        // This is the last index placed in the first column. For example, 7 rows give (7-1)/2 = 3,
        // so indices 0-3 go left and 4-6 go right. An empty list gives 0 and adds no rows.
        val itemNum = (detailList.size - 1) / 2
        // The threshold counts all students before filtering. The height passed on is the left
        // column's row count.
        if (detailBean.studentList.size > 60) {
            updateRootHeight(itemNum + 1)
        }
        // Both columns are cleared first, so repeated calls replace rows rather than appending
        // them.
        findViewById<LinearLayout>(R.id.ll_content_1).removeAllViews()
        findViewById<LinearLayout>(R.id.ll_content_2).removeAllViews()
        detailList.forEachIndexed { index, studentBean ->
            val item = SheetItemView(context, studentBean)
            if (index <= itemNum) {
                findViewById<LinearLayout>(R.id.ll_content_1).addView(item)
            } else {
                findViewById<LinearLayout>(R.id.ll_content_2).addView(item)
            }
        }

        val scoreLabel = if (detailBean.useScore == "1") "得分" else "得分率"
        findViewById<SheetHeadView>(R.id.sheetHeadView).setScoreLabel(scoreLabel)
        findViewById<SheetHeadView>(R.id.sheetHeadView2).setScoreLabel(scoreLabel)

        // This is applied last so that the freshly built rows pick up the current hiding flags.
        updateItem(hideName, hideScore, hideFixStatus)
    }

    fun updateItem(hideName: Boolean, hideScore: Boolean, hideFixStatus: Boolean) {
        findViewById<SheetHeadView>(R.id.sheetHeadView).hideHeadItem(
            hideName = hideName,
            hideScore = hideScore,
            hideFixStatus = hideFixStatus
        )

        findViewById<SheetHeadView>(R.id.sheetHeadView2).hideHeadItem(
            hideName = hideName,
            hideScore = hideScore,
            hideFixStatus = hideFixStatus
        )
        findViewById<LinearLayout>(R.id.ll_content_1).children.forEach {
            if (it is SheetItemView) {
                it.hideItem(
                    hideName = hideName,
                    hideScore = hideScore,
                    hideFixStatus = hideFixStatus
                )
            }

        }

        findViewById<LinearLayout>(R.id.ll_content_2).children.forEach {
            if (it is SheetItemView) {
                it.hideItem(
                    hideName = hideName,
                    hideScore = hideScore,
                    hideFixStatus = hideFixStatus
                )
            }

        }
    }

    /**
     * 行数超过 30 时按行数计算高度，否则固定为 1200dp
     */
    private fun updateRootHeight(itemNum: Int) {
        val mHeight = SizeUtils.dp2px(1200F)
        // For example, 36 rows give 144dp + 29dp × 36 = 1188dp, converted to pixels.
        val myHeight = if (itemNum > 30) {
            SizeUtils.dp2px(144F) + SizeUtils.dp2px(29F) * itemNum
        } else {
            mHeight
        }
        // The cast requires this view's parent to be a ConstraintLayout. Reassigning layoutParams
        // requests a new layout pass.
        val mLayoutParams = layoutParams as ConstraintLayout.LayoutParams
        mLayoutParams.height = myHeight
        layoutParams = mLayoutParams
    }

    fun getBitmap(): Bitmap? {
        // The bitmap is half the view's width and height in RGB_565, which has no alpha. The 0.5
        // canvas scale shrinks the full drawing so it fits.
        val h = this.height
        var bitmap: Bitmap? = null
        if (this.width > 0 && h > 0) {
            bitmap =
                Bitmap.createBitmap(
                    this.width / 2,
                    h / 2,
                    Bitmap.Config.RGB_565
                )
            val canvas = Canvas(bitmap)
            canvas.save()
            canvas.scale(0.5f, 0.5f)
            draw(canvas)
            canvas.restore()
        }

        return bitmap
    }
}
