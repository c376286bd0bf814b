/*
 * Lists notebook beans in a popup and shows the selected one in bold and in the highlight colour.
 * A click makes the tapped item the only selected one and redraws the list. Selection lives in
 * each bean's isSelect flag, so convert only reflects state that setOnItemClick has set.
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

class MainBookListAdapter(
    data: MutableList<NoteBookBean>
) : BaseQuickAdapter<NoteBookBean, BaseViewHolder>(R.layout.view_pop_main_right_item, data) {

    override fun convert(holder: BaseViewHolder, item: NoteBookBean) {
        val name = holder.getView<TextView>(R.id.tv_name)

        name.text = item.noteBookName
        name.setBold(item.isSelect)
        name.setSelectColor(item.isSelect, R.color.color_38C3A1, R.color.color_808080)
    }

    override fun setOnItemClick(v: View, position: Int) {
        super.setOnItemClick(v, position)

        // This compares with equals, so a bean equal to the tapped one is also selected.
        data.forEach { it.isSelect = it == data[position] }
        notifyDataSetChanged()
    }
}
