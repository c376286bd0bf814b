/*
 * Shows a bottom panel that holds either an AI review of a composition or the teacher's comment,
 * picked from flags in the shared static beans on BottomSeqDialog. updateSeqUI is the entry point.
 * It stores the edit callback, cancels any earlier request and hides both sections, then either
 * starts the AI report request or draws the teacher comment. reqHttp fetches the report off the
 * main thread and passes it to updateUIComment, which picks the empty, generating or result state
 * of the MiniEmptyView. The attach and detach hooks cancel a running request when the view is
 * detached and start it again on the next attach.
 */
package cn.com.dratavo.b_module_home.ui.widget.seqDialog

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.dratavo.b_module_home.R
import cn.com.dratavo.a_common.app.widget.MiniEmptyView
import cn.com.dratavo.a_common.data.model.bean.H5AiReportBean
import cn.com.dratavo.a_common.data.model.bean.H5StudentBean
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.AiReportBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import cn.com.dratavo.a_common.ui.base.WebAiReportActivity

import com.blankj.utilcode.util.SpanUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.hgj.jetpackmvvm.ext.util.toStringNotNull
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

class BottomAiResultView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int? = 0
) : ScrollView(context, attributeSet, defStyleAttr!!) {
    /**
     * Set by updateSeqUI and called from the teacher comment's click span with the raw comment,
     * which is an empty string when there is none.
     */
    private var callback: ((comment: String) -> Unit)? = null
    /**
     * Handle of the running report request, cancelled by the next updateSeqUI call and on detach.
     */
    private var reqJob: Job? = null
    /**
     * True only after a detach has cancelled an active request, so that the next attach calls
     * reqHttp once more.
     */
    private var reqPendingOnAttach = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_pop_dot_bottom_ai, this, true)
    }

    /**
     * 根据是否启用AI评语，显示AI点评或老师评语
     */

    fun updateSeqUI(callback: (comment: String) -> Unit) {
        this.callback = callback
        // Cancelling first stops a late response for the previous question from writing into the
        // views, and clearing the flag stops a reattach from restarting that old request.
        reqJob?.cancel()
        reqPendingOnAttach = false
        findViewById<ConstraintLayout>(R.id.ll_content_ai).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.ll_content_teacher).visibility = View.GONE
        // When the AI flag is "1" but the work is unsubmitted, the trajectory status is "0" or
        // autoAIReview is "4", both sections stay hidden.
        if (BottomSeqDialog.dialogHomeworkDetailBean.extend?.useCompositionAiReview == "1") {
            if (BottomSeqDialog.dialogHomeworkDetailBean.taskInfo?.submitStatus != "0" && BottomSeqDialog.dialogQuestionBean.trajectoryStatus != "0" && BottomSeqDialog.dialogQuestionBean.autoAIReview != "4") {
                findViewById<ConstraintLayout>(R.id.ll_content_ai).visibility = View.VISIBLE
                reqHttp()
            }
        } else {
            findViewById<ConstraintLayout>(R.id.ll_content_teacher).visibility = View.VISIBLE
            updateTeacherComment()
        }
    }

    fun updateUIComment(aiReportBean: AiReportBean) {
        // The report link is wired before the status checks, so it works even in the empty or
        // generating states; it opens a list of one student at index 0 with switching off.
        findViewById<TextView>(R.id.tv_ai_result_h5).setOnClickListenerNoRepeat {
            val list = ArrayList<H5StudentBean>()
            val bean = H5StudentBean().apply {
                studentId = BottomSeqDialog.dialogStudentBean.userId
                studentName = BottomSeqDialog.dialogStudentBean.userName
            }

            val aiParams = H5AiReportBean().apply {
                homeworkId = BottomSeqDialog.dialogStudentBean.homeworkId
                questionId = BottomSeqDialog.dialogQuestionBean.questionId
                studentIndex = 0
                studentList = list.apply { add(bean) }
                needSwitch = false
            }

            WebAiReportActivity.launch(context, aiParams)
        }


        // An alarmStatus of "4" ends in the no-data state, whatever analysisResult holds.
        if (aiReportBean.alarmStatus == "4") {
            findViewById<MiniEmptyView>(R.id.miniEmptyView).showEmpty("暂无数据", R.mipmap.ic_empty_ai)
            return
        }
        // A null analysisResult means the review is not ready yet: status "5" shows the message
        // about regenerating after a score change, and any other status shows the generic
        // generating message.
        if (aiReportBean.analysisResult == null) {
            if (aiReportBean.status == "5") {
                //分数如果被修改了就要点评
                findViewById<MiniEmptyView>(R.id.miniEmptyView).showEmpty("正在根据你的打分重新生成AI点评...", R.mipmap.ic_empty_ai)

            } else {
                findViewById<MiniEmptyView>(R.id.miniEmptyView).showEmpty("正在生成AI点评内容...", R.mipmap.ic_empty_ai)

            }
            return
        }

        // Hides the loading or empty overlay; missing comment or suggestion fields are turned into
        // strings by toStringNotNull.
        findViewById<MiniEmptyView>(R.id.miniEmptyView).showSuccess()

        findViewById<TextView>(R.id.tv_composition_ai_comment).text =
            aiReportBean.analysisResult?.score?.comment.toStringNotNull()
        findViewById<TextView>(R.id.tv_composition_ai_suggestions).text =
            aiReportBean.analysisResult?.score?.suggestions.toStringNotNull()
    }

    fun updateTeacherComment() {
        val teacherComment = BottomSeqDialog.dialogQuestionBean.comment ?: ""
        // The placeholder is only displayed, while the callback still gets the original, possibly
        // empty, text.
        val tmp = if (teacherComment.isBlank()) "未评价" else teacherComment

        // Builds the comment text, a space and an edit icon, with a click span added through
        // SpanUtils.
        SpanUtils.with(findViewById<TextView>(R.id.tv_teacher_comment))
            .append(tmp)
            .append(" ")
            .appendImage(R.mipmap.icon_ai_result_edit)
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    callback?.invoke(teacherComment)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // 不使用默认的链接颜色和下划线
                }
            })
            .create()
    }

    private fun reqHttp() {
        // The loading state stays visible until the coroutine below replaces it.
        findViewById<MiniEmptyView>(R.id.miniEmptyView).showLoading()
        reqJob = MainScope().launch {
            val result = runCatching {
                // The service call runs on the IO dispatcher, and runCatching turns any exception
                // into a failed result.
                withContext(Dispatchers.IO) {
                    async {
                        val request = HttpRequestManger
                            .apiService
                            .getCompositionAiReport(
                                homeworkId = BottomSeqDialog.dialogStudentBean.homeworkId,
                                questionId = BottomSeqDialog.dialogQuestionBean.questionId,
                                studentId = BottomSeqDialog.dialogStudentBean.userId
                            )
                        request
                    }.await()
                }
            }

            // runCatching also catches cancellation, so this check keeps a cancelled request from
            // updating the views.
            ensureActive()
            // An unsuccessful response, a null result and a thrown exception all end in the same
            // failure message.
            if (result.isSuccess) {
                val response = result.getOrThrow()
                if (response.isSuccess && response.result != null) {
                    updateUIComment(response.result!!)
                }else{
                    findViewById<MiniEmptyView>(R.id.miniEmptyView).showEmpty("请求失败")
                }
            }
            if (result.isFailure) {
                findViewById<MiniEmptyView>(R.id.miniEmptyView).showEmpty("请求失败")
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (reqPendingOnAttach) {
            reqPendingOnAttach = false
            reqHttp()
        }
    }

    override fun onDetachedFromWindow() {
        // Only a request still running is marked for restart; one that has finished is not
        // repeated on reattach.
        if (reqJob?.isActive == true) {
            reqJob?.cancel()
            reqPendingOnAttach = true
        }
        super.onDetachedFromWindow()
    }
}
