/*
 * Draws each TopicBean as a row showing its name, with search matches tinted, and a check icon
 * that follows its isSelected flag. The activity drives it through setSearchText, setCheck and
 * setReset. setSearchText only stores the key, so the caller has to refresh the list afterwards.
 */
package cn.com.dratavo.b_module_mine.ui.wei

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView

import androidx.core.content.ContextCompat

import cn.com.dratavo.a_common.data.model.bean.TopicBean
import cn.com.dratavo.b_module_mine.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.util.regex.Pattern

class WeiSelectTopicAdapter(data: MutableList<TopicBean>) :
    BaseQuickAdapter<TopicBean, BaseViewHolder>(R.layout.activity_weike_topic_list_item, data) {
    override fun convert(holder: BaseViewHolder, item: TopicBean) {

        setHighlight(item, holder)

        holder.getView<ImageView>(R.id.iv_check).setImageResource(if (item.isSelected) R.mipmap.ic_selected2 else R.mipmap.ic_single_select2)

    }

    /**
     * Flips the flag on the item at the displayed position and redraws every row, not only the one
     * clicked.
     */
    fun setCheck(position: Int) {
        data[position].isSelected = !data[position].isSelected
        notifyDataSetChanged()
    }

    /**
     * Also drops the highlight key, although the activity's search box keeps its text.
     */
    fun setReset() {
        currentSearchText = ""
        data.map {
            it.isSelected = false
        }
        notifyDataSetChanged()
    }

    /**
     * 设置搜索高亮显示
     */

    private fun setHighlight(item: TopicBean, helper: BaseViewHolder) {
        val name = item.name
        // Until setSearchText is first called, the key is null and the name shows untinted; a null
        // name leaves tv_point unchanged.
        if (name != null && currentSearchText != null) {
            val spannableString = SpannableString(name)
            // 搜索词按普通文本匹配
            val pattern: Pattern = Pattern.compile(Pattern.quote(currentSearchText!!), Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
            // The match ranges are found in the original name, so they fit it.
            val matcher = pattern.matcher(name)
            // Every occurrence is tinted; for example, the key ab in Abcab colors characters 0–1
            // and 3–4.
            while (matcher.find()) {
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.color_38C3A1
                        )
                    ),
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            helper.setText(R.id.tv_point, spannableString)
        } else if (name != null) {
            helper.setText(R.id.tv_point, name)
        }
    }

    /**
     * 当前搜索的关键字
     */
    private var currentSearchText: String? = null

    fun setSearchText(searchText: String) {
        currentSearchText = searchText
    }

}
