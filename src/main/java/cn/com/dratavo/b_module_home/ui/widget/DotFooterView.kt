/*
 * A footer for a per-student homework screen that steps through a student list with previous and
 * next buttons. It shows one revision control at a time (start revision, pass revision, cancel
 * pass) according to the homework's revise status, and offers "rest all right / rest all wrong"
 * bulk review of subjective questions that have no review yet. initUserList must run first,
 * because the switch buttons and the revision requests read userList[userIndex];
 * updateHomeDetailBean then rebuilds the revision and review controls from a homework detail.
 * Requests run in MainScope with the network call on the IO dispatcher. Results surface as toasts,
 * LiveBus events and in-place changes to the passed-in bean, while canAutoNext links the switch
 * buttons to the pass flow.
 */
package cn.com.dratavo.b_module_home.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.ext.setDrawableLeft
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.app.widget.dialog.CommonDialog
import cn.com.dratavo.a_common.data.model.bean.HomeworkClassDetailBean
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean
import cn.com.dratavo.a_common.data.model.bean.req.ReviewReqBean
import cn.com.dratavo.a_common.data.model.bean.req.StartReviseReqBean
import cn.com.dratavo.a_common.data.model.bean.req.TeachReviseReqBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import cn.com.dratavo.b_module_home.R

import kotlinx.android.synthetic.main.view_dot_footer.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.hgj.jetpackmvvm.ext.util.toStringNotNull
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

class DotFooterView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int? = 0
) : LinearLayout(context, attributeSet, defStyleAttr!!) {

    /**
     * Holds the caller's list by reference, as assigned in initUserList; it is empty until then,
     * so switching or sending a revision request earlier would index an empty list.
     */
    private var userList: ArrayList<HomeworkClassDetailBean.StudentBean> = arrayListOf()
    /**
     * Position of the current student in userList; only initUserList and an in-range switch click
     * change it.
     */
    private var userIndex: Int = 0
    private var callback: Callback? = null
    /**
     * Set on each setSwitchButton call. updateSwitchButton(true) handles "previous" first, which
     * always sets false, and "next" last, so the value left is whether a next student exists.
     * updateSwitchButton(false) leaves it unchanged.
     */
    private var canAutoNext = false//是否可以自动切换到下一个学生
    /**
     * Receives the newly selected student, once from initUserList and again after each in-range
     * switch click.
     */
    interface Callback {
        fun onResult(student: HomeworkClassDetailBean.StudentBean)
    }

    init {
        // Attaching the layout to this view lets the synthetic references such as tv_pre and
        // ll_review resolve against its children.
        LayoutInflater.from(context).inflate(R.layout.view_dot_footer, this, true)
    }

    fun initUserList(
        userList: ArrayList<HomeworkClassDetailBean.StudentBean>,
        userIndex: Int,
        callback: Callback
    ) {
        this.userList = userList
        this.userIndex = userIndex
        this.callback = callback
        // The callback fires at once with the starting student, so userIndex must be within
        // userList or this line throws.
        callback.onResult(userList[userIndex])
    }

    /**
     * false disables and fades both switch buttons. true re-enables both and recomputes their
     * targets from the current userIndex.
     */
    fun updateSwitchButton(enableClick: Boolean = true) {
        if (!enableClick) {
            tv_pre.isEnabled = enableClick
            tv_next.isEnabled = enableClick
            tv_pre.setTextColor(ContextCompat.getColor(context, R.color.color_38C3A1_50))
            tv_next.setTextColor(ContextCompat.getColor(context, R.color.color_38C3A1_50))
        } else {
            setSwitchButton(tv_pre, userIndex - 1, true)
            setSwitchButton(tv_next, userIndex + 1, false)
        }

    }

    private fun setSwitchButton(tv: TextView, clickIndex: Int, isPre: Boolean) {
        tv.isEnabled = true
        // An out-of-range button stays enabled and only fades, so a tap shows the "no more" toast
        // instead of doing nothing. Example: with 3 students and userIndex 2, "next" targets 3,
        // which is out of range.
        val isOutIndex = clickIndex < 0 || clickIndex >= userList.size//上一个或下一个是否越界
        canAutoNext = !(isPre || isOutIndex)
        tv.setTextColor(
            ContextCompat.getColor(
                context,
                if (isOutIndex) R.color.color_38C3A1_50 else R.color.color_38C3A1
            )
        )
        // The listener captures clickIndex and isOutIndex from this call. After a click moves
        // userIndex, both buttons keep their old targets until updateSwitchButton runs again.
        tv.setOnClickListenerNoRepeat {
            if (isOutIndex) {
                ToastUtil.showShort(if (isPre) R.string.tip_dot_pre_over else R.string.tip_dot_next_over)
            } else {
                userIndex = clickIndex
                // After a switch, the bulk-review row is hidden until updateHomeDetailBean
                // recomputes it for the new data.
                callback?.onResult(userList[clickIndex])
                //隐藏批阅快捷按钮
                ll_review.visibility = GONE
            }
        }
    }

    fun updateHomeDetailBean(homeworkDetailBean: HomeworkDetailBean) {
        updateFixButton(homeworkDetailBean)
        updateReviewButton(homeworkDetailBean)
    }

    /**
     * All three revision buttons are hidden first, so exactly one ends up visible. An empty or
     * null reviseStatus shows tv_fix, "3" shows tv_fix_pass_cancel, and any other value shows
     * tv_fix_pass. Listeners are rebound on every call, so they act on the latest bean.
     */
    private fun updateFixButton(homeworkDetailBean: HomeworkDetailBean) {
        //默认全部隐藏
        tv_fix.visibility = GONE
        tv_fix_pass.visibility = GONE
        tv_fix_pass_cancel.visibility = GONE
        //初始化点击事件
        tv_fix.setOnClickListenerNoRepeat {
            CommonDialog.Builder(context).setCancelable(false).setCanceledOnTouchOutside(false)
                .setTitle("发起订正").setContent("发起后，学生需要订正作业")
                .setDoubleButton("取消", "确定", object : CommonDialog.DoubleClickListener {
                    override fun onLeftClick(isChecked: Boolean) {
                    }

                    override fun onRightClick(isChecked: Boolean) {
                        // Only the confirm button sends the request; the cancel handler is empty.
                        sendFixAction(homeworkDetailBean)
                    }
                }).create().show()
        }
        tv_fix_pass.setOnClickListenerNoRepeat {
            sendFixPass(homeworkDetailBean, false)
        }
        tv_fix_pass_cancel.setOnClickListenerNoRepeat {
            sendFixPass(homeworkDetailBean, true)
        }
        //根据学生作业情况展示订正按钮
        if (TextUtils.isEmpty(homeworkDetailBean.taskInfo?.reviseStatus)) {
            tv_fix.visibility = VISIBLE
        } else {
            if (homeworkDetailBean.taskInfo?.reviseStatus == "3") {
                tv_fix_pass_cancel.visibility = VISIBLE
            } else {
                tv_fix_pass.visibility = VISIBLE
            }
        }
    }

    /**
     * The request takes homeworkId and userId from userList[userIndex], not from the bean. On
     * success, the bean's status becomes "1", which makes updateFixButton show tv_fix_pass.
     */
    private fun sendFixAction(homeworkDetailBean: HomeworkDetailBean) {
        //发起订正
        MainScope().launch {
            // runCatching turns a thrown network exception into onFailure. The handlers below run
            // on the main thread because MainScope dispatches there.
            val apiResp = runCatching {
                withContext(Dispatchers.IO) {
                    async {
                        HttpRequestManger.apiService.startRevise(
                            StartReviseReqBean(userList[userIndex].homeworkId, userList[userIndex].userId)
                        )
                    }.await()
                }
            }
            apiResp.onSuccess {
                //请求成功
                if (it.isSuccess) {
                    // Mutates the caller's bean in place, so other holders of the same object also
                    // see the new status.
                    homeworkDetailBean.taskInfo?.reviseStatus = "1"
                    updateFixButton(homeworkDetailBean)
                    ToastUtil.showShort("发起订正成功！")
                    LiveBus.get().postEvent("homework_update_fix_status", "1")
                } else {
                    ToastUtil.show(it.errorMsg, "请求失败")
                }
            }.onFailure {
                ToastUtil.showShort("请求失败")
            }
        }
    }

    private fun sendFixPass(homeworkDetailBean: HomeworkDetailBean, isCancel: Boolean) {
        //订正通过 或 取消订正通过
        val reviseSStatus = if (isCancel) "0" else "1"
        MainScope().launch {
            val apiResp = runCatching {
                withContext(Dispatchers.IO) {
                    async {
                        HttpRequestManger.apiService.setTeachReviseStatus(
                            TeachReviseReqBean(
                                userList[userIndex].homeworkId,
                                arrayListOf(userList[userIndex].userId),
                                reviseSStatus
                            )
                        )
                    }.await()
                }
            }
            apiResp.onSuccess {
                //请求成功
                if (it.isSuccess) {
                    // When a pass succeeds and a next student exists, the code clicks tv_next to
                    // move on instead of updating this bean, posting the LiveBus event or
                    // redrawing the revision buttons.
                    if (!isCancel && canAutoNext){
                        tv_next.performClick()
                        ToastUtil.show("该生订正通过，正在为您跳转下一份...")
                    }else {
                        val localReviseStatus = if (isCancel) "2" else "3"
                        homeworkDetailBean.taskInfo?.reviseStatus = localReviseStatus
                        //通知学生列表状态改变
                        LiveBus.get().postEvent("homework_update_fix_status", localReviseStatus)
                        //刷新ui
                        updateFixButton(homeworkDetailBean)
                        ToastUtil.showShort(if (isCancel) "取消订正通过" else "订正通过")
                    }
                } else {
                    ToastUtil.show(it.errorMsg, "请求失败")
                }
            }.onFailure {
                ToastUtil.showShort("请求失败")
            }
        }
    }

    /**
     * Counts subjective items and collects the unreviewed ones, meaning those with an empty
     * reviewRightWrong. A question reviewed by small question contributes each of its small
     * questions; otherwise only subjective questions that are not Chinese compositions count. The
     * row is shown only when homeworkType is not "2" and the count is non-zero. Example: a
     * question with 3 small questions, 1 reviewed, plus one unreviewed subjective question gives a
     * count of 4 and 3 ids.
     */
    private fun updateReviewButton(homeworkDetailBean: HomeworkDetailBean) {
        val questionIdList = arrayListOf<String>()
        var subjectiveQuestionNumber = 0
        homeworkDetailBean.questionList?.forEach { questionBean ->
            if (questionBean.reviewBySmallQuestion()) {
                questionBean.smallAnswerQuestionList?.forEach { smallQuestion ->
                    subjectiveQuestionNumber += 1
                    if (TextUtils.isEmpty(smallQuestion.reviewRightWrong)) {
                        questionIdList.add(smallQuestion.questionId)
                    }
                }
            } else if (questionBean.isSubjective() && !questionBean.isCompositionCN()) {
                //主观题
                subjectiveQuestionNumber += 1
                if (TextUtils.isEmpty(questionBean.reviewRightWrong)) {
                    questionIdList.add(questionBean.questionId)
                }
            }
        }

        //作业类型不为"2"且有主观题时显示
        ll_review.visibility =
            if (homeworkDetailBean.base?.homeworkType != "2" && subjectiveQuestionNumber != 0)
                VISIBLE
            else
                GONE

        // When nothing is left to review, the buttons stay clickable but swap to the grey icon and
        // text, and their listener does nothing.
        val canReview = questionIdList.isNotEmpty()

        tv_review_all_right.setDrawableLeft(if (canReview) R.mipmap.ic_review_all_right else R.mipmap.ic_review_all_right2)
        tv_review_all_wrong.setDrawableLeft(if (canReview) R.mipmap.ic_review_all_wrong else R.mipmap.ic_review_all_wrong2)

        tv_review_all_right.setTextColor(
            ContextCompat.getColor(
                context,
                if (canReview) R.color.color_333 else R.color.color_BBBBBB
            )
        )
        tv_review_all_wrong.setTextColor(
            ContextCompat.getColor(
                context,
                if (canReview) R.color.color_333 else R.color.color_BBBBBB
            )
        )

        //点击事件
        setReviewButtonListener(homeworkDetailBean, questionIdList, tv_review_all_right, canReview, true)
        setReviewButtonListener(homeworkDetailBean, questionIdList, tv_review_all_wrong, canReview, false)
    }

    private fun setReviewButtonListener(
        homeworkDetailBean: HomeworkDetailBean,
        questionIdList: ArrayList<String>,
        textView: TextView,
        canReview: Boolean,
        isRightButton: Boolean
    ) {
        // The request is built at click time from the bean's current question data, skipping items
        // that already have a review.
        textView.setOnClickListenerNoRepeat {
            if (canReview) {
                val rightOrWrong = if (isRightButton) "1" else "0"
                val reviewQuestionList = arrayListOf<ReviewReqBean.Question>()
                //设置数据
                homeworkDetailBean.questionList?.forEach { bean ->
                    val reviewQ = ReviewReqBean.Question(bean.questionId)
                    if (bean.reviewBySmallQuestion()) {
                        val secQuestionList = arrayListOf<ReviewReqBean.SmallQuestion>()
                        // A question reviewed by small question is added even when every small
                        // question is already reviewed; it then carries an empty
                        // smallAnswerQuestionList.
                        bean.smallAnswerQuestionList?.filter { small ->
                            TextUtils.isEmpty(small.reviewRightWrong)
                        }?.forEach { smallAnswer ->
                            val secReviewQ =
                                ReviewReqBean.SmallQuestion( smallAnswer.smallAnswerQuestionId)
                            //大题下的小题 设置是否使用分数了
                            if (homeworkDetailBean.extend?.useScore == "1") {
                                // When scores are used, "all right" gives each item its full score
                                // and "all wrong" gives "0". Otherwise a "1" or "0" flag is sent.
                                secReviewQ.reviewScore = if (isRightButton) smallAnswer.score else "0"
                            } else {
                                secReviewQ.reviewRightWrong = rightOrWrong
                            }
                            secQuestionList.add(secReviewQ)
                        }
                        reviewQ.smallAnswerQuestionList = secQuestionList
                        reviewQuestionList.add(reviewQ)
                    } else if (bean.isSubjective() && !bean.isCompositionCN()
                        && TextUtils.isEmpty(bean.reviewRightWrong)
                    ) {
                        //设置是否使用分数了
                        if (homeworkDetailBean.extend?.useScore == "1") {
                            reviewQ.reviewScore = if (isRightButton) bean.score else "0"
                        } else {
                            reviewQ.reviewRightWrong = rightOrWrong
                        }
                        reviewQuestionList.add(reviewQ)
                    }
                }

                // The homework and user ids here come from the bean's base and user fields, unlike
                // the revision requests, which read userList[userIndex].
                val reviewReq = ReviewReqBean(
                    homeworkDetailBean.base?.id.toStringNotNull(),
                    homeworkDetailBean.user?.userId.toStringNotNull(),
                    rightOrWrong,
                    reviewQuestionList
                )

                CommonDialog.Builder(context).setCancelable(false).setCanceledOnTouchOutside(false)
                    .setTitle(if (isRightButton) "其余全对" else "其余全错")
                    .setContent("将所有待判分的主观题批阅为${if (isRightButton) "“正确”" else "“错误”"}")
                    .setDoubleButton("取消", "确定", object : CommonDialog.DoubleClickListener {
                        override fun onLeftClick(isChecked: Boolean) {
                        }

                        override fun onRightClick(isChecked: Boolean) {
                            // The request was built before the dialog opened, so confirming sends
                            // the data as it was at click time.
                            sendReviewAll(homeworkDetailBean,reviewReq)
                        }
                    }).create().show()
            }
        }
    }

    /**
     * On success this only posts a LiveBus event and a toast. It neither changes the bean nor
     * redraws the review buttons; a later updateHomeDetailBean call does that.
     */
    private fun sendReviewAll(homeworkDetailBean: HomeworkDetailBean, reviewReq: ReviewReqBean) {
        //批改
        MainScope().launch {
            val apiResp = runCatching {
                withContext(Dispatchers.IO) {
                    async {
                        HttpRequestManger.apiService.reviewQuestion(reviewReq)
                    }.await()
                }
            }
            apiResp.onSuccess {
                //请求成功
                if (it.isSuccess) {
                    LiveBus.get().postEvent("homework_review_success", "其余主观题全对或全错")
                    ToastUtil.showShort(R.string.tip_dot_update_subject_question_success)
                } else {
                    ToastUtil.show(it.errorMsg, "请求失败")
                }
            }.onFailure {
                ToastUtil.showShort("请求失败")
            }
        }

    }

}
