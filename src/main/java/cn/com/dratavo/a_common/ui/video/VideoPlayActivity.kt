/*
 * Shows one or more videos as swipeable pages. Every launch overload ends by putting a
 * VideoPlayWrapperBean into the Intent under listBean. onCreate reads it back, and updateVideoInfo
 * turns each list item into a VideoPlayFragment, fills the shared fragments list the adapter reads
 * from, and jumps to the bean's starting index.
 */
package cn.com.dratavo.a_common.ui.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.data.model.bean.VideoPlayItem
import cn.com.dratavo.a_common.data.model.bean.VideoPlayWrapperBean
import cn.com.dratavo.a_common.ui.base.BaseActivity

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

    class VideoPlayActivity : BaseActivity<BaseViewModel>() {

        //当前页面index
        private var index = 0

        private val fragments = ArrayList<VideoPlayFragment>()

        /**
         * The adapter keeps a reference to fragments itself, so refilling that list changes what
         * the pager shows once notifyDataSetChanged runs.
         */
        private var videoFragmentAdapter: VideoFragmentAdapter = VideoFragmentAdapter(fragments, supportFragmentManager)

        companion object {
            fun launch(context: Context, title: String = "", url: String = "") {
                launch(context, VideoPlayItem(title, url))
            }

            fun launch(context: Context, videoPlayItem: VideoPlayItem) {
                launch(context, VideoPlayWrapperBean(list = arrayListOf(videoPlayItem)))
            }

            fun launch(context: Context, videoPlayWrapperBean: VideoPlayWrapperBean) {
                val intent = Intent(context, VideoPlayActivity::class.java)
                intent.putExtra("listBean", videoPlayWrapperBean)
                context.startActivity(intent)
            }
        }

        override fun layoutId(): Int {
            return R.layout.activity_video_play
        }

        override fun initView(savedInstanceState: Bundle?) {

        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // 显示状态

            initStatusBar(true)
            findViewById<ImageView>(R.id.iv_return).setOnClickListenerNoRepeat {
                onBackPressed()
            }

            // The key must match the one launch writes; a missing extra makes this cast throw.
            val videoPlayWrapperBean: VideoPlayWrapperBean = intent.getSerializableExtra("listBean") as VideoPlayWrapperBean
            updateVideoInfo(videoPlayWrapperBean)
        }

        private fun updateVideoInfo(videoPlayWrapperBean: VideoPlayWrapperBean) {
            index = videoPlayWrapperBean.index
            fragments.clear()
            videoPlayWrapperBean.list?.forEach {
                fragments.add(VideoPlayFragment(it))
            }

            findViewById<VideoViewPager>(R.id.viewPager).adapter = videoFragmentAdapter
            // Keeps every page loaded, so swiping back does not rebuild a video page; with three
            // videos the limit is three.
            findViewById<VideoViewPager>(R.id.viewPager).offscreenPageLimit = fragments.size
            videoFragmentAdapter.notifyDataSetChanged()

            // Passing false jumps straight to the start page without a scroll animation.
            findViewById<VideoViewPager>(R.id.viewPager).setCurrentItem(index, false)
        }

    /**
     * With this behavior only the visible page's fragment is resumed, and the others stay at most
     * started.
     */
    class VideoFragmentAdapter(private val list: ArrayList<VideoPlayFragment>, fragmentManager: FragmentManager) :
            FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return list.size
            }

            override fun getItem(position: Int): Fragment {
                return list[position]
            }

            /**
             * Ids come from each fragment instance, so new fragments get new ids instead of
             * reusing fragments cached for an old position.
             */
            override fun getItemId(position: Int): Long {
                return list[position].hashCode().toLong()
            }

            /**
             * Marks every page as changed, so notifyDataSetChanged rebuilds all pages rather than
             * keeping old ones.
             */
            override fun getItemPosition(`object`: Any): Int {
                return POSITION_NONE
            }
        }
}
