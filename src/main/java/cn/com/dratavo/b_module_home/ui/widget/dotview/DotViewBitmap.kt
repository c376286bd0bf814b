/*
 * Composes one homework page from three layers: a downloaded background, a handwriting layer that
 * history strokes are drawn into, and a downloaded comment layer. startDrawHistory loads these in
 * a coroutine on the IO dispatcher, then on the main thread wraps each one in a Canvas and Rect.
 * In preview mode it also replays cached points, then sets isOk and posts LiveBus events. onDraw
 * paints the layers in order, shifting only the handwriting layer by the offsets. Live points go
 * into the same dot canvas through dotPreHandlerHelper.
 */
package cn.com.dratavo.b_module_home.ui.widget.dotview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import cn.com.melvonex.dmpenserversdk.info.PointInfo
import cn.com.dratavo.a_common.app.config.HttpConfig
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.help.DotHandlerHelper
import cn.com.dratavo.a_common.app.help.DotPreHandlerHelper
import cn.com.dratavo.a_common.app.util.TempLogUtil
import cn.com.dratavo.a_common.dmpen.utils.DotRepository4NoBind
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean
import com.qljy.socketmodule.util.SocketLogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.util.toFloatOrZero

/**
 * 批注作业页面wrapper
 * 1.绘制1张背景图,1张笔迹图,1张批注图。整合为一张Bitmap绘制
 */
@SuppressLint("ViewConstructor")
class DotViewBitmap(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int? = 0, var pageBean: HomeworkDetailBean.PageBean
                    , override var index: Int, var isDotPreModel: Boolean) :
    BaseDotView(context, attributeSet, defStyleAttr!!, index){
    constructor(context: Context, attributeSet: AttributeSet?, pageBean: HomeworkDetailBean.PageBean, index: Int, isDotPreModel: Boolean)
            : this(context, attributeSet,0, pageBean, index, isDotPreModel)
    constructor(context: Context, pageBean: HomeworkDetailBean.PageBean, index: Int, isDotPreModel: Boolean)
            : this(context, null, 0, pageBean, index, isDotPreModel)

    //老师批注的裁剪区域
    var teacherAppraiseArea:HomeworkDetailBean.PageArea?=null

    /**
     * Each layer's canvas and rect stay null until startDrawHistory assigns them, and onDraw
     * checks the canvas, not the bitmap, before drawing that layer.
     */
    var backgroundBitmap:Bitmap?= null
    private var backgroundCanvas: Canvas? = null
    private var backgroundRect: Rect? = null

    var commentBitmap:Bitmap?=null
    private var commentCanvas: Canvas? = null
    private var commentRect: Rect? = null

    var dotBitmap:Bitmap?=null
    private var dotCanvas: Canvas? = null
    private var dotRect: Rect? = null

    /**
     * Set to true only at the end of the loading coroutine, so onAttachedToWindow can tell a
     * finished load from a cancelled one.
     */
    var isOk = false//视图是否准备好了

    private var drawJob: Job? = null

    /**
     * Both helpers share pageBean and mScalePoint; this one draws stored history paths, and
     * dotPreHandlerHelper handles live and cached points.
     */
    var dotHandlerHelper = DotHandlerHelper(pageBean, mScalePoint)
    var dotPreHandlerHelper = DotPreHandlerHelper(pageBean, mScalePoint)//实时笔迹正式环境使用这个

    init {
        // The page-local offset is scaled to view pixels, e.g. localXOffset 10 with mScalePoint 2
        // shifts the handwriting 20 px right.
        xOffsetCount = pageBean.localXOffset * mScalePoint
        yOffsetCount = pageBean.localYOffset * mScalePoint
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Source and destination are the same full-size rect, so the bitmap is drawn unscaled at
        // the origin.
        backgroundCanvas?.apply { canvas?.drawBitmap(backgroundBitmap!!, backgroundRect!!, backgroundRect!!, bitmapPaint) }
        dotCanvas?.apply {
            // save and restore keep the translation to the handwriting layer; without restore the
            // comment layer would be shifted too.
            canvas?.save()

            canvas?.translate(xOffsetCount, yOffsetCount)
            canvas?.drawBitmap(dotBitmap!!, dotRect!!, dotRect!!, bitmapPaint)
            // The helper draws onto the view canvas after the bitmap, inside the same translation,
            // so its output moves with the offsets.
            dotPreHandlerHelper.drawCanvas(dotCanvas, canvas, bitmapPaint)
            canvas?.restore()

        }
        commentCanvas?.apply { canvas?.drawBitmap(commentBitmap!!, commentRect!!, commentRect!!, bitmapPaint) }
    }

    /**
     * 正式的实时笔迹绘制
     */
    fun addPointList(points: ArrayList<PointInfo>) {
        // dotCanvas is null until loading finishes; onSuccess triggers a redraw.
        dotPreHandlerHelper.addPointList(points, dotCanvas, object : DotPreHandlerHelper.Callback {
            override fun onSuccess() {
                updateUI("实时书写")
            }
        })
    }

    fun hidePenIcon() {
        dotPreHandlerHelper.hidePenIcon(object : DotPreHandlerHelper.Callback {
            override fun onSuccess() {
                updateUI("隐藏Pen")
            }
        })
    }


    /**
     * 开启协程
     */
    fun startDrawHistory() {
        // Running on MainScope means the field assignments after withContext happen on the main
        // thread; drawJob holds only the latest job.
        drawJob = MainScope().launch {
            var background: Bitmap? = null
            var dot: Bitmap? = null
            var comment: Bitmap? = null
            val pointList = withContext(Dispatchers.IO) {
                // A failed download falls back to a blank ARGB_8888 bitmap of view size; the dot
                // bitmap is created in this same callback, so the handwriting layer exists only if
                // it runs.
                downloadBitmap(HttpConfig.fullUrl(pageBean.backgroundUrl), mWidth, mHeight) { bitmap ->
                    background = bitmap ?: Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888)

                    dot = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888)
                }

                // History paths are drawn into the handwriting bitmap for types 0, 1 and 2 in that
                // order, on the IO dispatcher rather than the main thread.
                val historyCanvas = dot?.let { Canvas(it) }
                // Path types 0, 1 and 2 are drawn in that order, and a null historyCanvas is
                // passed through when dot was never created.
                dotHandlerHelper.drawPath2Canvas(0, index, historyCanvas)
                dotHandlerHelper.drawPath2Canvas(1, index, historyCanvas)
                dotHandlerHelper.drawPath2Canvas(2, index, historyCanvas)

                downloadBitmap(HttpConfig.fullUrl(pageBean.commentPageUrl), mWidth, mHeight) { bitmap ->
                    comment = bitmap ?: Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888)
                }

                // This is the result of withContext: cached points in preview mode, otherwise
                // null, which skips the replay below.
                if (isDotPreModel) DotRepository4NoBind.INSTANCE.getPointList(pageBean.resourceNo) else null
            }

            backgroundBitmap = background
            backgroundBitmap?.apply {
                backgroundCanvas = Canvas(this)
                backgroundRect = Rect(0, 0, mWidth, mHeight)
            }
            dotBitmap = dot
            dotBitmap?.apply {
                dotCanvas = Canvas(this)
                dotRect = Rect(0, 0, mWidth, mHeight)
            }
            commentBitmap = comment
            commentBitmap?.apply {
                commentCanvas = Canvas(this)
                commentRect = Rect(0, 0, mWidth, mHeight)
            }

            //预览模式下补绘本地缓存的笔迹
            pointList?.let {
                SocketLogUtils.log("套印绑定过程中的同屏本地笔迹${it.size}")
                // A null callback means no redraw from here; the updateUI call below covers it.
                dotPreHandlerHelper.addPointList(it, dotCanvas,null)
            }

            isOk = true
            updateUI("初始化：背景图+历史笔迹+批注图")
            TempLogUtil.debug("页面渲染成功--->【$index】")
            // Posts index + 1, so the page at index 0 reports 1.
            LiveBus.get().postEvent("homework_detail_loading_page_item",index+1)
            //传递裁剪区域
            teacherAppraiseArea?.apply {
                LiveBus.get().postEvent("homework_detail_crop_teacher_frame",this)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts only after a cancelled, unfinished load; a first attach with no job does
        // nothing, so startDrawHistory must be called explicitly.
        if (drawJob?.isCancelled == true && !isOk) {
            startDrawHistory()
        }
    }

    override fun onDetachedFromWindow() {
        drawJob?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * 更新笔迹的偏移量
     */
    fun updateOffsetCount(xOffsetCount: String, yOffsetCount: String) {
        // Unparseable strings become 0; e.g. "5" with mScalePoint 2 gives a 10 px shift.
        this.xOffsetCount = xOffsetCount.toFloatOrZero() * mScalePoint
        this.yOffsetCount = yOffsetCount.toFloatOrZero() * mScalePoint
        updateUI("实时纠偏")
    }
}
