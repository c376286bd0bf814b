/*
 * Lists the topics loaded by the view model, lets the user select topics and filter them by name,
 * and on confirm writes the selection into CacheUtil and posts a refresh event. allDataList keeps
 * every loaded topic. dataList is the filtered copy handed to the adapter. Both lists share the
 * same TopicBean objects, so isSelected is the one selection state read by the counter, reset and
 * confirm. Topics whose ids are already in CacheUtil.wrongTopicIds arrive preselected, so
 * confirmed choices reappear when the screen is reopened.
 */
package cn.com.dratavo.b_module_wrongquestion2.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.ext.afterTextChange
import cn.com.dratavo.a_common.app.ext.showEmpty
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.data.model.bean.TopicBean
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_wrongquestion2.R
import cn.com.dratavo.b_module_wrongquestion2.adapter.KnowledgePointsAdapter
import cn.com.dratavo.b_module_wrongquestion2.viewmodel.VmWrong

import com.blankj.utilcode.util.KeyboardUtils

import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

class KnowledgePointsActivity : BaseActivity<VmWrong>() {

    private var knowledgePointsAdapter: KnowledgePointsAdapter? = null
    /**
     * Handed to the adapter once, so loading and searching change it in place and then call
     * notifyDataSetChanged instead of replacing it.
     */
    private var dataList = ArrayList<TopicBean>()
    private var searchResultList = ArrayList<TopicBean>()
    private var allDataList = ArrayList<TopicBean>()
    /**
     * Last query read from the search box. An empty string means no filter.
     */
    private var tvSearchName = ""
    override fun layoutId(): Int {
        return R.layout.fragment_knowledge_point_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The adapter is attached before loadsir wraps the RecyclerView and before the request
        // starts, so the observer's notifyDataSetChanged reaches an attached adapter.
        initAdapter()
        setOnClick()
        initLoadSir(findViewById<RecyclerView>(R.id.recyclerView))
        mViewModel.wrongTopicList()
    }

    private fun setOnClick() {
        // The three buttons share one debounced handler that branches on which view was clicked.
        setOnclickNoRepeat(findViewById<TextView>(R.id.tv_cancel),findViewById<TextView>(R.id.tv_reset),findViewById<TextView>(R.id.tv_confirm)){
            if (it==findViewById<TextView>(R.id.tv_cancel)){
                finish()
            }else if (it==findViewById<TextView>(R.id.tv_reset)){
                // Clears the selection on every loaded topic, not only the rows visible under the
                // current filter, and drops the count from the confirm label.
                allDataList.forEach { bean -> bean.isSelected = false }
                knowledgePointsAdapter?.setReset()
                findViewById<TextView>(R.id.tv_confirm).text = "确定"
            }else if (it==findViewById<TextView>(R.id.tv_confirm)){
                // The cache is rebuilt from allDataList, so rows hidden by the current
                // search are read too.
                CacheUtil.wrongTopicIds.clear()
                CacheUtil.wrongTopicList.clear()
                allDataList.forEach {bean->
                    if (bean.isSelected){
                        CacheUtil.wrongTopicIds.add(bean.id)
                        CacheUtil.wrongTopicList.add(bean)
                    }
                }
                // Listeners of this key are told to refresh before the screen closes.
                LiveBus.get().postEvent("wrong_tab_list_refer", true)
                finish()
            }
        }
        findViewById<ImageView>(R.id.iv_clear).setOnClickListenerNoRepeat {
            findViewById<EditText>(R.id.et_search).setText("")
        }
        // Every edit reruns the filter. Tapping iv_clear calls setText(""), which lands here,
        // hides the clear icon and restores the full list.
        findViewById<EditText>(R.id.et_search).afterTextChange {
            findViewById<ImageView>(R.id.iv_clear).isVisible = !TextUtils.isEmpty(it.toString())
            search4LocalData()
        }
        // The search key also runs the filter and hides the keyboard. Returning true consumes that
        // action, and other actions fall through with false.
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search4LocalData()
                KeyboardUtils.hideSoftInput(mActivity)
                return@setOnEditorActionListener true
            }
            false
        }
    }
    private fun initAdapter() {
        knowledgePointsAdapter = KnowledgePointsAdapter(dataList).apply {
            setOnItemClickListener { adapter, view, position ->
                knowledgePointsAdapter?.setCheck(position)
                // The count is recomputed from allDataList after each toggle. With 3 selected rows
                // the label gets "(3)"; with none it drops the count.
                var num = 0
                allDataList.forEach {
                    if (it.isSelected){
                        num++
                    }
                }
                findViewById<TextView>(R.id.tv_confirm).text = if(num > 0){"确定($num)"}else{"确定"}
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = knowledgePointsAdapter
    }
    override fun createObserver() {
        mViewModel.wrongTopicListLiveData.observe(mActivity, Observer {
            // A failed or empty result shows the empty state and leaves both lists unchanged.
            if (it.isSuccess && it.result.size > 0) {
                loadservice.showSuccess()
                val mList =it.result
                mList.forEach {useRecord->
                    CacheUtil.wrongTopicIds.forEach {
                        if(useRecord.id == it){
                            useRecord.isSelected = true
                        }
                    }
                }
                // Results are appended to both lists, not swapped in.
                dataList.addAll(mList)
                allDataList.addAll(mList)
                knowledgePointsAdapter?.notifyDataSetChanged()
            } else {
                loadservice.showEmpty()
            }
        })
    }
    private fun search4LocalData(){
        tvSearchName = findViewById<EditText>(R.id.et_search).text.toString()
        searchResultList.clear()
        allDataList.forEach {
            // The match is case-sensitive and topics with a null name never match. The query
            // "frac" keeps "fractions" but drops "Fractions".
            if(it.name?.contains(tvSearchName) == true){
                searchResultList.add(it)
            }
        }
        dataList.clear()
        // The empty-query branch copies allDataList, so topics with a null name reappear once the
        // box is cleared.
        if (tvSearchName.isNotEmpty()){
            knowledgePointsAdapter?.setSearchText(tvSearchName)
            dataList.addAll(searchResultList)
        }else{
            knowledgePointsAdapter?.setSearchText(tvSearchName)
            dataList.addAll(allDataList)
        }
        knowledgePointsAdapter?.notifyDataSetChanged()
        // An empty state here means nothing matched, but it looks the same as when nothing was
        // loaded.
        if(dataList.isEmpty()){
            loadservice.showEmpty()
        }else{
            loadservice.showSuccess()
        }
    }
}
