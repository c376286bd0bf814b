/*
 * Shows one student's homework at a time, out of a student list, and lets the teacher switch
 * students, open per-question dialogs and annotate pages in the image editor. A footer selection
 * resets the screen and asks VMHomeworkDetail for that student's detail. A successful result
 * rebuilds the page views, then posts "homework_detail_loading_success" on LiveBus, whose observer
 * fills the scroll view, footer and tips. Later refreshes arrive on homeworkDetailInfoLiveData2
 * and update the shown data without rebuilding pages. Opening the editor needs every page's
 * bitmaps, so an unfinished load sets toImageEdit4Downloading and per-page load events retry the
 * jump.
 */
package cn.com.dratavo.b_module_home.ui.detail

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.ext.showEmpty
import cn.com.dratavo.a_common.app.ext.showLoading
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseObjT
import cn.com.dratavo.a_common.app.util.DatetimeUtil
import cn.com.dratavo.a_common.app.widget.TitleBar
import cn.com.dratavo.a_common.data.model.bean.HomeworkClassDetailBean
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.UserListAndIndex
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.a_common.ui.imageedit.ImageEditBean
import cn.com.dratavo.a_common.ui.imageedit.ImageEditCallback
import cn.com.dratavo.a_common.ui.imageedit.ImageEditHelper
import cn.com.dratavo.b_module_home.R
import cn.com.dratavo.b_module_home.ui.widget.DotFooterView
import cn.com.dratavo.b_module_home.ui.widget.DotScrollView
import cn.com.dratavo.b_module_home.ui.widget.DotTipsView
import cn.com.dratavo.b_module_home.ui.widget.seqDialog.BottomSeqDialog
import cn.com.dratavo.b_module_home.viewmodel.VMHomeworkDetail
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

/**
 * 作业详情
 */
class HomeworkDetailActivity : BaseActivity<VMHomeworkDetail>() {

    /**
     * The extra is stored under "userListAndIndex", and initView reads the same key back with a
     * non-null cast, so this launcher is the expected way in.
     */
    companion object {
        fun launch(context: Context, userListAndIndex: UserListAndIndex) {
            val intent = Intent(context, HomeworkDetailActivity::class.java)
            //用户列表
            intent.putExtra("userListAndIndex", userListAndIndex)
            context.startActivity(intent)
        }
    }

    /**
     * Only one dialog is kept; showPop dismisses any previous one before creating the next.
     */
    private var bottomDialog: BottomSeqDialog? = null
    /**
     * Starts as an empty bean and is replaced by each footer selection; reloads, dialog arguments
     * and image-edit ids all read this field.
     */
    private var studentBean: HomeworkClassDetailBean.StudentBean = HomeworkClassDetailBean.StudentBean()
    //标题栏
    private lateinit var titleBar: TitleBar
    //作业详情
    private var homeworkDetailBean: HomeworkDetailBean? = null
    //是否是点击进入图片编辑，用来区分自动查询本地缓存并下载
    private var toImageEdit4Downloading = false
    //成功加载图片index
    private val successImageList = arrayListOf<Int>()
    override fun layoutId(): Int =
        R.layout.fragment_homework_detail

    /**
     * No detail request is made directly here; loading a student goes through the footer's
     * onResult callback.
     */
    override fun initView(savedInstanceState: Bundle?) {
        titleBar = initTitleBar("作业详情")
        titleBar.setTitlePadding(90)
        titleBar.showLine(true)
        //题目列表滚动区域
        val dotScrollView = findViewById<DotScrollView>(R.id.dotScrollView)
        //加载状态
        initLoadSir(dotScrollView)
        //接收所有学生数据
        val userListAndIndex = intent.getSerializableExtra("userListAndIndex") as UserListAndIndex
        // The footer receives the whole student list and the starting index, and reports each
        // chosen student back through onResult.
        findViewById<DotFooterView>(R.id.dotFootView).initUserList(
            userListAndIndex.userList, userListAndIndex.userIndex, object :
                DotFooterView.Callback {
                override fun onResult(student: HomeworkClassDetailBean.StudentBean) {
                    // Stored before requesting because later reloads, showPop and toImageEdit read
                    // the field rather than the parameter.
                    studentBean = student
                    reqHomeworkByStudent(studentBean)
                }
            }
        )
        findViewById<TextView>(R.id.tv_play).setOnClickListenerNoRepeat {
            // The bean is nulled at the start of every request, so taps made while a student is
            // loading do nothing.
            homeworkDetailBean?.let {
                HomeworkDetailPlayActivity.launch(mActivity, it)
            }
        }
        findViewById<TextView>(R.id.iv_comment_edit).setOnClickListenerNoRepeat {
            toImageEdit()
        }
        findViewById<TextView>(R.id.iv_page_switch).apply {
            //页面切换按钮
            dotScrollView.initPageSwitch(this)
        }
    }

    /**
     * 根据学生请求作业详情
     */
    private fun reqHomeworkByStudent(studentBean: HomeworkClassDetailBean.StudentBean) {
        // Clearing first makes the play button and the second-refresh observer, which requires a
        // non-null bean, ignore the previous student's data.
        this@HomeworkDetailActivity.homeworkDetailBean = null
        findViewById<DotFooterView>(R.id.dotFootView).visibility = View.INVISIBLE
        findViewById<DotTipsView>(R.id.ll_tips).visibility = View.GONE
        findViewById<TextView>(R.id.iv_comment_edit).visibility = View.GONE
        findViewById<TextView>(R.id.iv_page_switch).visibility = View.GONE
        findViewById<TextView>(R.id.tv_play).visibility = View.GONE
        // Disabled here; the response observer calls updateSwitchButton again, with its default
        // argument, after every result, whether success or failure.
        findViewById<DotFooterView>(R.id.dotFootView).updateSwitchButton(false)

        // Page indices refer to the previous student's pages, so the pending-editor flag and the
        // loaded-page list must start empty.
        toImageEdit4Downloading = false
        successImageList.clear()
        loadservice.showLoading()
        titleBar.setTitle(studentBean.userName)
        mViewModel.getHomeworkDetailStudent(studentBean)
    }

    /**
     * viewModel观察数据
     */
    override fun createObserver() {
        super.createObserver()
        // Handles the first load for a student: success rebuilds the content, and any failure or
        // null result shows an empty state.
        mViewModel.homeworkDetailInfoLiveData.observe(this) {
            findViewById<DotFooterView>(R.id.dotFootView).updateSwitchButton()
            if (it.isSuccess && it.result != null) {
                //设置数据到View
                updateContent(it.result!!)
            } else {
                // On failure the footer becomes visible so another student can be picked, but the
                // annotate button stays hidden; the server message is used when non-empty,
                // otherwise the string resource.
                showFootView(true)
                if (it.errorMsg.isNotEmpty())
                    loadservice.showEmpty(it.errorMsg)
                else
                    loadservice.showEmpty(getString(R.string.tip_request_homework_fail))
            }
        }
        // Posted by updateUI; the non-null assertions rely on updateContent having stored the bean
        // just before that post.
        LiveBus.get().subscribe("homework_detail_loading_success", Boolean::class.java).observe(this) {
            showFootView()
            findViewById<TextView>(R.id.tv_play).visibility = View.VISIBLE
            findViewById<DotScrollView>(R.id.dotScrollView).updateHomeworkDetailBean(
                homeworkDetailBean!!
            )
            findViewById<DotFooterView>(R.id.dotFootView).updateHomeDetailBean(
                homeworkDetailBean!!
            )
            findViewById<DotTipsView>(R.id.ll_tips).updateUI(homeworkDetailBean!!, false)
            loadservice.showSuccess()
        }
        /**
         * 第二次获取数据（不需要刷新UI），为了更新批注进来的数据
         */
        mViewModel.homeworkDetailInfoLiveData2.observe(this) { response ->
            if (response.isSuccess && homeworkDetailBean != null && response.result != null) {
                // Only replaces data while a bean is already shown, and skips clearAllViews, so
                // the page views stay as they are while header, footer and tips refresh.
                this@HomeworkDetailActivity.homeworkDetailBean = response.result
                //处理头部数据
                findViewById<DotScrollView>(R.id.dotScrollView).updateHomeworkDetailBean(
                    homeworkDetailBean!!
                )
                findViewById<DotFooterView>(R.id.dotFootView).updateHomeDetailBean(
                    homeworkDetailBean!!
                )
                findViewById<DotTipsView>(R.id.ll_tips).updateUI(homeworkDetailBean!!, false)
            }
        }
        //批改成功
        LiveBus.get().subscribe("homework_review_success", String::class.java).observe(this) {
            // Any non-empty message reloads the current student with the second argument true, the
            // same call used after a fix-status change.
            if (!TextUtils.isEmpty(it)) {
                //重新请求数据
                mViewModel.getHomeworkDetailStudent(studentBean, true)
            }
        }
        //通过题粒点击滑动到题目
        LiveBus.get().subscribe("homework_detail_seq_scroll_by_click", HomeworkDetailBean.QuestionBean::class.java)
            .observe(this) { item ->
                findViewById<DotScrollView>(R.id.dotScrollView).tryScrollToSeqPosition(item, false)
            }
        //批注弹窗，点击左右滑动切换题目
        LiveBus.get().subscribe("homework_detail_seq_scroll_by_dialog_show", HomeworkDetailBean.QuestionBean::class.java)
            .observe(this) { item ->
                findViewById<DotScrollView>(R.id.dotScrollView).tryScrollToSeqPosition(item, true)
            }
        //批注弹窗，点击关闭切换题目
        LiveBus.get().subscribe("homework_detail_seq_scroll_by_dialog_hide", HomeworkDetailBean.QuestionBean::class.java)
            .observe(this) { item ->
                findViewById<DotScrollView>(R.id.dotScrollView).tryScrollToSeqPosition(item, false)
            }
        //点击选中题目
        LiveBus.get().subscribe("homework_detail_click_seq", HomeworkDetailBean.QuestionBean::class.java)
            .observe(this) { item ->
                if (item != null) {
                    // Highlights the tapped question before opening its dialog.
                    findViewById<DotScrollView>(R.id.dotScrollView).changeClickItem(item)
                    //显示pop
                    showPop(item)
                }
            }
        /**
         * 截取老师批阅学生对应区域
         */
        LiveBus.get().subscribe(
            "homework_detail_crop_teacher_frame", HomeworkDetailBean.PageArea::class.java
        ).observe(this) {
            if (it != null) {
                // Ignores null areas; a non-null area is cropped from the teacher's comment layer.
                findViewById<DotScrollView>(R.id.dotScrollView).updateTeacherCommentBitmap(it)
            }
        }
        /**
         * 每一页题目图片下载成功，判断是否已经下载完所有图片，下载完成后跳转图片编辑界面
         */
        LiveBus.get().subscribe(
            "homework_detail_loading_page_item", Int::class.java
        ).observe(this) {
            // Each page index is recorded once, so repeated events for the same page do not
            // inflate the count.
            if (it != null) {
                if (!successImageList.contains(it)) {
                    successImageList.add(it)
                }
            }
            //是否点击按钮加载图片
            if (toImageEdit4Downloading) {
                //是否是应该进入图片编辑界面
                if (successImageList.size >= findViewById<DotScrollView>(R.id.dotScrollView).dotPageViewHashMap.size) {
                    // Only retried when toImageEdit asked for it. Example: with 3 pages and
                    // indices 0 and 2 reported, 2 < 3 waits; index 1 makes 3 >= 3 and toImageEdit
                    // runs, clearing the flag.
                    toImageEdit()
                }
            }
        }
        /**
         * 修改解析下发时间
         */
        LiveBus.get().subscribe(
            "homework_update_fix_status", String::class.java
        ).observe(this) {
            if (!TextUtils.isEmpty(it)) {
                findViewById<DotScrollView>(R.id.dotScrollView).dotHeader?.updateFixStatus(it)
                // "1" sets the publish time locally to the current time instead of refetching; the
                // non-null assertion below assumes a bean is loaded.
                if (it == "1") {
                    //设置显示解析下发成功
                    homeworkDetailBean?.taskInfo?.publishAnswerTime =
                        DatetimeUtil.getCurrentTime(DatetimeUtil.DATE_STANDARD)
                    findViewById<DotTipsView>(R.id.ll_tips).updateUI(homeworkDetailBean!!, false)
                    // A refetch is made only when submitStatus is "0".
                    if (homeworkDetailBean?.taskInfo?.submitStatus == "0") {
                        //重新请求作业详情
                        mViewModel.getHomeworkDetailStudent(studentBean, true)
                    }
                }
            }
        }
    }

    /**
     * 设置作业详情
     */
    private fun updateContent(homeworkDetailBean: HomeworkDetailBean) {
        // Stored even when there are no pages; in that case the success event is never posted, so
        // the footer stays invisible.
        this@HomeworkDetailActivity.homeworkDetailBean = homeworkDetailBean
        if (homeworkDetailBean.pageList.isNotEmpty()) {
            updateUI(homeworkDetailBean)
        } else {
            loadservice.showEmpty()
        }
    }

    /**
     * 显示底部View
     */
    private fun showFootView(error: Boolean = false) {
        // The error flag only decides whether the annotate button is shown; the footer itself is
        // always made visible.
        findViewById<DotFooterView>(R.id.dotFootView).visibility = View.VISIBLE
        findViewById<TextView>(R.id.iv_comment_edit).visibility =
            if (error) View.GONE else View.VISIBLE
    }

    /**
     * 更新UI
     */
    private fun updateUI(homeworkDetailBean: HomeworkDetailBean) {
        // Old page views are removed before the new bean is set, so pages from the previous
        // student do not remain.
        findViewById<DotScrollView>(R.id.dotScrollView).apply {
            clearAllViews()
            resetHomeworkDetailBean(homeworkDetailBean)
        }
        // Filling footer, tips and play button is left to the LiveBus observer in createObserver.
        LiveBus.get().postEvent("homework_detail_loading_success", true)
    }


    //显示pop
    private fun showPop(seq: HomeworkDetailBean.QuestionBean) {
        // Closes any dialog still open so two question dialogs never stack.
        if (bottomDialog != null) {
            bottomDialog?.dismiss()
            bottomDialog = null
        }
        bottomDialog = BottomSeqDialog()
        // The dialog gets the current student, the whole detail and the tapped question as
        // serialized arguments.
        bottomDialog!!.arguments = Bundle().apply {
            putSerializable("student", studentBean)
            putSerializable("homeworkDetailBean", homeworkDetailBean)
            putSerializable("seq", seq)
        }
        // showNow commits the fragment transaction immediately rather than queueing it.
        bottomDialog!!.showNow(supportFragmentManager, "bottomDialog")
    }

    override fun onDestroy() {
        // Tells other screens to refresh before this one is torn down.
        LiveBus.get().postEvent("homework_refresh_homework_detail", true)
        super.onDestroy()
    }

    /**
     * 跳转图片编辑界面
     */
    private fun toImageEdit() {
        // Cleared on entry and set again only if some page is still loading, so a completed jump
        // cannot be repeated by later page events.
        this.toImageEdit4Downloading = false
        // Current page position in the scroll view, or 0 when none is available.
        val i = findViewById<DotScrollView>(R.id.dotScrollView)?.getIndex4PageList() ?: 0
        //页码列表及原图、批注、笔迹图层列表
        val indexList: ArrayList<String> = arrayListOf()
        val sourceList: ArrayList<Bitmap> = arrayListOf()
        val sourceEditList: ArrayList<Bitmap> = arrayListOf()
        val sourceDotList: ArrayList<Bitmap> = arrayListOf()

        for (dotPageViewEntry in findViewById<DotScrollView>(R.id.dotScrollView).dotPageViewHashMap) {
            val dotView = dotPageViewEntry.value.dotView
            // Pages lacking a background or comment bitmap are asked to load and skipped; complete
            // pages add one entry to each of the four lists in the same order, keeping the lists
            // index-aligned.
            if (dotView.backgroundBitmap == null || dotView.commentBitmap == null) {
                dotPageViewEntry.value.tryInit()
            } else {
                sourceList.add(dotView.backgroundBitmap!!)
                sourceDotList.add(dotView.dotBitmap!!)
                sourceEditList.add(dotView.commentBitmap!!)
                indexList.add(dotView.pageBean.pageSeqNum)
            }
        }
        // Fewer collected pages than entries in the map means at least one page was incomplete.
        if (sourceList.size < findViewById<DotScrollView>(R.id.dotScrollView).dotPageViewHashMap.size) {
            showLoading()
            loadingDialog?.updateCancelable(true)
            // Cancelling the loading dialog clears the flag so later page events do not open the
            // editor.
            loadingDialog?.setOnCancelListener { this@HomeworkDetailActivity.toImageEdit4Downloading = false }
            this@HomeworkDetailActivity.toImageEdit4Downloading = true
            //未初始化完成
            for (dotPageViewEntry in findViewById<DotScrollView>(R.id.dotScrollView).dotPageViewHashMap) {
                dotPageViewEntry.value.tryInit()
            }
            return
        }
        dismissLoading()
        val imageEditBean = ImageEditBean(
            pageIndex = i,
            bitmapList = sourceEditList,
            studentId = studentBean.userId,
            homeworkId = studentBean.homeworkId,
            pageList = indexList,
            backgroundBitmapList = sourceList,
            dotBitmapList = sourceDotList
        )
        // The editor receives the page numbers, background, comment and dot layers, and reports
        // the edited comment bitmap with its page index.
        ImageEditHelper.launch(this@HomeworkDetailActivity, imageEditBean, object : ImageEditCallback {
            override fun onComplete(bitmap: Bitmap, pageIndex: Int) {
                // The review event is posted only while the teacher review is not yet checked;
                // this activity reloads the student when it receives it.
                if (homeworkDetailBean?.checkTeacherReview == false) {
                    LiveBus.get().postEvent("homework_review_success", "批注成功")
                }
                val dotPageViewHashMap =
                    findViewById<DotScrollView>(R.id.dotScrollView).dotPageViewHashMap
                for (dotPageViewEntry in dotPageViewHashMap) {
                    // Matches the returned page index against each dot view's index; the matching
                    // view takes the new comment bitmap and redraws.
                    if (dotPageViewEntry.value.dotView.index == pageIndex) {
                        dotPageViewEntry.value.dotView.commentBitmap = bitmap
                        dotPageViewEntry.value.dotView.invalidate()
                        //是否有教师评语区域
                        val teacherAppraiseArea =
                            dotPageViewEntry.value.dotView.teacherAppraiseArea
                        // When that page has a teacher appraisal area, the comment crop is redone
                        // from the new bitmap.
                        if (teacherAppraiseArea != null) {
                            //截取教师评语
                            findViewById<DotScrollView>(R.id.dotScrollView).updateTeacherCommentBitmap(
                                teacherAppraiseArea
                            )
                        }
                    }
                }
            }

            // Cancelling leaves every page's comment bitmap unchanged.
            override fun onCancel() {

            }
        })
    }
}
