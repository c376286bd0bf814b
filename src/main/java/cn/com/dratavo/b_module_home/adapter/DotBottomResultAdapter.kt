/*
 * Binds each answer option of a question into a small cell in the bottom list through the BRVAH
 * convert callback. convert resets the cell and sizes it, then picks one of four private helpers
 * by the option's value and adapterQuestionType. Each helper shows a single view and styles it by
 * whether the option is checked. Text cells use tv_answer or tv_unAnswer, and icon cells use
 * img_answer.
 */
package cn.com.dratavo.b_module_home.adapter

import android.view.View
import androidx.core.content.ContextCompat
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean
import cn.com.dratavo.b_module_home.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.lucode.hackware.magicindicator.buildins.UIUtil

class DotBottomResultAdapter(data: MutableList<HomeworkDetailBean.QuestionBean.OptionBean>) : BaseQuickAdapter<HomeworkDetailBean.QuestionBean.OptionBean, BaseViewHolder>(
    R.layout.view_pop_dot_bottom_item, data) {

    /**
     * Holders are reused, so all three content views are hidden first; without this, a view left
     * visible by an earlier binding would show next to the new one.
     */
    override fun convert(holder: BaseViewHolder, item: HomeworkDetailBean.QuestionBean.OptionBean) {
        //未作答 默认隐藏未作答
        holder.setVisible(R.id.tv_answer, false)
        holder.setVisible(R.id.tv_unAnswer, false)
        //图片答对答错
        holder.setVisible(R.id.img_answer, false)
        // The width is converted from dp with UIUtil: value "-3" gives 80dp and any other value
        // gives 56dp, so a type "1" option gets 56dp.
        holder.getView<View>(R.id.root).apply {
            //未作答比较大
            layoutParams.width = UIUtil.dip2px(this@DotBottomResultAdapter.context, if(item.value=="-3") 80.0 else 56.0)
        }
        when {
            //未作答
            item.value == "-3" -> {
                // The "-3" check comes first, so such an option always uses this cell whatever its
                // adapterQuestionType.
                setUnAnswer(holder, item.name, item.checked)
            }
            //单选，多选，不定项
            item.adapterQuestionType == "1"||item.adapterQuestionType=="2"||item.adapterQuestionType=="1000" -> {
                setTextValueAndColor(holder, item.name, item.checked)
            }
            //判断
            item.adapterQuestionType=="3" -> {
                // For type "3" the icon follows value: "1" picks the operation_ture pair and
                // anything else picks the operation_wrong pair. checked chooses tab02 over tab01.
                setTextImageValue(holder, item.value=="1", item.checked)
            }
            //问答题
            item.adapterQuestionType=="11" -> {
                setTextValueAndColor(holder, item.name, item.checked)
            }
            //其他题型
            else -> {
                // Any type not matched above, including an empty one, falls through to here and is
                // drawn by value as an image.
                setImageValue(holder, item.value=="1", item.checked)
            }
        }
    }
    /**
     * Checked options get the FF9900 text colour and the selected orange background; unchecked
     * ones get 808080 and the plain background.
     */
    private fun setUnAnswer(helper: BaseViewHolder,value:String,select:Boolean){
        helper.setVisible(R.id.tv_unAnswer,true)
        helper.setText(R.id.tv_unAnswer,value)
        helper.setTextColor(R.id.tv_unAnswer,ContextCompat.getColor(context,if(select)R.color.color_FF9900 else R.color.color_808080))
        helper.setBackgroundResource(R.id.tv_unAnswer,if(select)R.drawable.shape_bg_orange_selected else R.drawable.shape_bg_orange)
    }
    private fun setTextValueAndColor(helper: BaseViewHolder,value:String,select:Boolean){
        helper.setVisible(R.id.tv_answer,true)
        helper.setText(R.id.tv_answer,value)
        helper.setTextColor(R.id.tv_answer,ContextCompat.getColor(context,if(select)R.color.color_333 else R.color.color_808080 ))
        helper.setBackgroundResource(R.id.tv_answer,if(select)R.drawable.shape_bg_gray_selected else R.drawable.shape_bg_gray)
    }
    private fun setTextImageValue(helper: BaseViewHolder,right:Boolean,select:Boolean){
        helper.setVisible(R.id.img_answer,true)
        if(right){
            helper.setImageResource(R.id.img_answer,if(select)R.mipmap.operation_ture_tab02 else R.mipmap.operation_ture_tab01)
        }else{
            helper.setImageResource(R.id.img_answer,if(select)R.mipmap.operation_wrong_tab02 else R.mipmap.operation_wrong_tab01)
        }
        helper.setBackgroundResource(R.id.img_answer,if(select)R.drawable.shape_bg_gray_selected else R.drawable.shape_bg_gray)
    }
    /**
     * Unlike setTextImageValue, the icon here does not change with select; only the green or red
     * background switches to its selected form.
     */
    private fun setImageValue(helper: BaseViewHolder,right:Boolean,select:Boolean){
        helper.setVisible(R.id.img_answer,true)
        if(right){
            helper.setImageResource(R.id.img_answer,R.mipmap.operation_ture_tab03)
            helper.setBackgroundResource(R.id.img_answer,if(select)R.drawable.shape_bg_green_ffaeebdb_selected else R.drawable.shape_bg_green_ffaeebdb)
        }else{
            helper.setImageResource(R.id.img_answer,R.mipmap.operation_wrong_tab03)
            helper.setBackgroundResource(R.id.img_answer,if(select)R.drawable.shape_bg_red_fffcdddd_selected else R.drawable.shape_bg_red_fffcdddd)
        }
    }
}
