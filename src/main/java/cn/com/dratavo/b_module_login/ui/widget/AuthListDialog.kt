/*
 * Shows the authentication entry list as a dialog, bound to the activity's VMLogin. The observer
 * on authListLiveData is registered once, in init, with the activity as its owner, so it lives as
 * long as the activity. Each show() puts the empty view into loading and requests the list again
 * before the dialog appears. Picking a row opens web authentication and closes the dialog.
 */
package cn.com.dratavo.b_module_login.ui.widget

import android.app.Dialog
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.dratavo.a_common.app.widget.MiniEmptyView
import cn.com.dratavo.a_common.data.model.bean.AuthBean
import cn.com.dratavo.b_module_login.R
import cn.com.dratavo.b_module_login.ui.activity.AuthLogin4WebActivity
import cn.com.dratavo.b_module_login.viewmodel.VMLogin
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 第三方登录：列出可认证的学校平台，点选后进入网页认证
 */
class AuthListDialog(private val activity: AppCompatActivity) : Dialog(activity) {

    /**
     * The view model is shared with the activity, so results requested here also reach any other
     * observer of the same authListLiveData.
     */
    private val viewModel by lazy { ViewModelProvider(activity).get(VMLogin::class.java) }

    private val authAdapter = object : BaseQuickAdapter<AuthBean, BaseViewHolder>(R.layout.view_dialog_auth_list_item) {
        override fun convert(holder: BaseViewHolder, item: AuthBean) {
            holder.setText(R.id.tv_name, item.thirdPartyName)
            Glide.with(holder.itemView).load(item.iconUrl).into(holder.getView<ImageView>(R.id.iv_icon))
        }
    }

    init {
        setContentView(R.layout.view_dialog_auth_list)
        // This is set after setContentView so the window spans the screen width and wraps its
        // content height.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = authAdapter
        }
        authAdapter.setOnItemClickListener { _, _, position ->
            AuthLogin4WebActivity.launch(activity, authAdapter.data[position])
            // The dialog is dismissed after launching, so it is gone when the user comes back.
            dismiss()
        }
        viewModel.authListLiveData.observe(activity) {
            val emptyView = findViewById<MiniEmptyView>(R.id.emptyView)
            if (it.isSuccess) {
                authAdapter.setList(it.result)
                emptyView.handlerResult(it.result.size)
            } else {
                emptyView.showEmpty(it.errorMsg)
            }
        }
    }

    /** Loads the list afresh each time the dialog opens. */
    override fun show() {
        // Loading is shown before the request, so the empty view stays in its loading state until
        // the observer handles the new result.
        findViewById<MiniEmptyView>(R.id.emptyView).showLoading()
        viewModel.getAuthList(false)
        super.show()
    }
}
