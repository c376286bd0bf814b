/*
 * Runs a full-screen writing screen whose canvas is recorded by screen capture. After layout,
 * initView starts a coroutine that keeps pulling pen dots from DotRepository2 and hands them to
 * WeiScrollView on the main thread. Recording goes in this order: startRecord asks for permissions
 * and starts the MediaProjectionHelper service, onActivityResult builds the virtual display, and
 * after a 1 s delay doMediaRecorderStart begins capture. The recorder callbacks switch the UI
 * through updateRecordStatus. On success the dot polling stops, a WeiKeBean is built and
 * WeiRecordPreActivity opens, and onResume resets everything when the user comes back. The shared
 * flags isRecord, hasPoint, toPre and drawJob tie these steps together, and WeiHelper.weiRecording
 * stays true for the life of the activity.
 */
package cn.com.dratavo.b_module_mine.ui.wei

import android.app.Notification
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.help.TTSHelper
import cn.com.dratavo.a_common.app.help.WeiHelper
import cn.com.dratavo.a_common.app.permissions.PermissionsHelper
import cn.com.dratavo.a_common.app.util.TempLogUtil
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.app.util.WeiKeUtil
import cn.com.dratavo.a_common.app.widget.MiniEmptyView
import cn.com.dratavo.a_common.app.widget.dialog.CommonDialog
import cn.com.dratavo.a_common.data.model.bean.H5ItemBean
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean4Wei
import cn.com.dratavo.a_common.dmpen.PenInfoHelper
import cn.com.dratavo.a_common.dmpen.data.PenInfo
import cn.com.dratavo.a_common.dmpen.dialog.PenDialogHelper
import cn.com.dratavo.a_common.dmpen.utils.DotRepository2
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_mine.R
import cn.com.dratavo.b_module_mine.data.model.WeiKeBean
import cn.com.dratavo.b_module_mine.ui.wei.mediaprojection.interfaces.MediaRecorderCallback
import cn.com.dratavo.b_module_mine.ui.wei.mediaprojection.utils.MediaProjectionHelper
import cn.com.dratavo.b_module_mine.ui.wei.mediaprojection.utils.NotificationHelper
import cn.com.dratavo.b_module_mine.ui.wei.widget.WeiScrollView
import cn.com.dratavo.b_module_mine.viewmodel.RecordViewModel

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils

import java.io.File
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.hgj.jetpackmvvm.ext.util.toStringNotNull
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

/**
 * Delegates CoroutineScope to MainScope, so each launch here starts on the main dispatcher unless
 * it switches context itself.
 */
class WeiRecordActivity : BaseActivity<RecordViewModel>(), CoroutineScope by MainScope() {

    override fun layoutId(): Int = R.layout.activity_wei_record

    /**
     * Set only by updateRecordStatus: true after the recorder reports onStart, and false after a
     * failure or a return from preview. While it is true, back, exit, restarting and the battery
     * dialog are blocked.
     */
    private var isRecord = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Raised before any setup and cleared again in onDestroy, so other code can see that this
        // screen is open.
        WeiHelper.weiRecording = true
        // The window flags are applied before super.onCreate runs. Keeping the screen on stops the
        // display from sleeping during long writing or recording.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs again each time the window regains focus, so the bars are hidden again after a
        // dialog or a system swipe. API 19 is where IMMERSIVE_STICKY became available.
        if (hasFocus && Build.VERSION.SDK_INT >= 19) {
            val decorView: View = window.decorView
            val uiOptions: Int =
                (View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            decorView.systemUiVisibility = uiOptions
        }
    }

    /**
     * 隐藏状态栏和导航键盘
     */
    private fun hideStatusNavigationBar() {
        val decorView = window.decorView

        val option = (View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

        decorView.systemUiVisibility = option

        // On Android P and newer, short-edges cutout mode lets the full-screen layout extend into
        // the notch area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
    }

    /**
     * Besides holding the polling coroutine, its non-null value is one of the loop's conditions,
     * so setting it to null also ends the loop.
     */
    var drawJob: Job? = null
    /**
     * Becomes true with the first non-empty dot batch and is never reset. showBackDialog uses it
     * to decide whether leaving needs a confirmation.
     */
    var hasPoint = false
    private var jump4Write = false
    private var studentBean: H5ItemBean? = null
    override fun initView(savedInstanceState: Bundle?) {
        hideStatusNavigationBar()
        intent?.apply {
            jump4Write = getBooleanExtra("jump4Write", false)
            if (hasExtra("studentBean")) {
                // The extra must be an H5ItemBean, because the hard cast throws for any other
                // type.
                studentBean = getSerializableExtra("studentBean") as H5ItemBean
            }
        }
        findViewById<ImageView>(R.id.iv_left).setOnClickListenerNoRepeat {
            showBackDialog()
        }
        findViewById<LinearLayout>(R.id.ll_start).setOnClickListenerNoRepeat {
            startRecord()
        }
        findViewById<LinearLayout>(R.id.ll_start).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_start_center).setOnClickListenerNoRepeat {
            startRecord()
        }
        findViewById<LinearLayout>(R.id.ll_stop).setOnClickListenerNoRepeat {
            stopRecord()
        }

        // The pen dialog opens only when not recording, or when the pen has disconnected during a
        // recording.
        findViewById<View>(R.id.ll_power).setOnClickListenerNoRepeat {
            if (!isRecord || PenInfoHelper.getPenInfo().isDisConnected) {//录制状态 断笔不出电量
                PenDialogHelper.showDialog(supportFragmentManager)
            }
        }
        // From Android Q on, the capture service is given this builder for its ongoing
        // notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaProjectionHelper.getInstance().setNotificationEngine { // 录屏通知
                NotificationHelper.getInstance()
                    .createSystem()
                    .setOngoing(true)
                    .setTicker("录屏服务")
                    .setContentText("录屏服务")
                    .setDefaults(Notification.DEFAULT_ALL)
                    .build()
            }
        }
        showWriteTips()
        // Deferred with post so the dot view is set up only after the scroll view is attached and
        // laid out.
        findViewById<WeiScrollView>(R.id.scrollView).post { initSurfaceView() }
    }


    private fun showWriteTips() {
        // In write mode the prompt is spoken and the empty view is hidden. Otherwise the prompt is
        // shown as text with an image.
        if (jump4Write) {
            TTSHelper.INSTANCE.speakText("请直接在微课本或卷面上书写", true)
            emptyView.showSuccess()//默认进入变成不显示
        } else {
            emptyView.showEmpty("请直接在微课本或卷面上书写", R.mipmap.ic_empty_wei)//进入显示空回调
        }
    }

    private fun hideWriteTips() {
        // Wrapped in runOnUiThread because it is also reached from callbacks such as the scroll
        // view's page change.
        runOnUiThread {
            emptyView.showSuccess()//显示空文字不显示
        }
    }

    private val emptyView by lazy { findViewById<MiniEmptyView>(R.id.emptyView) }

    private fun initSurfaceView() {
        findViewById<WeiScrollView>(R.id.scrollView).initDotView(object :
            WeiScrollView.OnChangeCallback {
            // Shows the action bar on every change. The label and the reset and start buttons are
            // set only when both beans are non-null, and each call replaces the earlier click
            // handlers.
            override fun onQuestionChange(
                homeworkDetailBean: HomeworkDetailBean4Wei?,
                questionBean: HomeworkDetailBean.QuestionBean?
            ) {
                findViewById<ConstraintLayout>(R.id.ll_action).visibility = View.VISIBLE
                if (homeworkDetailBean != null && questionBean != null) {
                    findViewById<TextView>(R.id.tv_action).text =
                        "已选择作业【${homeworkDetailBean.homeworkName}】第${questionBean.seqNumName}题"
                    findViewById<TextView>(R.id.tv_action_reset).setOnClickListenerNoRepeat {
                        findViewById<ConstraintLayout>(R.id.ll_action).visibility = View.GONE
                        findViewById<WeiScrollView>(R.id.scrollView).clearCurrentQuestion()
                    }
                    findViewById<TextView>(R.id.tv_action_start).setOnClickListenerNoRepeat {
                        findViewById<ConstraintLayout>(R.id.ll_action).visibility = View.GONE
                        startRecord()
                    }
                }
            }

            // The first non-empty page name means writing has begun, so the prompt is hidden.
            override fun onPageChange(page: String) {
                if (!TextUtils.isEmpty(page)) {
                    hideWriteTips()
                }
            }

        })
        // Polling starts only after the canvas has been set up.
        startDraw4PollDot()
    }


    override fun createObserver() {
        registerCloseObserver("mine_wei_record_close")
        PenInfoHelper.getPenInfoLiveData().observe(this) {
            updatePenBatteryUI(it)
        }
    }

    private fun stopRecord() {
        // While recording, a stop request is ignored until countDownTime reaches at least 1, so a
        // value of 0 returns here. The !! throws if the value is null. When not recording, the
        // service is stopped anyway.
        if (isRecord && mViewModel.countDownTime.value!! < 1) {
            return
        }
        doServiceStop()
    }

    private fun doServiceStop() {
        // The recorder is stopped before its service is stopped.
        MediaProjectionHelper.getInstance().stopMediaRecorder()
        MediaProjectionHelper.getInstance().stopService(this)
    }

    fun startRecord() {
        findViewById<ConstraintLayout>(R.id.ll_action).visibility = View.GONE
        PermissionsHelper.requestRecord(
            this,
            object : PermissionsHelper.Callback {
            override fun onGranted(permissions: List<String>) {
                // Guards against a second session if permissions are granted again while recording
                // is already running. The capture consent result comes back in onActivityResult
                // under MediaProjectionHelper.REQUEST_CODE.
                if (isRecord) {
                    return
                }
                MediaProjectionHelper.getInstance().startService(this@WeiRecordActivity)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //  录屏 requestcode
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == MediaProjectionHelper.REQUEST_CODE) {
            // If the virtual display is created, the back button is hidden and the recorder starts
            // 1000 ms later, unless the activity is finishing by then. If creation fails, the
            // service is stopped and the idle UI is restored.
            if (MediaProjectionHelper.getInstance()
                    .createVirtualDisplay(requestCode, resultCode, data)
            ) {
                //延迟
                findViewById<ImageView>(R.id.iv_left).visibility = View.GONE
                Handler().postDelayed({
                    if (!isFinishing) {
                        doMediaRecorderStart()
                    }
                }, 1000)

            } else {
                doServiceStop()
                updateRecordStatus(false)
            }

        }
    }

    private fun doMediaRecorderStart() {
        MediaProjectionHelper.getInstance().startMediaRecorder(object : MediaRecorderCallback() {
            // Capture has really begun only here, which is when the timer and the recording UI
            // switch on.
            override fun onStart() {
                super.onStart()
                updateRecordStatus(true)
            }

            override fun onSuccess(file: File) {
                super.onSuccess(file)
                if (ENV.isWeiTool4Teacher()) {
                    // In teacher mode the canvas cover image is saved first, and its path s is
                    // passed on with the file. Either way, getTimeAndStop supplies the total
                    // seconds and stops the timer.
                    findViewById<WeiScrollView>(R.id.scrollView).saveVideoCoverBitmap { s ->
                        handlerRecordSuccess(file, mViewModel.getTimeAndStop(), s)
                    }
                } else {
                    handlerRecordSuccess(file, mViewModel.getTimeAndStop(), null)
                }

            }

            override fun onFail(msg: String) {
                super.onFail(msg)
                // The failure text from the recorder is added to the toast, and the screen goes
                // back to idle.
                ToastUtil.showShort("录制失败$msg")
                updateRecordStatus(false)
            }

        })
    }

    /**
     * Tells onResume that the user is coming back from the preview screen and the screen must be
     * reset.
     */
    var toPre = false
    internal fun handlerRecordSuccess(file: File, totalTime: Int, coverPath: String?) {
        toPre = true

        // Dot polling is stopped while the preview screen is in front. onResume restarts it.
        drawJob?.cancel()
        drawJob = null
        weiKeBean = WeiKeBean(file, totalTime)
        if (ENV.isWeiTool4Teacher() && findViewById<WeiScrollView>(R.id.scrollView).currentQuestion != null) {
            val seqNumName =
                findViewById<WeiScrollView>(R.id.scrollView).currentQuestion?.seqNumName
            // Builds the teacher-mode file name from the question, the duration and the current
            // time. For example, totalTime 125 gives 125/60 = 2 and 125%60 = 5, so "02:05", and
            // the name becomes 【seq】【02:05】【yyyyMMddHHmmss stamp】.
            val minutes = totalTime / 60
            val remainingSeconds = totalTime % 60
            val result = String.format(Locale.getDefault(), "%02d:%02d", minutes, remainingSeconds)
            weiKeBean!!.fileName = "【${seqNumName}】【${result}】【${
                TimeUtils.millis2String(
                    System.currentTimeMillis(),
                    TimeUtils.getSafeDateFormat("yyyyMMddHHmmss")
                )
            }】"
        }

        if (ENV.isWeiTool4Teacher() && !TextUtils.isEmpty(coverPath)) {//老师录制
            weiKeBean!!.coverPath = coverPath
        }

        val bundle = Bundle().apply {
            putSerializable("wei", weiKeBean)
            studentBean?.apply { putSerializable("studentBean", this) }
        }

        // With no student bean from the intent but a question selected, one is built from the
        // question's homework and question ids with an empty first field. It is kept in the field,
        // so later recordings reuse it.
        if (studentBean == null && findViewById<WeiScrollView>(R.id.scrollView).currentQuestion != null) {
            studentBean = H5ItemBean(
                "",
                findViewById<WeiScrollView>(R.id.scrollView).currentQuestion?.localHomeworkId.toStringNotNull(),
                findViewById<WeiScrollView>(R.id.scrollView).currentQuestion?.questionId.toStringNotNull()
            )
            bundle.putSerializable("studentBean", studentBean)
        }
        navActivity(WeiRecordPreActivity::class.java, bundle)
    }

    private fun updateRecordStatus(changeRecord: Boolean) {
        // The flag is mirrored to the scroll view so the canvas knows whether a recording is
        // running.
        isRecord = changeRecord
        findViewById<WeiScrollView>(R.id.scrollView).isRecord = changeRecord
        hideWriteTips()
        if (isRecord) {
            findViewById<ConstraintLayout>(R.id.ll_action).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_left).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_start_center).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_stop).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_time).visibility = View.VISIBLE
            // The timer is started, and its LiveData drives tv_time through WeiKeUtil.time2MS. The
            // !! assumes it never emits null.
            mViewModel.startTime()
            mViewModel.countDownTime.observe(this) {
                findViewById<TextView>(R.id.tv_time).text = WeiKeUtil.time2MS(it!!)
            }
            // In teacher mode the pen battery controls are hidden during recording and shown again
            // afterwards.
            if (ENV.isWeiTool4Teacher()) {
                findViewById<TextView>(R.id.tv_power).visibility = View.GONE
                findViewById<View>(R.id.ll_power).visibility = View.GONE
            }
        } else {
            findViewById<ImageView>(R.id.iv_left).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_start_center).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_stop).visibility = View.GONE
            findViewById<TextView>(R.id.tv_time).visibility = View.GONE
            if (ENV.isWeiTool4Teacher()) {
                findViewById<TextView>(R.id.tv_power).visibility = View.VISIBLE
                findViewById<View>(R.id.ll_power).visibility = View.VISIBLE
            }
        }
    }

    //点笔 更新电池状态UI
    private fun updatePenBatteryUI(it: PenInfo?) {
        // A battery of -1 shows empty text with the normal icon. A value from 0 to 20 shows the
        // low-power icon, so 15 gives "15%" with that icon and 80 gives "80%" with the normal one.
        // Any state other than connected shows "未连接" in grey.
        if (it?.isConnected == true) {
            findViewById<TextView>(R.id.tv_power).text =
                if (it.battery == -1) "" else it.battery.toString() + "%"
            findViewById<TextView>(R.id.tv_power).setTextColor(
                ContextCompat.getColor(
                    mActivity, R.color.white
                )
            )
            findViewById<TextView>(R.id.tv_power).setBackgroundResource(
                if (it.battery <= 20 && it.battery != -1) {
                    R.mipmap.operation_ic_pen_lowpow
                } else {
                    R.mipmap.operation_ic_pen
                }
            )
        } else {
            findViewById<TextView>(R.id.tv_power).setBackgroundResource(R.mipmap.operation_ic_pen_notcon)
            findViewById<TextView>(R.id.tv_power).text = "未连接"
            findViewById<TextView>(R.id.tv_power).setTextColor(
                ContextCompat.getColor(
                    mActivity, R.color.color_BBBBBB
                )
            )
        }
    }

    private var weiKeBean: WeiKeBean? = null
    private fun startDraw4PollDot() {
        // Runs on the IO dispatcher and keeps fetching batches from DotRepository2. Each non-empty
        // batch is added to the scroll view on the main thread. The loop ends when drawJob becomes
        // null or the job is cancelled.
        drawJob = launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    while (drawJob != null && isActive) {
                        val list = DotRepository2.INSTANCE.getPointList()
                        if (list.size > 0) {
                            if (!hasPoint) {
                                hasPoint = true
                            }
                            withContext(Dispatchers.Main) {
                                findViewById<WeiScrollView>(R.id.scrollView).addPointList(list)
                            }
                        }
                    }
                }
            }.onFailure {
                TempLogUtil.debug("onFailure")
                stopDraw()
            }
        }
    }

    /**
     * 停止线程
     */
    private fun stopDraw() {
        // Cancels the job and clears the reference, which also breaks the loop's drawJob != null
        // check.
        drawJob?.cancel()
        drawJob = null
    }

    override fun onBackPressed() {
        // The system back action does nothing while a recording is running.
        if (isRecord) return
        super.onBackPressed()
    }


    override fun onResume() {
        super.onResume()
        // Runs only on a return from the preview. It drops the old bean, restarts dot polling and
        // restores the idle controls.
        if (toPre) {
            toPre = false
            weiKeBean = null
            startDraw4PollDot()
            updateRecordStatus(false)
        }
    }

    override fun onDestroy() {
        // Clears the global flag, stops polling, empties the buffered dots and stops any recorder
        // and capture service still running.
        super.onDestroy()
        WeiHelper.weiRecording = false
        stopDraw()
        DotRepository2.INSTANCE.clear()
        doServiceStop()

    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event != null) {
            // Every back key event is consumed. Only ACTION_UP opens the dialog, so one press
            // opens one dialog.
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) {
                    showBackDialog()
                }
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    private fun showBackDialog() {
        // Leaving is impossible while recording. If nothing has been written, the screen closes at
        // once. Otherwise a confirmation appears whose red right button finishes the activity, and
        // whose left button only closes the dialog.
        if (isRecord) {
            return
        }
        if (!hasPoint) {
            finish()
            return
        }
        val createCharSequence =
            SpanUtils().append("退出")
                .setForegroundColor(ContextCompat.getColor(mActivity, R.color.color_red_f26363))
                .create()
        CommonDialog.Builder(this).setIcon(R.mipmap.ic_wei_record_dialog)
            .setTitle("退出录制微课？")
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setDoubleButton("取消", createCharSequence, object : CommonDialog.DoubleClickListener {
                override fun onRightClick(selected: Boolean) {
                    finish()
                }
                override fun onLeftClick(selected: Boolean) {
                }
            }).create().show()
    }

    private fun changeSurfaceView4Page() {
    }




}
