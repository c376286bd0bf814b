package cn.com.dratavo.a_common.ui.video

import android.content.Context
import android.util.AttributeSet

/** Video pager of a_common VideoPlayActivity; same view as the mine module's pager so one layout tag serves both casts. */
class VideoViewPager @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    cn.com.dratavo.b_module_mine.ui.video.VideoViewPager(context, attributeSet)
