/*
 * Shows the details of one question in a web page and lets the user step back and forth through a
 * list of question items passed in the launching intent. A bottom slide drawer holds preview
 * images that the page sends in. launch puts the list, start position and type into the intent,
 * and initView reads them back, wires up the views and the drawer, then calls loadH5. loadH5
 * builds the page URL from the current item and registers a JavaScript listener. The page's
 * callbacks change the current item, the microlecture count and the drawer contents, or open other
 * screens. When the microlecture count has dropped to zero, onDestroy posts a refresh event.
 */
package cn.com.dratavo.a_common.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.app.config.HttpConfig
import cn.com.dratavo.a_common.app.config.WebViewConfig
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.ext.loadUrl
import cn.com.dratavo.a_common.app.ext.showEmpty
import cn.com.dratavo.a_common.app.util.GsonUtils
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.app.widget.DotZoomLayout
import cn.com.dratavo.a_common.app.widget.slidedrawer.SlideDrawerHelper
import cn.com.dratavo.a_common.app.widget.webview.MyWebView
import cn.com.dratavo.a_common.app.widget.webview.WebViewUtil
import cn.com.dratavo.a_common.data.model.bean.H5AiReportBean
import cn.com.dratavo.a_common.data.model.bean.H5ItemBean
import cn.com.dratavo.a_common.data.model.bean.PdfImageWrapperBean
import cn.com.dratavo.a_common.data.model.bean.SingleQuestionBean
import cn.com.dratavo.a_common.data.model.bean.VideoPlayWrapperBean
import cn.com.dratavo.a_common.ui.answer.ImageAnswerActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.util.toStringNotNull
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

class WebSingleDetailActivity : BaseActivity<BaseViewModel>() {

    /**
     * Set from the intent: 0 keeps the first images shown in the drawer for every later question,
     * while the single-item launch passes 2, so images are replaced on each load.
     */
    private var type = 0
    private var list = arrayListOf<H5ItemBean>()
    /**
     * -1 from the intent means there is no prev/next navigation; initView then shows index 0 and
     * hides ll_action.
     */
    private var position = -1
    private var mSlideDrawerHelper: SlideDrawerHelper? = null
    /**
     * Reset to 0 on every loadH5 and then set by the page's updateMicrolectureSize callback; the
     * tv_weike button refuses to add more at 6 or above.
     */
    private var microlectureSize = 0//当前数量
    /**
     * Becomes true only when the count falls from a positive value to 0, and it never goes back to
     * false.
     */
    private var hasClearMicrolecture = false//是否最后一个删除了
    /**
     * Assigned in loadH5. The tv_weike click and the JS callbacks read it, so it must be assigned
     * before the user can tap anything, which initView ensures by calling loadH5.
     */
    private lateinit var item: H5ItemBean

    companion object {
        /**
         * Overwrites objectId and objectTypeId on every element of the caller's list, even with
         * the empty defaults, then passes the list as a Serializable extra that initView casts
         * back.
         */
        fun launch(
            context: Context,
            list: ArrayList<H5ItemBean>,
            position: Int,
            objectId: String = "",
            objectTypeId: String = "",
            type: Int = 0,
        ) {
            list.forEach {
                it.objectId = objectId
                it.objectTypeId = objectTypeId
            }
            val intent = Intent(context, WebSingleDetailActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("list", list)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }

        /**
         * Opens one item with position -1, so the navigation bar is hidden, and with type 2, so
         * showPdf always replaces the drawer images.
         */
        fun launch(context: Context, h5ItemBean: H5ItemBean) {
            launch(
                context,
                arrayListOf(h5ItemBean),
                -1,
                h5ItemBean.objectId,
                h5ItemBean.objectTypeId,
                2,
            )
        }
    }

    override fun layoutId() = R.layout.activity_web_single

    override fun initView(savedInstanceState: Bundle?) {

        initTitleBar("单题详情").showLine(true)
        // The extra keys must match those written by launch.
        type = intent.getIntExtra("type", 0)
        list = intent.getSerializableExtra("list") as ArrayList<H5ItemBean>
        position = intent.getIntExtra("position", -1)
        val webView = findViewById<MyWebView>(R.id.webView)
        // The refresh layout is bound to the web view and then disabled, so pull-to-refresh does
        // not trigger.
        webView.bindSwipeRefreshLayout(findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout))
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled = false
        findViewById<TextView>(R.id.tv_weike).setOnClickListenerNoRepeat {
            // microlectureSize only holds what the page last reported for the current question.
            if (microlectureSize >= 6) {
                ToastUtil.show("一个试题最多关联6个微课")
                return@setOnClickListenerNoRepeat
            }
            ARouter.getInstance().build("/mine/WeiRecordActivity")
                .withSerializable("studentBean", item).navigation()
        }
        if (position == -1) {
            position = 0
            findViewById<LinearLayout>(R.id.ll_action).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_action).visibility = View.VISIBLE
            onActionClick()
        }
        initPdfSomething()
        loadH5()
    }

    override fun createObserver() {
        super.createObserver()
        // On a true event, the current question is loaded again and the web view is also reloaded.
        LiveBus.get().subscribe("mine_wei_refer_list", Boolean::class.java).observe(this) {
            if (it == true) {
                loadH5()
                findViewById<MyWebView>(R.id.webView).reload()
            }
        }
    }

    private fun onActionClick() {
        setOnclickNoRepeat(findViewById<TextView>(R.id.tv_pre), findViewById<TextView>(R.id.tv_next)) {
            when (it) {
                findViewById<TextView>(R.id.tv_pre) -> {
                    // Bounds check: with a list of 3 items, prev at index 0 and next at index 2
                    // only show a toast and leave position unchanged.
                    if (position <= 0) {
                        ToastUtil.showShort("已经是第一题啦")
                        return@setOnclickNoRepeat
                    }
                    position--
                    loadH5()
                }
                findViewById<TextView>(R.id.tv_next) -> {
                    if (position >= list.size - 1) {
                        ToastUtil.showShort("已经是最后一题啦")
                        return@setOnclickNoRepeat
                    }
                    position++
                    loadH5()
                }
            }
        }
    }

    private fun loadH5() {
        // Precondition: the list must not be empty and position must be within its range,
        // otherwise this indexing throws.
        item = list[position]
        //数量还原
        microlectureSize = 0
        // Clears the drawer for the new question; for type 0 with images already shown, only the
        // title is reset.
        showPdf(null)
        // An item type of "1" selects the /wqDetails page, and any other value selects /sqDetails;
        // the item's ids are then appended as query parameters.
        var url = WebViewUtil.addCommonParams(
            WebViewConfig.getH5Url(if (item.type == "1") "/wqDetails" else "/sqDetails")
        )
        url = WebViewUtil.addUrlParams(url, "homeworkId", item.homeworkId)
        url = WebViewUtil.addUrlParams(url, "questionId", item.questionId)
        url = WebViewUtil.addUrlParams(url, "smallTopicId", item.smallTopicId)
        url = WebViewUtil.addUrlParams(url, "objectId", item.objectId)
        WebViewUtil.addUrlParams(url, "objectTypeId", item.objectTypeId)
            .also {
                findViewById<MyWebView>(R.id.webView)?.loadUrl(it)
                // The listener is registered again on every load. The callbacks read the item
                // field, so they always act on the question currently shown.
                findViewById<MyWebView>(R.id.webView).setJsListener(object :
                    MyWebView.OnJsListener {
                    override fun playVideo(jsonStr: String) {
                        try {
                            val bean = GsonUtils.jsonToBean(jsonStr, VideoPlayWrapperBean::class.java)
                            ARouter.getInstance().build("/common/WeiPlayActivity")
                                .withSerializable("listBean", bean).navigation()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Writes into the list element itself, so going back to this question later
                    // sends the updated smallTopicId in its URL.
                    override fun passSmallTopicId(smallTopicId: String) {
                        super.passSmallTopicId(smallTopicId)
                        item.smallTopicId = smallTopicId
                    }

                    // Invalid or null JSON is ignored. showPdf touches views, so it is posted to
                    // the UI thread.
                    override fun showPdfImages(str: String) {
                        super.showPdfImages(str)
                        val bean = GsonUtils.jsonToBean(str, PdfImageWrapperBean::class.java)
                        if (bean != null) {
                            runOnUiThread {
                                showPdf(bean)
                            }
                        }
                    }

                    override fun updateMicrolectureSize(size: Int) {
                        super.updateMicrolectureSize(size)
                        // Example: a count going from 2 to 0 sets the flag, but a count going from
                        // 0 to 0 or from 3 to 1 does not.
                        if (!hasClearMicrolecture && microlectureSize > size && size == 0) hasClearMicrolecture =
                            true
                        microlectureSize = size
                    }

                    override fun toAiReport(h5AiReportBean: H5AiReportBean) {
                        WebAiReportActivity.launch(mActivity, h5AiReportBean)
                    }

                    override fun toStudentAnswer(answerBean: SingleQuestionBean) {
                        ImageAnswerActivity.launch(mActivity, answerBean)
                    }
                })
            }
        // The buttons are dimmed at the ends: with 3 items, prev is dimmed at index 0 and next at
        // index 2.
        findViewById<TextView>(R.id.tv_pre).setTextColor(
            ContextCompat.getColor(
                mActivity, if (position == 0) R.color.color_38C3A1_50 else R.color.color_38C3A1
            )
        )
        findViewById<TextView>(R.id.tv_next).setTextColor(
            ContextCompat.getColor(
                mActivity,
                if (position == list.size - 1) R.color.color_38C3A1_50 else R.color.color_38C3A1
            )
        )
    }

    /**
     * The event is posted before super.onDestroy so that other screens holding microlecture lists
     * refresh after the last one was removed.
     */
    override fun onDestroy() {
        //清空了微课，发送刷新通知
        if (hasClearMicrolecture) {
            LiveBus.get().postEvent("mine_wei_refer_list", true)
        }
        super.onDestroy()
        findViewById<MyWebView>(R.id.webView)?.destroy()
    }

    //***********************   图片  *********************/
    private var homeworkPreviewUrlList = arrayListOf<String>()
    /**
     * Property initializers run in declaration order, so the list exists before the adapter is
     * built with it.
     */
    private var listAdapter = ListAdapter(homeworkPreviewUrlList)

    class ListAdapter(data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.item_publish_homework_preview, data
        ) {

        // Each bind empties the row and adds one full-width ImageView whose height follows the
        // image, and loads the item after expanding it with HttpConfig.fullUrl.
        override fun convert(holder: BaseViewHolder, item: String) {
            val llImage = holder.getView<LinearLayout>(R.id.ll_image)
            llImage.removeAllViews()
            with(ImageView(llImage.context)) {
                layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    )
                adjustViewBounds = true
                scaleType = ImageView.ScaleType.FIT_XY
                llImage.addView(this)
                loadUrl(HttpConfig.fullUrl(item))
            }
        }
    }

    private fun initPdfSomething() {
        // initLoadSir wraps the RecyclerView and provides the loadservice that showPdf uses, so it
        // must run before the first showPdf call.
        initLoadSir(findViewById<RecyclerView>(R.id.recyclerView))
        findViewById<RecyclerView>(R.id.recyclerView).adapter = listAdapter
        showPdf(null)
        // Runs after layout so the height is measured. Example: a height of 1600px at density 2
        // gives drawer stops at 124px, 1200px (1600 minus 400) and 1600px.
        findViewById<ConstraintLayout>(R.id.ll_content).post {
            val height = findViewById<ConstraintLayout>(R.id.ll_content).height
            val minHeight = SizeUtils.dp2px(62f)
            val middleHeight = SizeUtils.dp2px(200f)
            //按内容区高度划分底部抽屉的三档高度
            mSlideDrawerHelper =
                SlideDrawerHelper.Builder(
                    findViewById<LinearLayout>(R.id.ll_bottom_sheet),
                    findViewById<LinearLayout>(R.id.ll_bottom_sheet)
                )
                    .slideThreshold(minHeight, height - middleHeight, height)
                    .initHeightState(SlideDrawerHelper.SlideParentHeight.MAX_HEIGHT)
                    .removeAutoSlide(false)
                    .clickSlidable(false)
                    .build()
        }
    }

    private fun showPdf(pdfImageWrapperBean: PdfImageWrapperBean?) {
        // For type 0, once images are present, later calls only change the title and never replace
        // the images.
        if (type == 0 && listAdapter.data.isNotEmpty()) {
            //已有图片时只更新标题
            findViewById<TextView>(R.id.tv_bottom_sheet).text = pdfImageWrapperBean?.title.toStringNotNull()
            return
        }
        homeworkPreviewUrlList.clear()
        // A non-null bean shows the title and its URLs and moves the drawer to medium height,
        // while null hides the title and leaves the list empty.
        if (pdfImageWrapperBean != null) {
            //底部框标题
            updateDropTitle(false, pdfImageWrapperBean?.title)
            pdfImageWrapperBean?.url?.let { homeworkPreviewUrlList.addAll(it) }
        } else {
            updateDropTitle(true)
        }
        listAdapter.setList(homeworkPreviewUrlList)
        // An empty list shows the empty state with the message that no question has been uploaded
        // yet.
        if (homeworkPreviewUrlList.isEmpty()) {
            loadservice.showEmpty("暂未上传试题")
        } else {
            loadservice.showSuccess()
        }
    }

    /**
     * mSlideDrawerHelper is still null until the posted block in initPdfSomething runs, so early
     * calls only change the icon and title.
     */
    private fun updateDropTitle(hide: Boolean = false, title: String? = "") {
        findViewById<ImageView>(R.id.iv_bottom_sheet).isVisible = !hide
        findViewById<TextView>(R.id.tv_bottom_sheet).isVisible = !hide
        findViewById<TextView>(R.id.tv_bottom_sheet).text = title
        if (hide) {
            //缩放关闭
            findViewById<DotZoomLayout>(R.id.zoomLayout)?.setScale(1f, 0, 0)
            mSlideDrawerHelper?.setSlideParentHeightState(
                SlideDrawerHelper.SlideParentHeight.MAX_HEIGHT
            )
        } else {
            mSlideDrawerHelper?.setSlideParentHeightState(
                SlideDrawerHelper.SlideParentHeight.MEDIUM_HEIGHT
            )
        }
    }

}
