/*
 * Downloads a question's images on a background thread and stacks them top to bottom into one
 * bitmap for a list row. Glide loads each image in turn. The merged bitmap is as wide as the
 * widest image and as tall as the sum of all heights. Its height is then capped in proportion to
 * the row's width, and onPostExecute puts the result into the ImageView. Start the task with
 * execute(listOfUrls). An empty list or any failure gives null, which leaves the view as it was.
 */
package cn.com.dratavo.b_module_wrongquestion2.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.AsyncTask
import android.widget.ImageView
import android.widget.LinearLayout

import cn.com.dratavo.a_common.app.config.HttpConfig

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class DownloadAndMergeImagesTask(
    private val context: Context,
    private val imageView: ImageView,
    private val linearLayout: LinearLayout,
) : AsyncTask<List<String>, Void, Bitmap>() {

    @Deprecated("Deprecated in Java")
    override fun doInBackground(vararg params: List<String>?): Bitmap? {
        // Only the first list passed to execute is used; any further lists are ignored.
        val imageUrls = params[0] // 当前获取的是题目图片的集合,获取出题目来
        try {
            val bitmaps = mutableListOf<Bitmap>()
            var totalHeight = 0
            var maxWidth = 0

            // 网络下载
            for (imageUrl in imageUrls!!) {
                // submit().get() blocks this worker thread until the image is ready, and the
                // stored path is turned into a full address by HttpConfig.fullUrl.
                val bitmap = Glide.with(context)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)// 设置缓存策略
                    .load(HttpConfig.fullUrl(imageUrl))
                    .submit()
                    .get()

                // 记录最大宽度
                if (bitmap.width > maxWidth) {
                    maxWidth = bitmap.width
                }
                // 累加高度
                totalHeight += bitmap.height
                // 添加当前bitmap
                bitmaps.add(bitmap)
                // 下载全部才去执行合并
                if (bitmaps.size >= imageUrls.size) {
                    // 合并bitmap
                    val resultBitmap =
                        Bitmap.createBitmap(maxWidth, totalHeight, Bitmap.Config.RGB_565)
                    // The merge runs only once the last image is in. Narrower images leave white
                    // to their right: widths 600 and 400 with heights 200 and 300 give a 600×500
                    // bitmap. RGB_565 stores no alpha.
                    val canvas = Canvas(resultBitmap)
                    canvas.drawColor(Color.WHITE)

                    // drawY grows by each height, so every image starts at the bottom edge of the
                    // one before it.
                    var drawY = 0f // 绘制起始Y位置
                    for (bmp in bitmaps) {
                        // 绘制每个bitmap
                        canvas.drawBitmap(bmp, 0f, drawY, null)
                        // 更新绘制位置
                        drawY += bmp.height
                        canvas.save()
                        canvas.restore()
                    }
                    
                    // 限制最大高度 (a row not yet laid out has no width to scale the cap by: the image is kept whole)
                    if (linearLayout.width > 0 && resultBitmap.height > SizeUtils.dp2px(396f) * resultBitmap.width / linearLayout.width) {
                        // The cap is 396dp scaled from the row width to the bitmap width, using
                        // integer math. At density 3, dp2px(396)=1188, so a 600px-wide bitmap in a
                        // 1080px row is capped at 1188*600/1080=660px. Only the top 660px of a
                        // 900px merge is kept.
                        return Bitmap.createBitmap(
                            resultBitmap,
                            0,
                            0,
                            resultBitmap.width,
                            SizeUtils.dp2px(396f) * resultBitmap.width / linearLayout.width
                        )
                    } else {
                        return resultBitmap
                    }

                }
            }

        } catch (e: Exception) {
            // Download errors and bitmap-creation errors both land here, and the task then yields
            // null.
            e.printStackTrace()
        }
        // This line is also reached when the list is empty, because the loop never runs.
        return null
    }

    @Deprecated("Deprecated in Java")
    override fun onPostExecute(result: Bitmap?) {
        // With a null result, the view keeps whatever it showed before.
        if (result != null) {
            imageView.setImageBitmap(result)
        }
    }
}
