/*
 * Lets the user pick one class from a list passed in by launch, and reports the choice through
 * LiveBus instead of an activity result. initView marks each entry whose gradeId equals the passed
 * gradeId as selected and scrolls to it. The row click listener then posts the chosen bean under
 * homework_publish_select_grade and closes the screen. The adapter's click override first runs
 * that listener through super, then moves the selection mark to the clicked row.
 */
package cn.com.dratavo.b_module_home.ui.publish

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.ext.setBold
import cn.com.dratavo.a_common.app.ext.setSelectColor
import cn.com.dratavo.a_common.data.model.bean.publish.PublishGradeBean
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_home.R
import cn.com.dratavo.b_module_home.viewmodel.VMPublishHomework
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * @description 选择班级列表
 */

class SelectGradeActivity : BaseActivity<VMPublishHomework>() {
    private lateinit var listAdapter: ListAdapter
    private var gradeList = arrayListOf<PublishGradeBean>()
    private var gradeId = ""
    override fun layoutId(): Int = R.layout.fragment_select_homework

    override fun initView(savedInstanceState: Bundle?) {
        if (intent != null) {
            gradeList = intent.getSerializableExtra("list") as ArrayList<PublishGradeBean>
            gradeId = intent.getStringExtra("gradeId") ?: ""
        }
        // Stays -1 when no entry matches, which skips the scroll. If several match, all are marked
        // but the last index is used for scrolling.
        var selectIndex = -1
        initTitleBar(getString(R.string.title_select_grade))
        //选中已选项
        gradeList.forEachIndexed { index, bean ->
            if (bean.gradeId == gradeId) {
                bean.isSelect = true
                selectIndex = index
            }
        }
        // The adapter works on gradeList, whose isSelect flags were just set, so the preselected
        // row is drawn bold and coloured with its check box visible.
        listAdapter = ListAdapter(gradeList)
        listAdapter.setOnItemClickListener { _, _, position ->
            LiveBus.get().postEvent("homework_publish_select_grade", gradeList[position])
            navUp()
        }
        findViewById<RecyclerView>(R.id.rv_homework).adapter = listAdapter
        //滚动到选中的position
        if (selectIndex != -1)
            findViewById<RecyclerView>(R.id.rv_homework).scrollToPosition(selectIndex)
    }


    companion object {
        fun launch(context: Context, list: ArrayList<PublishGradeBean>, gradeId: String) {
            Intent(context, SelectGradeActivity::class.java).run {
                putExtra("list", list)
                putExtra("gradeId", gradeId)
                context.startActivity(this)
            }
        }
    }


    class ListAdapter(data: MutableList<PublishGradeBean>) :
        BaseQuickAdapter<PublishGradeBean, BaseViewHolder>(R.layout.item_select_homework, data) {

        override fun convert(holder: BaseViewHolder, item: PublishGradeBean) {
            val tvItem = holder.getView<TextView>(R.id.tv_homework_name)
            tvItem.text = item.gradeName
            tvItem.setBold(item.isSelect)
            tvItem.setSelectColor(item.isSelect, R.color.color_38C3A1, R.color.color_333)
            holder.setVisible(R.id.cb_homework, item.isSelect)
        }

        //自定义点击事件
        override fun setOnItemClick(v: View, position: Int) {
            super.setOnItemClick(v, position)
            //设置被点击项选中
            for (index in data) {
                // Only entries equal to the clicked one end up selected, which clears any earlier
                // mark, and notifyDataSetChanged then redraws every row.
                index.isSelect = index == data[position]
            }
            notifyDataSetChanged()
        }
    }
}
