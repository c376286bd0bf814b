/*
 * Fetches a composition AI report and turns its commented sentences into indicator tabs. init
 * cancels any earlier load, shows loading, requests the report on IO and fills items, good
 * sentences first and then sentences to improve. Each sentence's index list names the article
 * blocks it belongs to. A tab click passes a block number to the callback, and updateIndex maps a
 * block number back to a tab.
 */
package cn.com.dratavo.a_common.ui.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.app.ext.tabNavigator
import cn.com.dratavo.a_common.app.widget.MiniEmptyView
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.AiReportBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lucode.hackware.magicindicator.MagicIndicator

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
    private var loadJob: Job? = null
    /**
     * Tab title paired with its sentence; a tab's position is its index in this list.
     */
    private val items = ArrayList<Pair<String, AiReportBean.AnalysisResult.SentenceItem>>()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_ai_report, this, true)
        emptyView = findViewById(R.id.emptyView)
        magicIndicator = findViewById(R.id.magic_indicator)
    }

    /** Loads the student's AI report for the question and builds the tabs. */
    fun init(homeworkId: String, questionId: String, studentId: String, callback: AiReportCallback) {
        this.callback = callback
        // Cleared before the new request, so earlier tabs are not shown while it loads.
        items.clear()
        magicIndicator.navigator = null
        emptyView.showLoading()
        // The earlier load is cancelled, and ensureActive after the request stops that cancelled
        // load from overwriting newer results.
        loadJob?.cancel()
        loadJob = MainScope().launch {
            val response = runCatching {
                withContext(Dispatchers.IO) {
                    HttpRequestManger.apiService.getCompositionAiReport(homeworkId, questionId, studentId)
                }
            }.getOrNull()
            ensureActive()
            val result = response?.result?.analysisResult
            // A failed or missing response shows the failure text. A successful one without
            // analysisResult shows the still-generating text.
            if (response == null || !response.isSuccess) {
                emptyView.showEmpty("请求失败")
                return@launch
            }
            if (result == null) {
                emptyView.showEmpty("正在生成AI点评内容...")
                return@launch
            }
            // Titles are numbered from 1 within each group. For example, two good sentences and
            // one to improve give three tabs, with the one to improve at position 2.
            result.goodSentence?.forEachIndexed { i, item -> items.add("好词句${i + 1}" to item) }
            result.optimized?.forEachIndexed { i, item -> items.add("待优化${i + 1}" to item) }
            emptyView.handlerResult(items.size)
            if (items.isNotEmpty()) showTabs()
        }
    }

    /** Selects the first tab whose sentence lies in the given article block (no callback). */
    fun updateIndex(index: Int) {
        // Picks the first tab whose sentence lists the block. If block 3 appears at positions 1
        // and 4, position 1 is selected; with no match nothing changes.
        val position = items.indexOfFirst { it.second.index.contains(index) }
        if (position >= 0) magicIndicator.onPageSelected(position)
    }

    private fun showTabs() {
        magicIndicator.navigator = tabNavigator(context, items.map { it.first }, R.color.color_38C3A1) { index ->
            magicIndicator.onPageSelected(index)
            // Reports the sentence's first block, or the tab position when the sentence lists no
            // block.
            callback?.onSelect(items[index].second.index.firstOrNull() ?: index)
        }
    }
}
