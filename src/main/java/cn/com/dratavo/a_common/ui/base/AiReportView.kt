package cn.com.dratavo.a_common.ui.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.app.widget.MiniEmptyView
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.AiReportBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * AI composition report panel (view_ai_report): one tab per commented sentence (good sentences, then
 * sentences to improve). Choosing a tab reports the article block to highlight; [updateIndex] selects
 * the tab of a block chosen in the page.
 */
class AiReportView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    interface AiReportCallback {
        fun onSelect(index: Int)
    }

    private val emptyView: MiniEmptyView
    private val magicIndicator: MagicIndicator
    private var callback: AiReportCallback? = null
    private val items = ArrayList<Pair<String, AiReportBean.AnalysisResult.SentenceItem>>()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_ai_report, this, true)
        emptyView = findViewById(R.id.emptyView)
        magicIndicator = findViewById(R.id.magic_indicator)
    }

    /** Loads the student's AI report for the question and builds the tabs. */
    fun init(homeworkId: String, questionId: String, studentId: String, callback: AiReportCallback) {
        this.callback = callback
        items.clear()
        magicIndicator.navigator = null
        emptyView.showLoading()
        MainScope().launch {
            val response = runCatching {
                withContext(Dispatchers.IO) {
                    HttpRequestManger.apiService.getCompositionAiReport(homeworkId, questionId, studentId)
                }
            }.getOrNull()
            val result = response?.result?.analysisResult
            if (response == null || !response.isSuccess) {
                emptyView.showEmpty("请求失败")
                return@launch
            }
            if (result == null) {
                emptyView.showEmpty("正在生成AI点评内容...")
                return@launch
            }
            result.goodSentence?.forEachIndexed { i, item -> items.add("好词句${i + 1}" to item) }
            result.optimized?.forEachIndexed { i, item -> items.add("待优化${i + 1}" to item) }
            emptyView.handlerResult(items.size)
            if (items.isNotEmpty()) showTabs()
        }
    }

    /** Selects the first tab whose sentence lies in the given article block (no callback). */
    fun updateIndex(index: Int) {
        val position = items.indexOfFirst { it.second.index.contains(index) }
        if (position >= 0) magicIndicator.onPageSelected(position)
    }

    private fun showTabs() {
        magicIndicator.navigator = CommonNavigator(context).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount() = items.size

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val titleView = CommonPagerTitleView(context)
                    titleView.setContentView(R.layout.view_tab_item)
                    val text = titleView.findViewById<TextView>(R.id.tv_value)
                    text.text = items[index].first
                    titleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun onSelected(index: Int, totalCount: Int) {
                            text.setTextColor(ContextCompat.getColor(context, R.color.color_38C3A1))
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            text.setTextColor(ContextCompat.getColor(context, R.color.color_808080))
                        }

                        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
                        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
                    }
                    titleView.setOnClickListener {
                        magicIndicator.onPageSelected(index)
                        callback?.onSelect(items[index].second.index.firstOrNull() ?: index)
                    }
                    return titleView
                }

                override fun getIndicator(context: Context): IPagerIndicator =
                    LinePagerIndicator(context).apply { setColors(ContextCompat.getColor(context, R.color.color_38C3A1)) }
            }
        }
    }
}
