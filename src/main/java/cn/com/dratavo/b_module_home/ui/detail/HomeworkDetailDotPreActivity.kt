/*
 * Shows a homework being graded with a dot-matrix pen and follows the pen as it moves between
 * pages. Page ids arrive on the "homework_dot_resource_page" bus event. Ids not in currentPageList
 * are queued in toReqPageList and fetched one at a time through the view model, with isReq marking
 * that work on a page is pending. A successful detail rebuilds the DotScrollView. Once the view
 * reports its pages loaded, startDraw4PollDot polls DotRepository on the IO dispatcher, hands
 * points to each page view and moves to the next queued id when the current pages hold no points.
 * A "StudentNameSticker" page resets this state for a new student.
 */
package cn.com.dratavo.b_module_home.ui.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.ext.showEmpty
import cn.com.dratavo.a_common.app.ext.showLoading
import cn.com.dratavo.a_common.app.help.CorrectSeqHelper
import cn.com.dratavo.a_common.app.help.NameStickerHelper
import cn.com.dratavo.a_common.app.help.TTSHelper
import cn.com.dratavo.a_common.app.util.KvUtils
import cn.com.dratavo.a_common.app.util.TempLogUtil
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.app.widget.TitleBar
import cn.com.dratavo.a_common.app.widget.dialog.HomeworkNumberDialog
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean
import cn.com.dratavo.a_common.dmpen.constant.DotMatrixPenConstant
import cn.com.dratavo.a_common.dmpen.utils.DotRepository
import cn.com.dratavo.a_common.dmpen.utils.DotRepository4NoBind
import cn.com.dratavo.a_common.socket.SocketHelper
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_home.R
import cn.com.dratavo.b_module_home.ui.widget.DotScrollView
import cn.com.dratavo.b_module_home.ui.widget.DotTipsView
import cn.com.dratavo.b_module_home.viewmodel.VMHomeworkDotPre
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.util.toIntOrZero
import me.hgj.jetpackmvvm.ext.util.toStringNotNull
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

/**
 * Acts as its own coroutine scope through MainScope, so the job started in startDraw4PollDot
 * begins on the main dispatcher and switches to IO for polling.
 */
class HomeworkDetailDotPreActivity : BaseActivity<VMHomeworkDotPre>(),
    CoroutineScope by MainScope() {

    private lateinit var titleBar: TitleBar
    private val titleName = "批阅"

    /**
     * Set by reqHomework and cleared on failure, when the current pages run out of points, or on a
     * name-sticker reset; requestNextPage does nothing while it is true.
     */
    var isReq = false
    var drawJob: Job? = null //轮询拿点的协程任务
    /**
     * Page id the detail was requested for. It is later set to the page the pen is on when that
     * page already belongs to currentPageList, and it is empty after a name-sticker reset.
     */
    lateinit var currentPage: String // 当前pageId 一页
    /**
     * Maps the loaded homework's resourcePage ids to pageSeqNum strings. The polling loop uses it
     * to translate the scroll view's keys, so reqHomework clears it before each new request.
     */
    val currentPageList = mutableListOf<HomeworkDetailBean.ResourcePageBean>() //当前作业的所有页
    var homeworkDetailBean: HomeworkDetailBean? = null
    private lateinit var observeForever: Observer<String>
    /**
     * Queue of page ids the pen wrote on that no loaded homework covers; the head is the one being
     * requested. A new id is appended only if it differs from the last entry, so repeated events
     * for one page add it once, though an id can appear again after a different one.
     */
    private val toReqPageList = mutableListOf<String>()
    /**
     * Set after a name-sticker reset; from then on resetUI leaves the student's name in the title
     * instead of restoring titleName.
     */
    private var formNameSticker = false
    /**
     * Decides whether reqHomework shows the loading view. It is false after a failed request, so
     * the error message stays visible while the next queued page is requested.
     */
    private var needload: Boolean = true

    /**
     * True when base.printMode is "2". It enables area-frame scaling in updateUI and
     * question-sequence logging in the polling loop.
     */
    private var isDuoJuanYiMa = true
    /**
     * Page to scroll to once loading finishes. It is set to currentPage only when an unbound
     * detail is replaced by a bound one, and it is emptied after the scroll.
     */
    private lateinit var bindPage: String

    companion object {
        /**
         * Sets ENV.pagePlayUrl before the activity starts; initView then sets it again from the
         * "page" extra.
         */
        fun launch(context: Context, page: String) {
            ENV.pagePlayUrl = page
            val intent = Intent(context, HomeworkDetailDotPreActivity::class.java)
            intent.putExtra("page", page)
            context.startActivity(intent)
        }
    }

    override fun layoutId(): Int  = R.layout.fragment_homework_detail_dot_pre

    override fun initView(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)//常亮
        titleBar = initTitleBar(titleName)
        titleBar.showLine(true)
        TTSHelper.INSTANCE.initTTS(applicationContext)
        initTtsView()

        initLoadSir(findViewById<DotScrollView>(R.id.dotScrollView))
        // getStringExtra gives null when the extra is absent, and toString turns that into the
        // text "null", so currentPage always holds a string here.
        currentPage = intent.getStringExtra("page").toString()
        ENV.pagePlayUrl = currentPage
        // A name-sticker page identifies a student rather than a homework page, so state is reset
        // and the prompt shown instead of fetching a detail.
        if (currentPage.startsWith("StudentNameSticker")) {
            resetStudentUIAndClearAll()
        } else {
            reqHomework(currentPage)
        }
        // Does nothing until a detail has loaded; otherwise it finishes this activity before
        // routing to the record screen.
        findViewById<TextView>(R.id.tv_weike).setOnClickListenerNoRepeat {
            if(null != homeworkDetailBean){
                this@HomeworkDetailDotPreActivity.finish()
                ARouter.getInstance()
                    .build("/mine/WeiRecordActivity")
                    .navigation()
            }
        }
    }



    /**
     * Stops polling and clears the page list before the new request, so stale pages neither
     * receive points nor match incoming ids. The result arrives through homeworkDetailLiveData.
     */
    private fun reqHomework(reqPage:String) {
        currentPage = reqPage
        resetUI()
        stopDraw()
        currentPageList.clear()
        isReq = true
        if(needload) {
            loadservice.showLoading()
            // Arms the one-shot handler for homework_detail_loading_page_item, which turns the
            // first page item into the loading-success event.
            loading = true
        }

        mViewModel.getHomeworkDetail(reqPage)
    }

    /**
     * The queue head is not removed here. afterDoneCurrentDetailApi removes it on failure, and the
     * polling loop removes it once its pages have no points left.
     */
    fun requestNextPage() {
        if (!isReq) { //当前页面请求完毕
            if (toReqPageList.isNotEmpty()) { //拿到下一页id去请求
                findViewById<DotTipsView>(R.id.ll_tips).visibility = View.GONE
                findViewById<TextView>(R.id.tv_weike).visibility = View.GONE
                findViewById<TextView>(R.id.tv_input_num).visibility = View.GONE
                reqHomework(toReqPageList[0])
            }
        }
    }

    private fun resetUI() {
        if (!formNameSticker) {
            titleBar.setTitle(titleName)
        }
        findViewById<DotTipsView>(R.id.ll_tips).visibility = View.GONE
        findViewById<TextView>(R.id.tv_weike).visibility = View.GONE
        findViewById<TextView>(R.id.tv_input_num).visibility = View.GONE
        findViewById<DotScrollView>(R.id.dotScrollView).clearAllViews()
    }

    private fun initTtsView() {
        findViewById<ImageView>(R.id.iv_tts_status).setOnClickListenerNoRepeat {
            // The flag is kept in KvUtils and read back on each click and at startup, so icon and
            // stored state stay in step.
            val newState = !KvUtils.getValueBool("tts_status")
            KvUtils.setValue("tts_status", newState)
            findViewById<ImageView>(R.id.iv_tts_status).setImageResource(if(newState) R.mipmap.icon_tts_open else R.mipmap.icon_tts_close )
        }
        findViewById<ImageView>(R.id.iv_tts_status).setImageResource(if(KvUtils.getValueBool("tts_status")) R.mipmap.icon_tts_open else R.mipmap.icon_tts_close )
    }

    /**
     * Drops everything tied to the previous student: buffered points for each queued page, the
     * queue, the loaded detail and the question-sequence list. It then speaks the student's name
     * and shows the prompt. isReq is cleared so the next pen page is requested at once.
     */
    private fun resetStudentUIAndClearAll() {
        //需要重置所有
        toReqPageList.forEach {
            DotRepository.INSTANCE.clear(it)
        }
        toReqPageList.clear()
        currentPage = ""
        homeworkDetailBean = null
        currentPageList.clear()
        needload = true
        isReq = false
        findViewById<DotTipsView>(R.id.ll_tips).visibility = View.GONE
        findViewById<TextView>(R.id.tv_weike).visibility = View.GONE
        findViewById<TextView>(R.id.tv_input_num).visibility = View.GONE
        formNameSticker = true
        val user = NameStickerHelper.INSTANCE.currentStudent
        val name = user?.userName.toStringNotNull()
        titleBar.setTitle(name)
        TTSHelper.INSTANCE.speakText("识别到 $name")
        loadservice.showEmpty(
            "请点击作业进行批阅",
            R.mipmap.loading_name_sticker
        )
        CorrectSeqHelper.INSTANCE.correctSeqList.clear()

    }


    override fun createObserver() {
        super.createObserver()

        //观察当前点阵update作业笔迹,并切换对应的pageId （1：页面切换了 2：接收了点阵）
        observeForever = Observer {
            if(!it.isNullOrEmpty()){
                ENV.pagePlayUrl = it
            if("StudentNameSticker" == it){
                resetStudentUIAndClearAll()
                return@Observer
            }
            if (currentPageList.any { page-> page.resourcePage == it }) {
                currentPage = it //设置当前选中page
            } else {
                if (toReqPageList.size == 0 || !toReqPageList[toReqPageList.size - 1].equals(it)) {
                    toReqPageList.add(it)
                } //结构里没有当前点阵对应的page , 就去请求找到key
                requestNextPage()
            }
        }
        }

        LiveBus.get().subscribe("homework_dot_resource_page", String::class.java)
            .observeForever(observeForever)

        //收到作业
        mViewModel.homeworkDetailLiveData.observe(this, Observer {
            // If both the shown and the new detail are unbound and the shown detail's first page
            // is currentPage, the screen is not rebuilt. The result only reschedules the fetch and
            // updates the homework number label when it changed.
            if (it.isSuccess && null != it.result) {
                //收到作业后者要去绑定的是同一个页
                if(homeworkDetailBean?.isOpNotBind == true && it.result?.isOpNotBind == true && homeworkDetailBean?.pageList?.get(0)?.resourceNo == currentPage){
                    findViewById<DotScrollView>(R.id.dotScrollView)?.postDelayed({
                        // Each result schedules the next call, so this repeats every 3 seconds
                        // while the detail stays unbound on the same page.
                        mViewModel.getHomeworkDetail(currentPage,true)
                    },3000)
                    if(homeworkDetailBean?.overPrintProperties?.homeworkNoAndPage != it.result?.overPrintProperties?.homeworkNoAndPage){
                        findViewById<DotScrollView>(R.id.dotScrollView)?.addHomeworkNoPage(it.result?.overPrintProperties?.homeworkNoAndPage.toStringNotNull())
                    }
                    return@Observer
                }
                // A switch from unbound to bound means a number was just saved, so the view
                // scrolls back to currentPage once it has loaded.
                bindPage = if(homeworkDetailBean?.isOpNotBind == true && it.result?.isOpNotBind == false) currentPage else ""
                needload = true
                updateContent(it.result!!)
            } else if (homeworkDetailBean?.isOpNotBind == true && homeworkDetailBean?.pageList?.firstOrNull()?.resourceNo == currentPage) {
                // The unbound page stays on screen; keep the re-fetch loop going.
                findViewById<DotScrollView>(R.id.dotScrollView)?.postDelayed({
                    mViewModel.getHomeworkDetail(currentPage,true)
                },3000)
            } else {
                // On failure needload is set false, so the next queued request keeps this message
                // on screen; the failed page is then dropped from the queue.
                findViewById<TextView>(R.id.tv_input_num).visibility = View.GONE
                needload = false
                if(it.errorMsg.isNotEmpty()){
                    loadservice.showEmpty(it.errorMsg)
                }else{
                    loadservice.showEmpty(getString(R.string.tip_request_homework_fail))
                }
                afterDoneCurrentDetailApi(false,"作业接口--请求失败")
            }
        })

        // After the dialog saves a homework number, the detail for currentPage is fetched again.
        // Only the toast text depends on checkStuBind and checkStuPublish.
        mViewModel.homeworkBindResult.observe(this) {
            if (it.isSuccess) {
                findViewById<TextView>(R.id.tv_input_num).visibility = View.GONE
                if (it.result?.checkStuBind == true){
                    if (it.result?.checkStuPublish == true){
                        ToastUtil.show("试卷编号保存成功，正在加载作业笔迹...")
                    } else{
                        ToastUtil.show("试卷编号保存成功")
                    }
                }else{
                    ToastUtil.show("试卷编号保存成功")
                }
                mViewModel.getHomeworkDetail(currentPage)
                return@observe
            }
            ToastUtil.show(it.msg)
        }

        mViewModel.ttsLiveData.observe(this) {
            if (!it.isNullOrEmpty()) {
                // Also makes the next reqHomework show the loading view over this message.
                needload = true
                loadservice.showEmpty(it, R.mipmap.loading_name_sticker)
            }
        }

        LiveBus.get().subscribe("homework_detail_loading_page_item", Int::class.java)
            .observe(this, Observer {
                // Only the first page-item event after reqHomework armed loading signals success;
                // later items are ignored.
                if(loading){
                    loading = false
                    LiveBus.get().postEvent("homework_detail_loading_success", true)
                }
            })

        //作业加载完毕 或者没加载完
        LiveBus.get().subscribe("homework_detail_loading_success", Boolean::class.java)
            .observe(this, Observer {

                // Relies on updateContent having stored homeworkDetailBean before the scroll view
                // reported its pages.
                findViewById<DotTipsView>(R.id.ll_tips).updateUI(homeworkDetailBean!!, false)
                findViewById<TextView>(R.id.tv_weike).visibility = if(null != homeworkDetailBean && !homeworkDetailBean!!.isOpNotBind) View.VISIBLE else View.GONE
                loadservice.showSuccess()

                //如果绑定了默认一页
                if(bindPage.isNotEmpty()){
                    findViewById<DotScrollView>(R.id.dotScrollView).tryScrollPage(resourcePageToPageSeqNum(bindPage), 0)
                    bindPage = ""
                }

                // If isReq was cleared in the meantime, for example by a name-sticker reset, the
                // prompt is shown and polling is not started.
                if (!isReq) {
                    loadservice.showEmpty(
                        "请点击作业进行批阅",
                        R.mipmap.loading_name_sticker
                    )
                    return@Observer
                }
                afterDoneCurrentDetailApi(true)
            })
        // Marks every answer on the given page right or wrong; discernStatus "1" is passed on as
        // the third argument.
        LiveBus.get().subscribe("homework_all_right_by_page",String::class.java)
            .observe(this, Observer {
                if(!it.isNullOrEmpty()){
                    findViewById<DotScrollView>(R.id.dotScrollView).updateAllRightWrong(it,true,homeworkDetailBean?.user?.discernStatus == "1")
                }
            })
        LiveBus.get().subscribe("homework_all_wrong_by_page",String::class.java)
            .observe(this, Observer {
                if(!it.isNullOrEmpty()){
                    findViewById<DotScrollView>(R.id.dotScrollView).updateAllRightWrong(it,false,homeworkDetailBean?.user?.discernStatus == "1")
                }
            })
    }

    private var loading = false

    //构建作业ui
    private fun updateContent(homeworkDetailBean: HomeworkDetailBean) {
        // A detail without resourcePageList is treated as a single page, currentPage with
        // pageSeqNum "1", so the scroll view's key "1" still maps back to a page id.
        this.homeworkDetailBean = homeworkDetailBean
        currentPageList.clear() //先清空 为了准确拿到点阵的pageNumber
        if(homeworkDetailBean.resourcePageList.isNullOrEmpty()){
            val resourcePageBean = HomeworkDetailBean.ResourcePageBean()
            resourcePageBean.resourcePage = currentPage.toStringNotNull()
            resourcePageBean.pageSeqNum = "1"
            currentPageList.addAll(arrayListOf(resourcePageBean))
        }else{
            currentPageList.addAll(homeworkDetailBean.resourcePageList!!)
        }
        // An empty pageList is handled like a failed request: the page is dropped from the queue
        // and the next one is requested.
        if (homeworkDetailBean.pageList.isEmpty()) {
            loadservice.showEmpty()
            afterDoneCurrentDetailApi(false,"作业接口--页面list为空")
        } else {
            findViewById<TextView>(R.id.tv_input_num).visibility = if(homeworkDetailBean.isOpNotBind) View.VISIBLE else View.GONE
            // An unbound detail lets the user type the number in a dialog and starts the 3-second
            // re-fetch loop that createObserver continues.
            if(homeworkDetailBean.isOpNotBind){
                TTSHelper.INSTANCE.speakText("学生未正确填写试卷编号\n你可以填写或手动输入", true)
                findViewById<TextView>(R.id.tv_input_num).setOnClickListenerNoRepeat {
                    HomeworkNumberDialog(this, homeworkDetailBean.overPrintProperties?.homeworkNoLength.toIntOrZero(), HomeworkNumberCallback(this)).show()
                }
                findViewById<DotScrollView>(R.id.dotScrollView).postDelayed({
                    mViewModel.getHomeworkDetail(currentPage,true)
                },3000)
            }
            updateUI(homeworkDetailBean)
        }
    }

    //根据detail ui
    private fun updateUI(homeworkDetailBean: HomeworkDetailBean) {
        //标题
        val user = homeworkDetailBean.user
        titleBar.setTitle(user?.userName.toStringNotNull())
        findViewById<DotScrollView>(R.id.dotScrollView).clearAllViews()
        findViewById<DotScrollView>(R.id.dotScrollView).resetHomeworkDetailBean( homeworkDetailBean,true)
        findViewById<DotScrollView>(R.id.dotScrollView).updateHomeworkDetailBean( homeworkDetailBean,true)

        // The sequence list is kept only when isDuoJuanYiMa holds and base.id equals the stored
        // correctTestId; otherwise it is cleared. In both cases correctTestId is then set to this
        // id, so the next detail of the same test keeps the list.
        isDuoJuanYiMa = "2" == homeworkDetailBean.base?.printMode
        if(isDuoJuanYiMa){
            // Each area frame is scaled by the ratio of print width to PDF width before
            // inAreaFrame tests points against it.
            val rateHtmlTop = DotMatrixPenConstant.PAGE_PRINT_WIDTH / DotMatrixPenConstant.PAGE_PDF_WIDTH
            homeworkDetailBean.questionList?.forEach { question ->
                question.pageAreaList?.forEach {
                    it.initAreaFrameParams4DuoJuanYiMa(rateHtmlTop)
                }
            }

            if(homeworkDetailBean.base?.id.toStringNotNull() != CorrectSeqHelper.INSTANCE.correctTestId){
                CorrectSeqHelper.INSTANCE.correctSeqList.clear()
            }
        }else{
            CorrectSeqHelper.INSTANCE.correctSeqList.clear()
        }

        CorrectSeqHelper.INSTANCE.correctTestId = homeworkDetailBean.base?.id.toStringNotNull()
    }



    /**
     * On success polling starts and the queue head stays until its points are drained. On failure
     * buffered points for currentPage are discarded, the head is removed and the next id is
     * requested.
     */
    private fun afterDoneCurrentDetailApi(status: Boolean,errorMsg:String = "") {
        if (status) {
            startDraw4PollDot()
        } else {
            DotRepository.INSTANCE.clear(currentPage) //清除这一页垃圾数据
            isReq = false
            if (toReqPageList.isNotEmpty()) { //收到点阵 且请求失败了 移除当前key 取出下一页key请求
                toReqPageList.removeAt(0)
            }
            requestNextPage()
        }
    }

    /**
     * Returns the resourcePage of the first entry with this pageSeqNum, or an empty string if
     * there is none. With [{A,"1"},{B,"2"}], "2" gives B and "3" gives "".
     */
    fun pageSeqNumToResourcePage(pageSeqNum: String): String {
        return currentPageList.firstOrNull {
            it.pageSeqNum == pageSeqNum
        }?.resourcePage ?: ""
    }

    /**
     * Reverse lookup with the same empty-string fallback; with the list above, A gives "1".
     */
    fun resourcePageToPageSeqNum(resourcePage: String): String {
        return currentPageList.firstOrNull {
            it.resourcePage == resourcePage
        }?.pageSeqNum ?: ""
    }

    //开启轮询拿到当前作业相关笔迹信息
    private fun startDraw4PollDot() {
        // On each pass it maps every page view's pageSeqNum key to its resourcePage and takes the
        // points DotRepository holds for it. It draws them and scrolls to the first point's y on
        // Main. A page view whose dotView is not ready is initialised and skipped for that pass.
        DotRepository.INSTANCE.printMapSize()
        drawJob = launch() {
            kotlin.runCatching {
                withContext(Dispatchers.IO) {
                    // Ends once stopDraw has cancelled the job and cleared drawJob.
                    while (drawJob != null && isActive) {
                        //拿所有的阅读器，看看他们里面有没有收到笔迹
                        for ((k, v) in findViewById<DotScrollView>(R.id.dotScrollView).dotPageViewHashMap) {
                            val currentPageId = pageSeqNumToResourcePage(k)
                            val list = if(v.dotView.isOk){
                                DotRepository.INSTANCE.getPointList(currentPageId)
                            }else{
                                v.tryInit()
                                null
                            }

                            list?.let {
                                if (it.size > 0) {
                                    //用于绑定后 拿笔迹
                                    if(homeworkDetailBean?.isOpNotBind == true) {
                                        // Stored under currentPage, not under the page the points
                                        // came from.
                                        DotRepository4NoBind.INSTANCE.setPointList(currentPage,it)
                                    }
                                    v.setPointList4DotPreModel(it)

                                    withContext(Dispatchers.Main) {
                                        // Scroll errors are swallowed, so one failed scroll does
                                        // not end the loop.
                                        kotlin.runCatching {
                                            findViewById<DotScrollView>(R.id.dotScrollView)?.tryScrollPage(k, it[0].y)
                                        }
                                    }

                                    //书写正确id
                                    if(isDuoJuanYiMa) {
                                        // For each point with cmd 2, every question area
                                        // containing it logs that question's id on Main, so a
                                        // point inside several areas logs each of them.
                                        kotlin.runCatching {
                                            it.forEach { dotInfo ->
                                                if (dotInfo.cmd == 2) {
                                                    //判断是否在对应的框
                                                    homeworkDetailBean?.questionList?.forEach { question ->
                                                        question.pageAreaList?.forEach { pageArea ->
                                                            if (pageArea.inAreaFrame(dotInfo,resourcePageToPageSeqNum(dotInfo.resourcePage))) {
                                                                withContext(Dispatchers.Main) {
                                                                    addCorrectLog(question.questionId)
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        }
                        //当前要找的作业 没有笔迹列表 了 就请求下一个key
                        val resourcePageList = withContext(Dispatchers.Main) {
                            // The main thread clears and refills currentPageList, so it is read
                            // there.
                            currentPageList.map {
                                it.resourcePage
                            }
                        }
                        // When none of the current pages has points left, isReq is cleared and
                        // every occurrence of those pages leaves the queue. Then the next id is
                        // requested, and reqHomework's stopDraw ends this job; with an empty queue
                        // the loop keeps polling.
                        if (DotRepository.INSTANCE.getSize4PageList(resourcePageList) == 0) {
                            withContext(Dispatchers.Main) {
                                isReq = false
                                //请求完毕 请求下一个
                                if (toReqPageList.isNotEmpty()) {
                                    toReqPageList.removeAll(resourcePageList)
                                }
                                requestNextPage()
                            }
                        }
                    }
                }

            }.onFailure {
                // runCatching also catches cancellation, so a cancelled loop is logged here as
                // well before stopDraw runs.
                TempLogUtil.debug("onFailure" + it.message)
                stopDraw()
            }
        }
    }

    private fun stopDraw() {
        drawJob?.cancel()
        drawJob = null
    }



    /**
     * Removes the forever observer, which the lifecycle does not do. It then asks listeners to
     * refresh the homework detail, clears all buffered points, notifies the socket server and
     * stops TTS.
     */
    override fun onDestroy() {
        super.onDestroy()
        LiveBus.get().subscribe("homework_dot_resource_page", String::class.java)
            .removeObserver(observeForever)
        LiveBus.get().postEvent("homework_refresh_homework_detail", true)
        ENV.pagePlayUrl = null

        stopDraw()
        DotRepository.INSTANCE.clear()
        SocketHelper.INSTANCE.notifyServer()
        TTSHelper.INSTANCE.stopTTS()
    }

    /**
     * Clears the shared page as soon as finishing starts, not only in onDestroy.
     */
    override fun finish() {
        super.finish()
        ENV.pagePlayUrl = null
    }

    /**
     * Repeating the last id is ignored, so continuous writing in one area logs once. An id seen
     * earlier but not last triggers a spoken warning and is appended again; for example [3,5]
     * ignores 5, while 3 warns and gives [3,5,3].
     */
    fun addCorrectLog(seqValue: String){
        TempLogUtil.debug("书写的题号为--->" + seqValue)
        if(CorrectSeqHelper.INSTANCE.correctSeqList.isNotEmpty() && CorrectSeqHelper.INSTANCE.correctSeqList.last() == seqValue){
            return
        }

        if(CorrectSeqHelper.INSTANCE.correctSeqList.contains(seqValue)){
            TTSHelper.INSTANCE.speakText("重复批阅试题，请确认批阅的学生是否正确", true)
        }
        CorrectSeqHelper.INSTANCE.correctSeqList.add(seqValue)
    }
}
