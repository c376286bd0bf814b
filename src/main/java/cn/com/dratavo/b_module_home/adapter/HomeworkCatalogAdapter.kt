/*
 * Tree adapter whose single provider handles every node, because getItemType returns 1 at every
 * position, which matches HomeworkCatalogNodeProvider's itemViewType.
 */
package cn.com.dratavo.b_module_home.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

class HomeworkCatalogAdapter : BaseNodeAdapter() {
    init {
        addNodeProvider(HomeworkCatalogNodeProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
       return 1
    }
}
