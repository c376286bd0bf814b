/*
 * Binds each homework record to one row of a paged list, using the search keyword held in
 * strContent to tint matching parts of the homework name. Every call to convert sets or resets
 * each view it touches, because rows are reused for other items. Optional nested objects fall back
 * to empty text, "0" counts or hidden views. The submit count, proficiency value and status badge
 * are styled spans or colours chosen from the item's string and int codes.
 */
package cn.com.dratavo.b_module_home.adapter

import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.com.dratavo.a_common.app.util.DatetimeUtil
import cn.com.dratavo.a_common.data.model.bean.HomeWorkListBean
import cn.com.dratavo.b_module_home.R

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.util.regex.Pattern

class HomeworkListAdapter(data: MutableList<HomeWorkListBean>?) :
    BaseQuickAdapter<HomeWorkListBean, BaseViewHolder>(
        R.layout.module_homework_list_item, data
    ),
    LoadMoreModule {
    /**
     * Keyword to highlight in homework names; an empty string shows names untinted. It is read on
     * every bind, so only rows bound after it changes pick up the new keyword.
     */
    var strContent: String = ""
    override fun convert(holder: BaseViewHolder, item: HomeWorkListBean) {
        //答题卡
        if (TextUtils.isEmpty(item.answerSheet?.setCodeName)) {
            // Hiding alone is not enough on a reused row, so the text is also cleared to drop the
            // previous item's sheet name.
            holder.setGone(R.id.tv_answer_sheet, true)
            holder.setText(R.id.tv_answer_sheet, "")
        } else {
            holder.setVisible(R.id.tv_answer_sheet, true)
            holder.setText(R.id.tv_answer_sheet, item.answerSheet?.setCodeName)
        }
        //作业名称
        if (strContent.isNotEmpty()) {
            // Each case-insensitive match of the keyword in the name is tinted green; the rest
            // keeps the view's colour.
            val content = matcherSearchText(
                ContextCompat.getColor(context, R.color.color_38C3A1), item.name, strContent
            )
            holder.setText(R.id.tv_homework_name, content)
        } else holder.setText(R.id.tv_homework_name, item.name)
        //置顶
        holder.setVisible(R.id.iv_top, !TextUtils.isEmpty(item.hwAccessControl?.toptime))
        //作业分层类型
        holder.setGone(R.id.tv_layer, item.layerType == 0)
        //发布时间
        holder.setText(
            R.id.tv_time, DatetimeUtil.formatTime(
                item.publishTime, true
            )
        )
        //所属班级
        item.homeworkPublishObjectDTOS?.joinToString("、") { it.publishObjectName }
            .let { holder.setText(R.id.tv_class, it ?: "") }

        // Both counts are strings, and a missing DTO or field gives "0", so an item without counts
        // shows "0/0".
        val submitNumber: String = item.homeworkStatusStudentCountDTO?.submitNumber ?: "0"
        val totalNumber: String = item.homeworkStatusStudentCountDTO?.totalNumber ?: "0"
        val tvCommitValue = holder.getView<TextView>(R.id.tv_commit_value)
        // SpanUtils styles the text appended just before each setter, so the submit number keeps
        // the view's colour, "/" is mid grey and the total is light grey, for example "12/30".
        SpanUtils.with(tvCommitValue).append(submitNumber)
            .append("/").setForegroundColor(
                ContextCompat.getColor(
                    context, R.color.color_808080
                )
            ).append(totalNumber).setForegroundColor(
                ContextCompat.getColor(
                    context, R.color.color_BBBBBB
                )
            ).create()
        //熟练程度
        if (item.homeworkType != "2") {
            // Only homeworkType "2" hides the proficiency pair; any other value, null included,
            // shows it.
            holder.setVisible(R.id.tv_proficiency, true)
            holder.setVisible(R.id.tv_proficiency_value, true)
            // useScore "1" selects average score with unit "分" at 16dp; any other value selects
            // scoring rate with "%" at 14dp, for example scoreAvg "85" gives "85分" and scoringRate
            // "72" gives "72%".
            val title = if ("1" == item.useScore) "平均得分：" else "得分率："
            val valueTxt = if ("1" == item.useScore) item.scoreAvg else item.scoringRate
            val unit = if ("1" == item.useScore) "分" else "%"
            val textSize = if ("1" == item.useScore) 16f else 14f
            holder.setText(R.id.tv_proficiency, title)
            // A null or empty value shows a grey "--" at 14dp in either mode, with no unit.
            if (valueTxt.isNullOrEmpty()) {
                val tvProficiencyValue = holder.getView<TextView>(R.id.tv_proficiency_value)
                SpanUtils.with(tvProficiencyValue).append("--")
                    .setForegroundColor(ContextCompat.getColor(context, R.color.color_BBBBBB))
                    .setFontSize(SizeUtils.dp2px(14f)).create()
            } else {
                //等级
                val levelColor =
                    if (item.whetherScoringRateDLevel) R.color.color_red_f26363 else R.color.color_38C3A1
                // The flag colours both number and unit red, otherwise green; the font size
                // follows the unit append, so it styles the unit.
                val tvProficiencyValue = holder.getView<TextView>(R.id.tv_proficiency_value)
                SpanUtils.with(tvProficiencyValue).append(valueTxt ?: "")
                    .setForegroundColor(ContextCompat.getColor(context, levelColor))
                    .append(unit)
                    .setForegroundColor(ContextCompat.getColor(context, levelColor))
                    .setFontSize(SizeUtils.dp2px(textSize)).create()
            }
        } else {
            // setVisible(false) makes the views invisible rather than gone, so the row keeps its
            // layout space.
            holder.setVisible(R.id.tv_proficiency, false)
            holder.setVisible(R.id.tv_proficiency_value, false)
        }
        //状态
        when (item.reviewStatus) {
            // Each branch sets text, colour and background together so a reused row shows no
            // leftover styling; a reviewStatus other than 0, 1 or 2 matches no branch and leaves
            // the badge as it was last set.
            0 -> {
                //待批阅
                holder.setText(R.id.tv_State, "待批阅")
                holder.setTextColor(R.id.tv_State, ContextCompat.getColor(context, R.color.white))
                holder.setBackgroundResource(R.id.tv_State, R.drawable.bg_orange_rectangle)
            }
            1 -> {
                //已批阅
                holder.setText(R.id.tv_State, "已批阅")
                holder.setTextColor(
                    R.id.tv_State,
                    ContextCompat.getColor(context, R.color.color_808080)
                )
                // The transparent background replaces the orange drawable a reused row may still
                // carry from a pending item.
                holder.setBackgroundResource(R.id.tv_State, R.color.transparent)
            }
            2 -> {
                //未提交
                holder.setText(R.id.tv_State, "未提交")
                holder.setTextColor(
                    R.id.tv_State,
                    ContextCompat.getColor(context, R.color.color_red_f26363)
                )
                holder.setBackgroundResource(R.id.tv_State, R.color.transparent)
            }
        }
    }

    private fun matcherSearchText(color: Int, text: String, keyword: String): SpannableString {
        // Spans go on a new SpannableString; the text passed in is left as it is.
        val string = SpannableString(text)
        // Pattern.quote makes regex characters in the keyword literal, so "a.b" matches only
        // "a.b". "(?iu)" ignores case, also beyond ASCII.
        val pattern = Pattern.compile("(?iu)" + Pattern.quote(keyword))
        val matcher = pattern.matcher(text)
        // find resumes after the previous match, so matches never overlap: keyword "aa" in "aaa"
        // tints only 0 to 2, while "MATH" in "Math math" tints 0 to 4 and 5 to 9.
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            val span = ForegroundColorSpan(color)
            string.setSpan(span, start, end, 33)
        }
        return string
    }
}
