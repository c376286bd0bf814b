/*
 * A custom View that keeps a fixed size, scales pen coordinates from print units into view pixels,
 * and turns streams of pen points into Android Paths. parseTrajectory turns trajectory text into
 * PointInfo lists. pointListToPath splits a list into strokes using isFirstPoint and hands each
 * stroke to singleLineToPath, which draws it as straight segments or a cubic B-spline.
 * pointListToPath writes lastPoint for each point and isFirstPoint reads it, so stroke breaks
 * depend on state that carries over between calls. Bitmaps are loaded synchronously through Glide
 * and stretched over the view, and updateUI requests a redraw from any thread.
 */
package cn.com.dratavo.a_common.ui.answer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.os.Looper
import android.util.AttributeSet
import android.view.View

import cn.com.melvonex.dmpenserversdk.info.PointInfo
import cn.com.dratavo.a_common.app.util.TempLogUtil
import cn.com.dratavo.a_common.dmpen.data.PointBean

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import kotlin.math.abs
import kotlin.math.pow

/**
 * viewWidth and viewHeight fix the measured size, and printWidth is the width of the source
 * coordinate space used to derive the point scale.
 */
open class DotQuestionAreaBaseView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int? = 0,
    var viewWidth: Float,
    var viewHeight: Float,
    var printWidth: Float,
    //笔尖盖笔优化值
    open var dotFlyFixValue: Int = 0,
    //笔尖盖笔优化值
    open var dotFlyFixValue2: Int = 0
) : View(context, attributeSet, defStyleAttr!!) {
    /**
     * Set by pointListToPath for each point and read by isFirstPoint when dotPre is false; it is
     * not cleared between calls, so a new list's first point is compared with the previous list's
     * last point.
     */
    var lastPoint: PointInfo? = null
    /**
     * isFirstPoint reads this instead of lastPoint when dotPre is true.
     */
    var lastPoint4DotPre: PointInfo? = null

    var bitmapPaint: Paint
    var mScalePoint4Service: Float

    // View 的宽度
    var mWidth: Int
    // View 的高度
    var mHeight: Int
    var mScalePoint: Float
    //当前单条走笔的点
    var singleLine: ArrayList<PointBean>

    init {
        bitmapPaint = Paint()
        mScalePoint4Service = 1f
        mWidth = viewWidth.toInt()
        mHeight = viewHeight.toInt()
        // Maps print units to pixels using the truncated integer width; for example, a width of
        // 1000 and a printWidth of 2000 give 0.5, so a pen x of 400 lands at 200.
        mScalePoint = mWidth / printWidth
        // pointListToPath multiplies every buffered point by this value.
        mScalePoint4Service = mScalePoint
        bitmapPaint.isAntiAlias = true
        bitmapPaint.isFilterBitmap = true
        singleLine = ArrayList()
    }

    /**
     * Scratch values overwritten for each token in parseTrajectory; afterwards they hold the last
     * parsed token.
     */
    var params: List<String>? = null
    var item: PointInfo? = null

    /**
     * 绘制位图/透明画布
     *
     * @param bitmap
     * @param canvas
     */
    fun drawBitmapToCanvas(
        bitmap: Bitmap?,
        canvas: Canvas?
    ) {
        if (bitmap == null || canvas == null) {
            return
        }
        // Each axis is scaled independently to fill the view, so the aspect ratio is not kept;
        // before layout, width and height are 0 and nothing visible is drawn.
        val scaleX = width / bitmap.width.toFloat()
        val scaleY = height / bitmap.height.toFloat()

        val matrix = Matrix()
        matrix.postScale(
            scaleX,
            scaleY
        )
        canvas.drawBitmap(
            bitmap,
            matrix,
            bitmapPaint
        )
    }

    /**
     * Blocks on get() until Glide finishes, so it must run off the main thread; a call on the main
     * thread or any load failure makes the listener receive null.
     */
    fun downloadBitmap(
        url: String,
        skipCache: Boolean = false,
        downloadListener: (bitmap: Bitmap?) -> Unit
    ) {
        val requestOptions = RequestOptions()
        if (skipCache) {
            // Bypasses both the memory cache and the disk cache so the image is fetched again.
            requestOptions.skipMemoryCache(true)
            requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE)
        }
        try {
            val bitmap = Glide.with(context)
                .asBitmap()
                .apply(requestOptions)
                .load(url)
                .submit()
                .get()
            downloadListener(bitmap)
        } catch (e: Exception) {
            downloadListener(null)
        }
    }

    /**
     * Same as the overload above, but Glide decodes the image to the given target width and
     * height.
     */
    fun downloadBitmap(
        url: String,
        width: Int,
        height: Int,
        skipCache: Boolean = false,
        downloadListener: (bitmap: Bitmap?) -> Unit
    ) {
        val requestOptions = RequestOptions()
        if (skipCache) {
            requestOptions.skipMemoryCache(true)
            requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE)
        }
        try {
            val bitmap = Glide.with(context)
                .asBitmap()
                .apply(requestOptions)
                .load(url)
                .submit(width, height)
                .get()
            downloadListener(bitmap)
        } catch (e: Exception) {
            downloadListener(null)
        }
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        // Ignores the parent's measure specs and always reports the constructor size.
        setMeasuredDimension(mWidth, mHeight)
    }

    /**
     * 线段列表转path
     *
     * @param isTeacherPen 是否是老师笔
     */
    fun pointListToPath(
        pointList: ArrayList<PointInfo>,
        path: Path,
        isTeacherPen: Boolean
    ) {
        singleLine = ArrayList()
        for (item in pointList) {
            //设置offset值判断
            if (isFirstPoint(
                    item,
                    false,
                    isTeacherPen
                )
            ) {
                //处理单条走笔
                singleLineToPath(
                    singleLine,
                    path
                )
                // The current stroke is flushed before the breaking point is added, so that point
                // starts the next stroke.
                singleLine = ArrayList()
            }

            singleLine.add(
                PointBean(
                    item.x * mScalePoint4Service,
                    item.y * mScalePoint4Service,
                    item.cmd
                )
            )
            lastPoint = item
        }

        //最后一条走笔
        singleLineToPath(
            singleLine,
            path
        )
    }

    /**
     * 通过单行轨迹点生成path
     */
    fun singleLineToPath(
        pointList: ArrayList<PointBean>,
        path: Path
    ) {
        //丢弃单个点
        if (pointList.size <= 1) {
            // A stroke of one point, or none, draws nothing.
            return
        }

        // Two or three points become a straight polyline; the loop starts at index 0, so its first
        // lineTo repeats the moveTo point.
        if (pointList.size < 4) {
            val first = pointList.first()
            var isSame = true
            for (item in pointList) {
                //所有点重合时不连线
                if (item.x != first.x || item.y != first.y) {
                    isSame = false
                    break
                }
            }
            if (isSame) {
                return
            }

            path.moveTo(
                pointList[0].x,
                pointList[0].y
            )
            for (index in 0..pointList.size - 1) {
                path.lineTo(
                    pointList[index].x,
                    pointList[index].y
                )
            }
        } else {
            path.moveTo(
                pointList[0].x,
                pointList[0].y
            )

            // 三次 B 样条插值，每段取 10 个采样点
            for (i in 0 until pointList.size - 3) {
                for (step in 0 until 10) {
                    // pz runs from 0 to 0.9. A span's unused pz=1 equals the next span's pz=0, so
                    // the spans join without gaps.
                    val pz = step * 0.1
                    // The four weights always sum to 1. At pz=0 they are 1/6, 4/6, 1/6 and 0, so
                    // the curve approximates the points rather than passing through them; the
                    // moveTo and the final lineTo pin both ends to the real points.
                    val f1 = ((1.0 - pz).pow(3.0)) / 6
                    val f2 = (3 * pz.pow(3.0) - 6 * pz.pow(2.0) + 4) / 6
                    val f3 =
                        ((-3) * pz.pow(3.0) + 3 * pz.pow(2.0) + 3 * pz + 1) / 6
                    val f4 = (pz.pow(3.0)) / 6
                    val px =
                        f1 * pointList[i].x + f2 * pointList[i + 1].x + f3 * pointList[i + 2].x + f4 * pointList[i + 3].x
                    val py =
                        f1 * pointList[i].y + f2 * pointList[i + 1].y + f3 * pointList[i + 2].y + f4 * pointList[i + 3].y
                    path.lineTo(
                        px.toFloat(),
                        py.toFloat()
                    )
                }
            }

            path.lineTo(
                pointList[pointList.size - 1].x,
                pointList[pointList.size - 1].y
            )
        }
    }

    /**
     * 获取上一个点
     *
     * @param dotPre 是否是点写
     */
    private fun getLastPoint(dotPre: Boolean = false): PointInfo? {
        return if (dotPre) {
            lastPoint4DotPre
        } else {
            lastPoint
        }
    }

    /**
     * 是否是第一个点
     * cmd==2:全新一笔
     * cmd==3叠加模式后新生成一笔
     *
     * @param dotPre       是否是点写
     * @param isTeacherPen 是否是老师笔
     */
    fun isFirstPoint(
        point: PointInfo,
        dotPre: Boolean,
        isTeacherPen: Boolean
    ): Boolean {
        val lastPoint = getLastPoint(dotPre)
        // A new stroke starts when the point's cmd is 2, when there is no previous point, or when
        // the previous cmd was 3. Otherwise a jump larger than the threshold on either axis starts
        // one. For example, with threshold 20 and a previous point at (100,100), a point at
        // (125,105) has dx 25, so it breaks.
        if (point.cmd == 2) {
            return true
        } else if (lastPoint != null) {
            return if (lastPoint.cmd == 3) {
                true
            } else {
                val dotFlyFixValue =
                    if (isTeacherPen)
                        //老师笔
                        this.dotFlyFixValue
                    else
                        //学生笔
                        this.dotFlyFixValue2
                //编码器自带，或者客户端处理
                if (dotFlyFixValue > 0 && (point.cmd == 1 || point.cmd == 3)) {
                    abs(point.x - lastPoint.x) > dotFlyFixValue || abs(point.y - lastPoint.y) > dotFlyFixValue
                } else {
                    false
                }
            }
        }
        return true
    }

    //region解析轨迹
    /**
     * 解析轨迹信息
     *
     * @param res 轨迹字符串
     * @param localXOffset x 轴偏移
     * @param localYOffset y 轴偏移
     */
    fun parseTrajectory(
        res: String,
        localXOffset: Int,
        localYOffset: Int
    ): ArrayList<PointInfo> {
        val listSrc: ArrayList<PointInfo> = ArrayList()
        // Tokens are separated by '_' and braces are stripped. For example,
        // "{10,20,1}_{15,25,9,2,0}" with offsets (5,0) yields (15,20,cmd 1) and (20,25,cmd 2).
        // Empty tokens, such as one after a trailing '_', are skipped.
        val split = res.split("_")
        for (i in split) {
            if (i.isNotEmpty()) {
                params = i
                    .replace("{", "")
                    .replace(
                        "}",
                        ""
                    )
                    .split(",")
                item = PointInfo()
                item!!.x =
                    params!![0].toInt() + localXOffset
                item!!.y =
                    params!![1].toInt() + localYOffset
                item!!.cmd = params!![2].toInt()
                // With fewer than five fields the cmd stays at index 2; with five or more, index 3
                // replaces it.
                if (params!!.size < 5) {
                } else {
                    item!!.cmd = params!![3].toInt()
                }
                listSrc.add(item!!)
            }
        }
        return listSrc
    }

    /**
     * 调用方法重绘:仅限于自定义view
     */
    fun updateUI(log: String? = "") {
        // Passing null skips logging, while the default empty string is still logged.
        if (log != null) {
            TempLogUtil.debug(log)
        }
        //UI线程直接重绘，否则投递重绘
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.invalidate()
        } else {
            super.postInvalidate()
        }
    }
}
