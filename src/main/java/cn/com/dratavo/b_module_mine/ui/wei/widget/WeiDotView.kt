/*
 * Draws dot-pen handwriting for one page at a time, over an optional background image and an
 * optional question bitmap, and keeps every finished stroke of each page in unscaled pen units.
 * Raw points enter through addPointList. Page points start an async page lookup through
 * setPageInfo. Points of pages that are not current wait in tempPointListMap, and
 * updateBitmapAndPath replays them once that page becomes current. Each resize recomputes
 * pointScale and rebuilds the finished-stroke path from the stored lines, so strokes follow the
 * new size. The host reacts to page, homework, size and live-point changes through
 * WeiDotViewChangeCallback.
 */
package cn.com.dratavo.b_module_mine.ui.wei.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.os.Looper
import android.util.AttributeSet
import android.view.View

import cn.com.melvonex.dmpenserversdk.info.PointInfo
import cn.com.dratavo.a_common.app.config.HttpConfig
import cn.com.dratavo.a_common.app.help.DotHandlerHelper
import cn.com.dratavo.a_common.app.help.WeiHelper
import cn.com.dratavo.a_common.app.widget.DotZoomLayout
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean4Wei
import cn.com.dratavo.a_common.dmpen.PenHelper
import cn.com.dratavo.a_common.dmpen.PenInfoHelper
import cn.com.dratavo.a_common.dmpen.data.PointBean
import cn.com.dratavo.b_module_mine.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.hgj.jetpackmvvm.ext.util.toFloatOrZero

class WeiDotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Listener given to init. The view reports page switches, homework data (null for a plain
     * page), the new view size with its scale, and the newest in-progress pen point.
     */
    interface WeiDotViewChangeCallback {
        fun onPageChange(page: String)
        fun onHomeworkChange(homework: HomeworkDetailBean4Wei?, pageBean: HomeworkDetailBean.PageBean?)
        fun onSizeChange(width: Float, height: Float, pageScale: Float)
        fun onPointChange(point: PointInfo)
    }

    /**
     * Reset to scale 1 after the background download so the new page starts unzoomed.
     */
    private var rootZoomView: DotZoomLayout? = null
    private var weiDotViewChangeCallback: WeiDotViewChangeCallback? = null

    // ======== 画笔 & 线条缓存 ========
    private val mPaint = Paint().apply {
        color = Color.parseColor("#F26363")
        color = Color.parseColor("#FF5A40")
        isAntiAlias = true
        isDither = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth =
            resources.getDimension(R.dimen.dp_1_5)
    }
    private val mPaintBitmap = Paint().apply {
        isAntiAlias = true
        isFilterBitmap = true
    }
    /**
     * Container size from init. Plain pages are fitted into it by aspect ratio; homework pages
     * take its width.
     */
    private var rootWidth = 1f
    private var rootHeight = 1f
    /**
     * View size in pixels: pen-unit print size times pointScale.
     */
    private var pageWidth = 1f
    private var pageHeight = 1f
    /**
     * Page size in pen units. addTempPoint drops points of the current page that lie beyond it.
     */
    private var printWidth = 1f
    private var printHeight = 1f
    /**
     * Pixels per pen unit. Stored points stay unscaled and are multiplied by this only when paths
     * are built.
     */
    internal var pointScale = 1f
    private var backgroundBitmap: Bitmap? = null
    private var questionBitmap: Bitmap? = null
    private var questionRect: Rect? = null

    // 本地偏移
    var localXOffset = 0
    /**
     * Added to every incoming point of the current page before storage. The question bitmap is
     * shifted by offset × pointScale so it lines up with the strokes.
     */
    var localYOffset = 0

    /**
     * Drawn into by startDrawHistory. Replaced by updateBitmapAndPath when a background arrives,
     * and dropped by clearQuestionPoint.
     */
    internal var questionCanvas: Canvas? = null
    private var questionBitmapPaint = Paint()

    // 每个 page 的所有完整笔迹
    private val lineMap = HashMap<String, ArrayList<ArrayList<PointBean>>>()

    // 当前页面正在写的线段数据
    private var tempLine = ArrayList<PointBean>()

    // 当前线段的 path
    private val tempPath = Path()

    // 所有已完成线段的 path
    private val mPath4LineList = Path()

    // 临时点列表 key → page，value → 该页未排序点列表
    private val tempPointListMap = HashMap<String, ArrayList<PointInfo>>()

    /**
     * Stays empty until the first page lookup succeeds. Until then, every stroke point is queued
     * under its own page.
     */
    private var currentPage = ""

    /**
     * Must be called before resizeView, which divides by rootWidth and rootHeight.
     */
    fun init(rootZoomView: DotZoomLayout, rootWidth: Int, rootHeight: Int, weiDotViewChangeCallback: WeiDotViewChangeCallback) {
        this.rootZoomView = rootZoomView
        this.rootWidth = rootWidth.toFloat()
        this.rootHeight = rootHeight.toFloat()
        this.weiDotViewChangeCallback = weiDotViewChangeCallback
        questionBitmapPaint.isAntiAlias = true
        questionBitmapPaint.isFilterBitmap = true
    }

    /**
     * Each branch sets pointScale and the layout size before reporting onSizeChange. For homework
     * pages, the report comes before the background download has finished.
     */
    fun resizeView(isWeiPage: Boolean, printWidth: Float, printHeight: Float, homeworkImageUrl: String = "") {
        this.printWidth = printWidth
        this.printHeight = printHeight
        //维哉页按纸张比例适配根布局大小
        if (isWeiPage) {
            val homeworkScreenRatio = rootWidth / rootHeight
            val printRatio = printWidth / printHeight
            // Fit-inside scaling. With a 1000×2000 root (ratio 0.5) and a 210×297 page (ratio
            // about 0.707), width limits: pointScale ≈ 4.76 and the page is 1000×1414.
            pointScale = if (printRatio > homeworkScreenRatio) {
                rootWidth / printWidth
            } else {
                rootHeight / printHeight
            }
            pageWidth = printWidth * pointScale
            pageHeight = printHeight * pointScale
            //更新View大小
            layoutParams = layoutParams.apply {
                width = pageWidth.toInt()
                height = pageHeight.toInt()
            }
            // A plain page has no background, so the question bitmap is dropped as well.
            updateBitmapAndPath(null)
            weiDotViewChangeCallback?.onSizeChange(pageWidth, pageHeight, pointScale)
        } else {
            pageWidth = rootWidth
            //根据宽度调整背景大小，计算点阵缩放比例
            pageHeight = pageWidth * printHeight / printWidth
            // Width-fit. With rootWidth 1080 and a 200×300 print, pageHeight is 1620 and
            // pointScale is 5.4.
            pointScale = pageWidth / printWidth
            //更新View大小
            layoutParams = layoutParams.apply {
                width = pageWidth.toInt()
                height = pageHeight.toInt()
            }

            WeiHelper.downloadBitmap(context, HttpConfig.fullUrl(homeworkImageUrl), pageWidth.toInt(), pageHeight.toInt()) {
                // The download callback may not run on the main thread, so the bitmap swap and
                // zoom reset are posted to the UI thread.
                post {
                    updateBitmapAndPath(it)
                    rootZoomView?.setScale(1f, 0, 0)
                }
            }
            weiDotViewChangeCallback?.onSizeChange(pageWidth, pageHeight, pointScale)
        }
    }

    /**
     * A non-null bitmap gets a fresh, empty question bitmap at the new page size, which discards
     * anything drawn there before.
     */
    private fun updateBitmapAndPath(newBitmap: Bitmap?) {
        //新作业，背景底图重置
        backgroundBitmap = newBitmap
        if (newBitmap != null) {
            questionBitmap = Bitmap.createBitmap(pageWidth.toInt(), pageHeight.toInt(), Bitmap.Config.ARGB_8888)
            questionCanvas = Canvas(questionBitmap!!)
            questionRect = Rect(0, 0, pageWidth.toInt(), pageHeight.toInt())
        } else {
            questionBitmap = null
            questionCanvas = null
            questionRect = null
        }
        // Replays points that arrived while this page was not current. Because currentPage already
        // matches, they go straight into strokes. Their queue is then removed.
        addPointList(getTempPointList(currentPage))
        tempPointListMap.remove(currentPage)

        // 缩放后重新生成所有已完成线段的 path
        mPath4LineList.reset()
        // Stored lines are unscaled, so the finished path is rebuilt with the current pointScale.
        getCurrentLineList().forEach { singleLineToPath2(it, mPath4LineList) }
        updateUI()
    }

    /**
     * Paint order is background, question overlay, finished strokes, then the stroke in progress,
     * so ink stays on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (backgroundBitmap != null) {
            //按View大小缩放背景图
            val scaleX = width.toFloat() / backgroundBitmap!!.width
            val scaleY = height.toFloat() / backgroundBitmap!!.height
            val matrix = Matrix().apply {
                postScale(scaleX, scaleY)
            }
            canvas.drawBitmap(backgroundBitmap!!, matrix, mPaintBitmap)
        }
        if (questionCanvas != null && questionBitmap != null && questionRect != null) {
            canvas.save()
            canvas.translate(localXOffset * pointScale, localYOffset * pointScale)
            canvas.drawBitmap(questionBitmap!!, questionRect!!, questionRect!!, questionBitmapPaint)
            canvas.restore()
        }
        mPath4LineList?.let { canvas.drawPath(it, mPaint) }
        tempPath?.let { canvas.drawPath(it, mPaint) }
    }

    /**
     * 单条线处理路径
     */
    private fun singleLineToPath2(originalPointList: java.util.ArrayList<PointBean>, path: Path, isPre: Boolean = false) {
        // Turns one stroke into path segments. With isPre set, it also reports the newest point.
        // Two or fewer points become straight lines. Longer strokes are smoothed by sampling a
        // quadratic curve through each run of three consecutive points.
        if (originalPointList.isEmpty()) return

        //将一条线进行缩放
        val pointList = originalPointList.map {
            // The whole in-progress line is re-run on every new point, so only its newest cmd 1
            // or 2 point is reported. The reported x and y are unscaled and include
            // the local offset.
            if (isPre && it === originalPointList.last() && (it.cmd == 2 || it.cmd == 1)) {
                //将书写中的点回调出去
                weiDotViewChangeCallback?.onPointChange(PointInfo().apply {
                    x = it.x.toInt()
                    y = it.y.toInt()
                    cmd = it.cmd
                })
            }
            it.copy(
                x = it.x * pointScale,
                y = it.y * pointScale
            )
        }

        // A one-point stroke becomes a zero-length segment at its start point.
        if (pointList.size < 3) {
            path.moveTo(pointList[0].x, pointList[0].y)
            pointList.forEach { path.lineTo(it.x, it.y) }
            return
        }

        path.moveTo(pointList[0].x, pointList[0].y)
        var lastPoint = pointList[0]

        // Compared against squared distances, so samples closer than 2 px to the last added point
        // are skipped.
        val minDist = 4f  // 设置最小距离阈值

        for (i in 0 until pointList.size - 2) {
            val c1 = pointList[i]
            val c2 = pointList[i + 1]
            val c3 = pointList[i + 2]

            // Example with c1=(0,0), c2=(6,0), c3=(6,6): the t=1/3 sample is (3.33, 0.67). Its
            // squared distance from (0,0) is about 11.6, which is above 4, so it is added.
            val a = quadraticBezier(c1, c2, c3, 1.0 / 3)
            val b = quadraticBezier(c1, c2, c3, 2.0 / 3)

            // 仅当距离足够大时才添加线条
            val distA = (a.x - lastPoint.x) * (a.x - lastPoint.x) + (a.y - lastPoint.y) * (a.y - lastPoint.y)
            if (distA > minDist) {
                path.lineTo(a.x, a.y)
                lastPoint = a
            }

            val distB = (b.x - lastPoint.x) * (b.x - lastPoint.x) + (b.y - lastPoint.y) * (b.y - lastPoint.y)
            if (distB > minDist) {
                path.lineTo(b.x, b.y)
                lastPoint = b
            }
        }

        // 最后一个点
        if (pointList.isNotEmpty()) {
            // Appends the true last point so the stroke ends where the pen did, unless it is
            // within 2 px of the last added point.
            val end = pointList.last()
            val distEnd = (end.x - lastPoint.x) * (end.x - lastPoint.x) + (end.y - lastPoint.y) * (end.y - lastPoint.y)
            if (distEnd > minDist) {
                path.lineTo(end.x, end.y)
            }
        }
    }

    // 二次贝塞尔曲线公式
    private fun quadraticBezier(p0: PointBean, p1: PointBean, p2: PointBean, t: Double): PointBean {
        // Standard quadratic Bézier, B(t) = (1−t)²p0 + 2(1−t)t·p1 + t²p2. The returned bean is
        // used only for its coordinates.
        val mt = 1 - t
        val x = mt * mt * p0.x + 2 * mt * t * p1.x + t * t * p2.x
        val y = mt * mt * p0.y + 2 * mt * t * p1.y + t * t * p2.y
        return PointBean(x.toFloat(), y.toFloat(), 1)
    }

    /**
     * Creates an empty line list the first time a page is seen, so callers never get null.
     */
    private fun getCurrentLineList(): ArrayList<ArrayList<PointBean>> {
        return lineMap.getOrPut(currentPage) { arrayListOf() }
    }

    private fun getTempPointList(tempPage: String) =
        tempPointListMap.getOrPut(tempPage) { arrayListOf() }

    /**
     * Acts only on a page different from currentPage. currentPage changes only inside the success
     * callbacks, so if the lookup fails, that page's strokes stay queued.
     */
    private fun setPageInfo(pointInfo: PointInfo, isTSD: Boolean) {
        try {
            //根据当前页码加载作业数据
            // Both pens' page points carry the page address (P.S.B.N) that the strokes are queued under.
            val newPage = pointInfo.resourcePage
            if (newPage != currentPage) {
                WeiHelper.getPageParam(newPage, object : WeiHelper.PageCallback {
                    override fun onSuccess4Wei(bgWidth: Double, bgHeight: Double) {
                        currentPage = newPage
                        localXOffset = 0
                        localYOffset = 0
                        // Plain pages use a default paper size chosen by pen model, then are
                        // fitted by aspect ratio.
                        WeiHelper.getWeiDefaultWH(PenHelper.isQLPro(PenInfoHelper.connectMac)).apply {
                            resizeView(true, this.first.toFloat(), this.second.toFloat())
                        }
                        // Fires after resizeView, so listeners see the new size before the page
                        // change.
                        weiDotViewChangeCallback?.onPageChange(newPage)
                        weiDotViewChangeCallback?.onHomeworkChange(null, null)
                    }

                    override fun onSuccess4Homework(
                        homeworkDetailBean: HomeworkDetailBean4Wei,
                        pageBean: HomeworkDetailBean.PageBean,
                        questionBean: HomeworkDetailBean.QuestionBean?
                    ) {
                        currentPage = newPage
                        // Homework pages carry their own offsets. Plain pages reset them to 0.
                        localXOffset = pageBean.localXOffset
                        localYOffset = pageBean.localYOffset
                        //设置底图image
                        resizeView(false, pageBean.printWidth.toFloatOrZero(), pageBean.printHeight.toFloatOrZero(), pageBean.backgroundUrl)
                        //回调
                        weiDotViewChangeCallback?.onPageChange(newPage)
                        weiDotViewChangeCallback?.onHomeworkChange(homeworkDetailBean, pageBean)
                    }

                    override fun onFail(msg: String) {
                    }

                    override fun onLoading() {
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 添加很多点
     */
    fun addPointList(points: java.util.ArrayList<PointInfo>) {
        // Dispatches each point by cmd. A cmd 2 point first closes any pending stroke and then
        // starts a new one. A cmd 3 point is added and then closes the stroke. A cmd 1 point
        // extends the current stroke. Page points are cmd 4, or also cmd 5 for one pen model. Any
        // other cmd is ignored.
        for (point in points) {
            if (point.cmd == 4 || (point.cmd == 5 && PenHelper.isQLPro(PenInfoHelper.connectMac))) {
                setPageInfo(point, PenHelper.isQLPro(PenInfoHelper.connectMac))
            } else if (point.cmd == 3) {
                addTempPoint(point)
                acceptTempList()
            } else if (point.cmd == 2) {
                acceptTempList()
                addTempPoint(point)
            } else if (point.cmd == 1) {
                addTempPoint(point)
            }
        }
    }

    /**
     * 添加一个点
     */
    private fun addTempPoint(point: PointInfo) {
        // Points of the current page beyond the print area are dropped; only the upper bounds are checked.
        if (point.resourcePage == currentPage && (point.x > printWidth || point.y > printHeight)) return
        // Points of other pages are queued unchanged, in arrival order, for replay when that page
        // becomes current.
        if (point.resourcePage != currentPage) {
            //未排序点集合
            getTempPointList(point.resourcePage).add(point)
        } else {
            val bean = PointBean(point.x.toFloat() + localXOffset, point.y.toFloat() + localYOffset, point.cmd, 2)
            tempLine.add(bean)
            //重新生成当前线段的 path
            tempPath.reset()
            // The whole in-progress path is rebuilt on each point, so the cost grows with stroke
            // length.
            singleLineToPath2(tempLine, tempPath, true)
            updateUI()
        }
    }

    /**
     * 将当前线段加入当前页的线段列表
     */
    private fun acceptTempList() {
        if (tempLine.isNotEmpty()) {
            // Stores a copy, so the next reassignment of tempLine cannot change the saved stroke.
            getCurrentLineList().add(java.util.ArrayList(tempLine))
            // tempPath is already scaled, so it can be appended without rebuilding.
            mPath4LineList.addPath(tempPath)
            tempLine = arrayListOf()
            tempPath.reset()
            updateUI()
        }
    }

    /**
     * Clears strokes of every page. Queued points of other pages and the question bitmap are kept.
     */
    fun clear() {
        lineMap.clear()
        mPath4LineList.reset()
        tempLine.clear()
        tempPath.reset()
        updateUI()
    }

    fun startDrawHistory(pageBean: HomeworkDetailBean.PageBean) {
        MainScope().launch {
            withContext(Dispatchers.Main) {
                // Renders the page's stored handwriting at the current pointScale into the
                // question bitmap, in three passes (0, 1, 2). Nothing on screen changes until the
                // question bitmap exists.
                val dotHandlerHelper = DotHandlerHelper(pageBean, pointScale)
                dotHandlerHelper.strokeSize = resources.getDimension(R.dimen.dp_1_5)
                dotHandlerHelper.drawPath2Canvas(0, canvas = questionCanvas)
                dotHandlerHelper.drawPath2Canvas(1, canvas = questionCanvas)
                dotHandlerHelper.drawPath2Canvas(2, canvas = questionCanvas)
                updateUI()
            }
        }
    }

    /**
     * 创建 questionBitmap 及其画布
     */
    fun addQuestionBitmap() {
        // Keeps an existing bitmap and its drawings. Otherwise it creates a blank one at the
        // current page size.
        if (questionBitmap == null) {
            questionBitmap = Bitmap.createBitmap(pageWidth.toInt(), pageHeight.toInt(), Bitmap.Config.ARGB_8888)
            questionCanvas = Canvas(questionBitmap!!)
            questionRect = Rect(0, 0, pageWidth.toInt(), pageHeight.toInt())
        }
    }

    /**
     * Removes only the question overlay. Background and strokes stay.
     */
    fun clearQuestionPoint() {
        questionBitmap = null
        questionCanvas = null
        questionRect = null
        updateUI()
    }


    /**
     * 如果当前在主线程进行invalidate,如果在子线程,进行postInvalidate
     */
    internal fun updateUI() {
        // invalidate may only be called on the main thread. postInvalidate works from any thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invalidate()
        } else {
            postInvalidate()
        }
    }

    /**
     * 获取bitmap,忽略缩放
     */
    fun getBitmap(): Bitmap? {
        // Returns null before layout, when the size is still 0. RGB_565 has no alpha, so
        // transparent areas come out black.
        if (width > 0 && height > 0) {
            val b = Bitmap.createBitmap(width / 1, height / 1, Bitmap.Config.RGB_565)
            val canvas = Canvas(b)
            canvas.save()
            canvas.scale(1f, 1f)
            // Runs the full view draw, so the snapshot includes background, overlay and strokes at
            // view size.
            draw(canvas)
            canvas.restore()
            return b
        }
        return null
    }
}
