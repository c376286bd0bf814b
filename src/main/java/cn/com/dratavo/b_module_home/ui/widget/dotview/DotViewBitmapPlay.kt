/*
 * startDrawHistory downloads a page's trajectory files, then on a background thread loads the page
 * background and parses the stroke files into points. Back on the main thread it allocates an
 * offscreen bitmap and canvas for the strokes. updatePlayTotal feeds that point list to a
 * DotPreHandlerHelper in slices, drawing strokes step by step into the canvas, and onDraw layers
 * the background, the helper's output and the stroke bitmap, shifted by the page offsets.
 * playedCount records how many points the bitmap already holds, so moving forward adds only the
 * new slice, while moving back or a user seek clears and restarts.
 */
package cn.com.dratavo.b_module_home.ui.widget.dotview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.util.AttributeSet
import cn.com.melvonex.dmpenserversdk.info.PointInfo
import cn.com.dratavo.a_common.app.config.HttpConfig
import cn.com.dratavo.a_common.app.download.DownloadUtils
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.help.DotPreHandlerHelper
import cn.com.dratavo.a_common.app.util.FileOperationUtils
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean
import cn.com.dratavo.b_module_home.data.PageLoadResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Replay page: the page background plus the student's strokes, redrawn up to a point count set by updatePlayTotal.
 */
@SuppressLint("ViewConstructor")
class DotViewBitmapPlay(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int? = 0,
    var pageBean: HomeworkDetailBean.PageBean, override var index: Int, var isDotPreModel: Boolean
) : BaseDotView(context, attributeSet, defStyleAttr, index) {

    /**
     * Null until loading finishes; onDraw skips any layer still null, and updatePlayTotal returns
     * early while the stroke canvas is missing.
     */
    private var backgroundBitmap: Bitmap? = null
    private var dotBitmap: Bitmap? = null
    private var dotCanvas: Canvas? = null
    private val rect = Rect()
    private var pointList = ArrayList<PointInfo>()
    /**
     * Holds the drawing state of the current pass and is replaced by a fresh helper whenever
     * playback restarts.
     */
    private var playHelper = DotPreHandlerHelper(pageBean, mScalePoint)
    /**
     * Number of points from pointList already drawn into dotBitmap.
     */
    private var playedCount = 0

    init {
        // Page offsets scaled to view pixels; onDraw translates by these before drawing the
        // strokes.
        xOffsetCount = pageBean.localXOffset * mScalePoint
        yOffsetCount = pageBean.localYOffset * mScalePoint
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Using the same rect as source and destination draws the bitmap unscaled from the
        // top-left corner.
        backgroundBitmap?.let { canvas.drawBitmap(it, rect, rect, bitmapPaint) }
        dotBitmap?.let {
            canvas.save()
            canvas.translate(xOffsetCount, yOffsetCount)
            playHelper.drawCanvas(dotCanvas, canvas, bitmapPaint)
            canvas.drawBitmap(it, rect, rect, bitmapPaint)
            canvas.restore()
        }
    }

    /**
     * Downloads the page's trajectory files and background, shows every stroke, then reports the page's point count
     * on "homework_detail_loading_page".
     */
    fun startDrawHistory() {
        DownloadUtils.startDownload(pageBean.handleToDownloadData(), false) {
            // Results are applied on the main dispatcher, while the network and file reads inside
            // run on IO.
            MainScope().launch {
                val points = withContext(Dispatchers.IO) {
                    // A failed background load leaves an empty transparent bitmap of view size, so
                    // onDraw still has a layer to draw.
                    downloadBitmap(HttpConfig.fullUrl(pageBean.backgroundUrl), mWidth, mHeight) { bitmap ->
                        backgroundBitmap = bitmap ?: Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888)
                    }
                    readPoints()
                }
                // Both the rect and the stroke bitmap take the view size at the moment loading
                // finishes.
                rect.set(0, 0, mWidth, mHeight)
                dotBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888)
                dotCanvas = Canvas(dotBitmap!!)
                pointList = points
                // -2 draws every point at once, so the page first appears complete.
                updatePlayTotal(-2, false)
                // Posted after the full draw and carrying this page's index and point count.
                LiveBus.get().postEvent("homework_detail_loading_page", PageLoadResult(index, points.size, false))
            }
        }
    }

    // 轨迹格式：{x,y,cmd...}_{x,y,cmd...}
    private fun readPoints(): ArrayList<PointInfo> {
        val list = ArrayList<PointInfo>()
        // Files are read in list order, so each file's points follow those of the file before it.
        pageBean.submitFilePathList.forEach { path ->
            try {
                // Splitting on _ gives one chunk per point; a chunk such as {12,34,1} yields x 12,
                // y 34 and cmd 1.
                FileOperationUtils.readFile(path)?.split("_")?.forEach {
                    val params = it.replace("{", "").replace("}", "").split(",")
                    // Chunks with fewer than three fields are skipped, including an empty piece,
                    // which splits into a single field.
                    if (params.size >= 3) {
                        list.add(PointInfo().apply {
                            x = params[0].trim().toInt()
                            y = params[1].trim().toInt()
                            // With five or more fields cmd is the fourth one, otherwise the third:
                            // {1,2,3,4,5} gives cmd 4 and {1,2,3} gives cmd 3.
                            cmd = params[if (params.size >= 5) 3 else 2].trim().toInt()
                        })
                    }
                }
            } catch (e: Exception) {
                // A bad number aborts only the rest of that file; points already parsed are kept
                // and later files are still read.
                e.printStackTrace()
            }
        }
        return list
    }

    /**
     * Shows the first [playTotal] points; -1 (page already played) and -2 (show all) draw every point, 0 none.
     * Going backwards, or a seek by the user, redraws from the first point.
     */
    fun updatePlayTotal(playTotal: Int, fromUser: Boolean) {
        val canvas = dotCanvas ?: return
        // Negative totals mean all points, and larger totals are capped: with 100 points, 150
        // becomes 100 while 40 stays 40.
        val count = if (playTotal < 0) pointList.size else playTotal.coerceAtMost(pointList.size)
        // Strokes cannot be removed one by one, so going back from 60 to 40 clears the bitmap and
        // replays from the first point.
        if (count < playedCount || fromUser) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            playHelper = DotPreHandlerHelper(pageBean, mScalePoint)
            playedCount = 0
        }
        if (count > playedCount) {
            val callback = if (count < pointList.size) object : DotPreHandlerHelper.Callback {
                override fun onSuccess() {}
            } else null
            // Copies only the slice not yet drawn: moving from 40 to 60 adds points 40 through 59.
            playHelper.addPointList(ArrayList(pointList.subList(playedCount, count)), canvas, callback)
            playedCount = count
        }
        // Once every point is drawn, the pen icon is hidden.
        if (count >= pointList.size) playHelper.hidePenIcon(null)
        updateUI("回放")
    }
}
