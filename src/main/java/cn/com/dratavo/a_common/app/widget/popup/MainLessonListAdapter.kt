/*
 * Shows lesson beans in a popup's left column, collapsed by default. getItemCount cuts the list
 * just after the first lesson whose whetherToTeach is false, and that last visible row shows a
 * more view in place of the name. Tapping that row sets isExpend and redraws the full list.
 * Tapping any other row makes it the only selected lesson.
 */
package cn.com.dratavo.a_common.app.widget.popup

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.app.ext.setBold
import cn.com.dratavo.a_common.data.model.bean.base.LessonBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MainLessonListAdapter(
    data: MutableList<LessonBean>
) : BaseQuickAdapter<LessonBean, BaseViewHolder>(R.layout.view_pop_main_left_item, data) {

    var isExpend: Boolean = false

    override fun convert(holder: BaseViewHolder, item: LessonBean) {
        val divider = holder.getView<View>(R.id.view_divider)
        val name = holder.getView<TextView>(R.id.tv_name)
        val container = holder.getView<ConstraintLayout>(R.id.container)

        name.text = item.lessonName
        name.setBold(item.isSelect)

        divider.visibility = if (item.isSelect) View.VISIBLE else View.GONE
        if (item.isSelect) {
            container.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        } else {
            container.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        }

        // getItemCount may be cut short, so the last visible row is the first untaught lesson. For
        // example, flags [true, false, true] give a count of 2, and row 1 shows the more view.
        val showMore = !isExpend && getItemPosition(item) == itemCount - 1
        holder.setVisible(R.id.tv_name, !showMore)
        holder.setVisible(R.id.tv_more, showMore)
    }

    override fun getItemCount(): Int {
        val shouldShowMoreIcon = data.any { !it.whetherToTeach }

        if (!shouldShowMoreIcon) {
            // With no untaught lesson there is nothing to hide, so counting also marks the adapter
            // as expanded.
            isExpend = true
        } else if (!isExpend) {
            data.forEachIndexed { index, item ->
                if (!item.whetherToTeach) {
                    return index + 1
                }
            }
        }

        return super.getItemCount()
    }

    override fun setOnItemClick(v: View, position: Int) {
        // itemCount here is the collapsed count, so only the more row matches this test.
        if (!isExpend && position == itemCount - 1) {
            isExpend = true
            notifyDataSetChanged()
        } else {
            super.setOnItemClick(v, position)

            data.forEach { it.isSelect = it == data[position] }
            notifyDataSetChanged()
        }
    }
}
