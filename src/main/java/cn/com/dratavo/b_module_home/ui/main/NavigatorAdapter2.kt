/*
 * Builds the tab titles and indicator for a MagicIndicator strip whose tabs split the screen width
 * evenly. getCount decides how many entries of titles are shown, and getItemWidth divides the
 * usable width by that count, so both the title views and the indicator line follow it. Selection
 * is shown by restyling each title's TextView; the line indicator is drawn transparent. A tap on a
 * title only reports its index through callback, so the caller decides what switching a tab means.
 */
package cn.com.dratavo.b_module_home.ui.main

import android.content.Context
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.com.dratavo.a_common.app.ext.setBold
import cn.com.dratavo.b_module_home.R

import com.blankj.utilcode.util.SizeUtils

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class NavigatorAdapter2(
    var titles: ArrayList<String>,
    var callback: ((Int) -> Unit),
) : CommonNavigatorAdapter() {
    /**
     * When true, the last entry of titles is left out; getCount reads this flag on every call.
     */
    var hideWall = false

    /**
     * Title views are built for indices 0 until getCount, so hiding one tab drops titles' last
     * element: four titles with hideWall set give three tabs.
     */
    override fun getCount(): Int {
        return if (hideWall) {
            titles.size - 1
        } else {
            titles.size
        }
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
        val simplePagerTitleView = CommonPagerTitleView(context)
        simplePagerTitleView.setContentView(R.layout.fragment_homework_detail_tab2)
        val tvValue: TextView = simplePagerTitleView.findViewById(R.id.tv_value)
        // Every tab gets the same fixed width, so the tabs fill the strip evenly instead of
        // wrapping their text.
        tvValue.width = getItemWidth(context)
        tvValue.text = titles[index]
        simplePagerTitleView.onPagerTitleChangeListener =
            object : CommonPagerTitleView.OnPagerTitleChangeListener {
                // The selected tab is shown by its color, bold text and a background drawable,
                // since the indicator itself is invisible.
                override fun onSelected(index: Int, totalCount: Int) {
                    tvValue.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_13B08A
                        )
                    )
                    tvValue.setBold(true)
                    tvValue.setBackgroundResource(R.drawable.bg_homework_detail_tab_top_select)

                }

                override fun onDeselected(index: Int, totalCount: Int) {
                    tvValue.setTextColor(ContextCompat.getColor(context, R.color.color_333))
                    tvValue.setBold(false)
                    // A resource id of 0 removes the selected background, returning the tab to its
                    // plain look.
                    tvValue.setBackgroundResource(0)
                }

                override fun onLeave(
                    index: Int,
                    totalCount: Int,
                    leavePercent: Float,
                    leftToRight: Boolean,
                ) {
                }

                override fun onEnter(
                    index: Int,
                    totalCount: Int,
                    enterPercent: Float,
                    leftToRight: Boolean,
                ) {

                }
            }
        // The click is passed straight to callback; nothing here changes the selected page.
        simplePagerTitleView.setOnClickListener {
            callback.invoke(index)
        }
        return simplePagerTitleView
    }


    override fun getIndicator(context: Context?): IPagerIndicator? {
        // An exact-width line as tall as the tab and in a transparent color, so it moves with
        // paging but is never seen.
        val indicator = LinePagerIndicator(context)
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineHeight = UIUtil.dip2px(context, 50.0).toFloat()
        indicator.lineWidth = getItemWidth(context).toFloat()
        indicator.roundRadius = UIUtil.dip2px(context, 12.0).toFloat()
        indicator.setColors(ContextCompat.getColor(context!!, R.color.transparent))
        return indicator
    }

    /**
     * With no context the screen width is unknown, so a fixed 100dp is used instead.
     */
    fun getItemWidth(context: Context?): Int {
        if (context == null) {
            return SizeUtils.dp2px(100F)
        }
        // Screen width minus 24dp, split by the tab count: on a 1080px screen where 24dp is 72px,
        // three tabs are (1080 - 72) / 3 = 336px each.
        return (context.resources.displayMetrics.widthPixels - SizeUtils.dp2px(24F)) / getCount()
    }
}
