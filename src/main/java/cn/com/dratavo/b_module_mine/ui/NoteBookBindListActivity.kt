/*
 * Shows the students of a chosen class with each one's binding status for a chosen notebook.
 * Picking an item in the title popup stores the class and notebook and calls reqList. reqList
 * checks the network and the selection, then asks VMNoteBookBind for the list. createObserver
 * copies the view model's result into the list that the adapter draws from. A LiveBus refresh
 * event reloads the list without scrolling, and tapping a row opens the detail screen for that
 * student with the current notebook id.
 */
package cn.com.dratavo.b_module_mine.ui

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.ext.showEmpty
import cn.com.dratavo.a_common.app.ext.showLoading
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.app.widget.popup.NoteBookPopupWindow
import cn.com.dratavo.a_common.data.model.bean.NoteBookBindInfo
import cn.com.dratavo.a_common.data.model.bean.base.ClassBean
import cn.com.dratavo.a_common.data.model.bean.base.NoteBookBean
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_mine.R
import cn.com.dratavo.b_module_mine.viewmodel.VMNoteBookBind

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import me.hgj.jetpackmvvm.ext.util.toStringNotNull
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat
import me.hgj.jetpackmvvm.network.NetworkUtil

//笔记本绑定   列表

class NoteBookBindListActivity : BaseActivity<VMNoteBookBind>() {

    /**
     * The same list instance is passed to the adapter, so clearing it, refilling it and calling
     * notifyDataSetChanged is how new results reach the screen.
     */
    private val bindInfoList = arrayListOf<NoteBookBindInfo>()
    private val bindInfoAdapter = BindInfoAdapter(bindInfoList)
    /**
     * This stays null if applicationContext is null, and then tapping the title does nothing.
     */
    private var topClassListPopupWindow: NoteBookPopupWindow? = null
    /**
     * Both selections are set only by the popup callback, and reqList sends no request until both
     * are non-null.
     */
    var classBean: ClassBean? = null;
    var noteBook: NoteBookBean? = null;
    override fun layoutId() = R.layout.fragment_notebook_bind_list

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.app_common_back).setOnClickListenerNoRepeat {
            navUp()
        }
        findViewById<TextView>(R.id.tv_school_name).setOnClickListenerNoRepeat {
            topClassListPopupWindow?.showPopupWindow(findViewById<TextView>(R.id.tv_school_name))
        }
        topClassListPopupWindow =
            mActivity.applicationContext?.let {
                NoteBookPopupWindow(it, object : NoteBookPopupWindow.Callback {
                    // title is shown as the header text, then a scrolled-to-top reload runs for
                    // the new class and notebook pair.
                    override fun onResult(classBean: ClassBean, noteBook: NoteBookBean, title: String) {
                        this@NoteBookBindListActivity.classBean = classBean
                        this@NoteBookBindListActivity.noteBook = noteBook

                        findViewById<TextView>(R.id.tv_school_name).text = title
                        reqList()
                    }
                })
            }
        bindInfoAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            // The list element itself is changed before it is serialized, so the stored entry also
            // keeps the notebook id.
            val info = bindInfoList[position]
            info.noteBookId = noteBook?.noteBookId.toStringNotNull()
            bundle.putSerializable("item", info)
            navActivity(NoteBookBindDetailActivity::class.java, bundle)
        }
        findViewById<RecyclerView>(R.id.rv_student).adapter = bindInfoAdapter
        //绑定loadSir 视图
        initLoadSir(findViewById<RecyclerView>(R.id.rv_student))
        // The screen starts empty because there is no class or notebook to query until the popup
        // reports a selection.
        loadservice.showEmpty()

        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            reqList()
        }
    }

    /**
     * scrollTop is false only for the LiveBus refresh, which keeps the user's scroll position.
     */
    private fun reqList(scrollTop: Boolean = true) {
        if (!NetworkUtil.isNetworkAvailable(mActivity)) {
            ToastUtil.showShort(R.string.network_error)
            // Every early return clears the refresh spinner, or a pull-to-refresh would keep
            // spinning.
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            loadservice.showEmpty()
            return
        }
        // Before anything is picked, a pull-to-refresh lands here and only shows the empty view.
        if (classBean == null || noteBook == null) {
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            loadservice.showEmpty()
            return
        }
        if (scrollTop) {
            findViewById<RecyclerView?>(R.id.rv_student)?.scrollToPosition(0)
        }
        loadservice.showLoading()
        // The !! calls rely on the null check above, because mutable properties are not
        // smart-cast.
        mViewModel.selectListByClass(
            classBean!!.classOrGroupId,
            noteBook!!.noteBookId
        )

    }

    private class BindInfoAdapter(data: MutableList<NoteBookBindInfo>) :
        BaseQuickAdapter<NoteBookBindInfo, BaseViewHolder>(
            R.layout.fragment_notebook_bind_list_item,
            data
        ), LoadMoreModule {

        override fun convert(holder: BaseViewHolder, item: NoteBookBindInfo) {
            holder.setText(R.id.tv_stu_name, item.userName)
            holder.setText(R.id.tv_stu_number, item.idNumber)
            // TextUtils.isEmpty is true for both null and "", so a student without a bind id is
            // shown in red as not bound.
            if (TextUtils.isEmpty(item.userPrintBookBindId)) {
                holder.setText(R.id.tv_status, "未绑定")
                holder.setTextColor(
                    R.id.tv_status,
                    ContextCompat.getColor(context, R.color.color_red_f26363)
                )
            } else {
                // Any non-empty bind id counts as bound and is drawn in the normal dark text
                // colour.
                holder.setText(R.id.tv_status, "已绑定")
                holder.setTextColor(
                    R.id.tv_status,
                    ContextCompat.getColor(context, R.color.color_333)
                )
            }
        }

    }

    override fun createObserver() {
        LiveBus.get().subscribe("mine_refer_notebook_list", Boolean::class.java).observe(
            this
        ) {
            // Only a true value on this channel triggers a reload, and it keeps the current scroll
            // position.
            if (it) {
                reqList(false)
            }
        }

        mViewModel.bindListLiveData.observe(mActivity) {
            // The spinner is cleared for every result, whether it succeeded or failed.
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            if (it.isSuccess) {
                // A successful but empty result returns here before the list or the adapter is
                // touched.
                if (it.result?.userPrintBookBindDetailDTOList.isNullOrEmpty()) {
                    loadservice.showEmpty()
                    return@observe
                }
                loadservice.showSuccess()
                bindInfoList.clear()
                it.result?.userPrintBookBindDetailDTOList?.let { it1 ->
                    bindInfoList.addAll(
                        it1
                    )
                }
                bindInfoAdapter.notifyDataSetChanged()
            } else {
                // On failure the error message is shown and the view switches to empty.
                ToastUtil.showShort(it.errorMsg)
                loadservice.showEmpty()
            }
        }
    }


}
