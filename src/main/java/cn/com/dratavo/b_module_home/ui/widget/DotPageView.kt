/*
 * Builds one page of a dot-matrix pen homework. It stacks a white backing layout and a
 * DotViewBitmap, both sized to the screen width and the PDF page aspect ratio, then adds
 * DotQuestionView overlays for question, small-question and review areas on top. Incoming pen
 * points go to the bitmap under a lock and to every overlay that has an answer review area. A
 * main-looper handler debounces answer recognition and hiding of the pen icon. The first point
 * that lands in an answer frame triggers a one-time replay of the page's stored trajectory into
 * the answer frames.
 */
package cn.com.dratavo.b_module_home.ui.widget

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cn.com.melvonex.dmpenserversdk.info.PointInfo
import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.download.DownloadUtils
import cn.com.dratavo.a_common.app.util.FileOperationUtils
import cn.com.dratavo.a_common.app.util.TempLogUtil
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean
import cn.com.dratavo.a_common.dmpen.constant.DotMatrixPenConstant
import cn.com.dratavo.b_module_home.R
import cn.com.dratavo.b_module_home.ui.widget.dotview.DotViewBitmap
import com.blankj.utilcode.util.SizeUtils
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.util.toFloatOrZero

/** 一页对应一个DotViewBitmap
 */
class DotPageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int? = 0,
    var homeworkDetailBean: HomeworkDetailBean,
    var pageBean: HomeworkDetailBean.PageBean,
    var index: Int,
    var isDotPreModel: Boolean
) :
    ConstraintLayout(context, attributeSet, defStyleAttr!!) {

    /**
     * Built from the same pageBean, index and preview flag as the page. It is added as the second
     * child in init, so it draws above the white layout.
     */
    var dotView: DotViewBitmap = DotViewBitmap(context, pageBean = pageBean, index = index, isDotPreModel = isDotPreModel)

    /**
     * Holds every overlay added by addSeqView, in add order. Selection, recognition and point
     * routing all iterate this list; only clearSeqView empties it.
     */
    var questionAreaViewList = ArrayList<DotQuestionView>()


    /**
     * Only the big-question view in addSeqView receives this callback; small and review views get
     * null. Located offset counts are forwarded to the bitmap.
     */
    var discernCallback: DotQuestionView.DiscernCallback = object : DotQuestionView.DiscernCallback {
        override fun onLocateResult(xOffsetCount: String, yOffsetCount: String) {
            dotView.updateOffsetCount(xOffsetCount, yOffsetCount)
        }
    }


    /**
     * "-1" means nothing is selected yet, so no overlay matches it in setBg.
     */
    private var selectQuestionId = "-1"

    /**
     * Guards only dotView.addPointList.
     */
    private val lock = Any()
    var totalView: DotTotalView? = null

    private var mHandler: Handler? = null

    private var tvHomeworkNoPage: TextView? = null

    private var item: PointInfo? = null
    private var params: List<String>? = null

    /**
     * Recognition runs 500 ms after the last point batch, and the pen icon hides 2000 ms after it.
     * The two message codes select which action the handler runs.
     */
    private val questionRecognitionDelayTime = 500L
    private val hidePenDelayTime = 2000L
    private val MSG_TYPE_QUESTION_RECOGNITION = 1
    private val MSG_TYPE_HIDE_PEN_ICON = 2

    //读取历史笔迹用的单线程调度器
    private val dispatcher: ExecutorCoroutineDispatcher = ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue()).asCoroutineDispatcher()

    init {
        clipChildren = false
        // Width is scaled by ENV.bigSize when big-size mode is on. For example, a 1080 px screen
        // with a factor of 0.5 gives 540 px.
        var widthPixels = context.resources.displayMetrics.widthPixels
        if (ENV.isBigSize) {
            widthPixels = (widthPixels * ENV.bigSize).toInt()
        }
        // Height follows the PDF page aspect ratio for the chosen width.
        val height = (DotMatrixPenConstant.PAGE_PDF_HEIGHT * widthPixels / DotMatrixPenConstant.PAGE_PDF_WIDTH)
        var ll1 = LinearLayout(context)
        var params1 = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        // The backing layout and the bitmap get identical margins, constraints and size, so they
        // overlap exactly.
        params1.topMargin = context.resources.getDimension(R.dimen.dp_10).toInt()
        params1.startToStart = LayoutParams.PARENT_ID
        params1.topToTop = LayoutParams.PARENT_ID
        params1.endToEnd = LayoutParams.PARENT_ID
        params1.width = widthPixels.toInt()
        params1.height = height.toInt()
        with(ll1) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            gravity = Gravity.CENTER
            orientation = LinearLayout.VERTICAL
        }
        addView(ll1, params1)


        var params2 = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        params2.topMargin = context.resources.getDimension(R.dimen.dp_10).toInt()
        params2.startToStart = LayoutParams.PARENT_ID
        params2.topToTop = LayoutParams.PARENT_ID
        params2.endToEnd = LayoutParams.PARENT_ID
        params2.width = widthPixels.toInt()
        params2.height = height.toInt()
        addView(dotView, params2)

    }


    //单独一个DotQuestionView监听单独的pageArea
    fun addSeqView(
        homeworkDetailBean: HomeworkDetailBean,
        question: HomeworkDetailBean.QuestionBean,
        index4SeqAreaList: Int,
        pageArea: HomeworkDetailBean.PageArea
    ) {

        // The two flags only change how small-question areas are filtered and indexed below. With
        // answerSheetType "2" and no small review areas, reviewByQuestion is set and the small
        // page areas are used. Otherwise the small review areas are used, and
        // reviewBySmallQuestion is set only when small page areas also exist. For other sheet
        // types both flags stay false.
        var reviewByQuestion = false
        var reviewBySmallQuestion = false
        var smallAnswerPageAreaList: ArrayList<HomeworkDetailBean.PageArea>? = null
        if (homeworkDetailBean.base?.answerSheetType == "2") {
            //优先按大题的答案框，其次按小题的
            if (question.smallAnswerReviewAreaList.isNullOrEmpty()) {
                reviewByQuestion = true
                smallAnswerPageAreaList = question.smallAnswerPageAreaList
            } else {
                reviewBySmallQuestion = !question.smallAnswerPageAreaList.isNullOrEmpty()
                smallAnswerPageAreaList = question.smallAnswerReviewAreaList
            }
        } else {
            smallAnswerPageAreaList = question.smallAnswerReviewAreaList
        }


        //相关批阅框，有小题就用小题的批阅框
        val isSmallAnswerAreaList = question.reviewBySmallQuestion() && !smallAnswerPageAreaList.isNullOrEmpty()
        // This is exclusive with isSmallAnswerAreaList: question-level review boxes are used only
        // when small-question areas are not.
        val questionHasAnswerReviewArea = !isSmallAnswerAreaList && !question.reviewAreaList.isNullOrEmpty()//reviewAreaList

        // The big-question overlay is always added, and it is highlighted if its question is the
        // selected one.
        var questionView =
            DotQuestionView(
                context, homeworkDetailBean = homeworkDetailBean, question = question,
                index4SeqAreaList = index4SeqAreaList, seqArea = pageArea,
                isDotPreModel = isDotPreModel, discernCallback = discernCallback,
                isSmallParentView = (isSmallAnswerAreaList || questionHasAnswerReviewArea),
                isSmallView = false, isSmallView4Review = false
            )

        questionView.setBg(question.questionId == selectQuestionId)
        addView(questionView, questionView.getSeqLayoutParams())
        questionAreaViewList.add(questionView)
        if (!questionView.isSmallParentView) {
            TempLogUtil.debug("[bug]旧的大题---->" + question.seqNumName + "-->" + index4SeqAreaList)
        }

        //新的小题
        if (isSmallAnswerAreaList) {
            // For each small question, only areas with its id and on this page are kept. The
            // parentId check applies only when both flags are false; then an area must have no
            // parentId or belong to this pageArea.
            question.smallAnswerQuestionList?.forEach { smallQuestion ->
                val smallPageArea = smallAnswerPageAreaList?.filter {
                    it.questionId == smallQuestion.smallAnswerQuestionId
                }?.filter {
                    it.pageId == pageArea.pageId
                }?.filter {
                    //parentId为空或等于当前pageArea.id时才属于当前框
                    if (reviewByQuestion) {
                        true
                    } else if (reviewBySmallQuestion) {
                        true
                    } else {
                        it.parentId.isNullOrEmpty() || it.parentId == pageArea.id
                    }
                }
                smallPageArea?.forEachIndexed { local_i, area ->
                    smallQuestion.parentId = question.questionId
                    smallQuestion.questionType = question.questionType
                    // With reviewByQuestion, the index is the area's position in the small
                    // question's own pageAreaList. For example, if the area matches the third
                    // entry there, the index is 2 even when local_i is 0. indexOfFirst gives -1
                    // for no match; local_i is used only when pageAreaList is null.
                    val index = if (reviewByQuestion) {
                        smallQuestion.pageAreaList?.indexOfFirst {
                            it.id == area.id
                        } ?: local_i
                    } else {
                        local_i
                    }
                    val questionView =
                        DotQuestionView(
                            context, homeworkDetailBean = homeworkDetailBean, question = smallQuestion,
                            index4SeqAreaList = index, seqArea = area,
                            isDotPreModel = isDotPreModel, discernCallback = null, isSmallParentView = false,
                            isSmallView = true, isSmallView4Review = !reviewByQuestion
                        )
                    addView(questionView, questionView.getSeqLayoutParams())
                    questionAreaViewList.add(questionView)
                    TempLogUtil.debug("[bug]新的小问---->" + smallQuestion.seqNumName + "-->" + local_i)
                }
            }
        }

        //大题对应的批阅框
        if (questionHasAnswerReviewArea) {
            // Keeps review boxes whose parentId is this pageArea or whose id is the pageArea's
            // answerReviewAreaId. Each box is indexed by its position in the filtered list.
            question.reviewAreaList?.filter {
                it.parentId == pageArea.id || it.id == pageArea.answerReviewAreaId
            }?.forEachIndexed { local_i, it ->
                val questionView =
                    DotQuestionView(
                        context, homeworkDetailBean = homeworkDetailBean, question = question,
                        index4SeqAreaList = local_i, seqArea = it,
                        isDotPreModel = isDotPreModel, discernCallback = null, isSmallParentView = false,
                        isSmallView = true, isSmallView4Review = true
                    )
                addView(questionView, questionView.getSeqLayoutParams())
                questionAreaViewList.add(questionView)
                TempLogUtil.debug("[bug]新的小问2(大题依赖批阅框)---->" + question.seqNumName + "-->" + local_i)
            }
        }
    }

    /**
     * 试题信息框，只在非预览模式的第一页添加
     */
    fun addTotalView(homeworkDetailBean: HomeworkDetailBean) {
        // Preview mode, any page but the first, and teacher-review homework only hide an existing
        // total view and return.
        if (isDotPreModel || index != 0 || homeworkDetailBean.checkTeacherReview == true) {
            totalView?.visibility = View.GONE
            return
        }

        // Once created, the view is reused and only refreshed.
        if (totalView != null) {
            totalView?.updateTotal(homeworkDetailBean)
            return
        }
        totalView = DotTotalView(context, homeworkDetailBean = homeworkDetailBean)
        addView(totalView, totalView?.getSeqLayoutParams())

    }

    //点击了试题处理
    fun changeClickItem(seq: HomeworkDetailBean.QuestionBean) {
        // Each overlay is re-highlighted by comparing its own question's id with the new
        // selection.
        selectQuestionId = seq.questionId
        questionAreaViewList.forEach {
            it.setBg(it.question.questionId == selectQuestionId)
        }
    }

    /**
     * Both flags are one-shot and never reset.
     */
    private var init = false
    private var initHistoryPoint = false
    fun scrollChangeVisibility(hidePenIcon:Boolean = false) {
        var rect = Rect()
        getLocalVisibleRect(rect)
        // The bitmap stays visible while the page's visible top lies within three view widths. For
        // example, a 1080 px wide page stays shown up to 3240 px away.
        if (Math.abs(rect.top) < width * 3) {
            dotView.visibility = View.VISIBLE
            tryInit()
        } else {
            dotView.visibility = View.GONE
        }
        if(hidePenIcon){
            dotView.hidePenIcon()
        }
    }

    /**
     * Points reach the bitmap under the lock first. Each point is then offered to every overlay
     * with a review area, and any successful add calls initHistoryPoint, which itself runs only
     * once.
     */
    fun setPointList4DotPreModel(pointList: ArrayList<PointInfo>) {
        synchronized(lock) {
            dotView.addPointList(pointList)
        }

        pointList.forEach { pointInfo ->
            questionAreaViewList.forEach {
                if (it.hasAnswerReviewArea) {
                    var isAdded = it.question.addPoint2AnswerFrame(pointInfo)
                    if (isAdded) {
                        initHistoryPoint()
                    }
                }
            }
        }

        // Removing before sending restarts both timers, so recognition and icon hiding happen only
        // after points stop arriving for their delay.
        getDelayedHandler().removeMessages(MSG_TYPE_HIDE_PEN_ICON)
        getDelayedHandler().sendEmptyMessageDelayed(MSG_TYPE_HIDE_PEN_ICON, hidePenDelayTime)
        getDelayedHandler().removeMessages(MSG_TYPE_QUESTION_RECOGNITION)
        getDelayedHandler().sendEmptyMessageDelayed(MSG_TYPE_QUESTION_RECOGNITION, questionRecognitionDelayTime)
    }

    /**
     * Runs on the main looper when the recognition message fires, and only for overlays with
     * answer review areas.
     */
    private fun tryRecognition() {
        questionAreaViewList.forEach {
            if (it.hasAnswerReviewArea) {
                it.tryUpdateAnswer()
            }
        }
    }

    /**
     * Created lazily on the main looper. Because onDetachedFromWindow clears it, a later call
     * builds a fresh handler.
     */
    private fun getDelayedHandler(): Handler {
        if (mHandler == null) {
            mHandler = object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    if (msg.what == MSG_TYPE_QUESTION_RECOGNITION) {
                        tryRecognition()
                    } else if (msg.what == MSG_TYPE_HIDE_PEN_ICON) {
                        dotView.hidePenIcon()
                    }
                }
            }
        }
        return mHandler!!
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping pending messages stops recognition or icon hiding from running after detach.
        mHandler?.removeMessages(MSG_TYPE_QUESTION_RECOGNITION)
        mHandler?.removeMessages(MSG_TYPE_HIDE_PEN_ICON)
        mHandler = null
    }

    //读取本地历史笔迹文件并分配到各答案框
    private fun initHistoryPoint() {
        // The outer check skips launching at all; the inner check runs on the single-thread
        // dispatcher, so launches queued after the first find the flag already set. Only the first
        // review file is read. Parsing and routing happen on Main, where the overlays live.
        if (!initHistoryPoint && pageBean.reviewFilePathList.isNotEmpty()) {
            MainScope().launch {
                withContext(dispatcher) {
                    if (!initHistoryPoint) {
                        initHistoryPoint = true
                        if (pageBean.reviewFilePathList.isNotEmpty()) {
                            val res = FileOperationUtils.readFile(pageBean.reviewFilePathList[0])
                            withContext(Dispatchers.Main) {
                                addAnswerPointListParseTrajectory(res)
                            }
                            TempLogUtil.debug("---------->成功分配历史的点=" + pageBean.pageSeqNum)
                        } else {
                            TempLogUtil.debug("---------->没有历史笔迹=" + pageBean.pageSeqNum)
                        }
                    }
                }
            }
        }
    }

    //轨迹格式：{x,y,cmd...}_{x,y,cmd...}
    private fun addAnswerPointListParseTrajectory(res: String?) {
        // Null or empty content assigns nothing.
        if (TextUtils.isEmpty(res)) {
            return
        }
        // Each "_" segment loses its braces and is split on commas: field 0 is x, 1 is y, 2 is
        // cmd. With five or more fields, cmd comes from field 3 instead, so "{12,34,0,1,9}" yields
        // x 12, y 34, cmd 1. Fewer than three fields or a non-numeric field throws.
        res?.split("_")?.forEach {
            if (it.isNotEmpty()) {
                params = it.replace("{", "").replace("}", "").split(",")
                item = PointInfo()
                item!!.x = params!![0].toInt()
                item!!.y = params!![1].toInt()
                item!!.cmd = params!![2].toInt()
                if (params!!.size >= 5) {
                    item!!.cmd = params!![3].toInt()
                }
                questionAreaViewList.forEach { view ->
                    if (view.hasAnswerReviewArea) {
                        // Every review-area overlay receives the same point, passing true as the
                        // extra argument.
                        view.question.addPoint2AnswerFrame(item!!, true)
                    }
                }
            }
        }
    }

    /**
     * Removes only the question overlays; the bitmap, the total view and the page-number label
     * stay.
     */
    fun clearSeqView(){
        questionAreaViewList.forEach {
            removeView(it)
        }
        questionAreaViewList.clear()
    }



    /**
     * Setting init under initLock lets only the first caller start the download. The callback
     * passed to it starts history drawing on the bitmap.
     */
    private val initLock = Object()
    fun tryInit() {
        synchronized(initLock) {
            if (!init) {
                init = true
                DownloadUtils.startDownload(pageBean.handleToDownloadData(), false) {
                    dotView.startDrawHistory()
                }
            }
        }
    }

    /** 显示写字页码
     */
    fun addHomeworkNoPageTextView(homeworkNoPage: String) {
        // The previous label is always removed first, so an empty text just clears it.
        if (tvHomeworkNoPage != null) {
            this.removeView(tvHomeworkNoPage)
        }

        if (TextUtils.isEmpty(homeworkNoPage)) {
            return
        }

        var tvHomeworkNoPage = TextView(context).apply {
            this.text = homeworkNoPage
            textSize = 14f
            setPadding(SizeUtils.dp2px(4f), 0, SizeUtils.dp2px(4f), 0)
            this.setTextColor(ContextCompat.getColor(context, R.color.white))
            this.setBackgroundResource(R.drawable.shape_question_preview)
        }

        // ratioLen is the first page's width divided by the displayed width, scaled the same way
        // as in init. Page coordinates are divided by it to get pixels.
        val initLen = context.resources.displayMetrics.widthPixels
        val screenLen = if (ENV.isBigSize) (initLen * ENV.bigSize).toInt() else initLen
        val ratioLen = homeworkDetailBean.pageList[0].width.toFloatOrZero() / screenLen
        var left: Float = 0f
        var top: Float = 0f
        val heightPx = SizeUtils.dp2px(18f)
        val marginLeft = SizeUtils.dp2px(8f)
        val topDSize = SizeUtils.dp2px(10f)
        homeworkDetailBean.overPrintProperties?.homeworkNoAndPageArea?.let {
            // The label starts 8 dp right of the area's right edge. Its top is 10 dp plus the
            // area's y offset, centred on the area's height: for example, an 18 dp label beside a
            // 10 px area moves up by half the difference. Without homeworkNoAndPageArea, the label
            // sits at the top-left.
            left = it.xOffset.toFloatOrZero() / ratioLen + it.width.toFloatOrZero() / ratioLen + marginLeft
            top = topDSize + (it.yOffset.toFloatOrZero() / ratioLen - (heightPx - it.height.toFloatOrZero() / ratioLen) / 2)
        }
        val params1 = LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        params1.startToStart = LayoutParams.PARENT_ID
        params1.topToTop = LayoutParams.PARENT_ID
        params1.height = heightPx
        params1.topMargin = top.toInt()
        params1.leftMargin = left.toInt()
        // The reference is kept so the next call can remove this label.
        this.tvHomeworkNoPage = tvHomeworkNoPage
        addView(tvHomeworkNoPage, params1)
    }

}
