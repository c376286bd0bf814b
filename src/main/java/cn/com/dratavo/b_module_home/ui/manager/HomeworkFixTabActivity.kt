/*
 * Shows a two-tab corrections screen for one homework, with each tab's title carrying a live item
 * count. launch passes a HomeworkPublishInfo in the intent, and initView reads it back and builds
 * the pages. Two HomeworkFixFragment instances, told apart only by their tabIndex argument, fill a
 * NoScrollViewPager. A MagicIndicator navigator draws the titles from the shared titles array.
 * LiveBus events put new counts into listCounts, and updateTabLayout rewrites titles and redraws
 * the navigator.
 */
package cn.com.dratavo.b_module_home.ui.manager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.widget.viewpager.NoScrollViewPager
import cn.com.dratavo.a_common.data.model.bean.HomeworkPublishInfo
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_home.R
import cn.com.dratavo.b_module_home.adapter.FixListTabAdapter
import cn.com.dratavo.b_module_home.viewmodel.VmHomeworkManager

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/*订正管理*/
class HomeworkFixTabActivity : BaseActivity<VmHomeworkManager>() {

    companion object {
        /**
         * Puts homeworkInfo under the same "homeworkInfo" key that initView reads back.
         */
        fun launch(
            context: Context,
            homeworkInfo: HomeworkPublishInfo,
        ) {
            val intent = Intent(context, HomeworkFixTabActivity::class.java)
            intent.putExtra("homeworkInfo", homeworkInfo)
            context.startActivity(intent)
        }
    }

    private var currentTabIndex: Int = 0
    var homeworkInfo: HomeworkPublishInfo? = null
    private val fragments = ArrayList<HomeworkFixFragment>(2)
    private var titles = arrayOf("未发起订正", "已发起订正")
    /**
     * Item counts for the two tabs, in tab order; they start at 0 until a LiveBus event arrives.
     */
    private val listCounts = arrayOf(0, 0)

    override fun layoutId(): Int = R.layout.activity_homework_fix_tab

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("订正管理")

        // The cast needs the extra to be present and of this type, as launch supplies it.
        homeworkInfo = intent?.getSerializableExtra("homeworkInfo") as HomeworkPublishInfo
        initTabLayout()
    }

    private fun initTabLayout() {
        // Titles are rebuilt with their counts before the pages and navigator read them, so the
        // first display reads "未发起订正(0)".
        titles[0] = "未发起订正(" + listCounts[0].toString() + ")"
        titles[1] = "已发起订正(" + listCounts[1].toString() + ")"
        for (i in titles.indices) {
            val fragment = HomeworkFixFragment()
            val bundle = Bundle()
            // Each fragment learns which tab it fills only from this argument: 0 for the first
            // title, 1 for the second.
            bundle.putInt("tabIndex", i)
            fragment.arguments = bundle
            fragments.add(fragment)
        }
        findViewById<NoScrollViewPager>(R.id.viewpager).setScroll(true)
        findViewById<NoScrollViewPager>(R.id.viewpager).adapter =
            FixListTabAdapter(supportFragmentManager, titles, fragments)
        // A limit equal to the page count keeps both fragments alive when switching tabs.
        findViewById<NoScrollViewPager>(R.id.viewpager).offscreenPageLimit = fragments.size

        val commonNavigator = CommonNavigator(mActivity)
        // The adapter reads titles on each getTitleView call, so changing its elements and
        // notifying the navigator is enough to show new counts.
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size
            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val simplePagerTitleView = CommonPagerTitleView(context)
                simplePagerTitleView.setContentView(R.layout.activity_homework_fix_tab_item)
                val tvValue: TextView = simplePagerTitleView.findViewById(R.id.tv_value)
                tvValue.text = titles[index]
                simplePagerTitleView.onPagerTitleChangeListener =
                    object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        // Selection is shown by text color alone, black when selected and grey
                        // otherwise; the line indicator marks the position.
                        override fun onSelected(index: Int, totalCount: Int) {
                            tvValue.setTextColor(ContextCompat.getColor(context, R.color.black))
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            tvValue.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.color_BBBBBB
                                )
                            )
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
                // A tap switches the pager, which then drives the indicator through the binding
                // below, and records the tapped tab in currentTabIndex.
                simplePagerTitleView.setOnClickListener {
                    findViewById<NoScrollViewPager>(R.id.viewpager).currentItem = index
                    currentTabIndex = index
                }
                return simplePagerTitleView
            }


            override fun getIndicator(context: Context?): IPagerIndicator? {
                // A fixed 32dp by 4dp line with 2dp rounded ends in the primary color, not sized
                // to the title width.
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 4.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 32.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.setColors(ContextCompat.getColor(context!!, R.color.colorPrimary))
                return indicator
            }
        }
        findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator

        // Binding forwards the pager's scroll and page changes to the indicator, which is what
        // calls onSelected and onDeselected on the titles.
        ViewPagerHelper.bind(
            findViewById<MagicIndicator>(R.id.magic_indicator),
            findViewById<NoScrollViewPager>(R.id.viewpager)
        )
    }

    /**
     * Uses the navigator set in initTabLayout; notifyDataSetChanged has it build its title views
     * again, picking up the new text.
     */
    private fun updateTabLayout() {
        titles[0] = "未发起订正(" + listCounts[0].toString() + ")"
        titles[1] = "已发起订正(" + listCounts[1].toString() + ")"
        findViewById<MagicIndicator>(R.id.magic_indicator).navigator.notifyDataSetChanged()
    }

    override fun createObserver() {

        // Each key updates one tab's count, for example an event of 5 on
        // "homework_fix_tab_number_1" makes the second title "已发起订正(5)"; observing with this
        // activity ties the subscription to its lifecycle.
        LiveBus.get()
            .subscribe("homework_fix_tab_number_0", Int::class.java)
            .observe(this, Observer {
                listCounts[0] = it
                updateTabLayout()
            })
        LiveBus.get().subscribe("homework_fix_tab_number_1", Int::class.java)
            .observe(this, Observer {
                listCounts[1] = it
                updateTabLayout()
            })
    }

}
