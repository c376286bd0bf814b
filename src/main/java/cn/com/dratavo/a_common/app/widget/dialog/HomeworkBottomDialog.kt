/*
 * Shows a bottom dialog, 60% of the display high, with a subject list and a homework list for the
 * chosen subject. After a Callback is set, setSubjectListResult fills the subjects, selects the
 * cached or first one and reports it through onSubjectClick, and setHomeworkListResult fills the
 * second list. Tapping a subject clears the homework list and reports that subject. Tapping a
 * homework caches both choices, reports them through onHomeworkClick and closes the dialog.
 * tempSubject and tempHomework persist between loads, so the previous choice is selected again.
 */
package cn.com.dratavo.a_common.app.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.app.ext.setBold
import cn.com.dratavo.a_common.app.ext.setSelectColor
import cn.com.dratavo.a_common.data.model.bean.FeedbackHomeworkBean
import cn.com.dratavo.a_common.data.model.bean.SubjectListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

class HomeworkBottomDialog(context: Context) :
    Dialog(context, R.style.NormalDialog) {

    var mCallback: Callback? = null
    /**
     * Last subject and homework given to saveCacheAndPushEvent. They are kept across new results
     * so setSubjectListResult and setHomeworkListResult can reselect by lessonId and homeworkId.
     */
    var tempSubject: SubjectListBean? = null
    var tempHomework: FeedbackHomeworkBean? = null

    //科目列表数据
    var subjectList = arrayListOf<SubjectListBean>()

    //作业列表
    var homeworkList = arrayListOf<FeedbackHomeworkBean>()
    /**
     * Index into subjectList of the selected subject. It is -1 until setSubjectListResult or a
     * subject tap sets it, and the homework tap handler reads subjectList at this index.
     */
    var tempPosition4Subject: Int = -1
    var tempPosition4Homework: Int = -1

    var subjectListAdapter: HomeworkSubjectAdapter? = null
    var homeworkListAdapter: ListAdapter? = null


    init {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_feedback_homework, null)

        //科目
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            // The adapter is given subjectList itself, which the setters change in place with
            // clear and addAll rather than replacing it.
            subjectListAdapter = HomeworkSubjectAdapter(
                R.layout.dialog_feedback_homework_list_item, subjectList
            )
            subjectListAdapter?.setOnItemClickListener { _, _, position ->
                onSubjectClick(position)
            }
            adapter = subjectListAdapter
        }

        //作业列表
        view.findViewById<RecyclerView>(R.id.recyclerView2).apply {
            homeworkListAdapter = ListAdapter(R.layout.dialog_feedback_homework_list_item2, homeworkList)
            // This listener marks the tapped row, caches the current subject and homework pair,
            // and closes the dialog. The adapter's own setOnItemClick override clears isSelect on
            // the other rows.
            homeworkListAdapter?.setOnItemClickListener { _, _, position ->
                tempPosition4Homework = position
                homeworkList[position].isSelect = true

                // Relies on tempPosition4Subject already being set by setSubjectListResult or a
                // subject tap.
                saveCacheAndPushEvent(subjectList[tempPosition4Subject], homeworkList[tempPosition4Homework])

                homeworkListAdapter?.notifyDataSetChanged()
                dismiss()
            }
            adapter = homeworkListAdapter
        }

        view.findViewById<View>(R.id.tv_cancel).setOnClickListenerNoRepeat { this.dismiss() }
        //确定
        view.findViewById<View>(R.id.tv_confirm).setOnClickListenerNoRepeat {
            dismiss()
        }


        setContentView(view)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        //高度为屏幕高度的60%
        window?.windowManager?.defaultDisplay?.let { display ->
            val height = (display.height * 0.6).toInt()
            window?.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, height)
        }

        window?.setGravity(Gravity.BOTTOM)
    }

    /**
     * RecyclerView 科目列表点击事件
     */
    private fun onSubjectClick(position: Int) {
        // Only the index changes here; tempSubject is updated later, when a homework is tapped.
        tempPosition4Subject = position
        mCallback?.onSubjectClick(subjectList[position])

        //清空作业
        homeworkList.clear()
        // The previous subject's homework is cleared at once, so nothing stale can be tapped
        // before new results arrive through setHomeworkListResult.
        homeworkListAdapter?.notifyDataSetChanged()
    }

    /**
     * 整理并赋值科目列表数据
     */
    fun setSubjectListResult(list: ArrayList<SubjectListBean>) {
        // An empty result returns early and leaves the previous subjects and selection in place.
        if (list.isEmpty()) return
        subjectList.clear()
        subjectList.addAll(list)

        //自动选中——第一次选中第一科
        var selectPosition = 0
        //上次缓存的学科
        tempSubject?.let { tempSubject ->
            subjectList.forEachIndexed { index, bean ->
                if (bean.lessonId == tempSubject.lessonId) {
                    // If several subjects share the cached lessonId, the last one wins, and with
                    // no cache or no match the index stays 0. Example: a cached lessonId matching
                    // the third item gives selectPosition 2.
                    selectPosition = index
                }
            }
        }
        tempPosition4Subject = selectPosition
        subjectList[selectPosition].isSelect = true
        subjectListAdapter?.notifyDataSetChanged()

        //主动取一次作业信息
        saveCacheAndPushEvent(subjectList[selectPosition], null)

        // saveCacheAndPushEvent with a null homework only records the subject and fires nothing,
        // so this line is what reports the auto-selected subject.
        mCallback?.onSubjectClick(subjectList[tempPosition4Subject])
    }

    /**
     * 整理并赋值作业列表数据
     */
    fun setHomeworkListResult(list: ArrayList<FeedbackHomeworkBean>) {
        // Empty results return early; after a subject tap the list was already cleared, so it then
        // stays empty.
        if (list.isEmpty()) return
        homeworkList.clear()
        homeworkList.addAll(list)

        //自动选中——如果缓存的上一次选中项同此次数据集合（新的学科作业查询返回结果）的话则选中
        tempHomework?.let { tempHomework ->
            homeworkList.forEach {
                // Every item whose homeworkId equals the cached one is marked selected.
                if (tempHomework.homeworkId == it.homeworkId) {
                    it.isSelect = true
                }
            }
        }
        homeworkListAdapter?.notifyDataSetChanged()
    }

    /**
     * RecyclerView 作业点击事件：保存当前种子（科目、作业）
     */
    fun saveCacheAndPushEvent(
        subjectItem: SubjectListBean,
        homeworkItem: FeedbackHomeworkBean?
    ) {
        // The subject is always cached; the homework is cached and onHomeworkClick fires only when
        // homeworkItem is not null.
        tempSubject = subjectItem
        homeworkItem?.let {
            tempHomework = it
            mCallback?.onHomeworkClick(subjectItem, homeworkItem)
        }
    }

    fun setCallback(callback: Callback) {
        this.mCallback = callback
    }

    /**
     * 自定义接口回调，学科 and 作业 点击
     */
    interface Callback {
        fun onSubjectClick(subject: SubjectListBean)
        fun onHomeworkClick(subject: SubjectListBean, homework: FeedbackHomeworkBean)
    }

    /**
     * 科目 adapter
     */
    class HomeworkSubjectAdapter(layoutResId: Int, data: MutableList<SubjectListBean>) :
        BaseQuickAdapter<SubjectListBean, BaseViewHolder>(layoutResId, data) {

        override fun convert(holder: BaseViewHolder, item: SubjectListBean) {
            val tvName = holder.getView<TextView>(R.id.tv_name)
            val viewDivider = holder.getView<View>(R.id.view_divider)
            val layout = holder.getView<ConstraintLayout>(R.id.container)
            tvName.text = item.lessonName

            // Selected rows show the divider on a white background, and all others hide it and use
            // color_background.
            if (item.isSelect) {
                viewDivider.visibility = View.VISIBLE
                layout.setBackgroundColor(context.resources.getColor(R.color.white))
            } else {
                viewDivider.visibility = View.GONE
                layout.setBackgroundColor(context.resources.getColor(R.color.color_background))
            }
        }

        override fun setOnItemClick(v: View, position: Int) {
            super.setOnItemClick(v, position)
            // The tapped view gets the selected look at once. Then only the item equal to the
            // tapped one keeps isSelect, and the full refresh rebinds every row from those flags.
            val viewDivider = v.findViewById<View>(R.id.view_divider)
            val layout = v.findViewById<View>(R.id.container) as ConstraintLayout
            viewDivider.visibility = View.VISIBLE
            layout.setBackgroundColor(context.resources.getColor(R.color.white))
            //逻辑处理部分
            data.forEach {
                it.isSelect = it == data[position]
            }
            notifyDataSetChanged()
        }
    }

    /**
     * 作业列表 adapter
     */
    class ListAdapter(layoutResId: Int, data: MutableList<FeedbackHomeworkBean>) :
        BaseQuickAdapter<FeedbackHomeworkBean, BaseViewHolder>(layoutResId, data) {

        override fun convert(holder: BaseViewHolder, item: FeedbackHomeworkBean) {
            val tvName = holder.getView<TextView>(R.id.tv_name)
            tvName.text = item.homeworkName

            // Both extensions receive isSelect, and setSelectColor also gets color_38C3A1 and
            // color_333 to pick from.
            tvName.setBold(item.isSelect)
            tvName.setSelectColor(item.isSelect, R.color.color_38C3A1, R.color.color_333)
        }

        override fun setOnItemClick(v: View, position: Int) {
            super.setOnItemClick(v, position)
            //逻辑处理部分
            data.forEach {
                // Leaves only the item equal to the tapped one selected; this runs after
                // super.setOnItemClick returns.
                it.isSelect = it == data[position]
            }
            notifyDataSetChanged()
        }
    }
}
