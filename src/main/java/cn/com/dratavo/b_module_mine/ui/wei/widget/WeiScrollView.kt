/*
 * Hosts a zoomable, scrollable board that pairs a WeiDotView canvas with an overlay layer
 * highlighting the question area a pen stroke lands in. initDotView must run first: it builds the
 * canvas and overlay inside an inner ConstraintLayout and registers the callback through which the
 * canvas reports size, page, homework and point changes. Each incoming point goes through
 * tryScrollPage, which keeps the point on screen, then handleQuestion, which locks onto the first
 * question whose printed area contains it. Locking draws translucent boxes, copies the question's
 * stored trajectories into the page bean and downloads history for redrawing, while
 * clearCurrentQuestion releases the lock. saveVideoCoverBitmap writes a canvas snapshot to disk
 * and hands back its path.
 */
package cn.com.dratavo.b_module_mine.ui.wei.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import cn.com.melvonex.dmpenserversdk.info.PointInfo
import cn.com.dratavo.a_common.app.application.BaseApplication
import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.config.FilePathUtils
import cn.com.dratavo.a_common.app.download.DownloadUtils
import cn.com.dratavo.a_common.app.help.WeiHelper
import cn.com.dratavo.a_common.app.widget.DotZoomLayout
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean4Wei
import cn.com.dratavo.a_common.dmpen.PenHelper
import cn.com.dratavo.a_common.dmpen.PenInfoHelper
import cn.com.dratavo.b_module_mine.R

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.hgj.jetpackmvvm.ext.util.toFloatOrZero
import me.hgj.jetpackmvvm.ext.util.toStringNotNull

/**
 * Scrolling and zoom come from DotZoomLayout: scrollX, scrollY, currentZoom and scrollTo are what
 * tryScrollPage and addQuestionView work with.
 */
class WeiScrollView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int? = 0
) : DotZoomLayout(context, attributeSet, defStyleAttr!!) {

    /**
     * Single child of the zoom layout; the canvas and the question overlay are both placed in it
     * with the same layout params, so they stack on the same spot.
     */
    private var rootView4ScrollView: ConstraintLayout
    /**
     * Holds only the highlight boxes of the locked question and is emptied whenever the question,
     * page or homework changes.
     */
    private var questionRootView: ConstraintLayout? = null
    /**
     * Stays null until initDotView, so addPointList and tryScrollPage do nothing before then.
     */
    private var dotView: WeiDotView? = null
    var currentHomeworkBean: HomeworkDetailBean4Wei? = null
    var currentPageBean: HomeworkDetailBean.PageBean? = null
    /**
     * A non-null value acts as a lock: handleQuestion ignores all points until
     * clearCurrentQuestion resets it.
     */
    var currentQuestion: HomeworkDetailBean.QuestionBean? = null
    /**
     * Factor from pen coordinates to canvas pixels, set by onSizeChange; with 0.5, a point at x
     * 400 maps to pixel 200.
     */
    private var pointScale: Float = 1f

    private var questionCallback: OnChangeCallback? = null

    // true 时不进行题目判定
    var isRecord: Boolean = false

    /**
     * The container fills the width and wraps its height, so the scrollable height follows the
     * canvas size.
     */
    init {
        rootView4ScrollView = ConstraintLayout(context)
        addView(
            rootView4ScrollView,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        )
        updateSize4Wei()
    }

    fun addPointList(points: ArrayList<PointInfo>) {
        dotView?.addPointList(points)
    }

    /**
     * Resets the scroll, then picks the default board size from WeiHelper according to
     * PenHelper.isQLPro for the connected pen.
     */
    fun initDotView(questionCallback: OnChangeCallback) {
        this.questionCallback = questionCallback
        scrollTo(0)
        val isPro = PenHelper.isQLPro(PenInfoHelper.connectMac)
        val playpadWH = WeiHelper.getWeiDefaultWH(isPro)
        val defaultDotViewWidth = playpadWH.first.toFloat()
        val defaultDotViewHeight = playpadWH.second.toFloat()

        // One params object, centred on all four parent edges, is shared by canvas and overlay so
        // the boxes line up with the canvas.
        val dotViewParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }
        dotView = WeiDotView(rootView4ScrollView.context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
        rootView4ScrollView.addView(dotView, dotViewParams)

        questionRootView = ConstraintLayout(rootView4ScrollView.context)
        // Added after the canvas, so the highlight boxes draw on top of it.
        rootView4ScrollView.addView(questionRootView, dotViewParams)

        // Passes this view's current width and height, which are 0 if the view has not been laid
        // out yet.
        dotView?.init(
            this, width, height,
            object : WeiDotView.WeiDotViewChangeCallback {
                override fun onSizeChange(width: Float, height: Float, pageScale: Float) {
                    pointScale = pageScale
                }

                // On a homework or page switch the old boxes are dropped; a locked question gets
                // its boxes redrawn for the new page, without scrolling.
                override fun onHomeworkChange(
                    homework: HomeworkDetailBean4Wei?,
                    pageBean: HomeworkDetailBean.PageBean?
                ) {
                    currentHomeworkBean = homework
                    currentPageBean = pageBean
                    questionRootView?.removeAllViews()
                    if (currentQuestion != null) {
                        addQuestionView()
                    }
                }

                override fun onPageChange(page: String) {
                    // Uses the non-null parameter of initDotView, which shadows the nullable field
                    // of the same name.
                    questionCallback.onPageChange(page)
                }

                // Scrolling runs before question detection, so the view moves even when no
                // question is hit.
                override fun onPointChange(point: PointInfo) {
                    tryScrollPage(point)
                    handleQuestion(point)
                }
            })
        dotView?.resizeView(true, defaultDotViewWidth, defaultDotViewHeight)
    }

    // 落点不在可视区域内时，滚动到落点附近
    fun tryScrollPage(point: PointInfo?) {
        if (dotView == null) return
        point ?: return
        var topX = scrollX
        var topY = scrollY
        val justX = topX + width
        val justY = topY + height

        val dotViewW = dotView!!.width.toFloat()
        val dotViewH = dotView!!.height.toFloat()

        val zoom = currentZoom
        val bottomX = justX / zoom
        val bottomY = justY / zoom

        val coerceTopX = (topX / zoom).coerceIn(0f, dotViewW)
        val coerceBottomX = bottomX.coerceIn(0f, dotViewW)
        val coerceTopY = (topY / zoom).coerceIn(0f, dotViewH)
        val coerceBottomY = bottomY.coerceIn(0f, dotViewH)

        val pageX = point.x * pointScale
        val pageY = point.y * pointScale

        val getInView =
            (coerceTopX <= pageX && pageX <= coerceBottomX && coerceTopY <= pageY && pageY <= coerceBottomY)
        if (!getInView) {
            var offset = 30f / zoom
            val offsetY = height * 0.2f / zoom
            if (offsetY > offset) {
                offset = offsetY
            }
            topX = if (pageX < coerceTopX) {
                (pageX * zoom - offset).toInt()
            } else if (pageX > coerceBottomX) {
                (pageX * zoom - width + offset).toInt()
            } else {
                topX
            }
            topY = if (pageY < coerceTopY) {
                (pageY * zoom - offset).toInt()
            } else if (pageY > coerceBottomY) {
                (pageY * zoom - height + offset).toInt()
            } else {
                topY
            }
            // Only negative targets are clamped here; an axis whose coordinate is already inside
            // the window keeps its scroll value.
            scrollTo(topX.coerceAtLeast(0), topY.coerceAtLeast(0))
        }
    }

    /**
     * Skipped while recording, without a homework, or while a question is already locked.
     */
    fun handleQuestion(point: PointInfo?) {
        if (isRecord) {
            return
        }
        if (currentHomeworkBean == null) {
            return
        }
        point ?: return
        if (currentQuestion != null) {
            return
        }
        // Raw pen coordinates, not scaled by pointScale, are compared with the printed offsets and
        // sizes below.
        val x = 1f * point.x
        val y = 1f * point.y
        currentHomeworkBean?.questionList?.forEach { bean ->
            bean.pageAreaList?.forEach pageBLock@{ block ->
                if (block.pageId != currentPageBean?.pageId.toStringNotNull()) {
                    return@pageBLock
                }
                val left = 1f * block.printXOffset.toFloat()
                val right = 1f * (block.printXOffset.toFloat() + block.printWidth.toFloat())
                val top = 1f * block.printYOffset.toFloat()
                val bottom = 1f * (block.printYOffset.toFloat() + block.printHeight.toFloat())

                // Bounds are inclusive: printXOffset 100 and printWidth 50 accept x from 100 to
                // 150.
                val hasInQuestion = if (left <= x && x <= right
                    && top <= y && y <= bottom
                ) {
                    true
                } else {
                    false
                }
                // The null check makes the first matching block win; later iterations still run
                // but cannot reselect, so onQuestionChange fires once per lock.
                if (currentQuestion == null && hasInQuestion) {
                    currentQuestion = bean
                    currentQuestion?.localHomeworkId = currentHomeworkBean?.homeworkId.toStringNotNull()
                    addQuestionView(true)
                    questionCallback?.onQuestionChange(currentHomeworkBean, currentQuestion)
                }
            }
        }
    }

    /**
     * Does nothing in the teacher tool build. Boxes use the block's width, height, xOffset and
     * yOffset fields rather than the print fields handleQuestion tests.
     */
    private fun addQuestionView(scrollToQuestion: Boolean = false) {
        if (ENV.isWeiTool4Teacher) {
            return
        }
        val originW = currentPageBean?.width.toFloatOrZero()
        // Page units per view pixel: a page 2000 wide in a 1000-pixel view gives 2, so a block 400
        // wide becomes a 200-pixel box.
        val scale = originW / width
        questionRootView?.removeAllViews()
        // These hold the margins of the first block on the current page and become the scroll
        // target. hasStartSide records whether any block on the current page matched.
        var startSideStart = 0
        var startSideTop = 0
        var hasStartSide = false
        if (currentQuestion != null) {
            currentQuestion?.pageAreaList?.forEach { block ->
                if (block.pageId == currentPageBean?.pageId.toStringNotNull()) {
                    val ivQuestion = ImageView(rootView4ScrollView.context).apply {
                        setBackgroundColor(
                            ContextCompat.getColor(context, R.color.color_13B08A_10)
                        )
                    }
                    val params =
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            width = (block.width.toFloatOrZero() / scale).toInt()
                            height = (block.height.toFloatOrZero() / scale).toInt()
                            val space2SidesTop = (block.xOffset.toFloatOrZero() / scale).toInt()
                            val top = (block.yOffset.toFloatOrZero() / scale).toInt()

                            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            marginStart = space2SidesTop
                            topMargin = top
                            if (!hasStartSide) {
                                hasStartSide = true
                                startSideStart = space2SidesTop
                                startSideTop = top
                            }
                        }
                    questionRootView?.addView(ivQuestion, params)
                }
            }
        }
        // History loading and scrolling happen only if at least one block of the question lies on
        // the current page.
        if (hasStartSide) {
            dotView?.addQuestionBitmap()
            loadQuestionHistory()
            if (scrollToQuestion) {
                // Scrolls to the first box's margins, which are not multiplied by currentZoom.
                scrollTo(startSideStart.coerceAtLeast(0), startSideTop.coerceAtLeast(0))
            }
        }
    }

    /**
     * Each of the three trajectory kinds replaces the page bean's list only when the question's
     * list is non-null and non-empty; otherwise the page keeps what it had. The canvas redraws
     * history only after the download started here completes.
     */
    private fun loadQuestionHistory() {
        //trajectoryList
        currentQuestion?.trajectoryList?.let { tmpTrajectory ->
            tmpTrajectory.ifEmpty { null }?.let { trajectoryList ->
                currentPageBean?.trajectoryList?.apply {
                    clear()
                    addAll(trajectoryList)
                }
            }
        }
        currentQuestion?.reviseTrajectoryList?.let { tmpReviseTrajectory ->
            tmpReviseTrajectory.ifEmpty { null }?.let { trajectoryList ->
                currentPageBean?.reviseTrajectoryList?.apply {
                    clear()
                    addAll(trajectoryList)
                }
            }
        }
        currentQuestion?.reviewTrajectoryList?.let { tmpReviewTrajectory ->
            tmpReviewTrajectory.ifEmpty { null }?.let { trajectoryList ->
                currentPageBean?.reviewTrajectoryList?.apply {
                    clear()
                    addAll(trajectoryList)
                }
            }
        }
        currentPageBean?.handleToDownloadData()?.let { downloadList ->
            DownloadUtils.startDownload(downloadList, false) {
                dotView?.startDrawHistory(currentPageBean!!)
            }
        }

    }

    /**
     * Releases the lock so the next point can pick a question again, and also clears the canvas's
     * question points.
     */
    fun clearCurrentQuestion() {
        questionRootView?.removeAllViews()
        currentQuestion = null
        dotView?.clearQuestionPoint()
    }

    /**
     * Snapshot and file writing run on the IO dispatcher; the callback always runs on the main
     * thread, receiving an empty path when there is no bitmap or any exception is thrown.
     */
    fun saveVideoCoverBitmap(callback: (String) -> Unit) {
        MainScope().launch {
            withContext(Dispatchers.IO) {
                var coverUrl = ""
                try {
                    withContext(Dispatchers.IO) {
                        dotView?.getBitmap()?.let { bitmap ->
                            val coverPath = File(FilePathUtils.getWeiCover(BaseApplication.app))
                            // Creates the cover directory on first use; the timestamp in the file
                            // name keeps successive covers distinct.
                            if (!coverPath.exists()) {
                                coverPath.mkdirs()
                            }
                            val file = File(coverPath, "板书_${System.currentTimeMillis()}.png")
                            val outputStream = FileOutputStream(file)
                            outputStream.use { out ->
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                                coverUrl = file.absolutePath
                            }
                        }
                    }
                } catch (e: Exception) {
                    coverUrl = ""
                }
                withContext(Dispatchers.Main) {
                    callback.invoke(coverUrl)
                }
            }
        }

    }

    /**
     * onPageChange is relayed from the canvas; onQuestionChange comes from handleQuestion when a
     * question is locked.
     */
    interface OnChangeCallback {
        fun onPageChange(page: String)
        fun onQuestionChange(bean: HomeworkDetailBean4Wei?, question: HomeworkDetailBean.QuestionBean?)
    }
}
