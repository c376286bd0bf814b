/*
 * Shows an AI review report for one student's answer to one question, with a web view loading an
 * H5 page built from the homework, question and student ids, and a slide-up drawer listing review
 * items. The student list and starting index come from the launch intent, and the previous/next
 * buttons move the index so that loadH5 rebuilds everything for the new student. Picking a review
 * item highlights a block in the page, and the page's articleIndex callback moves the review
 * selection back. Question details load on a coroutine in mainScope, which is cancelled in
 * onDestroy.
 */
package cn.com.dratavo.a_common.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.app.config.WebViewConfig
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.app.widget.slidedrawer.SlideDrawerHelper
import cn.com.dratavo.a_common.app.widget.webview.JsCall
import cn.com.dratavo.a_common.app.widget.webview.MyWebView
import cn.com.dratavo.a_common.app.widget.webview.WebViewUtil
import cn.com.dratavo.a_common.data.model.bean.H5AiReportBean
import cn.com.dratavo.a_common.data.model.bean.H5StudentBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import cn.com.dratavo.a_common.ui.answer.DotSingleQuestionView

import com.blankj.utilcode.util.SizeUtils

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * H5 AI点评报告
 */

class WebAiReportActivity : BaseActivity<BaseViewModel>() {

    companion object {
        /**
         * The extra key must match the one initView reads with getSerializableExtra.
         */
        fun launch(context: Context, h5AiReportBean: H5AiReportBean) {
            context.startActivity(Intent(context, WebAiReportActivity::class.java).apply {
                putExtra("h5AiReportBean", h5AiReportBean)
            })
        }
    }

    lateinit var h5AiReportBean: H5AiReportBean
    private var mSlideDrawerHelper2: SlideDrawerHelper? = null
    var list: ArrayList<H5StudentBean> = arrayListOf()
    /**
     * Index into list; loadH5 reads list[position] with no bounds check, so studentIndex must be a
     * valid index of studentList.
     */
    var position = -1
    private val mainScope = MainScope()
    /**
     * Latest question-detail request, kept so that switching students can cancel a response still
     * in flight.
     */
    private var questionJob: Job? = null

    override fun layoutId(): Int {
        return R.layout.activity_web_ai_report
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 初始化标题栏
        initTitleBar("AI点评报告").showLine(true)
        // A missing or differently typed extra makes this cast throw and ends the activity start.
        h5AiReportBean = intent.getSerializableExtra("h5AiReportBean") as H5AiReportBean
        list = h5AiReportBean.studentList
        position = h5AiReportBean.studentIndex

        val webView = findViewById<MyWebView>(R.id.webView)
        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)

        // 绑定SwipeRefreshLayout
        webView.bindSwipeRefreshLayout(swipeRefreshLayout)
        // The prev/next bar is shown and its clicks wired only when switching is enabled.
        if (h5AiReportBean.needSwitch) {
            findViewById<LinearLayout>(R.id.ll_action).isVisible = true
            onActionClick()
        } else {
            findViewById<LinearLayout>(R.id.ll_action).isVisible = false
        }

        loadH5()
        initReportSheet()
        // 设置Tab切换回调
        findViewById<AiReportTab>(R.id.aiReportTab).initCallback(object : AiReportTab.TabCallback {
            override fun onSelect(index: Int) {
                // Tab index 1 shows the question detail view; every other index hides it.
                findViewById<DotSingleQuestionView>(R.id.dotAnswerView).isVisible = index == 1
            }
        })

    }

    private fun onActionClick() {
        setOnclickNoRepeat(
            findViewById<TextView>(R.id.tv_pre),
            findViewById(R.id.tv_next)
        ) {
            when (it) {
                findViewById<TextView>(R.id.tv_pre) -> {
                    // 上一学生
                    if (position <= 0) {
                        ToastUtil.showShort("已经是第一个学生啦")
                    } else {
                        position -= 1
                        loadH5()
                    }
                }

                findViewById<TextView>(R.id.tv_next) -> {
                    if (position >= list.size - 1) {
                        ToastUtil.showShort("已经是最后一个学生啦")
                    } else {
                        position += 1
                        loadH5()
                    }

                }
            }
        }
    }


    private fun initReportSheet() {

        // Posted so the content height is measured after layout. For example, a 1600px content
        // area at density 2 gives a maximum of 1600 - 160 = 1440px, and a 2000px screen gives a
        // medium height of 720px.
        findViewById<ConstraintLayout>(R.id.ll_content).post {
            val slideHeight =
                findViewById<ConstraintLayout>(R.id.ll_content).height - SizeUtils.dp2px(80f)

            val minHeight = SizeUtils.dp2px(68f)
            val normalHeight = (mActivity.resources.displayMetrics.heightPixels * 0.36).toInt()
            mSlideDrawerHelper2 = SlideDrawerHelper.Builder(
                findViewById<AiReportView>(R.id.aiReportView),
                findViewById<AiReportView>(R.id.aiReportView)
            )
                //滑动区间
                .slideThreshold(minHeight, normalHeight, slideHeight)
                //初始高度状态为中等高度
                .initHeightState(SlideDrawerHelper.SlideParentHeight.MEDIUM_HEIGHT)
                .removeAutoSlide(false)
                .clickSlidable(false)
                .build()
        }

    }

    /**
     * Runs once from initView and again on each student switch, refreshing the title, question
     * detail, review list, drawer height, page and button colours for list[position].
     */
    private fun loadH5() {
        initTitleBar("AI点评报告-${list[position].studentName}").showLine(true)
        loadQuestionDetail()
        //Ai点评
        findViewById<AiReportView>(R.id.aiReportView).init(
            h5AiReportBean.homeworkId,
            h5AiReportBean.questionId,
            list[position].studentId,
            object : AiReportView.AiReportCallback {
                override fun onSelect(index: Int) {
                    JsCall.highlightBlock(findViewById(R.id.webView), index)
                }
            }
        )
        // On the first call the helper is still null, because it is built in the posted runnable,
        // so only later switches reset the drawer to medium height.
        mSlideDrawerHelper2?.setSlideParentHeightState(SlideDrawerHelper.SlideParentHeight.MEDIUM_HEIGHT)

        // H5路径
        val url = WebViewUtil.addUrlParams(
            WebViewUtil.addUrlParams(
                WebViewUtil.addUrlParams(
                    WebViewUtil.addCommonParams(WebViewConfig.getH5Url("/report/ai")),
                    "homeworkId",
                    h5AiReportBean.homeworkId
                ), "questionId", h5AiReportBean.questionId
            ),
            "studentId",
            list[position].studentId
        )
        findViewById<MyWebView>(R.id.webView)?.apply {
            loadUrl(url)
        }

        // 监听H5回调
        findViewById<MyWebView>(R.id.webView)?.setJsListener(object :
            MyWebView.OnJsListener {
            override fun articleIndex(index: Int) {
                runOnUiThread {
                    findViewById<AiReportView>(R.id.aiReportView)?.updateIndex(index)
                }
            }
        })


        // Each end button is dimmed to the 50 colour at its end of the list; with a single student
        // both are dimmed.
        findViewById<TextView>(R.id.tv_pre).setTextColor(
            ContextCompat.getColor(
                mActivity,
                if (position == 0) {
                    R.color.color_38C3A1_50
                } else {
                    R.color.color_38C3A1
                }
            )
        )
        findViewById<TextView>(R.id.tv_next).setTextColor(
            ContextCompat.getColor(
                mActivity,
                if (position == list.size - 1) {
                    R.color.color_38C3A1_50
                } else {
                    R.color.color_38C3A1
                }
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope before destroying the web view stops a pending detail response from
        // updating views afterwards.
        mainScope.cancel()
        // 释放资源
        val webView = findViewById<MyWebView>(R.id.webView)
        webView?.destroy()
    }


    /**
     * 获取小题详情
     */
    private fun loadQuestionDetail() {
        // Cancels the previous student's request so an older response cannot overwrite the newer
        // one.
        questionJob?.cancel()
        // Read before launching so the request stays tied to this student even if position changes
        // while it runs.
        val studentId = list[position].studentId
        questionJob = mainScope.launch {
            // Any exception from the call is caught here, and on failure the detail view keeps its
            // previous content.
            runCatching {
                withContext(Dispatchers.IO) {
                    async {
                        HttpRequestManger.getApiService().getSingleQuestionDetail(
                            homeworkId = h5AiReportBean.homeworkId,
                            questionId = h5AiReportBean.questionId,
                            studentId = studentId
                        )
                    }.await()
                }
            }.onSuccess {
                // Only the first question of the result is shown; a failed response or an empty
                // list leaves the last student's detail in place.
                if (it.isSuccess()) {
                    val data = it.result!!
                    if (data.questionList?.firstOrNull() != null) {
                        findViewById<DotSingleQuestionView>(R.id.dotAnswerView).initQuestionDetail(
                            data.questionList?.firstOrNull(),
                            null,
                            true
                        )
                    }
                }
            }
        }

    }


}
