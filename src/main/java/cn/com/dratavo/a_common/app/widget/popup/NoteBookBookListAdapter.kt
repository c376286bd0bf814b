/*
 * Notebook list that uses the same collapse pattern. Until it is expanded, the list ends at the
 * first notebook whose whetherToTeach is false, and that row shows a more label. isListExpanded
 * works out the expanded state on each call from isExpend or from there being no untaught
 * notebook, so getItemCount never writes state. Clicking the more row expands the list, and any
 * other click makes the tapped notebook the only selection.
 */
package cn.com.dratavo.a_common.app.widget.popup

import android.view.View
import android.widget.TextView

import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.app.ext.setBold
import cn.com.dratavo.a_common.app.ext.setSelectColor
import cn.com.dratavo.a_common.data.model.bean.base.NoteBookBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NoteBookBookListAdapter(
    data: MutableList<NoteBookBean>
) : BaseQuickAdapter<NoteBookBean, BaseViewHolder>(R.layout.view_pop_main_right_item, data) {

    var isExpend: Boolean = false

    override fun convert(holder: BaseViewHolder, item: NoteBookBean) {
        val name = holder.getView<TextView>(R.id.tv_name)

        name.text = item.noteBookName
        name.setBold(item.isSelect)
        name.setSelectColor(item.isSelect, R.color.color_38C3A1, R.color.color_808080)

        // For example, flags [true, true, false, true] give a count of 3, and row 2 shows the more
        // label.
        val showMore = !isListExpanded() && getItemPosition(item) == itemCount - 1
        holder.setVisible(R.id.tv_name, !showMore)
        holder.setVisible(R.id.tv_more, showMore)
        if (showMore) {
            holder.setText(R.id.tv_more, "更多作业本")
        }
    }

    override fun getItemCount(): Int {
        if (!isListExpanded()) {
            data.forEachIndexed { index, item ->
                if (!item.whetherToTeach) {
                    return index + 1
                }
            }
        }

        return super.getItemCount()
    }

    override fun setOnItemClick(v: View, position: Int) {
        if (!isListExpanded() && position == itemCount - 1) {
            isExpend = true
            notifyDataSetChanged()
        } else {
            super.setOnItemClick(v, position)

            data.forEach { it.isSelect = it == data[position] }
            notifyDataSetChanged()
        }
    }

    /**
     * An empty list counts as expanded, so getItemCount falls through to the full size, which is
     * zero.
     */
    private fun isListExpanded(): Boolean = isExpend || data.none { !it.whetherToTeach }
}
