/*
 * Shows a tappable list of third-party authentication entries and opens web authentication for the
 * chosen one. initData puts the empty view into its loading state and asks the fragment's VMLogin
 * for the list. createObserver then fills the adapter from authListLiveData, so rows appear only
 * once the view model posts a result. AuthListDialog uses the same row binding but requests the
 * list with false, where this page passes true.
 */
package cn.com.dratavo.b_module_login.ui.fragment

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.dratavo.a_common.app.widget.MiniEmptyView
import cn.com.dratavo.a_common.data.model.bean.AuthBean
import cn.com.dratavo.a_common.ui.base.BaseFragment
import cn.com.dratavo.b_module_login.R
import cn.com.dratavo.b_module_login.ui.activity.AuthLogin4WebActivity
import cn.com.dratavo.b_module_login.viewmodel.VMLogin
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 快速登录：列出各学校的统一认证入口，点选后进入网页认证
 */
class LoginByDzAiFragment : BaseFragment<VMLogin>() {

    /**
     * Glide.with is given the row's item view, so each icon load follows the lifecycle of the
     * screen that hosts that view.
     */
    private val authAdapter = object : BaseQuickAdapter<AuthBean, BaseViewHolder>(R.layout.fragment_dzai_login_list_item) {
        override fun convert(holder: BaseViewHolder, item: AuthBean) {
            holder.setText(R.id.tv_name, item.thirdPartyName)
            Glide.with(holder.itemView).load(item.iconUrl).into(holder.getView<ImageView>(R.id.iv_icon))
        }
    }

    override fun layoutId() = R.layout.fragment_dzai_login

    override fun initView(savedInstanceState: Bundle?) {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        recyclerView.adapter = authAdapter
        // The AuthBean is read from the adapter's current data at the clicked position and handed
        // to AuthLogin4WebActivity.
        authAdapter.setOnItemClickListener { _, _, position ->
            AuthLogin4WebActivity.launch(mActivity, authAdapter.data[position])
        }
    }

    override fun initData() {
        requireView().findViewById<MiniEmptyView>(R.id.emptyView).showLoading()
        mViewModel.getAuthList(true)
    }

    override fun createObserver() {
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // requireView() inside it always has a view to search. On failure the adapter keeps
        // whatever it held, and the empty view shows the error message.
        mViewModel.authListLiveData.observe(viewLifecycleOwner) {
            val emptyView = requireView().findViewById<MiniEmptyView>(R.id.emptyView)
            if (it.isSuccess) {
                authAdapter.setList(it.result)
                emptyView.handlerResult(it.result.size)
            } else {
                emptyView.showEmpty(it.errorMsg)
            }
        }
    }
}
