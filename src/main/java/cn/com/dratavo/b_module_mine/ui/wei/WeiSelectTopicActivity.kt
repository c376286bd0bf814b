/*
 * Lets the user choose which topics to bind to one micro-lecture, starting from the topics already
 * bound to it. initView reads the WeiInfo extra, seeds selectTopicIds and requests the topic list.
 * The list observer marks the preselected items and fills both allDataList, the full set, and
 * dataList, the rows shown. Searching refills dataList from allDataList without a new request, and
 * the selection flags live on TopicBean objects that both lists share, so updateNum and confirm
 * read allDataList. confirm sends a clear or a bind request, and the bind-result observer closes
 * the screen on success.
 */
package cn.com.dratavo.b_module_mine.ui.wei

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo

import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.ext.afterTextChange
import cn.com.dratavo.a_common.app.ext.showEmpty
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.data.model.bean.TopicBean
import cn.com.dratavo.a_common.data.model.bean.WeiInfo
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_mine.R
import cn.com.dratavo.b_module_mine.viewmodel.VmWeiTopic

import com.blankj.utilcode.util.KeyboardUtils

import kotlinx.android.synthetic.main.activity_weike_topic_list.*

import me.hgj.jetpackmvvm.ext.util.toStringNotNull
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

/**
 * description :选择绑定题目
 */
class WeiSelectTopicActivity : BaseActivity<VmWeiTopic>() {

    companion object {
        /**
         * The empty ids are only defaults; initView replaces them when the lecture already has a
         * bound topic.
         */
        fun launch(context: Context, weiInfo: WeiInfo, lessonDefId:String="",periodId:String="") {
            context.apply {
                val intent = Intent(this, WeiSelectTopicActivity::class.java)
                intent.putExtra("weiInfo", weiInfo)
                intent.putExtra("lessonDefId", lessonDefId)
                intent.putExtra("periodId", periodId)
                startActivity(intent)
            }

        }
    }

    private var weiSelectTopicAdapter: WeiSelectTopicAdapter? = null

    override fun layoutId() = R.layout.activity_weike_topic_list

    private var weiId = ""

    private var lessonDefId = ""

    private var periodId = ""

    private var tvSearchName = ""

    private var dataList = ArrayList<TopicBean>()

    private var allDataList = ArrayList<TopicBean>()

    /**
     * Seeded from the lecture's existing bindings so those rows start checked; confirm rebuilds it
     * from the flags.
     */
    private var selectTopicIds = ArrayList<String>()
    override fun initView(savedInstanceState: Bundle?) {
        val weiInfo = intent?.getSerializableExtra("weiInfo") as WeiInfo?
        weiId = weiInfo?.microlectureId.toStringNotNull()

        lessonDefId = intent?.getStringExtra("lessonDefId") ?: ""
        periodId = intent?.getStringExtra("periodId") ?: ""
        // The first bound topic's lessonDefId and periodId override the extras, so the list loads
        // for the same lesson and period as the current bindings.
        if (weiInfo != null && weiInfo.resMicroLectureTopicDTOS?.firstOrNull() != null) {
            lessonDefId = weiInfo.resMicroLectureTopicDTOS?.firstOrNull()?.lessonDefId ?: ""
            periodId = weiInfo.resMicroLectureTopicDTOS?.firstOrNull()?.periodId ?: ""
        }
        weiInfo?.resMicroLectureTopicDTOS?.map {
            selectTopicIds.add(it.topicId)
        }
        initAdapter()
        setOnClick()
        initLoadSir(recyclerView)
        //第一次进入页面的时候显示加载中的效果
        showLoading()
        mViewModel.wrongTopicList(lessonDefId, periodId, "")
    }

    /**
     * 点击事件
     */
    private fun setOnClick() {
        tv_cancel.setOnClickListenerNoRepeat {
            finish()
        }
        tv_reset.setOnClickListenerNoRepeat {
            // Clears every loaded topic, including rows hidden by a search. The adapter's setReset
            // also drops its highlight key, but the search box keeps its text.
            allDataList.map {
                it.isSelected = false
            }
            weiSelectTopicAdapter?.setReset()

            updateNum()
        }
        tv_confirm.setOnClickListenerNoRepeat {
            confirm()
        }
        //清空搜索内容
        iv_clear.setOnClickListenerNoRepeat {
            et_search.setText("")
        }
        //输入框搜索
        et_search.afterTextChange {
            iv_clear.visibility = if (!TextUtils.isEmpty(it.toString())) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Filters on every edit, so the rows follow each keystroke.
            search4LocalData()
        }
        et_search.setOnEditorActionListener { _, actionId, _ ->
            //搜索功能
            when (actionId) {
                // Reruns the filter and hides the keyboard; returning true consumes the search
                // key, and any other action falls through.
                EditorInfo.IME_ACTION_SEARCH -> {
                    search4LocalData()
                    KeyboardUtils.hideSoftInput(mActivity)
                    true
                }
                else -> false
            }

        }

    }

    /**
     * 初始化题目列表的Adapter
     */
    private fun initAdapter() {
        weiSelectTopicAdapter = WeiSelectTopicAdapter(dataList)

        // The toggled TopicBean is also held in allDataList, so updateNum counts it at once.
        weiSelectTopicAdapter?.setOnItemClickListener { _, _, position ->
            weiSelectTopicAdapter?.setCheck(position)
            updateNum()
        }
        recyclerView.adapter = weiSelectTopicAdapter
    }

    override fun createObserver() {
        mViewModel.weiTopicListLiveData.observe(mActivity) {
            if (it.isSuccess && it.result.size > 0) {
                loadservice.showSuccess()
                // For example, ids [a, c] with results a, b, c check a and c. Results are appended
                // to both lists rather than replacing them.
                it.result.map { item ->
                    selectTopicIds.map { sid ->
                        if (item.id == sid) {
                            item.isSelected = true
                        }
                    }
                }
                dataList.addAll(it.result)
                allDataList.addAll(it.result)
                weiSelectTopicAdapter?.notifyDataSetChanged()
                updateNum()
            } else {
                loadservice.showEmpty()
            }
        }

        mViewModel.weiTopicBindResultLiveData.observe(this) {
            if (it.isSuccess) {
                // Posts wei_topic_bind_success for any listener, then closes; on failure the
                // screen stays open and shows the error.
                LiveBus.get().postEvent("wei_topic_bind_success", true)
                this.finish()
            } else {
                ToastUtil.show(it.errorMsg)
            }
        }
    }

    /**
     * 过滤原先列表中的数据
     * 本地搜索数据
     */
    private fun search4LocalData() {
        tvSearchName = et_search.text.toString()

        // This is a case-sensitive substring match: the key ab keeps xAbab but not xAB, while the
        // adapter's case-insensitive highlight then tints both Ab and ab. Topics with a null name
        // never match.
        val searchKeyWordList = allDataList.filter { it.name?.contains(tvSearchName) == true }

        dataList.clear()

        if (tvSearchName.isNotEmpty()) {
            // The key is set before notifyDataSetChanged so that the rebound rows use it.
            weiSelectTopicAdapter?.setSearchText(tvSearchName)
            dataList.addAll(searchKeyWordList)
        } else {
            weiSelectTopicAdapter?.setSearchText(tvSearchName)
            dataList.addAll(allDataList)
        }

        weiSelectTopicAdapter?.notifyDataSetChanged()
        if (dataList.isEmpty()) {
            loadservice.showEmpty()
        } else {
            loadservice.showSuccess()
        }
    }

    /**
     * Counts over allDataList so that checks hidden by a search still count; three checked topics
     * give 确定(3).
     */
    private fun updateNum() {
        var num = 0
        allDataList.map {
            if (it.isSelected) {
                num++
            }
        }
        tv_confirm.text = if (num > 0) "确定($num)" else "确定"
    }

    /**
     * Topics hidden by a search are still sent. With none checked, it calls clearTopic instead of
     * binding an empty list.
     */
    private fun confirm() {
        selectTopicIds.clear()
        allDataList.map {
            if (it.isSelected) {
                selectTopicIds.add(it.id)
            }
        }
        if (selectTopicIds.isEmpty()) {
            mViewModel.clearTopic(weiId)
        } else {
            mViewModel.bingTopic(weiId, selectTopicIds)
        }

    }
}
