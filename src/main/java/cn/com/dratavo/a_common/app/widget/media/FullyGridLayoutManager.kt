package cn.com.dratavo.a_common.app.widget.media

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** GridLayoutManager for grids inside scrolling pages: the grid takes the height of all its rows and does not scroll. */
class FullyGridLayoutManager(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
    GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    override fun canScrollVertically() = false
}
