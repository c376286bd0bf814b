/*
 * One student row in the sheet. The constructor fills the name, number, level, score and
 * fix-status cells once from a StudentBean, and hideItem later hides columns to match the header.
 * Every constructor needs the bean, so rows are built in code rather than from XML. The bean's
 * scoreValue must already be set, as SheetView does before creating rows.
 */
package cn.com.dratavo.b_module_home.ui.manager.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cn.com.dratavo.a_common.data.model.bean.HomeworkClassDetailBean
import cn.com.dratavo.b_module_home.R

class SheetItemView : ConstraintLayout {
    constructor(
        context: Context,
        item: HomeworkClassDetailBean.StudentBean
    ) : this(context, null, item)

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        item: HomeworkClassDetailBean.StudentBean
    ) : this(context, attributeSet, 0, item)

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int?,
        item: HomeworkClassDetailBean.StudentBean
    ) : super(context, attributeSet, defStyleAttr!!) {
        LayoutInflater.from(context).inflate(R.layout.activity_homework_share_sheet_item, this, true)
        findViewById<TextView>(R.id.tv_sheet_name).text = item.userName
        // orEmpty followed by ifEmpty shows "--" for both a null and an empty number. The level
        // cell below works the same way.
        findViewById<TextView>(R.id.tv_sheet_number).text = item.userNo.orEmpty().ifEmpty { "--" }

        findViewById<TextView>(R.id.tv_sheet_level).text = item.levelName.orEmpty().ifEmpty { "--" }
        // A reviewStatus of 2 ("not submitted") overwrites the level text set on the line above.
        if (item.reviewStatus == 2) {
            findViewById<TextView>(R.id.tv_sheet_level).text = "未提交"
        }
        // Status 0 shows the score, or "awaiting review" when there is none. Status 1 shows the
        // score as is, status 2 shows "not submitted", and any other status leaves the cell blank.
        findViewById<TextView>(R.id.tv_sheet_score).text = when (item.reviewStatus) {
            2 -> "未提交"
            0 -> if (item.scoreValue.isNullOrEmpty()) "待批阅" else item.scoreValue

            1 -> item.scoreValue
            else -> ""
        }

        // Branches are checked in order: null or empty means "no correction needed", "1" means
        // pending, "2" means corrected, and any other non-empty value counts as passed.
        findViewById<TextView>(R.id.tv_sheet_fix_status).text = when {
            item.reviseStatus.isNullOrEmpty() -> "无需订正"
            item.reviseStatus == "1" -> "待订正"
            item.reviseStatus == "2" -> "有订正"
            else -> "订正通过"
        }
    }

    fun hideItem(hideName: Boolean, hideScore: Boolean, hideFixStatus: Boolean) {
        findViewById<TextView>(R.id.tv_sheet_name).visibility =
            if (hideName) View.GONE else View.VISIBLE
        findViewById<View>(R.id.line_sheet_name).visibility =
            if (hideName) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_sheet_score).visibility =
            if (hideScore) View.GONE else View.VISIBLE
        findViewById<View>(R.id.line_sheet_score).visibility =
            if (hideScore) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_sheet_fix_status).visibility =
            if (hideFixStatus) View.GONE else View.VISIBLE
        findViewById<View>(R.id.line_sheet_fix_status).visibility =
            if (hideFixStatus) View.GONE else View.VISIBLE

        // With the name column gone, the number cell is filled with color_line. Otherwise 0 is
        // fully transparent ARGB, which clears that fill again when the name is shown.
        if (hideName) {
            findViewById<TextView>(R.id.tv_sheet_number).setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_line
                )
            )
        } else {
            findViewById<TextView>(R.id.tv_sheet_number).setBackgroundColor(0x0000)
        }
    }
}
