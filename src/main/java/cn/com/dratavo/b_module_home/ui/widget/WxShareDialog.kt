/*
 * Dialog that previews a homework's lesson, title and creation time, then turns that card into a
 * WeChat image message. The left button reports close and dismisses the dialog. The right button
 * snapshots the card view, scales a copy to a thumbnail and compresses it to about 30 KB. It then
 * hands the message and the dialog to Callback.onShare, which decides whether to dismiss. With
 * ENV.isDzAiStyle the share button is hidden.
 */
package cn.com.dratavo.b_module_home.ui.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isGone

import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.util.DatetimeUtil
import cn.com.dratavo.a_common.data.model.bean.req.SubmitReqBean
import cn.com.dratavo.b_module_home.R

import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage

import java.io.ByteArrayOutputStream

import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

/**
 * 分享dialog
 */
class WxShareDialog(context: Context, submitReqBean: SubmitReqBean, callback: Callback) : Dialog(context, R.style.NormalDialog) {

    private val mContext = context

    /**
     * Host hooks: onClose runs before the dialog dismisses itself, and onShare receives the dialog
     * so the host can close it after sharing.
     */
    interface Callback {
        fun onClose()

        fun onShare(msg: WXMediaMessage, dialog: WxShareDialog)
    }

    init {
        val inflate = LayoutInflater.from(context).inflate(R.layout.view_wx_share, null)
        setContentView(inflate)

        val width = context.resources.displayMetrics.run {
            (widthPixels * 0.85).toInt()
        }

        window?.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Back presses and outside touches do not close it; only the buttons or the host do.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setGravity(Gravity.CENTER)

        inflate.apply {
            findViewById<TextView>(R.id.tv_lesson).text = submitReqBean.showLessonName
            findViewById<TextView>(R.id.tv_homework_name).text = submitReqBean.showHomeworkTitle
            // Shows the time the dialog was opened, not a time taken from the bean.
            findViewById<TextView>(R.id.tv_create_time).text = DatetimeUtil.getCurrentTime(DatetimeUtil.DATE_FORMAT_PUBLISH_DIALOG)
            findViewById<View>(R.id.btn_left).setOnClickListenerNoRepeat {
                callback.onClose()
                dismiss()
            }
            findViewById<View>(R.id.btn_right).setOnClickListenerNoRepeat {
                // Any failure, such as a null drawing cache, is swallowed, and onShare is then not
                // called.
                runCatching {
                    val msg = WXMediaMessage()
                    val view = findViewById<View>(R.id.ll_root)
                    val snapshot = viewSnapshot(view)
                    msg.mediaObject = WXImageObject(snapshot)
                    val wx = if (snapshot != null) {
                        thumbBmp(snapshot, 300, 300)
                    } else null
                    msg.thumbData = wx?.let {
                        bmpToByteArray(it, 30)
                    }
                    // Both bitmaps are freed only after the image object and thumbnail bytes are
                    // built; bmpToByteArray has already recycled the thumbnail.
                    wx?.recycle()
                    snapshot?.recycle()

                    callback.onShare(msg, this@WxShareDialog)
                }
            }
            if (ENV.isDzAiStyle) {
                findViewById<TextView>(R.id.btn_right).isGone = true
            }
        }

    }

    /**
     * 截屏
     */
    private fun viewSnapshot(view: View): Bitmap? {
        view.isDrawingCacheEnabled = true
        // The cache is copied because disabling it on the next lines releases the cached bitmap.
        val source = view.drawingCache!!
        val b = Bitmap.createBitmap(source)
        view.isDrawingCacheEnabled = false
        return b
    }

    /**
     * 缩放图片大小
     */
    private fun thumbBmp(source: Bitmap, with: Int, height: Int): Bitmap {
        // Fits the bitmap inside the box while keeping its aspect ratio. For example, 1000x2000
        // into 300x300 gives scales of 0.3 and 0.15; the smaller one wins, so the result is
        // 150x300.
        val bmpWidth = source.width
        val bmpHeight = source.height
        val widthScale = with / bmpWidth.toDouble()
        val heightScale = height / bmpHeight.toDouble()
        val scaleWidth =
            if (widthScale > heightScale) (heightScale * bmpWidth).toInt() else with
        val scaleHeight =
            if (widthScale > heightScale) height else (widthScale * bmpHeight).toInt()
        return Bitmap.createScaledBitmap(source, scaleWidth, scaleHeight, true)
    }

    /**
     * 压缩图片为字节数组
     */
    private fun bmpToByteArray(bmp: Bitmap, maxKb: Int): ByteArray? {
        val output = ByteArrayOutputStream()
        // The first try is lossless PNG, which ignores the quality value.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        var options = 100
        // Size in KB is floored, so 31,743 bytes counts as 30 and passes when maxKb is 30.
        // Otherwise the bitmap is re-encoded as JPEG at quality 90, 80 and so on, stopping after
        // quality 10 even if it is still too large.
        while (output.toByteArray().size / 1024 > maxKb) {
            if (options == 10) {
                break
            }
            output.reset()
            options -= 10
            bmp.compress(Bitmap.CompressFormat.JPEG, options, output)
        }
        // The input is recycled here, so callers must not draw or reuse bmp afterwards.
        bmp.recycle()
        val byteArray = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return byteArray
    }

}
