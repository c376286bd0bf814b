/*
 * A title bar that inflates its own layout at construction. It can hide the whole bar, hide only
 * the battery indicator, or switch between a dark green and a white theme. A theme switch
 * recolours the title text, root background, fake status bar and the title's right-hand drawable
 * in one call, so they stay in step. It also stores the chosen mode as a tag on the title view.
 */
package cn.com.dratavo.b_module_main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cn.com.dratavo.a_common.app.ext.setDrawableRight
import cn.com.dratavo.a_common.app.widget.BatteryView
import cn.com.dratavo.b_module_main.R

class TopTitleLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {


    init {
        LayoutInflater.from(context).inflate(R.layout.widget_top_title_layout, this, true)

    }

    var isStatistics = false

     fun setTitleVisibility(show: Boolean) {
        // GONE also frees the bar's space, so the sibling views around it move into that space.
        visibility = if (show) View.VISIBLE else View.GONE
    }

     fun setBatteryVisibility(show: Boolean) {
        // INVISIBLE keeps the battery view's space, so the other title views do not shift.
        findViewById<BatteryView>(R.id.batteryView).visibility = if (show) View.VISIBLE else View.INVISIBLE
    }
     fun setDarkColor(isDark: Boolean){
        findViewById<TextView>(R.id.tv_title_name).setTextColor(
            ContextCompat.getColor(
                context,
                if(isDark) R.color.white else R.color.color_333
            )
        )
        //背景
        findViewById<ConstraintLayout>(R.id.root).setBackgroundColor(
            ContextCompat.getColor(
                context,
                if(isDark) R.color.color_38C3A1 else R.color.white
            )
        )
        // The fake status bar gets the same colour as the root, so the status bar area and the
        // title read as one block.
        findViewById<View>(R.id.fake_status_bar).setBackgroundColor(
            ContextCompat.getColor(
                context,
                if(isDark) R.color.color_38C3A1 else R.color.white
            )
        )
         //title右侧drawable
         findViewById<TextView>(R.id.tv_title_name).setDrawableRight(
             if(isDark) R.mipmap.mine_manage_combo_white01 else R.mipmap.mine_manage_combo_01
         )
         // setTag with a key throws if the key is not a resource id; runCatching discards any such
         // failure, so the colours above are still applied.
         runCatching {
             findViewById<TextView>(R.id.tv_title_name).setTag(R.id.text_tag_dark, isDark)
         }
    }
}
