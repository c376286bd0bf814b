/*
 * Compresses each picked image for PictureSelector. It reads the image size, picks a power-of-two
 * sample so the decoded width is at most MAX_WIDTH, decodes the image and writes a JPEG at quality
 * 80 under cacheDir/compress. Each source URI is reported with its compressed path, or with null
 * if compression failed.
 */
package cn.com.dratavo.a_common.app.pic

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import java.io.FileOutputStream

/** PictureSelector compression: each picked image re-encoded as a JPEG of at most 1280 px wide in the cache folder. */
class ImageFileCompressEngine : CompressFileEngine {

    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?) {
        source.forEach { uri -> call?.onCallback(uri.toString(), compress(context, uri)) }
    }

    /** Path of the compressed copy, or null when the image cannot be read (the original is kept). */
    private fun compress(context: Context, uri: Uri): String? = runCatching {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // The image is opened twice, because this pass consumes the stream and only fills in the
        // bounds.
        open(context, uri).use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0) return null
        var sample = 1
        // Doubles until the rounded-up width fits. For example, 4000 px gives 4000, 2000, 1000, so
        // the sample is 4. Height is not limited.
        while ((bounds.outWidth + sample - 1) / sample > MAX_WIDTH) sample *= 2
        val bitmap = open(context, uri).use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: return null
        val dir = File(context.cacheDir, "compress").apply { mkdirs() }
        // The time plus the URI's unsigned hash makes the names differ between images of one
        // batch.
        val out = File(dir, "IMG_CMP_${System.currentTimeMillis()}_${uri.hashCode().toUInt()}.jpg")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        bitmap.recycle()
        out.absolutePath
    }.getOrNull()

    /**
     * A URI with no scheme or a file scheme is read as a path. A content URI with no stream
     * throws, and compress turns that into null.
     */
    private fun open(context: Context, uri: Uri) =
        if (uri.scheme == null || uri.scheme == "file") File(uri.path ?: "").inputStream()
        else context.contentResolver.openInputStream(uri) ?: throw IllegalStateException("no stream")

    companion object {
        private const val MAX_WIDTH = 1280
    }
}
