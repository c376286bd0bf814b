/*
 * Gives the list library's load-more footer one inflated layout_list_foot_view. The library calls
 * each getter to find that footer's child for one state: loading, complete, end or failed. Each
 * child is looked up by id in the holder.
 */
package cn.com.dratavo.a_common.app.widget.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.dratavo.a_common.R
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Small list footer for load-more: loading, complete, no-more and failed states from layout_list_foot_view. */
class CustomLoadMoreViewSmall : BaseLoadMoreView() {

    /**
     * attachToRoot is false because the list adds the returned view to its parent itself.
     */
    override fun getRootView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.layout_list_foot_view, parent, false)

    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_loading_view)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_complete_view)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_end_view)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_fail_view)
}
