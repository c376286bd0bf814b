/*
 * Loads remote images into ImageViews through Glide, turning relative urls into full ones with
 * HttpConfig.fullUrl. loadCombinedBitmap fetches several images one after another, blocking on
 * each, and stacks them top to bottom into one bitmap that it hands to the view on the main
 * thread. The two ImageView extensions instead let Glide load asynchronously straight into the
 * view.
 */
package cn.com.dratavo.a_common.app.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.widget.ImageView

import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.config.HttpConfig
import cn.com.dratavo.a_common.app.util.CropResizeGlideTransform

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.security.MessageDigest

/**
 * Each submit().get() blocks until Glide delivers, so call this from a background dispatcher; an
 * empty list sets nothing. The result is max width by summed height: images of 300x200 and 500x400
 * give 500x600, or 500x620 with the debug flag's 10 px gap after each.
 */
suspend fun loadCombinedBitmap(urls: ArrayList<String>, view: ImageView) {
    val bitmaps = mutableListOf<Bitmap>()
    var maxWidth: Int = 0
    var totalHeight: Int = 0
    urls.forEach {
        val bitmap = Glide.with(view.context)
            .asBitmap()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .load(HttpConfig.fullUrl(it))
            .transform(CropResizeGlideTransform(8*1000,8*1000))
            .submit()
            .get()
        if (bitmap.width > maxWidth) {
            maxWidth = bitmap.width
        }
        totalHeight += bitmap.height
        if (ENV.DEBUG_TEST_CHANGE) {
            totalHeight += 10
        }
        bitmaps.add(bitmap)
        // True only after the last url's bitmap is added, so the canvas is built once, with the
        // final width and height.
        if (bitmaps.size >= urls.size) {
            val combinedBitmap = Bitmap.createBitmap(maxWidth, totalHeight, Bitmap.Config.RGB_565)
            val canvas = Canvas(combinedBitmap)
            // Fills the areas that narrower images leave uncovered; RGB_565 has no alpha, so those
            // areas would otherwise show as black.
            canvas.drawColor(Color.WHITE)
            if (ENV.DEBUG_TEST_CHANGE) {
                canvas.drawColor(Color.BLUE)
            }
            var top = 0f
            bitmaps.forEach {
                canvas.drawBitmap(it, 0f, top, null)
                top+=it.height
                if (ENV.DEBUG_TEST_CHANGE) {
                    top += 10
                }
                canvas.save()
                canvas.restore()
            }
            // setImageBitmap touches the view, so it must run on the main thread while the loading
            // above stays on the caller's dispatcher.
            withContext(Dispatchers.Main) {
                view.setImageBitmap(combinedBitmap)
            }
        }
    }
}

/** Loads the image at a relative or absolute url; the placeholder also stands for an empty or failed load. */
fun ImageView.loadUrl(url: String?, placeholder: Int = 0) {
    Glide.with(this).load(HttpConfig.fullUrl(url)).placeholder(placeholder).error(placeholder).into(this)
}

/** Loads the image scaled to the view width and keeps only its top part (answer-wall thumbnails). */
fun ImageView.loadUrlByCropTop(url: String?) {
    Glide.with(this).asBitmap().load(HttpConfig.fullUrl(url)).transform(object : BitmapTransformation() {
        override fun transform(pool: BitmapPool, src: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            val scale = outWidth.toFloat() / src.width
            // Only the height is cropped. Source 1000x3000 into 500x400 gives scale 0.5, h =
            // min(3000, 800) = 800 rows, scaled to 500x400. A source shorter than the target keeps
            // all its rows.
            val h = minOf(src.height, (outHeight / scale).toInt()).coerceAtLeast(1)
            return Bitmap.createScaledBitmap(Bitmap.createBitmap(src, 0, 0, src.width, h), outWidth, (h * scale).toInt().coerceAtLeast(1), true)
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            // A fixed key keeps cached results of this top crop apart from other transforms of the
            // same url.
            messageDigest.update("loadUrlByCropTop".toByteArray())
        }
    }).into(this)
}
