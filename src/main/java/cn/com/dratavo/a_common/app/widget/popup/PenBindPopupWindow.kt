/*
 * A full-width drop-down PopupWindow that lists grade names from the given beans. Picking a row
 * passes its position to clickListener and closes the popup, and every dismissal calls
 * dismissListener. The init block inflates the layout and wires the adapter and listeners once, at
 * construction. showPopupWindow then only anchors the popup below a view.
 */
package cn.com.dratavo.a_common.app.widget.popup

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.data.model.bean.PenClassListBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PenBindPopupWindow(
    context: Context,
    accountList: List<PenClassListBean>,
    clickListener: (select: Int) -> Unit,
    dismissListener: () -> Unit
) : PopupWindow() {

    var context: Context = context

    /**
     * 显示 popupWindow
     */
    fun showPopupWindow(v: View) {
        showAsDropDown(v)
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        // On API 24 the window is placed by hand. Its y is the anchor's top in the window plus the
        // anchor's height plus yoff, so a top of 200, a height of 48 and a yoff of 0 give 248. The
        // anchor must be non-null on this path.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            val location = IntArray(2)
            anchor!!.getLocationInWindow(location)
            showAtLocation(anchor, Gravity.NO_GRAVITY, xoff, location[1] + anchor.height + yoff)
        } else {
            super.showAsDropDown(anchor, xoff, yoff)
        }
    }

    class GradeListAdapter(layoutResId: Int = R.layout.view_pop_class_item) :
        BaseQuickAdapter<PenClassListBean, BaseViewHolder>(layoutResId) {

        override fun convert(holder: BaseViewHolder, item: PenClassListBean) {
            holder.setText(R.id.tv_account, item.gradeName)
        }
    }

    /**
     * 初始化一个popupWindows
     */
    init {
        val view: View = LayoutInflater.from(context).inflate(R.layout.view_pop_class, null)
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        background
        // Together with isOutsideTouchable, this lets a touch outside the window dismiss it.
        isFocusable = true
        isOutsideTouchable = true
        val rvPop = view.findViewById<RecyclerView>(R.id.recycler_view_pop)
        val container = view.findViewById<ConstraintLayout>(R.id.container)

        val orderAdapter = GradeListAdapter()
        rvPop.adapter = orderAdapter
        orderAdapter.setList(accountList)

        // The position is the row index in the adapter's grade list.
        orderAdapter.setOnItemClickListener { _, view, position ->
            clickListener.invoke(position)
            dismiss()
        }

        container.setOnClickListener {
            //空白处取消显示
            dismiss()
        }

        // This runs on every dismissal, including a row pick and a tap on the blank area.
        setOnDismissListener {
            dismissListener.invoke()
        }
    }
}
