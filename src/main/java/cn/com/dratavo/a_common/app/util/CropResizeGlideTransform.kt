/*
 * Shrinks bitmaps for Glide so that neither side goes past the given bounds. A bitmap already
 * within the bounds passes through unchanged. The cache key and equality are built from the same
 * two bounds, so each bound pair gets its own cache entries.
 */
package cn.com.dratavo.a_common.app.util

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Glide transform that scales a bitmap larger than maxWidth x maxHeight down to fit, keeping its aspect ratio. */
class CropResizeGlideTransform(private val maxWidth: Int, private val maxHeight: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The smaller ratio wins so that both sides fit. A 2000x500 bitmap with bounds 1000x1000
        // gives min(0.5, 2.0) = 0.5, so 1000x250. The outWidth and outHeight that Glide requests
        // play no part.
        val scale = minOf(maxWidth.toFloat() / toTransform.width, maxHeight.toFloat() / toTransform.height)
        if (scale >= 1f) return toTransform
        val width = (toTransform.width * scale).toInt().coerceAtLeast(1)
        val height = (toTransform.height * scale).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(toTransform, width, height, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("CropResizeGlideTransform($maxWidth,$maxHeight)".toByteArray())
    }

    override fun equals(other: Any?) = other is CropResizeGlideTransform && other.maxWidth == maxWidth && other.maxHeight == maxHeight

    override fun hashCode() = 31 * maxWidth + maxHeight
}
