/*
 * Shows knowledge-point topics as selectable rows with a question count. Parts of each name that
 * match the current search text are drawn in a highlight color. Selection lives in each
 * TopicBean's isSelected flag: setCheck toggles one flag and setReset clears all of them, and both
 * redraw the whole list. setSearchText only stores the text, so it takes effect on the next bind;
 * the caller must refresh afterwards.
 */
package cn.com.dratavo.b_module_wrongquestion2.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import cn.com.dratavo.a_common.data.model.bean.TopicBean
import cn.com.dratavo.b_module_wrongquestion2.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.util.regex.Pattern

class KnowledgePointsAdapter(data: MutableList<TopicBean>) :
    BaseQuickAdapter<TopicBean,BaseViewHolder>(R.layout.fragment_knowledge_point_item,data) {


    override fun convert(holder: BaseViewHolder, item: TopicBean) {
        setHighlight(item, holder)
        // A count of 5 is shown as "5题".
        holder.setText(R.id.tv_num,"${item.questionNum}题")
        // The check icon is shown only while the topic is selected.
        holder.setVisible(R.id.iv_check,item.isSelected)
    }

    fun setCheck(position: Int) {
        // The position must be a valid index into data.
        data[position].isSelected =  !data[position].isSelected
        notifyDataSetChanged()
    }

    fun setReset() {
        for (i in 0 until data.size){
            data[i].isSelected = false
        }
        notifyDataSetChanged()
    }


    private fun setHighlight(item: TopicBean, holder: BaseViewHolder) {
        // A null name skips only the name text; the count and check icon are still bound in
        // convert.
        val text = item.name ?: return
        // Until setSearchText is called, names are shown without any highlight.
        if (currentSearchText == null) {
            holder.setText(R.id.tv_point, text)
            return
        }
        val spannString = SpannableString(text)
        val surroundStr = currentSearchText!!
        // 搜索词按字面匹配
        val pattern = Pattern.compile(Pattern.quote(surroundStr), Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
        // The search text is matched case-insensitively against the original-case name, so the
        // match ranges found here apply directly to that text.
        val matcher = pattern.matcher(text)
        // Every non-overlapping match is colored, ignoring case: searching "ab" in "AB xab" colors
        // 0–2 and 4–6.
        while (matcher.find()) {
            val startIndex = matcher.start()
            val endIndex = matcher.end()

            // 设置高亮颜色
            val highlightColor: Int =
                ContextCompat.getColor(context, R.color.color_38C3A1)
            // Each match gets a new span because setting an already-attached span again only moves
            // it, which would leave just the last match colored.
            val colorSpan = ForegroundColorSpan(highlightColor)

            // 应用Span来设置高亮效果
            spannString.setSpan(
                colorSpan,
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        }

        holder.setText(R.id.tv_point, spannString) ?: holder.setText(R.id.tv_point, text)
    }

    private var currentSearchText: String? = null

    /**
     * Existing rows keep their old highlight until they are bound again.
     */
    fun setSearchText(searchText: String) {
        currentSearchText = searchText
    }

}
