/*
 * Shows topics with their question counts and a check mark when selected. It colours each place
 * where the current search text appears in a topic name. Selection state is stored on the
 * TopicBean items themselves; it is toggled or cleared through this adapter, and then the whole
 * list is redrawn. The search text is set separately, and it only takes effect when rows are next
 * bound.
 */
package cn.com.dratavo.b_module_wrongquestion.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import cn.com.dratavo.a_common.data.model.bean.TopicBean
import cn.com.dratavo.b_module_wrongquestion.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.util.regex.Pattern

class KnowledgePointsAdapter(data: MutableList<TopicBean>) :
    BaseQuickAdapter<TopicBean, BaseViewHolder>(
        R.layout.fragment_knowledge_point_item,
        data
    ) {
    /**
     * While this is null, topic names are shown without highlighting.
     */
    private var currentSearchText: String? = null

    override fun convert(holder: BaseViewHolder, item: TopicBean) {
        setHighlight(item, holder)
        // For example, a questionNum of 5 is shown as "5道".
        holder.setText(R.id.tv_num, item.questionNum.toString() + "道")
        holder.setVisible(R.id.iv_check, item.isSelected)
    }

    /**
     * The position must be inside data. Because this toggles, a second call on the same position
     * undoes the first.
     */
    fun setCheck(position: Int) {
        data[position].isSelected = !data[position].isSelected
        notifyDataSetChanged()
    }


    fun setReset() {
        for (i in data.indices) {
            data[i].isSelected = false
        }
        notifyDataSetChanged()
    }

    /**
     * When the name is null, nothing is set on tv_point.
     */
    private fun setHighlight(item: TopicBean, holder: BaseViewHolder) {
        val value = item.name
        value?.also { it ->
            currentSearchText?.also {
                val spannableString: Spannable = SpannableString(value)
                // The search text is matched literally, ignoring case
                val pattern = Pattern.compile(Pattern.quote(it), Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
                // The match ranges are found in the original text, so they fit the shown name.
                val matcher = pattern.matcher(value)
                // Every occurrence gets its own span. For example, searching "ab" in "Ab cab"
                // colours the ranges 0–2 and 4–6.
                while (matcher.find()) {
                    val start = matcher.start()
                    val end = matcher.end()
                    val colorSpan = ForegroundColorSpan(
                        ContextCompat.getColor(context, R.color.color_38C3A1)
                    )
                    spannableString.setSpan(
                        colorSpan,
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                holder.setText(R.id.tv_point, spannableString)
                // This returns from setHighlight itself, because the also lambdas are inlined, so
                // the plain-text set below is skipped.
                return
            }
            holder.setText(R.id.tv_point, it)
        }
    }

    /**
     * No notify is made here, so visible rows change only when they are next bound.
     */
    fun setSearchText(searchText: String) {
        currentSearchText = searchText
    }
}
