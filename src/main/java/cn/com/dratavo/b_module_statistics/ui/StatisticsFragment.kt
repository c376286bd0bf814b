/*
 * Hosts the statistics screen as two tabs, class report and student report, in a ViewPager2 with a
 * MagicIndicator. titles and fragments are parallel lists, so index 0 of each belongs to the same
 * tab. The "homework_top_statistics" event can rename the first tab.
 */
package cn.com.dratavo.b_module_statistics.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.ext.init
import cn.com.dratavo.a_common.data.model.bean.base.LessonBean
import cn.com.dratavo.a_common.ui.base.BaseFragment
import cn.com.dratavo.b_module_statistics.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import net.lucode.hackware.magicindicator.MagicIndicator
import java.util.ArrayList

class StatisticsFragment  : BaseFragment<BaseViewModel>() {

    var currentIndex = 0
    var titles = ArrayList<String>()
    var fragments = ArrayList<Fragment>()

    override fun layoutId() = R.layout.fragment_statistics

    override fun initView(savedInstanceState: Bundle?) {

        titles.add("班级报告")
        titles.add("学生报告")

        fragments.add(ClassReportFragment())
        fragments.add(StudentReportFragment())

        val mViewPager = requireView().findViewById<ViewPager2>(R.id.view_pager_statistics)

        val magicIndicator = requireView().findViewById<MagicIndicator>(R.id.magic_indicator)

        mViewPager.init(mActivity, fragments, magicIndicator, titles, false){
            // Stores the page index passed to the init callback.
            currentIndex = it
        }

    }

    override fun createObserver() {
        super.createObserver()
        LiveBus.get().subscribe("homework_top_statistics", LessonBean::class.java).observe(this) { bean ->
            titles[0] = if (bean.classBean?.classOrGroupTypeId.equals("3")) {
                "小组报告"
            } else {
                "班级报告"
            }
            // The first title becomes 小组报告 only when the type id equals "3". A null classBean
            // yields null, which does not equal "3", so 班级报告 is kept. The navigator is then told
            // its data changed so the indicator picks up the new title.
            requireView().findViewById<MagicIndicator>(R.id.magic_indicator).navigator.notifyDataSetChanged()//刷新UI
        }
    }

}
