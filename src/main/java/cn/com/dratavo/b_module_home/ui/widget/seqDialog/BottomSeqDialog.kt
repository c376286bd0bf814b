/*
 * A bottom-anchored DialogFragment that walks through one student's homework questions, posting
 * review results, appraisals and warning clears to the server as the user moves between them.
 * onStart reads the student, homework and starting question from the arguments and hands them to
 * showPopupWindow, which stores them in the companion fields and fills questionList. updateSeqUI
 * then works out the neighbouring questions and wires up the footer and content views. Footer
 * clicks go through handlerResult to the content view for the question's kind, whose callbacks
 * send requests on IO coroutines and then either open a sub-question or call switchSeq to move to
 * a neighbour. LiveBus events tell the host screen about showing, hiding and successful saves.
 */
package cn.com.dratavo.b_module_home.ui.widget.seqDialog

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseObjT
import cn.com.dratavo.a_common.app.util.TempLogUtil
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.app.widget.keyboard.NumberKeyboardView
import cn.com.dratavo.a_common.data.model.bean.HomeworkClassDetailBean
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean
import cn.com.dratavo.a_common.data.model.bean.req.ReviewReqBean
import cn.com.dratavo.a_common.data.model.bean.req.UpdateAppraiseReqBean
import cn.com.dratavo.a_common.data.model.bean.req.UpdateWarnReqBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import cn.com.dratavo.b_module_home.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.util.toFloatOrZero

/**
 * 单题切换
 */
class BottomSeqDialog : DialogFragment() {

    /**
     * Static state, so it is shared by every instance of this dialog. It is lateinit, so reading
     * it before showPopupWindow runs throws. dialogQuestionBean is the question now on screen, and
     * switchSeq replaces it as the user navigates.
     */
    companion object {
        lateinit var dialogHomeworkDetailBean: HomeworkDetailBean
        lateinit var dialogStudentBean: HomeworkClassDetailBean.StudentBean
        lateinit var dialogQuestionBean: HomeworkDetailBean.QuestionBean
        lateinit var dialogChildFragmentManager: FragmentManager
    }

    /**
     * Neighbours of the current question in questionList, or null at either end. updateSeqUI
     * recomputes them after every switch.
     */
    private var preItem: HomeworkDetailBean.QuestionBean? = null
    private var nextItem: HomeworkDetailBean.QuestionBean? = null

    /**
     * While true, handlerResult ignores footer clicks, so a second submit cannot start before the
     * first request finishes. Only updateReqStatus writes it.
     */
    private var reqing: Boolean = false
    /**
     * Direction of the last footer click, read later by switchSeq: 1 moves to nextItem, -1 to
     * preItem, and any other value dismisses the dialog.
     */
    private var clickType = 0

    /**
     * Position of dialogQuestionBean in questionList. After a successful review the updated bean
     * is written back at this index.
     */
    private var seqIndex = -1
    internal val questionList: MutableList<HomeworkDetailBean.QuestionBean> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The no-title feature has to be requested before the content view is inflated and
        // attached, which is why it runs here.
        dialog?.run {
            requestWindowFeature(STYLE_NO_TITLE)
        }
        return inflater.inflate(R.layout.view_pop_dot_bottom, container, false)
    }

    override fun onStart() {

        super.onStart()

        TempLogUtil.debug("onStart")

        // The window exists only once the dialog is built, so styling happens in onStart: full
        // width, height wrapping the content, and docked at the bottom.
        dialog?.window?.run {
            //设置dialog背景
            setBackgroundDrawable(BitmapDrawable())
            //设置软键盘不自动弹出
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            // apply changes the window's attribute object in place, and the reassignment in also
            // hands it back so the window applies the new size and gravity.
            attributes.apply {
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                attributes.gravity = Gravity.BOTTOM
            }.also { attributes = it }
        }
        // This runs on every onStart, so returning to the screen rebuilds the list and resets the
        // current question to the one in the arguments. A missing key makes the non-null cast
        // throw.
        arguments?.run {
            val student = getSerializable("student") as HomeworkClassDetailBean.StudentBean
            val homeworkDetailBean =
                getSerializable("homeworkDetailBean") as HomeworkDetailBean
            val seq = getSerializable("seq") as HomeworkDetailBean.QuestionBean
            showPopupWindow(student, homeworkDetailBean, seq)
        }
    }

    private fun showPopupWindow(
        student: HomeworkClassDetailBean.StudentBean,
        homeworkDetailBean: HomeworkDetailBean,
        seq: HomeworkDetailBean.QuestionBean,
    ) {
        dialogChildFragmentManager = childFragmentManager
        dialogHomeworkDetailBean = homeworkDetailBean
        dialogStudentBean = student
        dialogQuestionBean = seq

        questionList.clear()

        // An appraisal question is listed alone, so preItem and nextItem are both null and any
        // navigation click ends in dismiss.
        if (seq.isAppraise()) {
            questionList.add(seq)
        } else {
            // Throws if the homework has no question list.
            questionList.addAll(homeworkDetailBean.questionList!!)
        }

        updateSeqUI()

        dialog?.run {
            setOnDismissListener {
                dismiss()
            }
        }
    }

    /**
     * Reports the question that was showing when the dialog closed, whichever way it was
     * dismissed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        LiveBus.get()
            .postEvent("homework_detail_seq_scroll_by_dialog_hide", dialogQuestionBean)
    }

    /**
     * Example: with a list of [A, B, C] and B current, seqIndex is 1, preItem is A and nextItem is
     * C. With C current, getOrNull(3) gives a null nextItem.
     */
    private fun updateSeqUI() {

        if (!dialogQuestionBean.isAppraise()) {
            LiveBus.get()
                .postEvent("homework_detail_seq_scroll_by_dialog_show", dialogQuestionBean)
        }

        seqIndex = questionList.indexOfFirst { it.questionId == dialogQuestionBean.questionId }
        preItem = questionList.getOrNull(seqIndex - 1)
        nextItem = questionList.getOrNull(seqIndex + 1)

        val llSeq = requireView().findViewById<BottomContentView>(R.id.ll_seq)
        val safeKeyboardView = requireView().findViewById<NumberKeyboardView>(R.id.safeKeyboardView)
        val footView = requireView().findViewById<BottomFootView>(R.id.footView)
        // Gives the sequence content view references to the keyboard and the footer.
        llSeq.initSeqUI(safeKeyboardView, footView)

        // The footer gets the current question and its neighbours; its click callback passes the
        // click direction into handlerResult.
        requireView().findViewById<BottomFootView>(R.id.footView)
            .initSeqUI(dialogQuestionBean, preItem, nextItem) {
                handlerResult(it)
            }

        // When the subjective view reports that the last sub-question is reached, the footer's
        // next button is updated to match.
        requireView().findViewById<BottomContentView02>(R.id.ll_subjective)
            .setSwitchSmallQuestionCallback(object : BottomContentView02.SwitchSmallQuestionCallback {
                override fun onSmallQuestion(isLastSmallQuestion: Boolean) {
                    requireView().findViewById<BottomFootView>(R.id.footView)
                        .updateNextButtonBySmallQuestion(isLastSmallQuestion)
                }
            })
    }

    /**
     * Rebuilds the content and footer for the same question without recomputing the neighbours or
     * posting the show event. It is used after saving one sub-question's score, before moving to
     * the next sub-question.
     */
    private fun updateSeqSmallUI() {
        val llSeq = requireView().findViewById<BottomContentView>(R.id.ll_seq)
        val safeKeyboardView = requireView().findViewById<NumberKeyboardView>(R.id.safeKeyboardView)
        val footView = requireView().findViewById<BottomFootView>(R.id.footView)
        llSeq.initSeqUI(safeKeyboardView, footView)

        requireView().findViewById<BottomFootView>(R.id.footView)
            .initSeqUI(dialogQuestionBean, preItem, nextItem) {
                handlerResult(it)
            }
    }

    /**
     * The question's kind is checked in order: appraisal, objective, subjective. If none matches,
     * the click does nothing. The click direction is stored first, because the callbacks below may
     * later call switchSeq, which reads it.
     */
    private fun handlerResult(clickType: Int = 0) {

        if (reqing) return
        this.clickType = clickType

        if (dialogQuestionBean.isAppraise()) {
            requireView().findViewById<BottomContentView03>(R.id.ll_appraise).handlerResult(object :
                BottomContentView03.Callback {
                override fun onResult(grade: String, commentStr: String) {
                    postCommentGrade(grade, commentStr)
                }

                override fun onDismiss() {
                    dismiss()
                }
            })
        } else if (dialogQuestionBean.isObjective()) {
            requireView().findViewById<BottomContentView01>(R.id.ll_objective)
                .handlerResult(object : BottomContentView01.Callback {
                    override fun onResult(questionReqBean: ReviewReqBean.Question) {
                        postQuestionResult(questionReqBean)
                    }

                    override fun onSwitch() {
                        switchSeq()
                    }
                })
        } else if (dialogQuestionBean.isSubjective()) {
            requireView().findViewById<BottomContentView02>(R.id.ll_subjective)
                .handlerResult(object : BottomContentView02.Callback{
                    override fun onResult(questionReqBean: ReviewReqBean.Question,inputType: Boolean, nextSmallSmallIndex: Int) {
                        postQuestionResult(questionReqBean,inputType,nextSmallSmallIndex)
                    }

                    override fun onSwitch(nextSmallSmallIndex: Int) {
                        // A positive index means another sub-question remains in this question, so
                        // the dialog stays on it. Zero or a negative index moves on to the
                        // neighbouring question.
                        if(nextSmallSmallIndex>0){
                            requireView().findViewById<BottomContentView02>(R.id.ll_subjective)
                                .switchSmallIndex(nextSmallSmallIndex)
                        }else{
                            switchSeq()
                        }
                    }

                })

        }
    }

    /**
     * 批阅答案
     */
    private fun postQuestionResult(questionReqBean: ReviewReqBean.Question,inputType: Boolean = false,nextSmallSmallIndex:Int = -1) {

        // The view lifecycle scope cancels this coroutine if the dialog's view is destroyed
        // mid-request.
        viewLifecycleOwner.lifecycleScope.launch {
            // runCatching turns a network exception into the failure branch, which clears the busy
            // flag and shows a toast.
            val reviewResponse: Result<HttpResponseObjT<String>> = runCatching {
                // Sets the busy flag and the footer state before the request leaves the main
                // thread.
                updateReqStatus(true)
                withContext(Dispatchers.IO) {
                    //async开启协程并发请求，配合.await()获取返回值
                    async {
                        val reviewReqBean = ReviewReqBean(
                            dialogStudentBean.homeworkId,
                            dialogStudentBean.userId,
                            "",
                            arrayListOf(
                                questionReqBean
                            )
                        )

                        HttpRequestManger.apiService.reviewQuestion(reviewReqBean)
                    }.await()
                }
            }
            // A response that arrives but has isSuccess false shows the server's error message,
            // with a fixed fallback text.
            reviewResponse.onSuccess {
                updateReqStatus(false)
                if (!it.isSuccess) {
                    ToastUtil.show(
                        it.errorMsg,
                        "请求失败"
                    )
                } else {
                    // The local bean is changed to match what was just sent, so the list and the
                    // UI reflect the save without fetching again.
                    if (dialogQuestionBean.isObjective()) {
                        dialogQuestionBean.submitAnswer =
                            questionReqBean.submitAnswer
                    } else {
                        dialogQuestionBean.reviewTag = questionReqBean.reviewTag
                        // inputType means a score was typed for a single sub-question. That
                        // sub-item takes the score from the first sub-item in the request and is
                        // marked right only when it equals the full score: "3" of "3" gives "1",
                        // and "2" of "3" gives "0".
                        if (inputType) {
                            val smallIndex = requireView().findViewById<BottomContentView02>(R.id.ll_subjective).inputSmallIndex
                            if (smallIndex >= 0) {
                                val smallAnswerQuestionListNew = dialogQuestionBean.smallAnswerQuestionList?.getOrNull(smallIndex)
                                smallAnswerQuestionListNew?.run {
                                    this.reviewScore = questionReqBean.smallAnswerQuestionList?.getOrNull(0)?.reviewScore ?: ""
                                    this.reviewRightWrong = if(this.reviewScore.toFloatOrZero()==this.score.toFloatOrZero()) "1" else "0"
                                }
                            }
                            if (!TextUtils.isEmpty(questionReqBean.reviewScore)) {
                                dialogQuestionBean.reviewScore = questionReqBean.reviewScore
                            }
                        } else {
                            // When no score was typed, the right/wrong verdict and the right count
                            // are copied from the request instead.
                            dialogQuestionBean.reviewRightWrong = questionReqBean.reviewRightWrong
                            if (!TextUtils.isEmpty(questionReqBean.smallRightNum)) {
                                dialogQuestionBean.smallRightNum = questionReqBean.smallRightNum
                            }
                        }
                    }
                    // Marks the question as reviewed and stores it back in the list, so later
                    // navigation sees the updated bean.
                    dialogQuestionBean.reviewStatus = 1
                    questionList[seqIndex] = dialogQuestionBean
                    LiveBus.get().postEvent("homework_review_success", "修改答案或批阅")

                    if (dialogQuestionBean.isObjective()) {
                        ToastUtil.showShort(R.string.tip_dot_update_object_question_success)
                    }else{
                        ToastUtil.showShort(R.string.tip_dot_update_subject_question_success)
                    }
                    // If another sub-question is left, the dialog stays on this question.
                    // Otherwise switchSeq(true) moves in the clicked direction and skips clearing
                    // the warning.
                    if(inputType && nextSmallSmallIndex>0){
                        updateSeqSmallUI()
                        requireView().findViewById<BottomContentView02>(R.id.ll_subjective).switchSmallIndex(nextSmallSmallIndex)
                    }else{
                        switchSeq(true)
                    }
                }
            }.onFailure {
                updateReqStatus(false)
                ToastUtil.showShort("请求失败")
            }
        }
    }

    /**
     * 教师评价
     */
    private fun postCommentGrade(grade: String, commentStr: String) {

        // Same request pattern as postQuestionResult, except that the busy flag is set inside the
        // IO block; updateReqStatus switches to the main thread itself for the view work.
        viewLifecycleOwner.lifecycleScope.launch {
            val reviewResponse: Result<HttpResponseObjT<String>> = runCatching {
                withContext(Dispatchers.IO) {
                    //async开启协程并发请求，配合.await()获取返回值

                    async {

                        updateReqStatus(true)

                        val updateAppraiseReqBean = UpdateAppraiseReqBean(
                            dialogStudentBean.homeworkId,
                            dialogStudentBean.userId,
                            grade,
                            commentStr
                        )

                        HttpRequestManger.apiService.updateAppraise(updateAppraiseReqBean)
                    }.await()
                }
            }
            reviewResponse.onSuccess {
                updateReqStatus(false)
                if (!it.isSuccess) {
                    ToastUtil.show(
                        it.errorMsg,
                        "请求失败"
                    )
                } else {
                    // The appraisal is updated only when appraiseInfo already exists. A successful
                    // appraisal always closes the dialog.
                    dialogQuestionBean.appraiseInfo?.level = grade
                    dialogQuestionBean.appraiseInfo?.content = commentStr
                    LiveBus.get().postEvent("homework_review_success", "教师评价框")
                    dismiss()
                }
            }.onFailure {
                updateReqStatus(false)
                ToastUtil.showShort("请求失败")
            }
        }
    }

    /**
     * 更新预警状态
     */
    private fun updateWarnStatus(questionId: String) {

        // The screen's scope, not the sheet's: switching past the last question dismisses the
        // sheet at once.
        requireActivity().lifecycleScope.launch {
            // A failure is ignored without any message. On success, every list entry with this id
            // has its alarm status set to "0".
            val reviewResponse: Result<HttpResponseObjT<String>> = runCatching {
                withContext(Dispatchers.IO) {
                    //async开启协程并发请求，配合.await()获取返回值

                    async {

                        val updateWarnReqBean = UpdateWarnReqBean(
                            dialogStudentBean.homeworkId,
                            arrayListOf(dialogStudentBean.userId),
                            arrayListOf(questionId)
                        )

                        HttpRequestManger.apiService.updateWarnStatus(updateWarnReqBean)
                    }.await()
                }
            }
            reviewResponse.onSuccess {
                questionList.forEach { h ->
                    if (h.questionId == questionId) {
                        h.alarmStatus = "0"
                    }
                }
                LiveBus.get().postEvent("homework_review_success", "取消警示")
            }.onFailure {
            }
        }
    }

    /**
     * reqing changes at once on the calling thread, while the footer is always touched on the main
     * thread, because this may be called from an IO coroutine.
     */
    private suspend fun updateReqStatus(isReq: Boolean = false) {
        reqing = isReq
        withContext(Dispatchers.Main) {
            val view = requireView().findViewById<BottomFootView>(R.id.footView)
            view?.setClickAble(isReq)
        }
    }

    /**
     * afterSuccess is false only when the user navigates without saving. In that case a warned
     * question has its warning cleared in the background as the user leaves it.
     */
    private fun switchSeq(afterSuccess: Boolean = false) {

        if (!afterSuccess) {
            if (dialogQuestionBean.isWarning()) {
                updateWarnStatus(dialogQuestionBean.questionId)
            }
        }

        // Example: clickType 1 on the last question finds nextItem null, so the dialog is
        // dismissed instead of switching.
        val seqInfo: HomeworkDetailBean.QuestionBean? = when (clickType) {
            1 -> {
                nextItem
            }
            -1 -> {
                preItem
            }
            else -> {
                null
            }
        }
        if (seqInfo != null) {
            dialogQuestionBean = seqInfo
            // Clears the selection on every sub-question of the newly shown question, so none of
            // them starts out selected.
            if (dialogQuestionBean.hasSmallQuestion()) {
                dialogQuestionBean.smallAnswerQuestionList?.forEach {
                    it.smallSelected = false
                }
            }
            updateSeqUI()
        } else {
            dismiss()
        }
    }
}
