/*
 * Shows one page image in a view of fixed size imageWidth by imageHeight. loadImage fetches the
 * bitmap off the main thread, falls back to a blank bitmap, sets the bitmap, canvas and rect
 * together, then asks for a redraw on the main thread, after which onDraw paints the bitmap.
 */
package cn.com.dratavo.b_module_home.ui.widget.dotview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import cn.com.dratavo.a_common.app.util.TempLogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImagePageView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int? = 0,
  var imageUrl: String,
  var imageWidth: Int,
  var imageHeight: Int,
  override var index: Int) : BaseDotView(context, attrs, defStyleAttr!!, index) {

  var backgroundBitmap: Bitmap? = null
  var backgroundCanvas: Canvas? = null
  var backgroundRect: Rect? = null

  override fun onDraw(canvas: Canvas?) {
    super.onDraw(canvas)
    // The canvas is only set in the same step as the bitmap and rect, so once it is non-null the
    // two asserts below hold.
    if (backgroundCanvas != null) {
      // Using the same rect as source and destination draws the bitmap unscaled from the top-left
      // corner.
      canvas?.drawBitmap(backgroundBitmap!!, backgroundRect!!, backgroundRect!!, this.bitmapPaint)
    }
    TempLogUtil.debug("【$index】---onDraw（原卷）${backgroundBitmap}")
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // The given specs are ignored, so the view always takes the page size.
    setMeasuredDimension(this.imageWidth, this.imageHeight)
  }

  fun loadImage() {
    // Skips loading once a bitmap has been set.
    if (backgroundBitmap != null) return
    MainScope().launch {
      withContext(Dispatchers.IO) {
        downloadBitmap(this@ImagePageView.imageUrl, this@ImagePageView.imageWidth, this@ImagePageView.imageHeight, false) {
          // Fall back to a blank bitmap of the page size when the download yields nothing
          this@ImagePageView.backgroundBitmap = if (it != null) it else Bitmap.createBitmap(
            this@ImagePageView.imageWidth, this@ImagePageView.imageHeight, Bitmap.Config.RGB_565)
          this@ImagePageView.backgroundBitmap?.let { bitmap ->
            this@ImagePageView.backgroundCanvas = Canvas(bitmap)
            this@ImagePageView.backgroundRect = Rect(0, 0, this@ImagePageView.imageWidth, this@ImagePageView.imageHeight)
          }
        }
        withContext(Dispatchers.Main) {
          this@ImagePageView.invalidate()
          TempLogUtil.debug("初始化：背景图（原卷）")
        }
      }
    }
  }
}
