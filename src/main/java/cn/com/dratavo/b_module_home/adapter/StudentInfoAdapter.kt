/*
 * Binds students of a homework class into a sectioned list whose header rows get no data and whose
 * content rows show name, revision badge, score and review status. Revision and review codes
 * arrive as strings and pick a label, colour and background, with unmatched codes falling through
 * to else branches. isStudy decides whether the score is shown.
 */
package cn.com.dratavo.b_module_home.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.com.dratavo.a_common.data.model.bean.HomeworkClassDetailBean.StudentBean
import cn.com.dratavo.b_module_home.R

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class StudentInfoAdapter(data: MutableList<StudentBean>) :
    BaseSectionQuickAdapter<StudentBean, BaseViewHolder>(
        R.layout.item_student_header, R.layout.item_student_content, data
    ), LoadMoreModule {
    /**
     * When true, content rows bound afterwards hide the score but keep its space.
     */
    var isStudy = false
    /**
     * Header rows show only what their layout holds; no item data is bound to them.
     */
    override fun convertHeader(helper: BaseViewHolder, item: StudentBean) {

    }

    override fun convert(holder: BaseViewHolder, item: StudentBean) {
        // Marks each content holder as not recyclable, so RecyclerView does not reuse it for
        // another item.
        holder.setIsRecyclable(false)
        holder.setText(R.id.tv_stu_name, item.userName)
        val revise = holder.getView<TextView>(R.id.tv_revised)
        val reviseStatus = item.reviseStatus
        // Null or empty reviseStatus hides the badge; "1" means pending, "2" means revised, and
        // any other non-empty value, for example "3", shows the passed style.
        if (!TextUtils.isEmpty(reviseStatus)) {
            revise.visibility = View.VISIBLE
            when (reviseStatus) {
                "1" -> {
                    revise.text = "待订正"
                    revise.setTextColor(Color.parseColor("#FF9900"))
                    revise.background = ContextCompat.getDrawable(
                        context, R.drawable.bg_fix_status_todo
                    )
                }
                "2" -> {
                    revise.text = "有订正"
                    revise.setTextColor(Color.parseColor("#4D8EEE"))
                    revise.background = ContextCompat.getDrawable(
                        context, R.drawable.bg_fix_status_already
                    )
                }
                else -> {
                    revise.text = "订正通过"
                    revise.setTextColor(Color.parseColor("#13B08A"))
                    revise.background = ContextCompat.getDrawable(
                        context, R.drawable.bg_fix_status_passed
                    )
                }
            }
        } else {
            revise.visibility = View.GONE
        }

        holder.getView<View>(R.id.tv_number).visibility = if (isStudy) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        holder.setText(R.id.tv_number, item.scoreValue)
        val status = holder.getView<TextView>(R.id.tv_status)
        // reviewStatus is turned into a string for the when; if it is null it becomes "null" and
        // takes the else branch.
        initStatus(status, item.reviewStatus.toString())
    }

    private fun initStatus(tvStatus: TextView, correctStatus: String) {
        when (correctStatus) {
            "0" -> {
                tvStatus.text = context.getString(R.string.status_wait_check)
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_red_f26363))
                tvStatus.background =
                    ContextCompat.getDrawable(context, R.drawable.shape_bg_submit_2)
            }
            "1" -> {
                tvStatus.text = context.getString(R.string.status_already_check)
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_BBBBBB))
                tvStatus.background = null
            }
            "2" -> {
                tvStatus.text = context.getString(R.string.status_not_submit)
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_333))
                tvStatus.background = null
            }
            else -> {
                // Text and background are cleared, but the colour from the last bind stays.
                tvStatus.text = ""
                tvStatus.background = null
            }
        }
    }


}
