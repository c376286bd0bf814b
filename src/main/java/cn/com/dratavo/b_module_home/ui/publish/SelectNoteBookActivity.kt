/*
 * Lets the user pick one notebook entry from a list passed in by launch, and posts the choice on
 * LiveBus under homework_publish_select_note before closing. It preselects and scrolls by matching
 * noteBookId against each bean's id. Entries whose del field is "1" are drawn grey and ignored on
 * click. The activity's listener and the adapter's click override both check del, so a deleted
 * entry neither posts an event nor takes the selection mark.
 */
package cn.com.dratavo.b_module_home.ui.publish

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.ext.setBold
import cn.com.dratavo.a_common.app.ext.setSelectColor
import cn.com.dratavo.a_common.data.model.bean.publish.PublishNoteBookBean
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_home.R
import cn.com.dratavo.b_module_home.viewmodel.VMPublishHomework
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * @description 选择笔记界面
 * 1、笔记如果被删除需要。不可点击状态 删除为1
 */

class SelectNoteBookActivity : BaseActivity<VMPublishHomework>() {
    private lateinit var listAdapter: ListAdapter
    private var noteBookList = arrayListOf<PublishNoteBookBean>()
    private var noteBookId = ""
    override fun layoutId(): Int = R.layout.fragment_select_homework

    override fun initView(savedInstanceState: Bundle?) {
        if (intent != null) {
            noteBookList = intent.getSerializableExtra("list") as ArrayList<PublishNoteBookBean>
            noteBookId = intent.getStringExtra("noteBookId") ?: ""
        }
        // Stays -1 when nothing matches noteBookId, which skips the scroll; with several matches
        // the last index wins. The preselection loop does not look at del, so a matching entry is
        // marked either way.
        var selectIndex = -1
        initTitleBar("选择作业")
        //选中已选项
        noteBookList.forEachIndexed { index, bean ->
            if (bean.id == this.noteBookId) {
                bean.isSelect = true
                selectIndex = index
            }
        }
        listAdapter = ListAdapter(noteBookList)
        listAdapter.setOnItemClickListener { _, _, position ->
            //判断是否已删除 删除不可选
            if ("1" == noteBookList[position].del) return@setOnItemClickListener
            LiveBus.get().postEvent("homework_publish_select_note", noteBookList[position])
            navUp()
        }
        findViewById<RecyclerView>(R.id.rv_homework).adapter = listAdapter

        //滚动到选中的position
        if (selectIndex != -1)
            findViewById<RecyclerView>(R.id.rv_homework).scrollToPosition(selectIndex)
    }


    companion object {
        fun launch(context: Context, list: ArrayList<PublishNoteBookBean>, noteBookId: String) {
            Intent(context, SelectNoteBookActivity::class.java).run {
                putExtra("list", list)
                putExtra("noteBookId", noteBookId)
                context.startActivity(this)
            }
        }
    }


    class ListAdapter(data: MutableList<PublishNoteBookBean>) :
        BaseQuickAdapter<PublishNoteBookBean, BaseViewHolder>(R.layout.item_select_homework, data) {

        override fun convert(holder: BaseViewHolder, item: PublishNoteBookBean) {
            val tvItem = holder.getView<TextView>(R.id.tv_homework_name)
            tvItem.text = item.name
            tvItem.setBold(item.isSelect)
            tvItem.setSelectColor(item.isSelect, R.color.color_38C3A1, R.color.color_333)
            holder.setVisible(R.id.cb_homework, item.isSelect)
            //判断已经删除的不可点击 变灰
            if ("1" == item.del) tvItem.setTextColor(ContextCompat.getColor(context, R.color.color_BBBBBB))
        }

        //自定义点击事件 已删除项不可选中
        override fun setOnItemClick(v: View, position: Int) {
            // super runs the activity's listener first, and that listener already returns early
            // for deleted rows. The check below also leaves the selection mark where it was.
            super.setOnItemClick(v, position)
            //判断已经删除的不可点击
            if ("1" == data[position].del) return
            //设置被点击项选中
            for (index in data) {
                // Only entries equal to the clicked one stay selected, and notifyDataSetChanged
                // redraws all rows to show the new mark.
                index.isSelect = index == data[position]
            }
            notifyDataSetChanged()
        }
    }
}
