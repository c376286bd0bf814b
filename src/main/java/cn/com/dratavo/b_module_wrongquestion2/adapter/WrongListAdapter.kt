/*
 * Binds wrong-question rows: number, group name, a rate label built from typeName, the class and
 * grade score rates, micro-lecture markers and a sub-question count. The question images come from
 * the item's own areas and then each sub-question's areas. A single image is loaded directly,
 * while several are merged by DownloadAndMergeImagesTask into one ImageView. When there are no
 * images, the homework name is shown instead. LoadMoreModule adds the library's paging support to
 * this adapter.
 */
package cn.com.dratavo.b_module_wrongquestion2.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import cn.com.dratavo.a_common.app.ext.loadUrl
import cn.com.dratavo.a_common.data.model.bean.WrongListBean
import cn.com.dratavo.b_module_wrongquestion2.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WrongListAdapter(data: MutableList<WrongListBean>, private val typeName: String) :
    BaseQuickAdapter<WrongListBean, BaseViewHolder>(R.layout.item_wrong_topic_list, data),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: WrongListBean) {
        // The holder is kept out of the recycle pool, so a merged bitmap that arrives late goes to
        // the row it was started for.
        holder.setIsRecyclable(false)
        holder.setText(R.id.tv_num, item.seq)
        holder.setText(R.id.tv_group_name, item.questionGroupName)
        holder.setText(R.id.class_rate, "$typeName:")
        // A scoreRate of 85 shows as "85%".
        holder.setText(R.id.tv_class_rate, "${item.scoreRate}%")
        holder.setText(R.id.tv_grade_rate, "${item.gradeScoreRate}%")
        holder.setVisible(R.id.iv_wei, item.checkMicrolecture)
        holder.setVisible(R.id.line_wei, item.checkMicrolecture)
        // The count line and its text are hidden when there are no sub-questions.
        holder.setGone(R.id.line_question_num, item.subQuestionInfoList.isNullOrEmpty())
        holder.setGone(R.id.tv_question_num, item.subQuestionInfoList.isNullOrEmpty())
        // With a null list this would read "null小题", but the text is already hidden just above.
        holder.setText(R.id.tv_question_num, "${item.subQuestionInfoList?.size}小题")
        // Both the name and the image area start hidden on every bind, and exactly one of them is
        // shown below.
        holder.setGone(R.id.tv_homework_name,true)
        holder.setGone(R.id.ll_question,true)
        // Order matters: the item's areas come first, then each sub-question's in turn, and the
        // merged image stacks in this same order.
        val list = mutableListOf<WrongListBean.QuestionArea>()
        item.questionAreaList?.let { list.addAll(it) }
        item.subQuestionInfoList?.forEach {
            it.questionAreaList?.let { it1 -> list.addAll(it1) }
        }
        val imageUrls = list.map { it.imageUrl }
        if (imageUrls.isNotEmpty()) {
            holder.setVisible(R.id.ll_question, true)
            // 把题目图片放入容器中
            val layout = holder.getView<LinearLayout>(R.id.ll_question)
            // Clearing the container first stops a rebind from adding a second ImageView.
            layout.removeAllViews()
            val imageView = ImageView(layout.context)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            imageView.layoutParams = layoutParams
            //保持等比且完全显示
            imageView.adjustViewBounds = true
            //让图片充满宽度
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            layout.addView(imageView)
            // One image skips merging and the height cap; two or more go through the task, which
            // caps the height.
            when(imageUrls.size){
                1 ->{
                    // 直接显示图片,不用将多张图片进行合并
                    imageView.loadUrl(imageUrls[0])
                }
                else ->{
                    // Each bind with several images starts a new download task, and its bitmap is
                    // set on the UI thread when the task finishes.
                    DownloadAndMergeImagesTask(context,imageView,layout).execute(imageUrls)
                }
            }
        }else{
            // With no images at all, the homework name takes the place of the picture.
            holder.setVisible(R.id.tv_homework_name, true)
            holder.setText(R.id.tv_homework_name, item.homeworkName)
        }
    }


}
