package cn.com.dratavo.a_common.app.help

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean
import me.hgj.jetpackmvvm.ext.util.toFloatOrZero

// Bitmap composition of handwriting pages: background, strokes and comment layer cut to one area.
object DotBitmapHelper {

    /**
     * Layers the three page bitmaps and crops them to [area] (PDF units times [scale], shifted by [x], [y]);
     * [callback] gets null when there is nothing to cut.
     */
    fun createTeacherCommentBitmap(
        backgroundBitmap: Bitmap?, dotBitmap: Bitmap?, commentBitmap: Bitmap?,
        area: HomeworkDetailBean.PageArea, scale: Float, x: Float, y: Float,
        callback: (Bitmap?) -> Unit
    ) {
        val base = backgroundBitmap ?: dotBitmap ?: commentBitmap ?: return callback(null)
        val left = (area.xOffset.toFloatOrZero() * scale + x).toInt().coerceIn(0, base.width)
        val top = (area.yOffset.toFloatOrZero() * scale + y).toInt().coerceIn(0, base.height)
        val right = (left + area.width.toFloatOrZero() * scale).toInt().coerceIn(left, base.width)
        val bottom = (top + area.height.toFloatOrZero() * scale).toInt().coerceIn(top, base.height)
        if (right <= left || bottom <= top) return callback(null)
        val result = try {
            Bitmap.createBitmap(right - left, bottom - top, Bitmap.Config.ARGB_8888)
        } catch (e: OutOfMemoryError) {
            return callback(null)
        }
        val canvas = Canvas(result)
        val src = Rect(left, top, right, bottom)
        val dst = Rect(0, 0, right - left, bottom - top)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        listOf(backgroundBitmap, dotBitmap, commentBitmap).forEach { layer ->
            if (layer != null && !layer.isRecycled) canvas.drawBitmap(layer, src, dst, paint)
        }
        callback(result)
    }
}
