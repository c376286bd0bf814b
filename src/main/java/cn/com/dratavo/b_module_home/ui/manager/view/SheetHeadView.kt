/*
 * Header row for the student sheet: it inflates its column-title layout into itself and lets the
 * caller hide the name, score and fix-status columns or rename the score column. SheetView holds
 * two of these, one above each student column, and gives both the same settings.
 */
package cn.com.dratavo.b_module_home.ui.manager.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dratavo.b_module_home.R

/**
 * defStyleAttr must be non-null, because the !! throws a NullPointerException on null before any
 * layout is inflated.
 */
class SheetHeadView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int? = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr!!) {
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.activity_homework_share_sheet_head, this, true)
    }

    /**
     * Each flag hides a title together with its divider line using GONE, so the remaining columns
     * close up. SheetItemView.hideItem applies the same three flags to row cells, which keeps
     * headers and rows aligned.
     */
    fun hideHeadItem(hideName: Boolean, hideScore: Boolean, hideFixStatus: Boolean) {
        findViewById<TextView>(R.id.tv_sheet_head_name).visibility =
            if (hideName) View.GONE else View.VISIBLE
        findViewById<View>(R.id.line_sheet_head_name).visibility =
            if (hideName) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_sheet_head_score).visibility =
            if (hideScore) View.GONE else View.VISIBLE
        findViewById<View>(R.id.line_sheet_head_score).visibility =
            if (hideScore) View.GONE else View.VISIBLE

        findViewById<TextView>(R.id.tv_sheet_head_fix_status).visibility =
            if (hideFixStatus) View.GONE else View.VISIBLE
        findViewById<View>(R.id.line_sheet_head_fix_status).visibility =
            if (hideFixStatus) View.GONE else View.VISIBLE
    }

    fun setScoreLabel(text: String) {
        findViewById<TextView>(R.id.tv_sheet_head_score).text = text
    }
}
