/*
 * A RecyclerView that shows review or answer choices for one question, built from its QuestionBean
 * into a shared list of OptionBean rows, or, through updateSmallQuestionTab, a row of sub-question
 * tabs. Taps on rows, or on the optional all-right and all-wrong TextViews, flip the rows' checked
 * flags, and every change rebuilds selectedList from dataList and refreshes the adapter and button
 * backgrounds. Callers read the result back through getNewAnswerOrReview or
 * handleReviewSmallQuestionList, and hasAction tells whether the user changed anything since the
 * last updateRecycleView.
 */
package cn.com.dratavo.b_module_home.ui.widget.seqDialog

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean.QuestionBean
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean.QuestionBean.OptionBean
import cn.com.dratavo.a_common.data.model.bean.req.ReviewReqBean
import cn.com.dratavo.b_module_home.R

import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

class BottomOptionRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null, defStyleAttr:Int? = 0
) : RecyclerView(context, attrs, defStyleAttr!!){

    /**
     * Reset to false by updateRecycleView and set to true by any row tap or all-right/all-wrong
     * tap.
     */
    var hasAction = false

    private var allRightTv: TextView? =null
    private var allWrongTv: TextView? =null

    private var smallQuestionAdapter: BottomOptionSmallQuestionAdapter? = null
    /**
     * Always rebuilt from the checked rows of dataList after each change, so it keeps dataList's
     * order.
     */
    private val selectedList = ArrayList<OptionBean>() //选择中的数据
    private val dataList = ArrayList<OptionBean>()
    /**
     * The adapter holds this same dataList instance, so clearing and refilling dataList changes
     * what it shows.
     */
    private var bottomAdapter = BottomOptionResultAdapter(dataList)

    fun updateRecycleView(
        dialogHomeworkDetailBean: HomeworkDetailBean,
        questionBean: QuestionBean
    ){
        hasAction = false
        dataList.clear()
        if(questionBean.isObjective()){
            questionBean.options?.forEach {
                it.adapterQuestionType = questionBean.questionType
                // Substring match on the submitted answer: for example "A,C" checks options A and
                // C, while "-1" or an empty answer checks none.
                it.checked = questionBean.submitAnswer != "-1" && !TextUtils.isEmpty(questionBean.submitAnswer) && questionBean.submitAnswer.contains(it.value)
                dataList.add(it)
            }
            if(dataList.size>0){
                // Adds an extra "-3" row for an unanswered state, but only when the question has
                // at least one option.
                dataList.add(OptionBean("未作答", "-3", questionBean.isUnAnswer() , questionBean.questionType))
            }
        }else if(questionBean.isAppraise()){
            //评价题
            questionBean.options?.forEach {
                it.adapterQuestionType = questionBean.questionType
                it.checked = it.value == questionBean.appraiseInfo?.level
                dataList.add(it)
            }
        }else if(questionBean.hasSmallQuestion() && questionBean.reviewBySmallQuestion()) {
            //选择/填空有子题目的题目
            questionBean.smallAnswerQuestionList?.forEachIndexed { index, optionBean ->
                dataList.add(
                    OptionBean(optionBean.seqNumName.toString(), index.toString(), optionBean.reviewRightWrong == "1",
                        questionBean.questionType, questionBean.hasSmallQuestion(),true
                    )
                )
            }
        }else if(questionBean.hasSmallQuestion() && !questionBean.reviewBySmallQuestion()){
            //选择/填空有子题目 计算批改
            val totalNum = questionBean.smallTotalNum?.toIntOrNull() ?: 0
            val rightNum = questionBean.smallRightNum?.toIntOrNull() ?: -1
            // The range is inclusive, so a total of 3 gives rows 0 to 3; an unparsable total gives
            // the single row 0, and an unparsable right count (-1) leaves every row unchecked.
            for (i in 0..totalNum){
                dataList.add(OptionBean(i.toString(), i.toString(), rightNum == i,questionBean.questionType, questionBean.hasSmallQuestion(), false))
            }
        } else {
            // Two fixed rows, "1" and "0"; either can be pre-checked only when reviewStatus is 1.
            dataList.add(OptionBean("1", "1", questionBean.reviewRightWrong == "1" && questionBean.reviewStatus == 1, questionBean.questionType))
            dataList.add(OptionBean("0", "0", questionBean.reviewRightWrong == "0" && questionBean.reviewStatus == 1,questionBean.questionType))
        }

        //计算批改
        selectedList.clear()
        dataList.forEach {
            if(it.checked){ selectedList.add(it) }
        }
        // Button backgrounds are set here only for reviewed questions; later taps always update
        // them.
        if(questionBean.reviewStatus == 1){
            updateSmallAllRightWrong()
        }

        setAdapter(bottomAdapter)

        // The listener is registered again on every update, and it captures the current
        // questionBean.
        bottomAdapter.setOnItemClickListener { _, _, position ->
            var item = dataList.get(position)
            hasAction = true
            if(questionBean.reviewBySmallQuestion() && questionBean.hasSmallQuestion()){
                //子题批改时只切换当前子题的选中状态
            }else{
                // Any type other than "2" behaves as single choice: tapping an unchecked row
                // clears every row first, and tapping a checked row just unchecks it.
                if(questionBean.questionType != "2" && !item.checked){
                    //非多选并且 head页不是选中状态，直接清空
                    dataList.forEach { item->
                        item.checked = false
                    }
                }else if(questionBean.questionType == "2" && !item.checked){
                    //多选，并且未作答未被选中的话，把它da对应的未作答选项去掉对号
                    if(item.value != "-3"){
                        // In type "2", picking a normal option unchecks the "-3" row, while
                        // picking "-3" clears all other rows.
                        dataList.firstOrNull { it.value == "-3" }?.checked = false
                    }else{
                        dataList.forEach { item->
                            item.checked = false
                        }
                    }
                }
            }
            // In the sub-question review case none of the branches above runs, so only the tapped
            // row toggles.
            item.checked = !item.checked

            selectedList.clear()
            dataList.forEach {
                if(it.checked){ selectedList.add(it) }
            }

            bottomAdapter.notifyDataSetChanged()
            updateSmallAllRightWrong()
        }
    }

    fun setAllRightWrongListener(allRightTv: TextView?, allWrongTv: TextView?){
        this.allRightTv = allRightTv
        this.allWrongTv = allWrongTv
        allRightTv?.setOnClickListenerNoRepeat {
           updateSmallSelectItem(true)
        }
        allWrongTv?.setOnClickListenerNoRepeat{
            updateSmallSelectItem(false)
        }
    }

    /**
     * 全对、全错选中状态
     * select:  true 全对； false 全错
     */
    private fun updateSmallSelectItem(select: Boolean){
        hasAction = true
        // All-right checks every row and all-wrong unchecks every row.
        dataList.forEach { it.checked = select }
        selectedList.clear()
        dataList.forEach {
            if(it.checked) selectedList.add(it)
        }
        this.bottomAdapter.notifyDataSetChanged()
        updateSmallAllRightWrong()
    }

    private fun updateSmallAllRightWrong(){
        // All-right is highlighted only when every row is selected. All-wrong is highlighted only
        // when nothing is selected, so both are highlighted when dataList is empty.
        val isAllRight = selectedList.size == dataList.size
        val isAllWrong = !(selectedList.size == 0)
        // A resource id of 0 removes the background.
        allRightTv?.setBackgroundResource(if(isAllRight) R.drawable.shape_bg_review_all_right else 0)
        allWrongTv?.setBackgroundResource(if(!isAllWrong) R.drawable.shape_bg_review_all_wrong else 0)
    }

    fun getNewAnswerOrReview(): String {
        // Joins the selected values with commas in list order, for example "A,C", and returns an
        // empty string when nothing is selected.
        if(selectedList.isEmpty()) return ""
        val sb = StringBuilder()
        selectedList.forEach {
            if(sb.isNotEmpty()) sb.append(",")
            sb.append(it.value)
        }
        return sb.toString()
    }

    fun handleReviewSmallQuestionList(questionBean: QuestionBean, localSelect:Boolean) : ArrayList<ReviewReqBean.SmallQuestion>{
        val result = ArrayList<ReviewReqBean.SmallQuestion>()
        questionBean.smallAnswerQuestionList?.forEachIndexed { index, optionBean ->
            val newReview = if(localSelect) selectedList.any{ it.value == index.toString() } else optionBean.reviewRightWrong =="1"
            val reviewStatus = if(newReview)"1" else "0"
            result.add(ReviewReqBean.SmallQuestion(optionBean.smallAnswerQuestionId, reviewRightWrong = reviewStatus))
        }
        return result
    }

    fun updateSmallQuestionTab(questionBean: QuestionBean, selectIndex : Int, autoScroll: Boolean, callback : SelectCallback){
        // A new tab adapter replaces the bottomAdapter on this view when none exists or when
        // autoScroll is set. Tab taps call back with autoScroll false, so the existing adapter is
        // kept.
        if(smallQuestionAdapter == null || autoScroll){
            smallQuestionAdapter = BottomOptionSmallQuestionAdapter(questionBean.smallAnswerQuestionList ?: arrayListOf())
            setAdapter(smallQuestionAdapter)
            smallQuestionAdapter?.setOnItemClickListener { adapter, view, position ->
                updateSmallQuestionTab(questionBean, position, false, callback)
            }
        }
        // Marks only the tab at selectIndex as selected.
        questionBean.smallAnswerQuestionList?.forEachIndexed { index, optionBean -> optionBean.smallSelected = index == selectIndex }
        smallQuestionAdapter?.notifyDataSetChanged()
        callback.onSelectSmallQuestion(selectIndex)
        if(autoScroll){
            // Posting delays the scroll until the view has handled the adapter swap.
            this.post {
                this.smoothScrollToPosition(selectIndex)
            }
        }
    }

    interface SelectCallback{
        fun onSelectSmallQuestion(position:Int)
    }
}
