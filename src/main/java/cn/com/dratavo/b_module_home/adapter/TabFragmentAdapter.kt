/*
 * Serves a fixed list of fragments to a ViewPager, one page per entry, with the index as each page
 * title.
 */
package cn.com.dratavo.b_module_home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import java.util.ArrayList

class TabFragmentAdapter(fm: FragmentManager?, fragments: ArrayList<Fragment>) :
    FragmentPagerAdapter(fm!!) {
    private var fm: FragmentManager?
    private var fragments: ArrayList<Fragment>
    override fun getItem(position: Int): Fragment {
        // A position outside the list throws.
        return fragments[position]
    }

    override fun getItemPosition(obj: Any): Int {
        // ViewPage数据刷新的时候，直接重启，而不是复用之前的
        return POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Titles are plain indexes: "0", "1" and so on.
        return position.toString() + ""
    }

    override fun getCount(): Int {
        return fragments.size
    }

    init {
        this.fm = fm
        this.fragments = fragments
    }
}
