/*
 * Binds each AskItemBean to an AskItemView in a list that supports load-more. Each row's delete
 * action is forwarded to a single Callback, identified by the item's id.
 */
package cn.com.dratavo.b_module_wrongquestion.adapter

import cn.com.dratavo.a_common.data.model.bean.AskItemBean
import cn.com.dratavo.b_module_wrongquestion.R
import cn.com.dratavo.b_module_wrongquestion.ui.ask.view.AskItemView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AskListAdapter(data: MutableList<AskItemBean>) :
    BaseQuickAdapter<AskItemBean, BaseViewHolder>(R.layout.activity_ask_list_item, data), LoadMoreModule {

    /**
     * While this is null, a delete action from a row does nothing.
     */
    public var callback: Callback? = null
    public var isScrolling: Boolean = false

    fun setOnDeleteCallback(callback:Callback){
        this.callback = callback
    }


    override fun convert(holder: BaseViewHolder, item: AskItemBean) {
        holder.getView<AskItemView>(R.id.askItemView)
            .init(item, true){
                callback?.onDelete(item.id)
            }
    }


    interface Callback {
        fun onDelete(askId: String)
    }
}
