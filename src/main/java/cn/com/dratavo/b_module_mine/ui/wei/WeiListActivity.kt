/*
 * Shows a paged list of the user's micro-lecture records, where each row can be opened, shared, or
 * used to view its linked question. MySwipeRefreshLayout drives the paging: it asks
 * mViewModel.reqWeiList for a page number, and each result arriving on weiListLiveData is handed
 * back to the layout together with weiList and the adapter. Two LiveBus keys scroll the list to
 * the top and start a fresh refresh. The adapter is built on the same weiList instance, so click
 * positions index into the data being shown.
 */
package cn.com.dratavo.b_module_mine.ui.wei

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.util.DatetimeUtil
import cn.com.dratavo.a_common.app.util.GsonUtils
import cn.com.dratavo.a_common.app.widget.recyclerview.MySwipeRefreshLayout
import cn.com.dratavo.a_common.data.model.bean.H5ItemBean
import cn.com.dratavo.a_common.data.model.bean.WeiInfo
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.a_common.ui.base.WebSingleDetailActivity
import cn.com.dratavo.b_module_mine.R
import cn.com.dratavo.b_module_mine.viewmodel.VMWei

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

/**
 * description 微课列表
 */

class WeiListActivity : BaseActivity<VMWei>() {

    /**
     * weiList is the one list backing the adapter, so weiList[position] in the item click refers
     * to the row that was tapped.
     */
    private val weiList = arrayListOf<WeiInfo>()
    private val weiListAdapter = WeiListAdapter(weiList)

    override fun layoutId(): Int = R.layout.fragment_wei_list

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("微课记录")

        val tvSend = findViewById<TextView>(R.id.tv_send)
        tvSend.setOnClickListenerNoRepeat {
            navActivity(WeiRecordActivity::class.java)
        }

        weiListAdapter.setOnItemClickListener { adapter, view, position ->
           WeiDetailActivity.launch(mActivity,weiList[position].microlectureId)
        }

        val swipeRefresh = findViewById<MySwipeRefreshLayout>(R.id.swipeRefresh)
        val rvMessage = findViewById<RecyclerView>(R.id.rv_message)
        // On each load the layout passes its page number, which is forwarded to reqWeiList.
        swipeRefresh.init(rvMessage, weiListAdapter, false) { pageNo -> mViewModel.reqWeiList(pageNo) }
    }

    override fun createObserver() {
        // Only a true value scrolls to the top and refreshes; false is ignored.
        LiveBus.get().subscribe<Boolean>("mine_wei_refer_list").observe(this, Observer {
            if(it){
                findViewById<RecyclerView>(R.id.rv_message)?.scrollToPosition(0)
                val swipeRefresh = findViewById<MySwipeRefreshLayout>(R.id.swipeRefresh)
                swipeRefresh.onRefresh()
            }
        })

        //微课绑定知识点成功之后刷新
        LiveBus.get().subscribe<Boolean>("wei_topic_bind_success").observe(this, Observer {
            // This reacts the same way as the list-refresh key; the == true check also ignores
            // false.
            if(it == true){
                findViewById<RecyclerView>(R.id.rv_message)?.scrollToPosition(0)
                val swipeRefresh =  findViewById<MySwipeRefreshLayout>(R.id.swipeRefresh)
                swipeRefresh.onRefresh()
            }
        })

        mViewModel.weiListLiveData.observe(this, Observer {
            val swipeRefresh =  findViewById<MySwipeRefreshLayout>(R.id.swipeRefresh)
            // The page result goes to handlerPageListResult together with weiList and the adapter,
            // so the layout updates both.
            swipeRefresh.handlerPageListResult(weiList, weiListAdapter, it)
        })
    }



    @Suppress("DEPRECATION")
    class WeiListAdapter(data: MutableList<WeiInfo>) :
        BaseQuickAdapter<WeiInfo, BaseViewHolder>(R.layout.fragment_wei_list_item, data),
        LoadMoreModule {

        override fun convert(holder: BaseViewHolder, item: WeiInfo) {

            holder.setText(R.id.tv_title,item.microlectureName)
            holder.setText(R.id.tv_time,DatetimeUtil.formatTime(item.createtime, keepSecond = true))

            val tvAboutTopic = holder.getView<TextView>(R.id.tv_about_topic)
            // The topic row is hidden when there are no topics; for topics A and B the text reads
            // 关联知识点：【A】、【B】.
            tvAboutTopic.visibility = if(item.resMicroLectureTopicDTOS.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvAboutTopic.text = "关联知识点："+ item.resMicroLectureTopicDTOS?.joinToString("、"){ "【${it.topicName}】" }

            val tvAboutQuestion = holder.getView<TextView>(R.id.tv_about_question)
            tvAboutQuestion.visibility = if(item.hwQuestionMicrolectureDTOList.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvAboutQuestion.text = "查看关联试题"
            // Only the first linked question is used.
            tvAboutQuestion.setOnClickListenerNoRepeat {
                try {
                    val extendInfo = item.hwQuestionMicrolectureDTOList?.get(0)?.extendInfo

                    // If extendInfo does not parse to an H5ItemBean, one is built from that
                    // question's homeworkId and questionId, with "" standing in for a missing
                    // value.
                    val h5ItemBean = GsonUtils.jsonToBean(extendInfo, H5ItemBean::class.java) ?: run {
                        val homeworkId = item.hwQuestionMicrolectureDTOList?.get(0)?.homeworkId ?: ""
                        val questionId = item.hwQuestionMicrolectureDTOList?.get(0)?.questionId ?: ""

                        H5ItemBean(homeworkId = homeworkId, questionId = questionId)
                    }

                    WebSingleDetailActivity.launch(context, h5ItemBean)
                } catch (e: Exception) {
                    // Any exception while building the bean or launching the page is printed, and
                    // the click has no further effect.
                    e.printStackTrace()
                }
            }

            // Share opens WeiDetailShareActivity with this row's microlectureId.
            holder.getView<View>(R.id.tv_share).setOnClickListenerNoRepeat { WeiDetailShareActivity.launch(context,item.microlectureId) }
        }
    }
}
