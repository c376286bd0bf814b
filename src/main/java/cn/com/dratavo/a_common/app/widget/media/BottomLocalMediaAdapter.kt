/*
 * Backs a grid of picked media with the caller's list and edits that list in place on delete. Each
 * cell loads a thumbnail, shows the length for videos and reports clicks to the single listener.
 * Positions are read from the holder when a click happens rather than captured at bind time, so
 * they stay right after earlier rows are removed.
 */
package cn.com.dratavo.a_common.app.widget.media

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.dratavo.a_common.R
import com.bumptech.glide.Glide
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

/** Grid of the media picked in SelectMediaView: thumbnail, video length, and a delete button per cell. */
class BottomLocalMediaAdapter(private val context: Context, val data: ArrayList<LocalMedia>) :
    RecyclerView.Adapter<BottomLocalMediaAdapter.Holder>() {

    interface OnItemClickListener {
        fun onItemClick(v: View?, position: Int)
        fun onItemRemove(v: View?, position: Int)
    }

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun remove(position: Int) {
        // Out-of-range positions are ignored. This method makes no notify calls, so a caller that
        // uses it directly must notify.
        if (position in data.indices) data.removeAt(position)
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.view_select_media_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        bindMedia(holder, data[position])
        holder.delete.visibility = View.VISIBLE
        holder.delete.setOnClickListener { v ->
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            remove(index)
            notifyItemRemoved(index)
            // Rebinds the rows after the removed one. The listener runs after the list and adapter
            // have changed and receives the removed index.
            notifyItemRangeChanged(index, data.size)
            listener?.onItemRemove(v, index)
        }
        holder.itemView.setOnClickListener { v ->
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) listener?.onItemClick(v, index)
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val photo: ImageView = view.findViewById(R.id.iv_photo)
        val delete: ImageView = view.findViewById(R.id.iv_del)
        val duration: TextView = view.findViewById(R.id.tv_duration)

        init {
            delete.setImageResource(android.R.drawable.ic_delete)
            photo.scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    companion object {
        /** Thumbnail, plus the length as mm:ss for videos. */
        fun bindMedia(holder: Holder, media: LocalMedia) {
            val isVideo = PictureMimeType.isHasVideo(media.mimeType)
            holder.duration.visibility = if (isVideo) View.VISIBLE else View.GONE
            if (isVideo) {
                // The duration is divided by 1000 to get seconds, so 125000 gives 125 s and shows
                // as "02:05".
                val seconds = media.duration / 1000
                holder.duration.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
            }
            // availablePath is preferred, with path as the fallback when it is null.
            Glide.with(holder.photo).load(media.availablePath ?: media.path).centerCrop().into(holder.photo)
        }
    }
}
