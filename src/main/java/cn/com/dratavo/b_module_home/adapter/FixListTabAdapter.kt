/*
 * Pager adapter that takes its tab titles from strs and its pages from a fixed list of
 * HomeworkFixFragment. The page count comes from the fragment list, so strs needs at least as many
 * entries as fragments.
 */
package cn.com.dratavo.b_module_home.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import cn.com.dratavo.b_module_home.ui.manager.HomeworkFixFragment

/**
 * fm is force-unwrapped, so passing null throws when the adapter is constructed.
 */
class FixListTabAdapter(private var fm: FragmentManager?, private var strs: Array<String>, private var fragments: ArrayList<HomeworkFixFragment>) :FragmentPagerAdapter(fm!!) {

    /**
     * 得到每个页称
     *
     * @param position 位置
     * @return [CharSequence]
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return strs[position]
    }

    /**
     * 得到项目
     *
     * @param position 位置
     * @return [HomeworkFixFragment]
     */
    override fun getItem( position: Int): HomeworkFixFragment {
        return fragments[position]
    }


    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Returning POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
     * so pages are requested again through getItem.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

}
