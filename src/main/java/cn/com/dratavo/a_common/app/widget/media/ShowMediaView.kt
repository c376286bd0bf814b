package cn.com.dratavo.a_common.app.widget.media

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.dratavo.a_common.R

/** Read-only media block (view_show_media): a four-column grid. */
class ShowMediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_show_media, this, true)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
    }
}
