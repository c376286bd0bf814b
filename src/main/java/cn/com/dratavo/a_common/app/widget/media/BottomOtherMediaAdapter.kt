/*
 * Read-only media grid adapter that reuses BottomLocalMediaAdapter's holder type and bind routine,
 * hides each cell's delete button, and forwards taps to the listener given to
 * setOnItemClickListener.
 */
package cn.com.dratavo.a_common.app.widget.media

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.dratavo.a_common.R
import com.luck.picture.lib.entity.LocalMedia

/** Read-only grid of media that is already uploaded; a tap reports the cell. */
class BottomOtherMediaAdapter(private val context: Context, private val data: List<LocalMedia>?) :
    RecyclerView.Adapter<BottomLocalMediaAdapter.Holder>() {

    private var listener: ((View, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (View, Int) -> Unit) {
        this.listener = listener
    }

    override fun getItemCount() = data?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BottomLocalMediaAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.view_select_media_item, parent, false))

    override fun onBindViewHolder(holder: BottomLocalMediaAdapter.Holder, position: Int) {
        // The !! holds here because getItemCount returns 0 when data is null, so no position is
        // ever bound then.
        BottomLocalMediaAdapter.bindMedia(holder, data!![position])
        holder.delete.visibility = View.GONE
        holder.itemView.setOnClickListener { v ->
            val index = holder.bindingAdapterPosition
            // The position is read when the tap happens rather than captured at bind time, so it
            // stays correct after items move. A tap during a pending removal or relayout reports
            // NO_POSITION and is dropped.
            if (index != RecyclerView.NO_POSITION) listener?.invoke(v, index)
        }
    }
}
