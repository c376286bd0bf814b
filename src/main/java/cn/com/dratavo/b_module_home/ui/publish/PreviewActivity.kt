/*
 * Shows a list of homework preview images. launch puts a list of strings into the intent. initView
 * passes it to the view model's getPreviewList and shows the loading state, and createObserver
 * turns the returned result into image URLs. The adapter is built over the same URL list the
 * observer clears and refills. Each row draws one URL as a full-width image.
 */
package cn.com.dratavo.b_module_home.ui.publish

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import cn.com.dratavo.a_common.app.config.HttpConfig
import cn.com.dratavo.a_common.app.ext.loadUrl
import cn.com.dratavo.a_common.app.ext.showError
import cn.com.dratavo.a_common.app.ext.showLoading
import cn.com.dratavo.a_common.data.model.bean.publish.HomeworkPreviewBean
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_home.R
import cn.com.dratavo.b_module_home.viewmodel.VMPublishHomework
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * @description 作业预览界面
 *
 */

class PreviewActivity : BaseActivity<VMPublishHomework>() {
    private val homeworkPreviewUrlList = arrayListOf<String>()
    /**
     * Built over homeworkPreviewUrlList, the same list the observer clears and refills before
     * calling setList.
     */
    private val listAdapter = ListAdapter(homeworkPreviewUrlList)

    override fun layoutId(): Int = R.layout.fragment_publish_homework_preview

    override fun initView(savedInstanceState: Bundle?) {
        val list = intent?.getSerializableExtra("list") as ArrayList<String>
        initTitleBar("作业预览")
        initLoadSir(findViewById<RecyclerView>(R.id.rv_homework))
        findViewById<RecyclerView>(R.id.rv_homework).adapter = listAdapter

        // The loading state stays until homeworkPreviewListLiveData reports back in
        // createObserver, which shows either the error message or success.
        loadservice.showLoading()
        mViewModel.getPreviewList(list)
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.homeworkPreviewListLiveData.observe(this) { data ->
            if (!data.isSuccess) {
                loadservice.showError(data.errorMsg)
                return@observe
            }
            loadservice.showSuccess()
            // Cleared first so a repeated result replaces the list instead of adding to it. For
            // each result item, paper page images come before answer card images, and pages whose
            // imageUrl is null or empty are skipped. Example: one item with two paper pages and
            // one card page gives three URLs in that order.
            homeworkPreviewUrlList.clear()
            for (item in data.result) {
                //添加图片信息
                item.paperPageInfos?.let { list ->
                    for (page in list) {
                        if (!TextUtils.isEmpty(page.imageUrl)) homeworkPreviewUrlList.add(page.imageUrl)
                    }
                }
                //添加答题卡信息
                item.cardPageInfos?.let { list ->
                    for (page in list) {
                        if (!TextUtils.isEmpty(page.imageUrl)) homeworkPreviewUrlList.add(page.imageUrl)
                    }
                }
            }
            listAdapter.setList(homeworkPreviewUrlList)
        }

    }

    companion object {
        fun launch(context: Context, list: ArrayList<String>) {
            Intent(context, PreviewActivity::class.java).run {
                putExtra("list", list)
                context.startActivity(this)
            }
        }
    }

    class ListAdapter(data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_publish_homework_preview, data) {

        override fun convert(holder: BaseViewHolder, item: String) {
            val llImage = holder.getView<LinearLayout>(R.id.ll_image)
            // Rows are recycled, so the ImageView added by an earlier bind is removed before a new
            // one is added.
            llImage.removeAllViews()
            val imageView = ImageView(llImage.context)
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. With adjustViewBounds, the height
            // follows the image's aspect ratio at full width.
            imageView.layoutParams = LinearLayout.LayoutParams(-1, -2)
            imageView.adjustViewBounds = true
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            llImage.addView(imageView)
            imageView.loadUrl(HttpConfig.fullUrl(item))
        }
    }
}
