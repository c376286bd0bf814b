/*
 * Binds one row of a publish catalog tree and handles selection and expansion. Indent, text size
 * and colour depend on the node's level. Group rows show an expand arrow and a three-state
 * checkbox computed from their children, and leaf rows toggle their own selection. Every selection
 * change posts "homework_publish_select_note" and refreshes the whole adapter, so all rows,
 * including parent checkbox states, are recomputed from the beans.
 */
package cn.com.dratavo.b_module_home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.data.model.bean.publish.PublishCatalogNodeBean
import cn.com.dratavo.b_module_home.R

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

class HomeworkCatalogNodeProvider : BaseNodeProvider() {

    /**
     * Must equal the value HomeworkCatalogAdapter.getItemType returns, or no row would be bound by
     * this provider.
     */
    override val itemViewType = 1
    override val layoutId =
        R.layout.module_homework_section_common

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        helper.setIsRecyclable(false)
        // The cast throws if any node in the tree is not a PublishCatalogNodeBean.
        val data = item as PublishCatalogNodeBean
        var textSize = 15f
        var paddingStart = 44
        var tvColorRes: Int = R.color.color_333
        val tvSection: TextView = helper.getView(R.id.tv_section)
        val tvPrintStatus: TextView = helper.getView(R.id.tv_print_status)
        val ivNav: ImageView = helper.getView(R.id.iv_nav)
        val ivSelect: ImageView = helper.getView(R.id.iv_select)
        // The indent grows by 12dp per level from 44dp. For example, level "3" gives 15sp text and
        // a 68dp margin, level "5" gives 14sp grey text at 92dp, and any unknown level falls back
        // to the level-1 style.
        when (data.level) {
            "1" -> {
                textSize = 16f
                paddingStart = 44
                tvColorRes = R.color.color_333
            }
            "2" -> {
                textSize = 16f
                paddingStart = 56
                tvColorRes = R.color.color_333
            }
            "3" -> {
                textSize = 15f
                paddingStart = 68
                tvColorRes = R.color.color_333

            }
            "4" -> {
                textSize = 15f
                paddingStart = 80
                tvColorRes = R.color.color_333
            }
            "5" -> {
                textSize = 14f
                paddingStart = 92
                tvColorRes = R.color.color_808080
            }
            else  -> {
                textSize = 16f
                paddingStart = 44
                tvColorRes = R.color.color_333
            }
        }
        tvSection.text = data.name
        // The print-status label is hidden only when print is exactly true; false or null shows
        // it.
        tvPrintStatus.visibility = if (data.print == true) View.GONE else View.VISIBLE
        tvSection.setTextSize(textSize)
        tvSection.setTextColor(ContextCompat.getColor(context, tvColorRes))
        val layoutParams = tvSection.layoutParams as ConstraintLayout.LayoutParams
        // Converts the dp indent to pixels before applying it as the text's start margin.
        layoutParams.marginStart = SizeUtils.dp2px(paddingStart.toFloat())
        tvSection.layoutParams = layoutParams
        //分组
        if (data.isGroup()) {
            if (data.isExpanded) {
                ivNav.setImageResource(R.mipmap.operation_irelease_unflod_ic01)
            } else {
                ivNav.setImageResource(R.mipmap.operation_irelease_unflod_ic02)
            }
            val groupSelectedSize = data.getGroupSelectedSize()
            val groupOptionSize = data.getGroupOptionSize()
            // Three states: with 3 options, 0 selected gives the empty box, 3 gives the full box,
            // and 1 or 2 give the partial box. A group with 0 options and 0 selections shows
            // empty.
            if (groupSelectedSize == 0) {
                ivSelect.setImageResource(R.mipmap.mine_message_ic_select00)
            } else if (groupSelectedSize == groupOptionSize) {
                ivSelect.setImageResource(R.mipmap.mine_message_ic_select02)
            } else {
                ivSelect.setImageResource(R.mipmap.mine_message_ic_select_part)
            }
            // A group with nothing selectable overrides the icon and colour set just above with
            // the disabled look.
            if (!data.isOptionalItemOrGroup()) {
                tvSection.setTextColor(ContextCompat.getColor(context, R.color.color_BBBBBB))
                ivSelect.setImageResource(R.mipmap.mine_message_ic_select_disable)
            }
            ivSelect.setOnClickListener {
                if (!data.isOptionalItemOrGroup()) {
                    ToastUtil.show("该目录下暂无作业")
                } else {
                    // Uses the counts captured at bind time: the group is selected entirely unless
                    // all of its options were already selected, in which case it is cleared.
                    data.setGroupSelect(groupSelectedSize!= groupOptionSize )
                    LiveBus.get().postEvent("homework_publish_select_note", true)
                    // A full refresh rebinds every row, so parent and child checkbox icons are
                    // recomputed from the updated beans.
                    getAdapter()?.notifyDataSetChanged()
                }
            }
        } else {
            // Leaf rows have no arrow; a white colour fills the slot instead.
            ivNav.setImageResource(R.color.white)
            if (data.isSelect) {
                tvSection.setTextColor(ContextCompat.getColor(context, R.color.color_38C3A1))
                ivSelect.setImageResource(R.mipmap.mine_message_ic_select02)
            } else {
                ivSelect.setImageResource(R.mipmap.mine_message_ic_select00)
            }
            // A non-selectable leaf shows the disabled look even when isSelect is true, because
            // this runs after the selected styling.
            if (!data.isOptionalItem()) {
                tvSection.setTextColor(ContextCompat.getColor(context, R.color.color_BBBBBB))
                ivSelect.setImageResource(R.mipmap.mine_message_ic_select_disable)
            }
            helper.itemView.setOnClickListenerNoRepeat {
                // Layered homework is rejected first. After that, a leaf with an empty homeworkId
                // cannot be selected, and only the remaining leaves toggle isSelect.
                if ((item as PublishCatalogNodeBean).layer==true){
                    ToastUtil.show("分层作业暂不支持在app布置")
                }else{
                    if (TextUtils.isEmpty((item as PublishCatalogNodeBean).homeworkId)) {
                        ToastUtil.show("该目录下暂无作业")
                    } else {
                        data.isSelect = !data.isSelect
                        LiveBus.get().postEvent("homework_publish_select_note", true)
                        getAdapter()?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Item clicks expand or collapse group rows without animation; leaf rows do nothing here.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val bean = data as PublishCatalogNodeBean
        if (bean.isGroup()) {
            if (bean.isExpanded) {
                getAdapter()?.collapse(position, false)
            } else {
                getAdapter()?.expand(position, false)
            }
        }
    }
}
