/*
 * Shows a dialog that cannot be cancelled, holding a progress bar and a percentage label. The
 * constructor inflates the layout, keeps the two views and sizes the window. The caller then calls
 * show(), feeds updates through setProgress, and ends with dismiss().
 */
package cn.com.dratavo.a_common.app.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import cn.com.dratavo.a_common.R
import com.blankj.utilcode.util.NumberUtils
import kotlin.ranges.coerceAtMost

class EditInputDialog(context: Context) {

    private var mContext: Context = context
    private var dialog: AppCompatDialog = AppCompatDialog(mContext, R.style.NormalDialog)

    private lateinit var progressBar: ProgressBar
    private lateinit var progressTv: TextView

    init {
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_dialog_upload, null)
        progressBar = view.findViewById(R.id.progressBar)
        progressTv = view.findViewById(R.id.tv_progress)
        dialog.setContentView(view)

        dialog.window?.let {
            val widthPixels = mContext.resources.displayMetrics.widthPixels
            val heightPixels = mContext.resources.displayMetrics.heightPixels
            // Width is the shorter screen side, so in portrait (1080x2340) the dialog spans the
            // full 1080 px width; height wraps the content.
            it.setLayout(widthPixels.coerceAtMost(heightPixels), ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // Neither the back key nor an outside touch closes it; only dismiss() does.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
    }

    fun setProgress(progress: Int, max: Int) {
        // Progress above max is capped at max, so 150 of 100 shows as 100%.
        val percent = progress.coerceAtMost(max)
        progressBar.max = max
        progressBar.progress = percent
        // Guards against dividing by zero: max 0 shows 0%. For example, 30 of 120 gives a ratio of
        // 0.25, which is formatted with no decimals as "25%".
        val ratio = if (max > 0) percent.toFloat() / max else 0f
        val progressText = NumberUtils.format(ratio * 100, 0) + "%"
        progressTv.text = progressText
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
