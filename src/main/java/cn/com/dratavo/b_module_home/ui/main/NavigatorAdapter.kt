/*
 * Builds the class-selector titles and indicator for a MagicIndicator CommonNavigator. It makes
 * one title per PublishClassBean, showing objName, black when selected and gray otherwise. Under
 * the titles it draws a fixed-size rounded line. A click only passes the title's index to
 * callback, so the caller decides the selection and moves the indicator.
 */
package cn.com.dratavo.b_module_home.ui.main

import android.content.Context
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.com.dratavo.a_common.data.model.bean.HomeworkPublishInfo
import cn.com.dratavo.b_module_home.R

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * The list is read by position on each call, so its order fixes which index the callback receives.
 */
class NavigatorAdapter(var list: ArrayList<HomeworkPublishInfo.PublishClassBean>, var callback: ((Int) -> Unit)) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return list.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val colorTransitionPagerTitleView = CommonPagerTitleView(context)
        // The layout must contain a TextView with id tv_value, because findViewById would return
        // null and setting its text would throw.
        colorTransitionPagerTitleView.setContentView(R.layout.fragment_homework_detail_tab1)
        val titleText = colorTransitionPagerTitleView.findViewById<TextView>(R.id.tv_value)
        titleText.text = list[index].objName
        val onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                // The color changes only on select and deselect; onLeave and onEnter are empty, so
                // there is no fade while swiping.
                override fun onSelected(index: Int, totalCount: Int) {
                    titleText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.black
                        )
                    )
                }

                override fun onDeselected(index: Int, totalCount: Int) {
                    titleText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_BBBBBB
                        )
                    )
                }

                override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
                override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
            }
        colorTransitionPagerTitleView.setOnPagerTitleChangeListener(onPagerTitleChangeListener)
        // The index is captured when the title is created, so a click reports the position the
        // title was built for.
        colorTransitionPagerTitleView.setOnClickListener { callback.invoke(index) }
        return colorTransitionPagerTitleView
    }


    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // MODE_EXACTLY draws the line at lineWidth, 32dp, whatever the title's width, with height
        // 4dp and corner radius 2dp.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineHeight = UIUtil.dip2px(context, 4.0).toFloat()
        indicator.lineWidth = UIUtil.dip2px(context, 32.0).toFloat()
        indicator.roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
        indicator.setColors(ContextCompat.getColor(context!!, R.color.colorPrimary))
        return indicator
    }

}
