/*
 * Renders the body of a bottom review sheet for the question held in BottomSeqDialog's shared
 * fields, and turns the teacher's edits into a review request. The host first hands over sibling
 * views through updateSeqUI. That method chooses between score entry (subjective questions with a
 * score type) and option-based marking, then sets up tips, warnings and the AI-review entry. On
 * the score path, switchSmallIndex and updateInputUI run once per small question, while
 * changeScoreEdit4AiResult and changeTeacherComment swap between the keyboard, the AI result and
 * the comment editor. When the user confirms, handlerResult compares the edits with the stored
 * bean and reports either onResult with a ReviewReqBean.Question or onSwitch when nothing changed.
 */
package cn.com.dratavo.b_module_home.ui.widget.seqDialog

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.app.widget.keyboard.NumberKeyboardView
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean
import cn.com.dratavo.a_common.data.model.bean.req.ReviewAiReqBean
import cn.com.dratavo.a_common.data.model.bean.req.ReviewReqBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import cn.com.dratavo.b_module_home.R

import com.blankj.utilcode.util.KeyboardUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.hgj.jetpackmvvm.ext.util.equalsIgnoreNullOrEmpty
import me.hgj.jetpackmvvm.ext.util.formatScore
import me.hgj.jetpackmvvm.ext.util.toIntOrZero
import me.hgj.jetpackmvvm.ext.util.toStringNotNull
import me.hgj.jetpackmvvm.ext.view.afterTextChange
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

/**
 * @desc 底部dialog视图
 */
class BottomContentView02 @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int? = 0) :
    ConstraintLayout(context, attributeSet, defStyleAttr!!) {
    /**
     * Inflates the layout with attachToRoot true, so every findViewById in this class looks up
     * children of that layout; it must run before any other method here touches a view.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_pop_dot_bottom_content_2, this, true)
    }

    /**
     * Length limit for the teacher comment counter; going over it only turns the counter red, and
     * nothing here truncates the text.
     */
    private val MAX_SIZE = 200

    //输入模式
    private var inputType: Boolean = false

    /**
     * Set only by updateSeqUI; handlerResult and changeTeacherComment read it, so calling them
     * before updateSeqUI throws UninitializedPropertyAccessException.
     */
    private lateinit var answerWallStatusView: BottomAnswerWallStatusView
    /**
     * Nullable, so changeTeacherComment simply skips it when updateSeqUI has not supplied it yet.
     */
    private var footView: BottomFootView? = null

    /**
     * -1 means the whole question is being scored; any other value indexes smallAnswerQuestionList
     * and is set by the tab callback in switchSmallIndex.
     */
    var inputSmallIndex = -1 //输入小题的下标
    /**
     * Told after each small-question selection whether the chosen one is the last in the list.
     */
    private var switchSmallQuestionCallback: SwitchSmallQuestionCallback? = null

    /**
     * Implemented by whoever calls handlerResult. onResult carries the request bean, whether it
     * came from score entry (true) or option marking (false), and the next small index or -1.
     * onSwitch is used when nothing changed.
     */
    interface Callback {
        fun onResult(questionReqBean: ReviewReqBean.Question, inputType: Boolean, nextSmallSmallIndex: Int = -1)
        fun onSwitch(nextSmallSmallIndex: Int = -1)
    }

    /**
     * Lets the parent react to small-question changes, e.g. to relabel its confirm button for the
     * last one.
     */
    interface SwitchSmallQuestionCallback {
        fun onSmallQuestion(isLastSmallQuestion: Boolean = false) //是否是最后一个小题
    }

    /**
     * Owned by the host; updateInputUI binds it to et_score and the mode switches show or hide it.
     */
    private var safeKeyboardView: NumberKeyboardView? = null
    private var group4Top: androidx.constraintlayout.widget.Group? = null
    /**
     * These flags keep watchers from being added again, because updateInputUI and
     * initTeacherComment can run many times on the same, reused EditTexts.
     */
    private var scoreWatcherAdded = false
    private var teacherCommentWatcherAdded = false

    /**
     * Entry point for each question shown; it must run before handlerResult, switchSmallIndex or
     * changeTeacherComment because it stores the sibling views they use.
     */
    fun updateSeqUI(
        safeKeyboardView: NumberKeyboardView,
        footView: BottomFootView,
        answerWallStatusView: BottomAnswerWallStatusView,
        group4Top: androidx.constraintlayout.widget.Group
    ) {
        this.group4Top = group4Top
        this.footView = footView
        this.safeKeyboardView = safeKeyboardView
        this.answerWallStatusView = answerWallStatusView

        // Decides the mode for both this method and handlerResult: true only for subjective
        // questions that also have a score type, which get score entry instead of the option list.
        inputType = BottomSeqDialog.dialogQuestionBean.isSubjective() && BottomSeqDialog.dialogQuestionBean.hasScoreType()
        // Hides every optional panel first, because the same view is reused from question to
        // question and each branch below only turns on what it needs.
        findViewById<BottomOptionRecyclerView>(R.id.recyclerView2).visibility = View.INVISIBLE //默认没作为，里面初始化后又默认了题型
        findViewById<ConstraintLayout>(R.id.ll_score).visibility = View.GONE //录入的布局
        safeKeyboardView.visibility = View.GONE //录入键盘的布局
        findViewById<BottomAiResultView>(R.id.aiResultView).visibility = View.GONE  //Ai批改结果的布局
        findViewById<LinearLayout>(R.id.ll_review_small_question).visibility = View.GONE //客观题：按小题批改显示的布局
        if (inputType) {
            findViewById<BottomOptionRecyclerView>(R.id.recyclerView_small_question).visibility =
                if (BottomSeqDialog.dialogQuestionBean.hasSmallQuestion()) View.VISIBLE else View.GONE //主观题：有小题的时候显示，默认没选中
            // 如果有小题，找到显示的是哪个：找到第一个选中的，如果没有则显示 0
            var defSelected =
                if (BottomSeqDialog.dialogQuestionBean.hasSmallQuestion()) {
                    // indexOfFirst gives -1 when no small question is flagged and the elvis gives
                    // 0 when the list is null, so flags [false, true, false] pick 1 while
                    // all-false falls back to 0.
                    val firstIndex = BottomSeqDialog.dialogQuestionBean.smallAnswerQuestionList?.indexOfFirst { it.smallSelected == true } ?: 0
                    if (firstIndex >= 0) firstIndex else 0
                } else -1
            // With small questions, the selection goes through switchSmallIndex, whose tab
            // callback sets inputSmallIndex and calls updateInputUI. Without them, the whole
            // question is scored directly with index -1.
            if (defSelected != -1) {
                // 切换到对应的下标
                switchSmallIndex(defSelected)
            } else {
                // 当前显示小题的下标
                inputSmallIndex = defSelected
                // 录入分数 或 AI主观题
                updateInputUI(BottomSeqDialog.dialogQuestionBean)
            }
        } else {
            // 显示选择批改
            findViewById<BottomOptionRecyclerView>(R.id.recyclerView2).visibility = View.VISIBLE
            // 作为按小题批改（主观题按小题&客观题按小题）：显示内部顶部小题批改
            val showReviewSmallQuestion = BottomSeqDialog.dialogQuestionBean.reviewBySmallQuestion()
            // Shows the all-right / all-wrong bar only when the question is marked small question
            // by small question; the recycler gets those two buttons just below.
            findViewById<LinearLayout>(R.id.ll_review_small_question).visibility = if (showReviewSmallQuestion) View.VISIBLE else View.GONE
            // 小题对错批改的tab事件帮助类：hasSmallQuestion执行
            findViewById<BottomOptionRecyclerView>(R.id.recyclerView2).setAllRightWrongListener(
                findViewById(R.id.tv_review_small_all_right),
                findViewById(R.id.tv_review_small_all_wrong)
            )
            // UI显示
            findViewById<BottomOptionRecyclerView>(R.id.recyclerView2).updateRecycleView(
                BottomSeqDialog.dialogHomeworkDetailBean,
                BottomSeqDialog.dialogQuestionBean
            )
        }
        // 答题卡结果及复原<释义见BottomAnswerWallStatusView>
        answerWallStatusView.visibility = if (BottomSeqDialog.dialogQuestionBean.isSubjective()) View.VISIBLE else View.GONE
        // Seeds the tag shown in the answer wall; handlerResult later compares
        // answerWallStatusView.reviewTag with the bean's tag to detect a comment change.
        answerWallStatusView.updateReviewTag(BottomSeqDialog.dialogQuestionBean.reviewTag)
        // 警告提示的显示与隐藏
        findViewById<TextView>(R.id.tv_warn_subjective).visibility = if (BottomSeqDialog.dialogQuestionBean.isWarning()) View.VISIBLE else View.GONE
        // The warning text is always set, even when the view is hidden, so it is current if the
        // visibility changes later.
        findViewById<TextView>(R.id.tv_warn_subjective).text = BottomSeqDialog.dialogQuestionBean.warningTips()
        // 空白题tips
        findViewById<TextView>(R.id.tv_tips_blank).visibility =
            if (BottomSeqDialog.dialogQuestionBean.isBlank() && !BottomSeqDialog.dialogQuestionBean.hasScoreType()) View.VISIBLE else View.GONE
        // 录入小题的tips
        findViewById<TextView>(R.id.tv_tips_blank).visibility =
            if (!BottomSeqDialog.dialogQuestionBean.hasScoreType() && BottomSeqDialog.dialogQuestionBean.hasSmallQuestion()) View.VISIBLE else View.GONE
        // Builds the tip from the small question count and type name; when the homework's
        // questionReviewType equals "2", an extra suffix character is appended after the type
        // name.
        val smallTotalNum = BottomSeqDialog.dialogQuestionBean.smallTotalNum
        val smallTypeName = BottomSeqDialog.dialogQuestionBean.smallTypeName()
        val trueCount = if (BottomSeqDialog.dialogHomeworkDetailBean.extend?.questionReviewType == "2") "数" else ""
        findViewById<TextView>(R.id.tv_tips_blank).text = "本题共${smallTotalNum}${smallTypeName}，请选择答对的${smallTypeName}${trueCount}"

        // Ai智批
        try {
            // Any exception from the AI section is printed and swallowed, so it never propagates
            // to the caller of updateSeqUI.
            handlerAIReview()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 点击切换小题的下标，一般是用户点击小题时会调用
     * index：小题的下标
     */
    fun switchSmallIndex(index: Int) {
        // Rebuilds the small question tabs with index preselected; all later work happens in the
        // SelectCallback once the recycler reports the chosen position.
        findViewById<BottomOptionRecyclerView>(R.id.recyclerView_small_question).updateSmallQuestionTab(
            BottomSeqDialog.dialogQuestionBean,
            selectIndex = index,
            true,
            object : BottomOptionRecyclerView.SelectCallback {
                override fun onSelectSmallQuestion(position: Int) {
                    // Stored first because the flag loop, the last-item check and the lookup below
                    // all read it. Example: with three small questions, position 2 flags only the
                    // third and reports isLastSmallQuestion true.
                    inputSmallIndex = position
                    // 更改真实数据的状态
                    BottomSeqDialog.dialogQuestionBean.smallAnswerQuestionList?.forEachIndexed { index, t ->
                        //更新小题数据
                        t.smallSelected = index == inputSmallIndex
                    }
                    // 通知父控件当前是否为最后一个小题
                    switchSmallQuestionCallback?.onSmallQuestion(BottomSeqDialog.dialogQuestionBean.smallAnswerQuestionList?.let { inputSmallIndex + 1 == it.size } ?: false)
                    // Opens score entry for the chosen small question, or for the parent bean when
                    // the list is null.
                    updateInputUI(BottomSeqDialog.dialogQuestionBean.smallAnswerQuestionList?.get(inputSmallIndex) ?: BottomSeqDialog.dialogQuestionBean)
                }
            })
    }

    /**
     * 主观题：输入小题的回调
     */
    fun setSwitchSmallQuestionCallback(switchSmallQuestionCallback: SwitchSmallQuestionCallback) {
        // Replaces any earlier listener; only one is kept.
        this.switchSmallQuestionCallback = switchSmallQuestionCallback
    }

    /**
     * Shows score entry for one bean, either the whole question or a single small question, and
     * pre-fills its current reviewScore. Chinese compositions then start on the AI result panel,
     * while everything else goes straight to the numeric keyboard.
     */
    private fun updateInputUI(selectQuestion: HomeworkDetailBean.QuestionBean) {
        findViewById<ConstraintLayout>(R.id.ll_score).visibility = View.VISIBLE //录入的布局
        safeKeyboardView?.setEditText(findViewById(R.id.et_score))
        // The hint shows the full score of the bean passed in, so it changes with each small
        // question.
        findViewById<TextView>(R.id.hint_score).text = "请输入分数(满分:${selectQuestion.score.formatScore()}分)"

        // Shows the clear icon only when there is text and the hint only when the field is empty;
        // it is registered once for the lifetime of this view.
        if (!scoreWatcherAdded) findViewById<EditText>(R.id.et_score).afterTextChange {
            findViewById<ImageView>(R.id.iv_clear).visibility = if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_score).text.toString())) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.hint_score).visibility = if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_score).text.toString())) View.VISIBLE else View.GONE
        }
        scoreWatcherAdded = true
        // The pre-filled text comes from formatScore, and the cursor is placed after its last
        // character so further typing appends.
        val scoreStr = selectQuestion.reviewScore.formatScore()
        findViewById<EditText>(R.id.et_score).setText(scoreStr)
        findViewById<EditText>(R.id.et_score).setSelection(scoreStr.length)
        // Re-registered on every call; it only empties the field and leaves the stored score
        // unchanged.
        findViewById<ImageView>(R.id.iv_clear).setOnClickListenerNoRepeat {
            findViewById<EditText>(R.id.et_score).setText("") //点击清空
        }
        // For compositions the AI result view's callback receives a comment string; the callback
        // opens the comment editor and pre-fills it with that string.
        if (selectQuestion.isCompositionCN()) {
            //语文作文显示aiResult
            findViewById<BottomAiResultView>(R.id.aiResultView).updateSeqUI {
                //展示批语输入框
                changeTeacherComment(true)
                initTeacherComment(it)
            }
            // Starts in AI result mode with the score field unfocusable; tapping tv_score switches
            // to the keyboard.
            changeScoreEdit4AiResult(false)


        } else {
            //语文作文以外显示分数输入框
            findViewById<EditText>(R.id.et_score).isFocusable = true
            findViewById<EditText>(R.id.et_score).isFocusableInTouchMode = true
            // Focus is requested so the custom keyboard's input goes to et_score.
            findViewById<EditText>(R.id.et_score).requestFocus()
            // 展示分数输入框，拦截触摸事件
            findViewById<TextView>(R.id.tv_score).setOnTouchListener { v, event -> true }
            // Both listeners return true, so the touch is consumed here and is not handled by the
            // view's default handling or passed to its parent. It also replaces any listener set
            // by changeScoreEdit4AiResult(true).
            setOnTouchListener { _, _ -> true }
            findViewById<BottomAiResultView>(R.id.aiResultView).visibility = View.GONE
            safeKeyboardView?.visibility = View.VISIBLE
        }
    }

    /**
     * 确定按钮：获取批改结果
     */
    fun handlerResult(callback: Callback) {
        //是否修改了批语
        val changeComment = !equalsIgnoreNullOrEmpty(
            answerWallStatusView.reviewTag,
            BottomSeqDialog.dialogQuestionBean.reviewTag
        )
        // changeComment is true when the answer wall's tag differs from the stored one, as judged
        // by equalsIgnoreNullOrEmpty. Score entry resolves the bean for inputSmallIndex with
        // getOrNull, so -1 or a missing list falls back to the whole question.
        if (inputType) {
            // 主观题：
            val selectSmallQuestion = BottomSeqDialog.dialogQuestionBean.smallAnswerQuestionList?.getOrNull(inputSmallIndex)
                ?: BottomSeqDialog.dialogQuestionBean
            // 分数录入
            val inputScore = findViewById<EditText>(R.id.et_score).text.toString().trim() //输入的分数
            // An empty field stops here with a toast, and no callback fires.
            if (inputScore.isEmpty()) {
                ToastUtil.showShort("请输入分数")
                return
            }
            //输入超过满分
            val floatInput = inputScore.toFloat()
            // Compares against the selected bean's full score: with a full score of 5, input 6
            // shows a toast naming the small type when the question has small questions, or a
            // generic word otherwise.
            if (floatInput > selectSmallQuestion.score.toFloat()) {
                val globalSmallShow = BottomSeqDialog.dialogQuestionBean.takeIf { it.hasSmallQuestion() }
                ToastUtil.showShort("该${globalSmallShow?.smallTypeName() ?: "题"}满分${selectSmallQuestion.score.formatScore()}分")
                return
            }
            // The stored score is formatted and re-parsed so both sides are floats: stored 4.5
            // shown as "4.5" equals input 4.5, so nothing changed. If the stored text does not
            // parse, the null never equals the input, so any input counts as a change.
            val changeScore = floatInput != selectSmallQuestion.reviewScore.formatScore().toFloatOrNull()
            // When nothing changed, the call moves on to the next small question: with
            // smallTotalNum "3", index 1 gives 2 and index 2 gives -1. When smallTotalNum does not
            // parse, toIntOrZero makes every result -1.
            if (!changeScore && !changeComment) {
                // 什么都没变
                if (BottomSeqDialog.dialogQuestionBean.reviewBySmallQuestion()) {
                    // 作为小题批改
                    callback.onSwitch(
                        if (inputSmallIndex + 1 < BottomSeqDialog.dialogQuestionBean.smallTotalNum.toIntOrZero())
                            inputSmallIndex + 1
                        else -1
                    )
                } else {
                    // 作为大题批改，一个小题搞定
                    callback.onSwitch(-1)
                }
            } else {
                // 有变化
                if (BottomSeqDialog.dialogQuestionBean.reviewBySmallQuestion()) {
                    // 主观题 - 作为小题批改 - 单个小题 - 有变化
                    val smallQuestionList = arrayListOf<ReviewReqBean.SmallQuestion>(
                        ReviewReqBean.SmallQuestion(
                            smallAnswerQuestionId = selectSmallQuestion.smallAnswerQuestionId,
                            reviewScore = floatInput.toString()
                        )
                    )

                    // Sends only the current small question with its new score, even when only the
                    // comment changed. The tag is the edited one if it changed, otherwise the
                    // stored one, with "" for null. The whole-question branch below instead sends
                    // an empty reviewScore when only the comment changed.
                    callback.onResult(
                        ReviewReqBean.Question(
                            questionId = BottomSeqDialog.dialogQuestionBean.questionId,
                            reviewTag = if (changeComment) answerWallStatusView.reviewTag ?: "" else BottomSeqDialog.dialogQuestionBean.reviewTag
                                ?: "",
                            smallAnswerQuestionList = smallQuestionList
                        ), true,
                        if (inputSmallIndex + 1 < BottomSeqDialog.dialogQuestionBean.smallTotalNum.toIntOrZero()) inputSmallIndex + 1 else -1
                    )
                } else {
                    // 作为大题批改
                    callback.onResult(
                        ReviewReqBean.Question(
                            questionId = BottomSeqDialog.dialogQuestionBean.questionId,
                            reviewScore = if (changeScore) floatInput.toString() else "",
                            reviewTag = if (changeComment) answerWallStatusView.reviewTag ?: "" else BottomSeqDialog.dialogQuestionBean.reviewTag
                                ?: ""
                        ), true
                    )
                }
            }
        } else {
            // Option-marking path; this branch covers questions that have small questions but no
            // score type.
            if (BottomSeqDialog.dialogQuestionBean.hasSmallQuestion() && !BottomSeqDialog.dialogQuestionBean.hasScoreType()) {
                /**
                 * 所有有小题且无分数类型的统一处理
                 */
                if (BottomSeqDialog.dialogQuestionBean.reviewBySmallQuestion()) {
                    // With true the recycler returns the edited small question states and with
                    // false the original ones. They are compared by toString, so the check depends
                    // on how those beans print. The recycler's hasAction flag also counts as a
                    // change.
                    val newSmallList = findViewById<BottomOptionRecyclerView>(R.id.recyclerView2).handleReviewSmallQuestionList(BottomSeqDialog.dialogQuestionBean, true)
                    val originSmallList = findViewById<BottomOptionRecyclerView>(R.id.recyclerView2).handleReviewSmallQuestionList(BottomSeqDialog.dialogQuestionBean, false)
                    //是否有操作
                    val hasAction = findViewById<BottomOptionRecyclerView>(R.id.recyclerView2).hasAction || originSmallList.toString() != newSmallList.toString()
                    // onSwitch() here uses the default -1, so no next small index is suggested.
                    if (!hasAction && !changeComment) {
                        // 什么都没干，只有切换
                        callback.onSwitch()
                    } else {
                        // Sends the whole edited small list; false marks the result as coming from
                        // option marking, not score entry.
                        callback.onResult(
                            ReviewReqBean.Question(
                                questionId = BottomSeqDialog.dialogQuestionBean.questionId,
                                reviewTag = if (changeComment) answerWallStatusView.reviewTag ?: "" else BottomSeqDialog.dialogQuestionBean.reviewTag
                                    ?: "",
                                smallAnswerQuestionList = newSmallList
                            ), false
                        )
                    }
                } else {
                    // 客观题：作为大题批改(客观题按小题)
                    val rightNum = findViewById<BottomOptionRecyclerView>(R.id.recyclerView2).getNewAnswerOrReview()
                    //与详情里的rightNum作比较；有变化
                    val changeScore = rightNum.isNotEmpty() && rightNum != BottomSeqDialog.dialogQuestionBean.smallRightNum
                    // An empty rightNum means nothing was picked and counts as unchanged.
                    // Otherwise it is compared as a string with the stored smallRightNum.
                    if (changeScore || changeComment) {
                        // Right only when every small question is right: with smallTotalNum "4", a
                        // rightNum of "4" gives "1" and "3" gives "0", compared as strings.
                        val reviewRightWrong = if (rightNum == BottomSeqDialog.dialogQuestionBean.smallTotalNum) "1" else "0"
                        callback.onResult(
                            //分数可以没改，只改批语
                            ReviewReqBean.Question(
                                questionId = BottomSeqDialog.dialogQuestionBean.questionId,
                                reviewTag = if (changeComment) answerWallStatusView.reviewTag ?: "" else BottomSeqDialog.dialogQuestionBean.reviewTag
                                    ?: "",
                                reviewRightWrong = if (changeScore) reviewRightWrong else "",
                                smallRightNum = if (changeScore) rightNum else ""
                            ), false
                        )
                    } else {
                        // 什么都没干，只有切换
                        callback.onSwitch()
                    }
                }
            } else {
                // 客观题：快捷处理（不分小题，只有1道/多道大题）
                val newReviewRightWrong = findViewById<BottomOptionRecyclerView>(R.id.recyclerView2).getNewAnswerOrReview()
                // An empty pick counts as unchanged; the new value is compared as a string with
                // the stored reviewRightWrong.
                val changeScore = newReviewRightWrong.isNotEmpty() && newReviewRightWrong != BottomSeqDialog.dialogQuestionBean.reviewRightWrong
                // Fields that did not change are sent as "" while the tag is always filled, so a
                // comment-only edit carries no right/wrong value.
                if (changeScore || changeComment) {
                    //对错可以没改，只改批语
                    callback.onResult(
                        ReviewReqBean.Question(
                            questionId = BottomSeqDialog.dialogQuestionBean.questionId,
                            reviewTag = if (changeComment) answerWallStatusView.reviewTag ?: "" else BottomSeqDialog.dialogQuestionBean.reviewTag
                                ?: "",
                            reviewRightWrong = if (changeScore) newReviewRightWrong else "",
                        ), false
                    )
                } else {
                    // 什么都没干，只有切换
                    callback.onSwitch()
                }
            }

        }
    }

    /**
     * 切换分数输入与AI批改结果的显示
     * @param show true:显示分数输入，false:显示aiResult
     */
    private fun changeScoreEdit4AiResult(show: Boolean) {
        // Used only for compositions. Each call reinstalls the opposite listener, so the view
        // alternates: in score mode any touch on this container returns to the AI result, and in
        // AI mode touching tv_score opens the keyboard.
        if (show) {
            //显示分数输入
            findViewById<EditText>(R.id.et_score).isFocusable = true
            findViewById<EditText>(R.id.et_score).isFocusableInTouchMode = true
            findViewById<EditText>(R.id.et_score).requestFocus()
            // 展示分数输入框，拦截触摸事件
            findViewById<TextView>(R.id.tv_score).setOnTouchListener { v, event -> true }
            // 点击其他区域切回aiResult
            setOnTouchListener { _, _ ->
                changeScoreEdit4AiResult(false)
                true
            }
            findViewById<BottomAiResultView>(R.id.aiResultView).visibility = View.GONE
            safeKeyboardView?.visibility = View.VISIBLE
        } else {
            //语文作文显示aiResult
            findViewById<EditText>(R.id.et_score).isFocusable = false
            findViewById<EditText>(R.id.et_score).isFocusableInTouchMode = false
            // Focus is moved to hint_score because et_score has just become unfocusable and so can
            // no longer hold it.
            findViewById<TextView>(R.id.hint_score).isFocusable = true
            findViewById<TextView>(R.id.hint_score).isFocusableInTouchMode = true
            findViewById<TextView>(R.id.hint_score).requestFocus()
            // 点击分数切换到分数输入
            findViewById<TextView>(R.id.tv_score).setOnTouchListener { v, event ->
                changeScoreEdit4AiResult(true)
                true
            }
            safeKeyboardView?.visibility = View.GONE
            findViewById<BottomAiResultView>(R.id.aiResultView).visibility = View.VISIBLE
        }
    }

    /**
     * 修改老师批语
     */
    internal fun changeTeacherComment(showTeacherComment: Boolean) {
        // Opening the editor hides the top group, answer wall, footer and AI view and shows the
        // soft keyboard. Closing sets all of them back to VISIBLE, whatever their state was
        // before.
        if (showTeacherComment) {
            group4Top?.visibility = View.GONE
            answerWallStatusView.visibility = View.GONE
            footView?.visibility = View.GONE
            findViewById<BottomAiResultView>(R.id.aiResultView).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.ll_teacher_comment).visibility = View.VISIBLE
            KeyboardUtils.showSoftInput(findViewById<EditText>(R.id.et_teacher_comment))
        } else {
            group4Top?.visibility = View.VISIBLE
            answerWallStatusView.visibility = View.VISIBLE
            footView?.visibility = View.VISIBLE
            findViewById<BottomAiResultView>(R.id.aiResultView).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.ll_teacher_comment).visibility = View.GONE
            KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.et_teacher_comment))
        }
    }

    private fun initTeacherComment(teacherComment: String = "") {
        // Added only once; it updates the counter after every edit, including the setText below.
        if (!teacherCommentWatcherAdded) findViewById<EditText>(R.id.et_teacher_comment).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                var str = s.toString()
                var length = str.length
                // Example: a 205-character comment shows "205/200" in red, while 150 characters
                // show "150/200" in grey.
                findViewById<TextView>(R.id.et_teacher_comment_num).text = "$length/$MAX_SIZE"
                findViewById<TextView>(R.id.et_teacher_comment_num).setTextColor(ContextCompat.getColor(context!!, if (length > MAX_SIZE) R.color.color_red_f26363 else R.color.color_BBBBBB))
            }
        })
        teacherCommentWatcherAdded = true

        // An empty argument leaves whatever text the field already holds.
        if (!TextUtils.isEmpty(teacherComment)) {
            findViewById<EditText>(R.id.et_teacher_comment).setText(teacherComment)
            findViewById<EditText>(R.id.et_teacher_comment).setSelection(teacherComment.length)
        }
        // The trimmed text is what gets saved; each call replaces the earlier click listener.
        findViewById<TextView>(R.id.tv_teacher_comment_finish).setOnClickListenerNoRepeat {
            handlerTeacherComment(findViewById<EditText>(R.id.et_teacher_comment).text.toString().trim())
        }
    }

    private fun handlerTeacherComment(teacherComment: String) {
        // Runs the request on Dispatchers.IO inside a MainScope coroutine, so onSuccess and
        // onFailure resume on the main thread. runCatching turns any thrown error into the failure
        // toast.
        MainScope().launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    async {
                        HttpRequestManger.apiService.reviewComment(
                            ReviewAiReqBean(
                                homeworkId = BottomSeqDialog.dialogStudentBean.homeworkId,
                                questionId = BottomSeqDialog.dialogQuestionBean.questionId,
                                studentId = BottomSeqDialog.dialogStudentBean.userId,
                                comment = teacherComment
                            )
                        )
                    }.await()
                }
            }.onSuccess {
                // The local bean is updated only after the server accepts, and the AI view then
                // reads the new comment before the editor closes.
                ToastUtil.showShort("保存成功")
                //修改后保存最新的老师评语
                BottomSeqDialog.dialogQuestionBean.comment = teacherComment
                //刷新teacherComment
                findViewById<BottomAiResultView>(R.id.aiResultView).updateTeacherComment()
                findViewById<BottomAiResultView>(R.id.aiResultView).updateTeacherComment()
                changeTeacherComment(false)
            }.onFailure { e ->
                ToastUtil.showShort("保存失败")
            }
        }
    }

    /**
     * 处理Ai智批
     */
    private var aiReviewBasisDialog: AiReviewBasisDialog? = null
    /**
     * The AI entry is shown only when checkUseAi is true and the explanation text is non-empty.
     * The dialog is rebuilt with that text on each updateSeqUI, and clicking opens it through
     * BottomSeqDialog's child fragment manager.
     */
    private fun handlerAIReview() {
        var aiReviewText = toStringNotNull(BottomSeqDialog.dialogQuestionBean.subAiComment?.explain)
        if (BottomSeqDialog.dialogQuestionBean.checkUseAi == true && !TextUtils.isEmpty(aiReviewText)) {
            //AI智批批语弹框
            aiReviewBasisDialog = AiReviewBasisDialog.createDialog(aiReviewText)
            //Ai智批
            findViewById<LinearLayout>(R.id.ll_ai_review).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_ai_review).setOnClickListenerNoRepeat {
                aiReviewBasisDialog?.showDialog(BottomSeqDialog.dialogChildFragmentManager)
            }
        } else {
            //Ai智批
            findViewById<LinearLayout>(R.id.ll_ai_review).visibility = View.GONE
        }
    }

}
