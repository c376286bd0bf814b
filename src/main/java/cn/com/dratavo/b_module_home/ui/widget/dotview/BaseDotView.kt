/*
 * A custom View base that sizes itself to the screen width, scaled by ENV.bigSize when
 * ENV.isBigSize is set, and takes its height from the PDF page aspect ratio. It also keeps a
 * factor that maps print-page coordinates to view pixels. Subclasses share the anti-aliased
 * bitmapPaint and penBitmap for drawing. They fetch images through blocking Glide calls and
 * request redraws with updateUI from any thread.
 */
package cn.com.dratavo.b_module_home.ui.widget.dotview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.os.Looper
import android.util.AttributeSet
import android.view.View

import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.dmpen.constant.DotMatrixPenConstant
import cn.com.dratavo.b_module_home.R

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * defStyleAttr is unwrapped with !!, so passing null explicitly throws NullPointerException during
 * construction.
 */
open class BaseDotView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int? = 0,
    open var index: Int
) : View(context, attributeSet, defStyleAttr!!) {
    var xOffsetCount = 0f//经过的点总计经过的偏移
    var yOffsetCount = 0f

    //画点的各种工具
    var bitmapPaint = Paint()
    var penBitmap: Bitmap? = BitmapFactory.decodeResource(resources, R.mipmap.ic_pen_play)

    //控件宽高
    var mWidth: Int = context.resources.displayMetrics.widthPixels
    var mHeight = 0

    //x、y轴缩放值
    var mScalePoint = 0f

    init {
        // The width must be final before the next two steps, because both the height and the scale
        // factor are derived from it.
        if (ENV.isBigSize) {
            mWidth = (mWidth * ENV.bigSize).toInt()
        }
        mHeight =
            (mWidth.toFloat() * DotMatrixPenConstant.PAGE_PDF_HEIGHT / DotMatrixPenConstant.PAGE_PDF_WIDTH).toInt()
        mScalePoint = mWidth.toFloat() / DotMatrixPenConstant.PAGE_PRINT_WIDTH
        //抗锯齿
        bitmapPaint.isAntiAlias = true
        //位图过滤
        bitmapPaint.isFilterBitmap = true
    }

    //同步下载图片，失败时回调 null
    fun downloadBitmap(
        url: String,
        skipCache: Boolean = false,
        downloadListener: (Bitmap?) -> Unit
    ) {
        val options = RequestOptions()
        if (skipCache) {
            options.skipMemoryCache(true)
            options.diskCacheStrategy(DiskCacheStrategy.NONE) //禁用硬盘缓存
        }
        // submit().get() blocks the calling thread until Glide finishes. Any exception is caught,
        // and the listener then receives null instead of the caller seeing an error.
        try {
            val bitmap = Glide.with(context)
                .asBitmap()
                .apply(options)
                .load(url)
                .submit()
                .get()
            downloadListener(bitmap)
        } catch (e: Exception) {
            downloadListener(null)
        }
    }

    //同步下载指定尺寸的图片，失败时回调 null
    fun downloadBitmap(
        url: String,
        width: Int,
        height: Int,
        skipCache: Boolean = false,
        downloadListener: (Bitmap?) -> Unit
    ) {
        val options = RequestOptions()
        if (skipCache) {
            options.skipMemoryCache(true)
            options.diskCacheStrategy(DiskCacheStrategy.NONE) //禁用硬盘缓存
        }
        try {
            val bitmap = Glide.with(context)
                .asBitmap()
                .apply(options)
                .load(url)
                .submit(width, height)
                .get()
            downloadListener(bitmap)
        } catch (e: Exception) {
            downloadListener(null)
        }
    }

    /**
     * View 必须要重写onMeasure，setMeasuredDimension 必须已知 最终控件宽高(保存比例)
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's measure specs are ignored, so layout always gets the precomputed size that
        // keeps the page ratio.
        setMeasuredDimension(mWidth, mHeight)
    }

    /**
     * 刷新UI
     * @param log Log
     */
    fun updateUI(log: String = "") {
        // invalidate may only be called on the main thread, so calls from other threads go through
        // postInvalidate, which queues the redraw there.
        if (Looper.myLooper() == Looper.getMainLooper()) super.invalidate() else super.postInvalidate()
    }
}
