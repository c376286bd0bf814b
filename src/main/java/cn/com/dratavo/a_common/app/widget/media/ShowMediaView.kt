/*
 * Inflates view_show_media and fills its non-scrolling four-column grid with server files. init
 * converts the ImageItem list through SelectMediaHelper and hides the whole view when the result
 * is empty. It then sets a fresh BottomOtherMediaAdapter, whose taps open ImagePreViewActivity at
 * the tapped index.
 */
package cn.com.dratavo.a_common.app.widget.media

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.app.config.HttpConfig
import cn.com.dratavo.a_common.data.ebook.ImageItem
import cn.com.dratavo.a_common.ui.image.ImagePreViewActivity

/** Read-only media block (view_show_media): a four-column grid. */
class ShowMediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_show_media, this, true)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
    }

    /** Shows the server files read-only (a tap previews the pictures); hidden when there are none. */
    fun init(files: ArrayList<ImageItem>?) {
        val media = SelectMediaHelper.switchFile4HttpMedia(files)
        visibility = if (media.isEmpty()) GONE else VISIBLE
        findViewById<RecyclerView>(R.id.recyclerView).adapter = BottomOtherMediaAdapter(context, media).apply {
            // The preview list is mapped from the same media list the adapter shows, so index i
            // names the same file in both. Each path becomes a full URL through
            // HttpConfig.fullUrl.
            setOnItemClickListener { _, i -> ImagePreViewActivity.launch(context, ArrayList(media.map { HttpConfig.fullUrl(it.path) }), i) }
        }
    }
}
