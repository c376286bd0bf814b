/*
 * Draws one question area of a dot-pen answer sheet as an overlay, sized and placed from the
 * sheet's PDF coordinates, and shows that question's answer, score or review mark on it. The
 * constructor inflates the layout, computes two scale factors, sizes the root and renders a
 * result. The host must then place the view with getSeqLayoutParams. Rendering takes one of three
 * paths, chosen by isDotPreModel and checkTeacherReview, and each path starts from a state where
 * the header, warning icon and review badge are hidden. In pen preview mode, tryUpdateAnswer sends
 * buffered pen points for recognition on a scope tied to window attachment, writes the result back
 * into the question and homework beans, re-renders the header and speaks the result.
 */
package cn.com.dratavo.b_module_home.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.ext.adjustWidthByText
import cn.com.dratavo.a_common.app.help.TTSHelper
import cn.com.dratavo.a_common.app.util.GsonUtils
import cn.com.dratavo.a_common.app.util.QuestionUtils
import cn.com.dratavo.a_common.app.util.TempLogUtil
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import cn.com.dratavo.a_common.dmpen.constant.DotMatrixPenConstant
import cn.com.dratavo.b_module_home.R
import com.blankj.utilcode.util.SizeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.util.formatScore
import me.hgj.jetpackmvvm.ext.util.toFloatOrZero
import me.hgj.jetpackmvvm.ext.util.toStringNotNull
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

/**
 * The bean parameters after defStyleAttr have no defaults, so the view is built in code with its
 * data. The beans passed in are changed in place by recognition and by updateAllRightWrong.
 */
class DotQuestionView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int? = 0,
    var homeworkDetailBean: HomeworkDetailBean,
    var question: HomeworkDetailBean.QuestionBean,
    var index4SeqAreaList: Int,
    var seqArea: HomeworkDetailBean.PageArea,
    var isDotPreModel: Boolean,
    var discernCallback: DiscernCallback? = null,
    var isSmallParentView: Boolean = false,
    var isSmallView: Boolean = false,
    var isSmallView4Review: Boolean = false,
) : ConstraintLayout(context, attributeSet, defStyleAttr!!) {
    //PDF宽/屏幕宽
    private var mScale: Float = 1f

    //屏幕宽转1080p
    private var mScale4Design: Float = 1f

    //题目是否显示答案/批阅结果
    val hasAnswerReviewArea: Boolean = !isSmallParentView &&
            ((isSmallView && index4SeqAreaList == 0) || (
                if (question.isExtFrame()) {
                    //扩区答案
                    index4SeqAreaList == 0
                } else if (TextUtils.isEmpty(seqArea.answerReviewAreaId)) {
                    //无批阅区域时只保留序号为0的区域的答案
                    if (question.isObjective() && question.answerAreaList.isNullOrEmpty()) {
                        //没配置答案区域
                        index4SeqAreaList == 0
                    } else if (question.isSubjective() && question.reviewAreaList.isNullOrEmpty()) {
                        //没配置批阅区域
                        index4SeqAreaList == 0
                    } else {
                        // Reached when the area has no answerReviewAreaId but the question has its
                        // answer or review areas configured, so no result is shown on this area.
                        // For example, an objective question with answer areas shows nothing on
                        // such an area, while the same question with no answer areas shows its
                        // result only on area 0.
                        false
                    }
                } else {
                    //有批阅区域时保留批阅结果
                    true
                }
                ))

    /**
     * Header label for the answer, score or status text; it is changed only through setTextValue.
     */
    private var tvValue: TextView? = null
    /**
     * Review badge container, made visible only by reviewResult.
     */
    private var llReview: ConstraintLayout? = null
    private var tvReview: TextView? = null

    /**
     * Scope for recognition requests. It runs on the main thread, so the success handler can
     * update views directly.
     */
    private var discernScope = MainScope()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A scope cancelled by an earlier detach stays inactive, and launch would start nothing on
        // it, so a fresh scope is made on reattach.
        if (!discernScope.isActive) {
            discernScope = MainScope()
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling drops any recognition still in flight, so its result is never written to the
        // question or spoken.
        discernScope.cancel()
        super.onDetachedFromWindow()
    }

    init {
        // Lets children such as the review badge draw outside this view's bounds when their
        // margins push them past its edges.
        clipChildren = false
        val pageWidth = context.resources.displayMetrics.widthPixels
        val newPageWidth =
            if (ENV.isBigSize()) (pageWidth * (ENV.bigSize)).toInt() else pageWidth
        // In big-size mode the screen width is scaled by ENV.bigSize before both ratios are taken,
        // so a PDF coordinate divided by mScale lands in the enlarged page's pixels.
        mScale =
            DotMatrixPenConstant.PAGE_PDF_WIDTH / newPageWidth.toFloat()
        // Design ratio for badge sizes; for example, a 720 px screen gives 1080 / 720 = 1.5.
        mScale4Design = 1080f / newPageWidth.toFloat()
        // For multi-column sheets of answerSheetType "2" the ratio is taken from 1799.9999f
        // instead of 1080. This makes it larger, so badges come out smaller: 720 px gives 2.5 and
        // a 45 design px badge becomes 18 px.
        if (homeworkDetailBean.hwSplitColumnNum > 1) {
            if (homeworkDetailBean.base?.answerSheetType == "2") {
                mScale4Design = if (homeworkDetailBean.hwSplitColumnNum == 2) {
                    1799.9999f / newPageWidth
                } else {//3栏
                    1799.9999f / newPageWidth
                }
            }
        }
        // Must run after the scales are set, because it divides by mScale, and before the
        // findViewById calls, because it inflates the children they look up.
        initSeqSizeParams()
        //header
        tvValue = findViewById(R.id.tv_dot_item_header)
        llReview = findViewById(R.id.ll_dot_item_review)
        tvReview = findViewById(R.id.tv_dot_item_review)
        // Runs once during construction. Later changes to question show only when
        // setQuestionResult4DotPreModel runs again, as recognition and updateAllRightWrong do.
        setQuestionResult()
        setOnClickListenerNoRepeat {
            if (question.isSmallQuestion()) {
                //点击小问--大题跳转小问
                val seqList = homeworkDetailBean.questionList?.let {
                    // Finds the parent big question by parentId; seqList is null when questionList
                    // is null.
                    it.first {
                        it.questionId == question.parentId
                    }
                }
                if (seqList != null) {
                    seqList.smallAnswerQuestionList?.forEach {
                        // Marks only the tapped small question as selected, then posts the parent
                        // question on the event bus.
                        it.smallSelected = it.smallAnswerQuestionId == question.smallAnswerQuestionId
                    }
                }
                LiveBus.get().postEvent("homework_detail_click_seq", seqList)
            } else if (!isDotPreModel && !question.isAllRightWrong() && !question.isRevise()
                && !question.isLocate()
            ) {
                // Reached outside preview mode, and not for all-right/wrong, revise or locate
                // questions. The question is posted with every small question deselected.
                question.smallAnswerQuestionList?.forEach {
                    it.smallSelected = false
                }
                LiveBus.get().postEvent("homework_detail_click_seq", question)
            }
        }
    }

    private fun initSeqSizeParams() {
        LayoutInflater.from(context).inflate(R.layout.view_dot_preview_item, this, true)
        val params: ConstraintLayout.LayoutParams =
            findViewById<ConstraintLayout>(R.id.root_item).layoutParams as ConstraintLayout.LayoutParams
        // Sizes the root item to the area box in screen pixels. For example, with mScale 2 a 600
        // by 200 area becomes 300 by 100; a blank or non-numeric size gives 0.
        params.width = (seqArea.width.toFloatOrZero() / mScale).toInt()
        params.height = (seqArea.height.toFloatOrZero() / mScale).toInt()
    }

    fun getSeqLayoutParams(): ConstraintLayout.LayoutParams {
        // Pins this view to the parent's start and top, offset by the area's scaled position plus
        // an extra dp_10 top margin. The size comes from initSeqSizeParams, so wrap_content is
        // used here.
        val seqLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        val offsetX = (seqArea.xOffset.toFloatOrZero() / mScale).toInt()
        val offsetY = (seqArea.yOffset.toFloatOrZero() / mScale).toInt()
        seqLayoutParams.marginStart = offsetX
        seqLayoutParams.topMargin =
            offsetY + context.resources.getDimension(R.dimen.dp_10).toInt()
        seqLayoutParams.startToStart = ConstraintSet.PARENT_ID
        seqLayoutParams.topToTop = ConstraintSet.PARENT_ID
        return seqLayoutParams
    }

    private fun setQuestionResult() {
        if (ENV.DEBUG && isSmallView) {
            TempLogUtil.debug("小问--->" + question.seqNumName)
        }
        // Everything is hidden first, so each path below turns on only what it needs and nothing
        // stays from an earlier render.
        tvValue?.visibility = GONE
        findViewById<ImageView>(R.id.iv_warn)?.visibility = GONE
        llReview?.visibility = GONE

        // Areas that do not keep the result stay blank on every path.
        if (!hasAnswerReviewArea) {
            return
        }

        if (isDotPreModel) {
            setQuestionResult4DotPreModel()
        } else {
            // Only an explicit false selects the badge path; null or true use the header answer
            // path.
            if (homeworkDetailBean.checkTeacherReview == false) {
                reviewResult()
            } else {
                answerResult()
            }
        }
    }

    private fun setQuestionResult4DotPreModel() {
        // Shows time cost as the duration plus "min", appraisal as its level name, and objective
        // questions as the recognised answer coloured by right or wrong. Subjective questions show
        // a score or judge mark once reviewRightWrong is set. Empty values leave the header
        // hidden.
        if (question.isAnswerTimeCost()) {
            if (!TextUtils.isEmpty(question.duration)) {
                setTextValue(question.duration.toStringNotNull() + "min")
            }
        } else if (question.isAppraise()) {
            if (!TextUtils.isEmpty(question.appraiseInfo?.levelName)) {
                setTextValue(question.appraiseInfo?.levelName.toStringNotNull())
            }
        } else if (question.isObjective()) {
            if (TextUtils.isEmpty(question.submitAnswer)) {
                setTextValue("未作答")
            } else if (question.submitAnswer == "-1") {
                setTextValue("未识别")
            } else {
                setTextValueByRightWrong(question.getApplyAnswerName())
            }
        } else if (question.isSubjective()) {
            //主观题
            if (!TextUtils.isEmpty(question.reviewRightWrong)) {
                if (question.hasScoreType()) {
                    setTextValueByRightWrong(question.reviewScore.formatScore())
                } else {
                    setTextValueByRightWrong(QuestionUtils.num2CharByJudge(question.reviewRightWrong))
                }
            }
        }

        // Runs for every question kind, so the warning icon follows isWarning even when no text
        // was set.
        findViewById<ImageView>(R.id.iv_warn).visibility =
            if (question.isWarning()) VISIBLE else GONE

        // Applied last, so "不规范" replaces any label set above.
        if (question.notStandard()) {
            setTextValue("不规范")
        }
    }

    private fun answerResult() {
        // Extension-frame questions show no header on this path.
        if (question.isExtFrame()) {
            return
        }

        // When submitStatus is "0", every question shows a gray "--" and returns before the
        // warning and "不规范" checks.
        if (homeworkDetailBean.taskInfo?.submitStatus == "0") {
            setTextValue(
                "--",
                R.color.color_808080,
                R.drawable.shape_question_gray,
                false
            )
            return
        }

        if (question.isObjective()) {
            //客观题
            if (TextUtils.isEmpty(question.submitAnswer)) {
                setTextValue("未作答", R.color.white, R.drawable.shape_question_red)
            } else if (question.submitAnswer == "-1") {
                setTextValue("未识别", R.color.color_808080, R.drawable.shape_question_gray)
            } else {
                // Judge questions use the small text size; other objective answers use the large
                // size. The colour is green only for reviewRightWrong "1".
                setTextValue(
                    question.getApplyAnswerName(),
                    R.color.white,
                    if (question.reviewRightWrong == "1") R.drawable.shape_question_green else R.drawable.shape_question_red,
                    !question.isJudge()
                )
            }
        } else if (question.isSubjective()) {
            //主观题
            if (question.reviewStatus == 1 && !question.reviewRightWrong.isNullOrEmpty()) {
                // Scored questions show the score in large text; unscored ones show "主观题" in small
                // text.
                setTextValue(
                    if (question.hasScoreType()) question.reviewScore.formatScore() else "主观题",
                    R.color.white,
                    if (question.reviewRightWrong == "1") R.drawable.shape_question_green else R.drawable.shape_question_red,
                    question.hasScoreType()
                )
            } else {
                // Covers unreviewed questions and reviewed ones that have no result yet.
                setTextValue("待判分", R.color.color_808080, R.drawable.shape_question_gray)
            }
        }

        findViewById<ImageView>(R.id.iv_warn).visibility =
            if (question.isWarning()) VISIBLE else GONE

        if (question.notStandard()) {
            setTextValue("不规范", R.color.color_808080, R.drawable.shape_question_gray)
        }
    }

    private fun setTextValue(value: String?) {
        // Uses the neutral preview background with white text.
        setTextValue(value, R.color.white, R.drawable.shape_question_preview)
    }

    private fun setTextValueByRightWrong(value: String?) {
        // Green only for reviewRightWrong "1"; any other value, including null or "2", gives red.
        setTextValue(
            value,
            R.color.white,
            if (question.reviewRightWrong == "1") R.drawable.shape_question_green else R.drawable.shape_question_red
        )
    }

    private fun setTextValue(
        value: String?,
        @ColorRes textColorId: Int,
        @DrawableRes backgroundId: Int,
        bigSize: Boolean = false
    ) {
        if (tvValue != null) {
            // An empty value hides the label, so callers can pass missing data without checking
            // it.
            if (TextUtils.isEmpty(value)) {//没有值时不显示
                tvValue!!.visibility = GONE
            } else {
                tvValue!!.visibility = VISIBLE
                tvValue!!.text = value
                tvValue!!.setTextColor(ContextCompat.getColor(context, textColorId))
                tvValue!!.setBackgroundResource(backgroundId)
                // Base size is 14 or 11 sp. For answerSheetType "2" outside extension frames it is
                // overridden below: objective labels shrink to 9 or 8 sp with a fixed 14 dp
                // height.
                tvValue!!.textSize = if (bigSize) 14f else 11f
                if (homeworkDetailBean.base?.answerSheetType == "2" && !question.isExtFrame()) {
                    val params = tvValue?.layoutParams as ConstraintLayout.LayoutParams
                    if (question.isObjective()) {
                        tvValue!!.textSize = if (bigSize) 9f else 8f
                        params.leftMargin = 0
                        params.height = SizeUtils.dp2px(14f)
                    } else {
                        // Blank questions and small review views sit at the corner; other
                        // non-objective labels are moved 12 dp right and 24 dp down.
                        if (question.isBlank() || isSmallView4Review) {
                            params.leftMargin = 0
                            params.topMargin = 0
                        } else {
                            params.leftMargin = SizeUtils.dp2px(12f)
                            params.topMargin = SizeUtils.dp2px(24f)
                        }
                    }
                    tvValue?.setLayoutParams(params)
                }
                tvValue?.adjustWidthByText()
            }
        }
    }

    private fun reviewResult() {
        // The badge stays hidden for an unsubmitted task. It also stays hidden for an unrecognised
        // objective answer, a reviewed subjective question with no result or with a warning, an
        // unreviewed subjective question, or any other kind.
        if (homeworkDetailBean.taskInfo?.submitStatus == "0") {
            return
        }

        if (if (question.isObjective()) {
                question.submitAnswer == "-1"
            } else if (question.isSubjective() && question.reviewStatus == 1) {
                question.reviewRightWrong.isNullOrEmpty() || question.isWarning()
            } else {
                true
            }
        ) {
            return
        }

        // A half mark on a scored question shows the score instead of "半" and sets isHalf, which
        // enlarges the text. Any unknown value leaves the badge text empty but the badge visible.
        var isHalf = false
        val result =
            if (question.reviewRightWrong == "2" && question.hasScoreType()) {
                isHalf = true
                question.reviewScore.formatScore()
            } else if (question.reviewRightWrong == "0") {
                "错"
            } else if (question.reviewRightWrong == "1") {
                "对"
            } else if (question.reviewRightWrong == "2") {
                "半"
            } else {
                ""
            }

        tvReview?.text = result
        llReview?.visibility = VISIBLE

        val seqHeight = seqArea.height.toFloatOrZero() / mScale
        val params = llReview?.layoutParams as ConstraintLayout.LayoutParams
        // The default badge is 45 design px square with 6 top and 14 right margins. At ratio 1.5
        // that gives a 30 px badge with margins 4 and 9.
        var wh = (45 / mScale4Design).toInt()
        var marginTop = (6 / mScale4Design).toInt()
        var marginRight = (14 / mScale4Design).toInt()
        if (homeworkDetailBean.base?.answerSheetType == "2") {
            // Objective badges here follow the area height. With seqHeight 40, answerAreaType "2"
            // gives a 42 px badge at top 0; otherwise the badge is 18 px at top 16.
            if (question.isObjective()) {
                if (homeworkDetailBean.extend?.answerAreaType == "2") {
                    wh = seqHeight.toInt() + 2
                    marginTop = 0
                } else {
                    wh = (seqHeight / 2).toInt() - 2
                    marginTop = wh - 2
                }
                marginRight = 0
            } else if (question.isBlank()) {
                marginTop = 0
                marginRight = 0
            } else {
                marginTop = 0
            }
        }
        // A badge taller than the area is pinned to the area's top.
        if (wh > seqHeight) {
            marginTop = 0
        }
        // The minimum width equals the fixed height, so short text still gives at least a square
        // badge.
        params.matchConstraintMinWidth = wh
        params.height = wh
        params.topMargin = marginTop
        params.rightMargin = marginRight
        // Text size is in px and tied to the badge size: 1.2 times for a half-score value, 1.1
        // times otherwise.
        val strSize = if (isHalf) wh * 1.2f else wh * 1.1f
        tvReview?.setTextSize(TypedValue.COMPLEX_UNIT_PX, strSize)
        llReview?.layoutParams = params

        TempLogUtil.debug("mScale4Design=${mScale4Design},卷面宽高=${wh},top=${marginTop},right=${marginRight},textSize=${strSize / 3}")

        // 放到客观题第一个答案区域旁
        if (!question.answerAreaList.isNullOrEmpty() && ((homeworkDetailBean.base?.answerSheetType != "2" || homeworkDetailBean.extend?.answerAreaType != "1"))
            && question.isObjective()
        ) {
            // Measured with unspecified specs only to read the badge's natural width before
            // layout. This branch moves the badge beside the first answer area and is skipped only
            // when answerSheetType is "2" and answerAreaType is "1".
            llReview!!.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val lastAreaWidth = llReview!!.measuredWidth
            val lastAreaBean = question.answerAreaList!![0]
            val offsetX =
                lastAreaBean.xOffset.toFloatOrZero() / mScale - seqArea.xOffset.toFloatOrZero() / mScale
            val offsetY =
                lastAreaBean.yOffset.toFloatOrZero() / mScale - seqArea.yOffset.toFloatOrZero() / mScale
            val width = lastAreaBean.width.toFloatOrZero() / mScale
            val height = lastAreaBean.height.toFloatOrZero() / mScale

            params.topToTop = ConstraintSet.PARENT_ID
            params.startToStart = ConstraintSet.PARENT_ID
            params.endToEnd = ConstraintSet.UNSET
            // Places the badge at the answer area's right edge minus two thirds of the badge
            // width. With area x 400, seq x 300, area width 100, mScale 2 and a 30 px badge, this
            // gives 50 + 50 - 19.8 = 80.
            params.marginStart = (offsetX + width - lastAreaWidth * 0.66).toInt()
            // Centres the badge vertically on the area: offsetY 10, wh 30 and area height 20 give
            // 10 - 5 = 5.
            params.topMargin = (offsetY - (wh - height) / 2).toInt()
            llReview?.layoutParams = params
        }
    }

    fun setBg(isSelected: Boolean) {
        // Small views never change background, and in preview mode the background is always
        // cleared.
        if (isSmallView) {
            return
        }
        if (isSelected && !isDotPreModel) {
            findViewById<ConstraintLayout>(R.id.root_item).setBackgroundResource(R.drawable.shape_bg_green_10)
        } else {
            findViewById<ConstraintLayout>(R.id.root_item).setBackgroundResource(0)
        }
    }

    /**
     * Receives the x and y offset counts from a locate recognition as strings, on the main thread.
     */
    interface DiscernCallback {
        fun onLocateResult(xOffsetCount: String, yOffsetCount: String)
    }

    //识别每题点阵--自动
    fun tryUpdateAnswer() {
        // Does nothing when no new points are buffered. New points are appended to
        // answerPointList4FromServer and the buffer is cleared, so each request sends the whole
        // accumulated trace and no point is added twice.
        if (question.answerPointList.size > 0) {
            TempLogUtil.debug("单题识别------->>>【${index4SeqAreaList}】${question.seqNumName}【${question.answerPointList4FromServer.size}】")
            question.answerPointList4FromServer.addAll(question.answerPointList)
            question.answerPointList.clear()
            val answerPointList: String = GsonUtils.toJson(question.answerPointList4FromServer)
            // Maps the question kind to the code sent to the server: objective 1, subjective 2,
            // appraise 3, all right/wrong 4, time cost 5, revise 6, locate 7, otherwise empty. The
            // first matching check wins.
            val discernType = if (question.isObjective()) {
                "1"
            } else if (question.isSubjective()) {
                "2"
            } else if (question.isAppraise()) {
                "3"
            } else if (question.isAllRightWrong()) {
                "4"
            } else if (question.isAnswerTimeCost()) {
                "5"
            } else if (question.isRevise()) {
                "6"
            } else if (question.isLocate()) {
                "7"
            } else {
                ""
            }
            recognitionSingleQuestion(discernType, answerPointList)
        }
    }

    /**
     * 解析题
     */
    private fun recognitionSingleQuestion(discernType: String, answerPointList: String) {
        // The request runs on the IO dispatcher. Any exception from it, including network errors,
        // goes to onFailure, which only logs it.
        discernScope.launch {
            kotlin.runCatching {
                withContext(Dispatchers.IO) {
                    //async协程能将闭包内函数的结果作为返回值，await可获取该值
                    async {
                        val pageId = question.answerPageId.toStringNotNull()
                        var hwPageImgUrl = question.answerResourcePage.toStringNotNull()
                        // Falls back to the resource page of the homework page whose hwPageInfoId
                        // equals the answer page id, or to an empty string.
                        if (TextUtils.isEmpty(hwPageImgUrl)) {
                            hwPageImgUrl =
                                homeworkDetailBean.resourcePageList?.firstOrNull {
                                    it.hwPageInfoId == pageId
                                }?.resourcePage ?: ""
                        }
                        // Sends the small question id for small questions, which is the same id
                        // the response is checked against.
                        HttpRequestManger.apiService.teacherDiscernTrajectory(
                            homeworkDetailBean.base?.id.toStringNotNull(),
                            homeworkDetailBean.user?.userId.toStringNotNull(),
                            if (question.isSmallQuestion()) question.smallAnswerQuestionId else question.questionId,
                            pageId,
                            hwPageImgUrl,
                            discernType,
                            answerPointList
                        )
                    }.await()
                }
            }.onSuccess {
                // Exceptions while applying the result are logged here; fields already assigned
                // before the exception keep their new values.
                try {
                    val location = if (question.isSmallQuestion())
                        question.smallAnswerQuestionId
                    else question.questionId
                    // A failed response, or one for another question id, changes nothing and is
                    // only logged.
                    if (it.isSuccess() && location == it.result?.questionId) {
                        question.alarmStatus = it.result?.warnStatus.toStringNotNull()
                        // Every matching response marks the question as reviewed, whatever its
                        // kind.
                        question.reviewStatus = 1
                        val content = it.result?.discernResult.toStringNotNull()
                        // Text spoken when the question kind matches none of the branches below.
                        var valueStr: String? = "批阅不规范"
                        if (question.isObjective()) {
                            question.otherAreaEffect = it.result?.otherAreaEffect
                            question.submitAnswer = content

                            // Speech priority: alarmStatus "2" comes first, then empty content,
                            // then "-1". Judge questions then read "对" only when submitAnswer is
                            // "1".
                            valueStr = when {
                                question.alarmStatus == "2" -> {
                                    "批阅不规范"
                                }

                                TextUtils.isEmpty(content) -> {
                                    "未作答"
                                }

                                content == "-1" -> {
                                    "批阅未识别"
                                }

                                question.isJudge() -> {
                                    if (question.submitAnswer == "1") "对" else "错"
                                }

                                else -> {
                                    question.getApplyAnswerName()
                                }
                            }
                        } else if (question.isSubjective()) {
                            question.otherAreaEffect = it.result?.otherAreaEffect
                            // With a full score set and non-empty content, content is read as a
                            // number: reaching the full score counts as right ("1"). Non-numeric
                            // content throws here.
                            // The catch below logs it, and the alarm, review status and
                            // otherAreaEffect set above stay changed.
                            if (!TextUtils.isEmpty(question.score) && !TextUtils.isEmpty(content)) {
                                question.reviewRightWrong =
                                    if (content.toFloat() >= question.score!!.toFloat()) "1" else "0"
                                question.reviewScore = content
                            } else {
                                question.reviewRightWrong = content
                            }
                            // Same priority as for objective questions. Scored questions speak
                            // reviewScore plus "分"; unscored ones speak "对" only when content is
                            // exactly "1".
                            valueStr = when {
                                question.alarmStatus == "2" -> {
                                    "批阅不规范"
                                }

                                TextUtils.isEmpty(content) -> {
                                    "待判分"
                                }

                                content == "-1" -> {
                                    "批阅未识别"
                                }

                                question.hasScoreType() -> {
                                    question.reviewScore.formatScore() + "分"
                                }

                                else -> {
                                    if (content == "1") "对" else "错"
                                }
                            }
                        } else if (question.isAppraise()) {
                            // Creates appraiseInfo on first use. levelName is cleared, then set
                            // from options whose value equals content; with several matches the
                            // last one wins, and with none it stays empty.
                            if (question.appraiseInfo == null) {
                                question.appraiseInfo = HomeworkDetailBean.QuestionBean.AppraiseInfo()
                            }
                            question.appraiseInfo?.level = content
                            question.appraiseInfo?.levelName = ""
                            question.options?.filter {
                                it.value == content
                            }?.forEach { it1 ->
                                question.appraiseInfo?.levelName = it1.name
                            }
                            valueStr = when {
                                question.alarmStatus == "2" -> {
                                    "批阅不规范"
                                }

                                TextUtils.isEmpty(content) -> {
                                    ""
                                }

                                else -> {
                                    val data = question.appraiseInfo?.levelName ?: ""
                                    // Only the spoken text changes; levelName keeps "A-".
                                    if (data == "A-" || data == "a-") {
                                        "A减"
                                    } else {
                                        data
                                    }
                                }
                            }
                        } else if (question.isAnswerTimeCost()) {
                            // The raw content becomes the duration and is spoken in minutes.
                            question.duration = content
                            valueStr = when {
                                question.alarmStatus == "2" -> {
                                    "批阅不规范"
                                }

                                TextUtils.isEmpty(content) -> {
                                    ""
                                }

                                else -> {
                                    "${content}分钟"
                                }
                            }
                        } else if (question.isAllRightWrong()) {
                            // pageId holds the question id and is sent as the event payload.
                            // Content other than "1" or "0" posts nothing, and nothing is spoken
                            // for this kind.
                            val pageId = question.questionId
                            if (content == "1") {
                                LiveBus.get()
                                    .postEvent("homework_all_right_by_page", pageId)
                            }
                            if (content == "0") {
                                LiveBus.get()
                                    .postEvent("homework_all_wrong_by_page", pageId)
                            }
                            valueStr = ""
                        } else if (question.isRevise()) {
                            // reviseStatus changes as follows. Status "3" with content "0" or
                            // empty becomes "2". Otherwise content "0" sets "1" and content "1"
                            // sets "3". Any other content keeps the status and passes an empty
                            // string to the toast.
                            valueStr = if (homeworkDetailBean.taskInfo?.reviseStatus == "3"
                                && (content == "0" || TextUtils.isEmpty(content))
                            ) {
                                homeworkDetailBean.taskInfo?.reviseStatus = "2"
                                "已取消订正通过"
                            } else if (content == "0") {
                                homeworkDetailBean.taskInfo?.reviseStatus = "1"
                                "已发起订正"
                            } else if (content == "1") {
                                homeworkDetailBean.taskInfo?.reviseStatus = "3"
                                "已订正通过"
                            } else {
                                ""
                            }
                            ToastUtil.show(valueStr)
                        } else if (question.isLocate()) {
                            // Hands the offsets to the callback if one was given; the header has
                            // nothing to show for this kind.
                            discernCallback?.onLocateResult(
                                it.result?.xOffsetCount.toStringNotNull(),
                                it.result?.yOffsetCount.toStringNotNull()
                            )
                            valueStr = ""
                        }
                        // Re-renders the header from the updated question using the preview-model
                        // rules.
                        setQuestionResult4DotPreModel()
                        // Empty text, as for all-right/wrong and locate questions, is not spoken.
                        if (!TextUtils.isEmpty(valueStr)) {
                            TTSHelper.INSTANCE.speakText(valueStr!!)
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                // Logged for every successful call, whether or not the result was applied.
                TempLogUtil.debug("单题识别成功--->" + it.result?.toString())
            }.onFailure {
                TempLogUtil.debug("单题识别失败--->" + it.message)
            }
        }
    }

    /**
     * 更新为全对、全错
     */
    fun updateAllRightWrong(isAllRight: Boolean): Boolean {
        // Applies a page-wide right or wrong only to areas that show a result and whose question
        // had otherAreaEffect set by recognition. Clearing the flag means each question is
        // overridden at most once, and true tells the caller this view changed.
        if (hasAnswerReviewArea) {
            if (question.isSubjective() && question.otherAreaEffect == true) {
                question.reviewRightWrong = if (isAllRight) "1" else "0"
                if (!TextUtils.isEmpty(question.score)) {
                    // All right copies the full score and all wrong sets "0"; questions without a
                    // score keep their reviewScore.
                    question.reviewScore = if (isAllRight) question.score else "0"
                }
                question.otherAreaEffect = false
                setQuestionResult4DotPreModel()
                return true
            } else if (question.isObjective() && question.otherAreaEffect == true) {
                if (isAllRight) {
                    // All right copies the correct answer into submitAnswer, so the header shows
                    // it in green. All wrong keeps the recognised answer and only turns it red.
                    question.submitAnswer = question.answer
                }
                question.reviewRightWrong = if (isAllRight) "1" else "0"
                question.otherAreaEffect = false
                setQuestionResult4DotPreModel()
                return true
            }
        }
        return false
    }
}
