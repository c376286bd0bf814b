/*
 * Navigation helpers for activities and for a ViewPager2 with a MagicIndicator tab strip. A login
 * success starts the main screen and sends a close event on LiveBus. A logout restarts the task at
 * the login screen. init links the pager and the indicator both ways: the pager's page callbacks
 * drive the indicator, and a tab tap from tabNavigator sets the pager's current item.
 */
package cn.com.dratavo.a_common.app.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.b_module_login.ui.activity.LoginFragmentActivity
import cn.com.dratavo.b_module_main.ui.activity.MainActivity
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/** After a login: opens the main screen and closes the login pages. */
fun Activity.navMainActivity() {
    startActivity(Intent(this, MainActivity::class.java))
    // Sent through LiveBus. From the main thread it is delivered at once, before finish, to the
    // current observers of this key. Observers added later with observe never get it, while
    // observeSticky ones do.
    LiveBus.get().postEvent("login_success_close_page", true)
    finish()
}

/** After logout: opens the login screen as the only page of a new task. */
fun Activity.navLoginActivity() {
    // CLEAR_TASK together with NEW_TASK removes every activity of the task before the login screen
    // starts, so Back leaves the app instead of returning to a logged-in page.
    startActivity(Intent(this, LoginFragmentActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    finish()
}

/** Pages the fragments, with a title tab per page in the indicator; onPageSelected gets each selected index. */
fun ViewPager2.init(
    activity: FragmentActivity, fragments: ArrayList<Fragment>, magicIndicator: MagicIndicator,
    titles: List<String>, scrollable: Boolean = true, onPageSelected: (Int) -> Unit
): ViewPager2 {
    val pager = this
    isUserInputEnabled = scrollable
    // ViewPager2 rejects a limit of 0, so an empty list still gives 1. Otherwise every page stays
    // alive off screen.
    offscreenPageLimit = fragments.size.coerceAtLeast(1)
    // A pager inside a fragment keeps its pages in that fragment's child manager, apart from the activity's own pager.
    val host = runCatching { FragmentManager.findFragment<Fragment>(this) }.getOrNull()
    adapter = object : FragmentStateAdapter(host?.childFragmentManager ?: activity.supportFragmentManager, host?.lifecycle ?: activity.lifecycle) {
        override fun getItemCount() = fragments.size
        // Returns the instance stored in the list at that position; no new fragment is created.
        override fun createFragment(position: Int) = fragments[position]
    }
    // selectedColor is passed as a color resource id. A tab tap moves the pager, and the pager
    // then updates the indicator through the callback below.
    magicIndicator.navigator = tabNavigator(activity, titles, R.color.black) { pager.currentItem = it }
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Forwarding scroll progress lets the indicator line follow a swipe.
            magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            magicIndicator.onPageSelected(position)
            // Passes the selected index on to the onPageSelected lambda given to init.
            onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            magicIndicator.onPageScrollStateChanged(state)
        }
    })
    return this
}

/** Opens the ARouter page at path with the extras; finishes this activity when finish is true. */
fun Activity.nav(path: String, bundle: android.os.Bundle?, finish: Boolean) {
    // The bundle's extras go into the ARouter request. finish runs right after navigation starts.
    com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).with(bundle).navigation(this)
    if (finish) finish()
}

/** A strip of view_tab_item titles, the selected one in selectedColor over an indicator line; a tap calls onClick. */
fun tabNavigator(context: Context, titles: List<String>, selectedColor: Int, onClick: (Int) -> Unit) = CommonNavigator(context).apply {
    adapter = object : CommonNavigatorAdapter() {
        override fun getCount() = titles.size

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val titleView = CommonPagerTitleView(context)
            titleView.setContentView(R.layout.view_tab_item)
            val text = titleView.findViewById<TextView>(R.id.tv_value)
            text.text = titles[index]
            titleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                override fun onSelected(index: Int, totalCount: Int) {
                    // selectedColor is looked up as a color resource here, so it must be an
                    // R.color id, not a color int.
                    text.setTextColor(ContextCompat.getColor(context, selectedColor))
                }

                override fun onDeselected(index: Int, totalCount: Int) {
                    text.setTextColor(ContextCompat.getColor(context, R.color.color_808080))
                }

                // Left empty, so the title color changes only on selection and not during a swipe.
                override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
                override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
            }
            titleView.setOnClickListener { onClick(index) }
            return titleView
        }

        // The line under the selected tab is drawn in colorPrimary.
        override fun getIndicator(context: Context): IPagerIndicator =
            LinePagerIndicator(context).apply { setColors(ContextCompat.getColor(context, R.color.colorPrimary)) }
    }
}
