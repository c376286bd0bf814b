/*
 * Fills a scrolling header with data from a HomeworkDetailBean. It inflates one of two layouts
 * depending on ENV.isBigSize and then shows a report row (level, score or rate, time), a
 * teacher-comment block, a six-column question grid and revision-status icons. Clicks on the
 * comment block and on grid cells are not handled here; they are posted as LiveBus events for
 * other code to act on. updateUI re-reads the whole bean, so a caller can assign a new
 * homeworkDetailBean and call it again. Sizing and filling the comment image are separate public
 * calls: updateTopAppraiseFrame and updateTopAppraiseBitmap.
 */
package cn.com.dratavo.b_module_home.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.ext.setDrawableLeft
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean
import cn.com.dratavo.b_module_home.R
import cn.com.dratavo.b_module_home.adapter.DotPreVieHeaderAdapter

import me.hgj.jetpackmvvm.ext.util.formatScore
import me.hgj.jetpackmvvm.ext.util.toFloatOrZero
import me.hgj.jetpackmvvm.ext.util.toStringNotNull
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

/**
 * The bean is a required constructor argument because init renders it straight away through
 * updateUI.
 */
class DotHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int? = 0,
    var homeworkDetailBean: HomeworkDetailBean
) : ScrollView(context, attrs, defStyle!!) {

    private var adapter: DotPreVieHeaderAdapter? = null
    /**
     * Item layout for the question grid cells, handed to DotPreVieHeaderAdapter.
     */
    private var layoutId = 0

    init {
        if (ENV.isBigSize) LayoutInflater.from(context)
            .inflate(R.layout.view_dot_preivew_head_egg_size2, this, true)
        else LayoutInflater.from(context)
            .inflate(R.layout.view_dot_preivew_head, this, true)
        // This must be set before updateUI on the next line, because updateTopQuestionList passes
        // layoutId to the adapter.
        layoutId =
            if (ENV.isBigSize) R.layout.item_dot_pre_header_item_big_size2 else R.layout.item_dot_pre_header_item
        updateUI()
        // Tapping the level label only opens a LevelDialog; it does not change any data.
        findViewById<TextView>(R.id.tv_level_label).setOnClickListenerNoRepeat {
            val levelDialog = LevelDialog(context)
            levelDialog.show()
        }
    }

    fun updateUI() {
        updateTopReportView()
        updateTopAppraiseView()
        updateTopQuestionList()
        homeworkDetailBean.taskInfo?.reviseStatus?.let { updateFixStatus(it) }
    }

    private fun updateTopReportView() {
        val tvLevel = findViewById<TextView>(R.id.tv_level)
        // An empty string or "-1" counts as missing and shows "--", and so does a null anywhere in
        // the chain. The fields below follow the same rule.
        tvLevel.text =
            homeworkDetailBean.appraise?.appraiseInfo?.levelName?.takeIf { it.isNotEmpty() && it != "-1" }
                ?: "--"
        val llRightRate = findViewById<LinearLayout>(R.id.ll_right_rate)
        // homeworkType "2" hides the rate block, and updateTopQuestionList hides the question grid
        // for that type as well.
        llRightRate.visibility =
            if (homeworkDetailBean.base?.homeworkType == "2") View.GONE else View.VISIBLE
        // When useScore is "1", reviewScore is formatted and given a 分 suffix. Otherwise rate gets
        // a "%" suffix, so "85" shows as "85%", and the label switches to match.
        if (homeworkDetailBean.reportInfo?.useScore == "1") {
            findViewById<TextView>(R.id.tv_right_rate).text =
                homeworkDetailBean.reportInfo?.reviewScore?.takeIf { it.isNotEmpty() && it != "-1" }
                    ?.formatScore()?.plus("分") ?: "--"
            findViewById<TextView>(R.id.tv_right_rate_label).text = "得分"
        } else {
            findViewById<TextView>(R.id.tv_right_rate).text =
                homeworkDetailBean.reportInfo?.rate?.takeIf { it.isNotEmpty() && it != "-1" }
                    ?.plus("%") ?: "--"
            findViewById<TextView>(R.id.tv_right_rate_label).text = "得分率"
        }
        val tvTotalTime = findViewById<TextView>(R.id.tv_total_time)
        // A costTime of "12" shows as "12min".
        tvTotalTime.text =
            homeworkDetailBean.reportInfo?.costTime?.takeIf { it.isNotEmpty() && it != "-1" }
                ?.plus("min") ?: "--"
    }

    private fun updateTopAppraiseView() {
        val level = homeworkDetailBean.appraise?.appraiseInfo?.level.toStringNotNull()
        val content = homeworkDetailBean.appraise?.appraiseInfo?.content.toStringNotNull()
        val isPic = homeworkDetailBean.appraise?.pageAreaList?.isNotEmpty() == true

        // With no comment text the button reads 添加评价 and uses the add icon. With text it reads
        // 修改评价 and uses the modify icon. The content view below is hidden in the empty case.
        if (TextUtils.isEmpty(content)) {
            findViewById<TextView>(R.id.tv_comment_add).text =
                "添加评价"
            findViewById<TextView>(R.id.tv_comment_add).setDrawableLeft(
                if (ENV.isBigSize) R.mipmap.ic_comment_add_size2 else R.mipmap.ic_comment_add
            )
        } else {
            findViewById<TextView>(R.id.tv_comment_add).text =
                "修改评价"
            findViewById<TextView>(R.id.tv_comment_add).setDrawableLeft(
                if (ENV.isBigSize) R.mipmap.ic_comment_modify_size2 else R.mipmap.ic_comment_modify
            )
        }

        findViewById<TextView>(R.id.tv_comment_content).apply {
            visibility = if (TextUtils.isEmpty(content)) View.GONE else View.VISIBLE
            text = content
        }
        // The image is visible only when the appraise has page areas; updateTopAppraiseFrame
        // forces it visible later regardless.
        findViewById<ImageView>(R.id.iv_comment_img).visibility =
            if (isPic) View.VISIBLE else View.GONE
        findViewById<ConstraintLayout>(R.id.ll_comment).setOnClickListenerNoRepeat {
            // Posts the appraise object, which may be null, under the "homework_detail_click_seq"
            // key.
            LiveBus.get()
                .postEvent(
                    "homework_detail_click_seq",
                    homeworkDetailBean.appraise
                )
        }
    }

    fun updateTopAppraiseFrame(teacherAppraiseArea: HomeworkDetailBean.PageArea) {
        findViewById<ImageView>(R.id.iv_comment_img).visibility = View.VISIBLE
        val iv = findViewById<ImageView>(R.id.iv_comment_img)
        // post defers the work until after layout, so iv.width has a measured value. The height
        // keeps the area's aspect ratio: a 600px-wide view with an 800x400 area gets 600*400/800 =
        // 300px.
        iv.post {
            val param = iv.layoutParams
            param.height =
                (iv.width * teacherAppraiseArea.height.toFloatOrZero() / teacherAppraiseArea.width.toFloatOrZero()).toInt()
            iv.layoutParams = param
        }
    }

    fun updateTopAppraiseBitmap(bitmap: Bitmap? =null) {
        // A null bitmap leaves whatever image is already shown.
        bitmap?.let {
            findViewById<ImageView>(R.id.iv_comment_img).setImageBitmap(bitmap)

        }
    }

    private fun updateTopQuestionList() {
        if (!homeworkDetailBean.questionList.isNullOrEmpty() && homeworkDetailBean.base?.homeworkType != "2") {
            findViewById<TextView>(R.id.tv_result).visibility = View.VISIBLE
            val rv = findViewById<RecyclerView>(R.id.recyclerView)
            rv.visibility = View.VISIBLE
            val rvParam = rv.layoutParams
            // The row height is 70dp, doubled in big-size mode.
            val itemHeight = context.resources.getDimension(R.dimen.dp_70).toInt()
                .run { if (ENV.isBigSize) this * 2 else this }
            // (size + 5) / 6 rounds up to whole rows of six, so 13 questions give 18 / 6 = 3 rows
            // and a height of 3 * itemHeight. The grid is therefore sized to fit every row.
            rvParam.height = ((homeworkDetailBean.questionList!!.size + 5) / 6) * itemHeight
            rv.layoutParams = rvParam
            // Each call builds a new adapter that replaces the previous one.
            adapter = DotPreVieHeaderAdapter(homeworkDetailBean.questionList!!, layoutId)
            rv.layoutManager = GridLayoutManager(context, 6, RecyclerView.VERTICAL, false)
            // 设置适配器
            rv.adapter = adapter
            // The clicked position indexes the same questionList the adapter received, and that
            // question is posted under "homework_detail_seq_scroll_by_click".
            adapter?.setOnItemClickListener { _, _, position ->
                LiveBus.get()
                    .postEvent(
                        "homework_detail_seq_scroll_by_click", homeworkDetailBean.questionList!![position]
                    )
            }
        } else {
            findViewById<TextView>(R.id.tv_result).visibility = View.GONE
            findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
        }
    }

    /**
     * "1" or "2" shows the to-do icon, "3" shows the passed icon, and any other value hides both.
     * updateUI calls this only for a non-null status, so a null status leaves both icons as they
     * were.
     */
    fun updateFixStatus(reviseStatus: String) {
        findViewById<ImageView>(R.id.iv_fix_status_todo).visibility =
            if (reviseStatus == "1" || reviseStatus == "2") View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.iv_fix_status_passed).visibility =
            if (reviseStatus == "3") View.VISIBLE else View.GONE
    }
}
