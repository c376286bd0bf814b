/*
 * Shows a full-width popup listing TopicBean items under an anchor view, over a translucent color
 * background. Tapping a row makes it the only selected item, hands it to the registered listener
 * and closes the popup, while tapping the content root only closes it. The adapter wraps the
 * caller's own list, so the caller edits that list and then calls notifyDataSetChanged here.
 */
package cn.com.dratavo.a_common.app.widget.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.app.ext.setBold
import cn.com.dratavo.a_common.app.ext.setSelectColor
import cn.com.dratavo.a_common.data.model.bean.TopicBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WrongPopupWindow(context: Context, data: ArrayList<TopicBean>) : PopupWindow() {

    var context: Context = context
    private var classListPopAdapter = WrongListPopAdapter(data)
    private var itemClickListener: ItemClickListener? = null //点击回调

    init {
        val view = LayoutInflater.from(this.context).inflate(R.layout.module_homework_wrong_list_popupwindow, null)
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        // BaseQuickAdapter runs this from inside super.setOnItemClick, before the override updates
        // isSelected, so the listener sees the previous selection flags.
        classListPopAdapter.setOnItemClickListener { adapter, view, position ->
            itemClickListener?.onclick(data[position])
            dismiss()
        }
        val recyclerViews = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerViews.adapter = classListPopAdapter
        val colorDrawable = ColorDrawable(ContextCompat.getColor(this.context, R.color.color_99000000))
        setBackgroundDrawable(colorDrawable)
        view.setOnClickListener {
            dismiss()
        }
    }


    fun notifyDataSetChanged() {
        classListPopAdapter.notifyDataSetChanged()
    }

    override fun showAsDropDown(anchorView: View?, xoff: Int, yoff: Int) {
        // On API 24 only, the position is computed by hand: x is xoff from the window's left edge,
        // and y is the anchor's top in the window plus its height plus yoff. The anchor must be
        // non-null here.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            //仅 7.0 版本：按锚点在窗口中的位置手动定位
            val location = IntArray(2)
            anchorView!!.getLocationInWindow(location)
            showAtLocation(anchorView, Gravity.NO_GRAVITY, xoff, location[1] + anchorView.height + yoff)
        } else {
            super.showAsDropDown(anchorView, xoff, yoff)
        }
    }

    /**
     * Places the popup directly below v, with no offset.
     */
    fun showPopupWindow(v: View) {
        this.showAsDropDown(v, 0, 0)

    }

    //回调
    interface ItemClickListener {
        fun onclick(classListBean: TopicBean)
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setItemClickListener(listen: ItemClickListener) {
        itemClickListener = listen
    }


    class WrongListPopAdapter(data: MutableList<TopicBean>) : BaseQuickAdapter<TopicBean, BaseViewHolder>(R.layout.module_wrong_select_list_item, data) {
        override fun convert(holder: BaseViewHolder, item: TopicBean) {
            val tvName = holder.getView<TextView>(R.id.tv_name)
            tvName.text = item.name
            tvName.setBold(item.isSelected)
            tvName.setSelectColor(item.isSelected, R.color.color_38C3A1, R.color.color_333)

        }

        /**
         * Leaves exactly the tapped item flagged (any item == to it) and redraws every row.
         */
        override fun setOnItemClick(v: View, position: Int) {
            super.setOnItemClick(v, position)
            for (item in data) {
                item.isSelected = item == data[position]
            }
            notifyDataSetChanged()
        }
    }

}
