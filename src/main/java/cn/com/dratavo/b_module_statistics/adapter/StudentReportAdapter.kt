/*
 * Fills one row per StudentReportBean in a list that can load more pages, using a layout the
 * caller supplies. Each row shows the student's name and number, submitted out of required count,
 * and score rate. Both the count and the rate turn red when they fall short.
 */
package cn.com.dratavo.b_module_statistics.adapter

import androidx.core.content.ContextCompat
import cn.com.dratavo.a_common.data.model.bean.StudentReportBean
import cn.com.dratavo.b_module_statistics.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import me.hgj.jetpackmvvm.ext.util.toFloatOrZero

class StudentReportAdapter(layoutResId: Int, data: MutableList<StudentReportBean>) :
    BaseQuickAdapter<StudentReportBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: StudentReportBean) {
        holder.setText(R.id.tv_name, item.studentName)
        holder.setText(R.id.tv_student_id, item.studentNo)
        holder.setText(R.id.tv_commit, "${item.submitNum}/${item.needSubmitNum}")
        // The counts are compared as numbers through toFloatOrZero, so "3/5" is red and "5/5" is
        // gray.
        holder.setTextColor(
            R.id.tv_commit,
            ContextCompat.getColor(
                context,
                if (item.submitNum.toFloatOrZero() < item.needSubmitNum.toFloatOrZero()) R.color.color_red_f26363 else R.color.color_808080
            )
        )
        // A missing rate shows a gray "--". Any other rate gets a "%" suffix and turns red below
        // 60, so "59.5" is red and "60" is gray.
        if (item.scoreRate.isNullOrEmpty()) {
            holder.setText(R.id.tv_right, "--")
            holder.setTextColor(
                R.id.tv_right,
                ContextCompat.getColor(context, R.color.color_808080)
            )
        } else {
            holder.setText(R.id.tv_right, "${item.scoreRate}%")
            holder.setTextColor(
                R.id.tv_right,
                ContextCompat.getColor(
                    context, if (item.scoreRate.toFloatOrZero() < 60) R.color.color_red_f26363 else R.color.color_808080
                )
            )
        }
    }
}
