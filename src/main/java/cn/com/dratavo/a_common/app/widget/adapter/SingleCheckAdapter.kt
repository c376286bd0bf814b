/*
 * Binds SingleCheckBean rows so that a selected row shows its check icon in bold, highlighted
 * text, and rows with isMore show an extra button area. Both reset methods rewrite isSelected
 * across the whole list and then redraw every row with notifyDataSetChanged.
 */
package cn.com.dratavo.a_common.app.widget.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.app.ext.setBold
import cn.com.dratavo.a_common.app.ext.setSelectColor
import cn.com.dratavo.a_common.data.model.bean.SingleCheckBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SingleCheckAdapter(datas: MutableList<SingleCheckBean>) :
    BaseQuickAdapter<SingleCheckBean, BaseViewHolder>(R.layout.item_select_homework, datas) {
    var isExpend: Boolean = false

    override fun convert(holder: BaseViewHolder, item: SingleCheckBean) {
        // Marks each bound holder as not recyclable, so RecyclerView keeps it out of its reuse
        // pool.
        holder.setIsRecyclable(false)
        val textView = holder.getView<TextView>(R.id.tv_homework_name)
        val checkBox = holder.getView<ImageView>(R.id.cb_homework)
        textView.text = item.getCheckedName()
        checkBox.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        textView.setBold(item.isSelected)
        // The first color is used when the item is selected, the second otherwise.
        textView.setSelectColor(item.isSelected, R.color.color_38C3A1, R.color.color_333)
        val layout = holder.getView<View>(R.id.ll_more)
        if (item.isMore) {
            layout.visibility = View.VISIBLE
            holder.setText(R.id.tv_more, item.moreButton)
        } else {
            layout.visibility = View.GONE
        }
    }

    /**
     * Every item with a matching id is selected, so duplicate ids stay selected together. The last
     * matching index is returned, or -1 with all items cleared.
     */
    fun resetCheckListById(selectedId: String): Int {
        var pos = -1
        for (i in data.indices) {
            if (data[i].getCheckedId() == selectedId) {
                data[i].isSelected = true
                pos = i
            } else {
                data[i].isSelected = false
            }

        }
        notifyDataSetChanged()
        return pos
    }

    fun resetCheckList(position: Int) {
        // position must be a valid index, otherwise this access throws before any item is cleared.
        data[position].isSelected = true
        for (i in data.indices) {
            if (i != position) {
                data[i].isSelected = false
            }
        }
        notifyDataSetChanged()
    }
}
