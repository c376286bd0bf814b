/*
 * Wraps a non-cancelable AppCompatDialog that shows an upload title, a progress bar and a
 * percentage text. The constructor inflates the layout, caches its three views and sizes the
 * window, so setProgress and updateTitle work before or after show; dismiss closes it.
 */
package cn.com.dratavo.a_common.app.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import cn.com.dratavo.a_common.R
import com.blankj.utilcode.util.NumberUtils

class UploadDialog(context: Context) {

    private var mContext: Context = context

    private val dialog: AppCompatDialog =
        AppCompatDialog(context, R.style.NormalDialog)
    private lateinit var progressBar: ProgressBar
    private lateinit var progressTv: TextView
    private lateinit var titleTv: TextView

    init {
        val inflater = LayoutInflater.from(context)
        val v: View = inflater.inflate(R.layout.layout_custom_dialog_upload, null)

        progressBar = v.findViewById(R.id.progressBar)
        progressTv = v.findViewById(R.id.tv_progress)
        titleTv = v.findViewById(R.id.tv_upload_title)

        dialog.setContentView(v)

        val window: Window? = dialog.window
        if (window != null) {
            val screenWidth = context.resources.displayMetrics.widthPixels
            val screenHeight = context.resources.displayMetrics.heightPixels
            // The width is the smaller screen side, so a 1080x2340 screen gives 1080 in both
            // portrait and landscape.
            window.setLayout(screenWidth.coerceAtMost(screenHeight), WindowManager.LayoutParams.WRAP_CONTENT)
        }

        // Neither the back key nor a touch outside closes it; only dismiss does.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
    }

    fun setProgress(progress: Int, max: Int) {
        // Progress is clamped to max, so 12 of 10 shows a full bar and 100%; the percent uses the
        // clamped value with no decimals, e.g. 1 of 4 shows 25%.
        val currentProgress = progress.coerceAtMost(max)
        progressBar.max = max
        progressBar.progress = currentProgress
        progressTv.text = "${NumberUtils.format(currentProgress.toFloat() / max * 100, 0)}%"
    }

    fun updateTitle(title: String) {
        titleTv.text = title
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
