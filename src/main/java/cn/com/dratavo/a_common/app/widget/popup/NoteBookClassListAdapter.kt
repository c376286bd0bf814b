/*
 * Shows class or group beans in a popup's left column, collapsed after the first class whose
 * whetherToTeach is false, with that final row replaced by a more label. The selected class gets
 * bold text, a visible divider and a white background, and the others get a transparent
 * background. convert, getItemCount and setOnItemClick all consult isListExpanded. Setting
 * isExpend and calling notifyDataSetChanged is what switches between the cut list and the full
 * list.
 */
package cn.com.dratavo.a_common.app.widget.popup

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.app.ext.setBold
import cn.com.dratavo.a_common.data.model.bean.base.ClassBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NoteBookClassListAdapter(
    data: MutableList<ClassBean>
) : BaseQuickAdapter<ClassBean, BaseViewHolder>(R.layout.view_pop_main_left_item, data) {

    var isExpend: Boolean = false

    override fun convert(holder: BaseViewHolder, item: ClassBean) {
        val divider = holder.getView<View>(R.id.view_divider)
        val name = holder.getView<TextView>(R.id.tv_name)
        val container = holder.getView<ConstraintLayout>(R.id.container)

        name.text = item.classOrGroupName
        name.setBold(item.isSelect)

        divider.visibility = if (item.isSelect) View.VISIBLE else View.GONE
        if (item.isSelect) {
            container.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        } else {
            container.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        }

        // With flags [false, true], the count is 1, and the only visible row is the more row,
        // which hides the first class's name.
        val showMore = !isListExpanded() && getItemPosition(item) == itemCount - 1
        holder.setVisible(R.id.tv_name, !showMore)
        holder.setVisible(R.id.tv_more, showMore)
        if (showMore) {
            holder.setText(R.id.tv_more, "更多班级")
        }
    }

    /**
     * Returning index + 1 keeps the first untaught class as the last row, and that row becomes the
     * more row.
     */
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
        // Only the more row matches this position while the list is collapsed. After expansion,
        // every click selects a class.
        if (!isListExpanded() && position == itemCount - 1) {
            isExpend = true
            notifyDataSetChanged()
        } else {
            super.setOnItemClick(v, position)

            data.forEach { it.isSelect = it == data[position] }
            notifyDataSetChanged()
        }
    }

    /** If every class is taught, or the list is empty, the full list shows. */
    private fun isListExpanded(): Boolean = isExpend || data.none { !it.whetherToTeach }
}
