/*
 * Shows a full-screen pager of videos. launch packs one item or a wrapper into the intent, and
 * onCreate reads it back. updateVideoInfo then fills the shared fragments list with one
 * VideoPlayFragment per item, attaches the adapter and jumps to the wrapper's index. The adapter
 * holds the same list instance, so changing fragments changes what it serves.
 */
package cn.com.dratavo.b_module_mine.ui.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import cn.com.dratavo.a_common.data.model.bean.VideoPlayItem
import cn.com.dratavo.a_common.data.model.bean.VideoPlayWrapperBean
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_mine.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat
import java.util.ArrayList

class VideoPlayActivity : BaseActivity<BaseViewModel>() {
    override fun layoutId(): Int = R.layout.activity_video_play
    private val fragments: ArrayList<VideoPlayFragment> = ArrayList()
    private var index = 0

    /**
     * The adapter is built during construction with supportFragmentManager. It reads fragments
     * directly, so it must keep sharing that list rather than get a copy.
     */
    private var videoFragmentAdapter: VideoFragmentAdapter = VideoFragmentAdapter(fragments, supportFragmentManager)

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置深色字体
        initStatusBar(true)
        findViewById<ImageView>(R.id.iv_return).setOnClickListenerNoRepeat {
            onBackPressed()
        }
        // The extra must be present and must be a VideoPlayWrapperBean, or the cast throws, so
        // callers go through launch.
        val videoPlayWrapperBean = intent.getSerializableExtra("listBean") as VideoPlayWrapperBean
        updateVideoInfo(videoPlayWrapperBean)
    }

    private fun updateVideoInfo(videoPlayWrapperBean: VideoPlayWrapperBean) {
        index = videoPlayWrapperBean.index
        fragments.clear()
        videoPlayWrapperBean.list?.forEach {
            fragments.add(VideoPlayFragment(it))
        }
        findViewById<VideoViewPager>(R.id.viewPager).adapter = videoFragmentAdapter
        // Keeping as many off-screen pages as there are fragments means every page stays attached
        // once built instead of being destroyed on a swipe.
        findViewById<VideoViewPager>(R.id.viewPager).offscreenPageLimit = fragments.size
        videoFragmentAdapter.notifyDataSetChanged()
        // Passing false jumps straight to index without a scroll animation.
        findViewById<VideoViewPager>(R.id.viewPager).setCurrentItem(index, false)
    }


    class VideoFragmentAdapter(private val list: ArrayList<VideoPlayFragment>, fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return list.size
        }

        override fun getItem(position: Int): Fragment {
            return list[position]
        }

        /**
         * Each fragment instance gets its own id, so fragments created by a later updateVideoInfo
         * are not mixed up with cached ones at the same position.
         */
        override fun getItemId(position: Int): Long {
            return list[position].hashCode().toLong()
        }

        override fun getItemPosition(`object`: Any): Int {
            //这个地方必须是这个POSITION_NONE否则列表不刷新
            return POSITION_NONE
        }
    }

    companion object {
        fun launch(context: Context, videoPlayItem: VideoPlayItem) {
            launch(context, VideoPlayWrapperBean(list = arrayListOf(videoPlayItem)))
        }

        fun launch(context: Context, videoPlayWrapperBean: VideoPlayWrapperBean) {
            context.startActivity(Intent(context, VideoPlayActivity::class.java).apply {
                putExtra("listBean", videoPlayWrapperBean)
            })
        }
    }


}
