/*
 * Previews a just-recorded lesson video in an immersive full-screen player and lets the user
 * rename it and save it by uploading. initView reads the lesson and an optional student bean from
 * the intent, wires the player's back, title and save controls, and updateUI loads a thumbnail and
 * configures the player. Saving runs from startUploadFile through the view model, and
 * createObserver reacts in turn to upload progress, to the upload result and to the save result,
 * each path ending in a success or failure dialog. WeiHelper.weiRecording is set on create and
 * cleared on destroy unless the user chose to discard.
 */
package cn.com.dratavo.b_module_mine.ui.wei

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.help.WeiHelper
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.app.util.WeiKeUtil
import cn.com.dratavo.a_common.app.widget.dialog.CommonDialog
import cn.com.dratavo.a_common.app.widget.dialog.UploadDialog
import cn.com.dratavo.a_common.data.model.bean.H5ItemBean
import cn.com.dratavo.a_common.data.model.bean.UploadFileResult
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_mine.R
import cn.com.dratavo.b_module_mine.data.model.WeiKeBean
import cn.com.dratavo.b_module_mine.ui.wei.mediaprojection.LandLayoutVideoPre
import cn.com.dratavo.b_module_mine.viewmodel.VMWei

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat
import me.hgj.jetpackmvvm.network.NetworkUtil

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

import wseemann.media.FFmpegMediaMetadataRetriever

class WeiRecordPreActivity : BaseActivity<VMWei>() {
    private var detailPlayer: LandLayoutVideoPre? = null
    /**
     * Assigned in initView from the "wei" extra, then changed in place (id, fileUrl, fileName) and
     * passed to the view model, so reading it before initView throws.
     */
    private lateinit var weiKe: WeiKeBean
    private var studentBean: H5ItemBean? = null
    private var orientationUtils: OrientationUtils? = null
    /**
     * Set only by the "不保存" choice in the back dialog; it keeps WeiHelper.weiRecording true
     * through onDestroy.
     */
    private var recordAgain = false
    private var uploadDialog: UploadDialog? = null

    private var recoverState = 0
    override fun layoutId(): Int {
        return R.layout.activity_wei_record_pre
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag and the window flags are set before super.onCreate so they are already in
        // effect when the base class's setup runs.
        WeiHelper.weiRecording = true
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Re-applied each time focus returns, for example after one of the dialogs closes, because
        // the system can clear these flags; IMMERSIVE_STICKY exists only from API 19.
        if (hasFocus && Build.VERSION.SDK_INT >= 19) {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    // 隐藏沉浸式状态栏
    private fun hideStatusNavigationBar() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        // Display cutouts exist from API 28; SHORT_EDGES lets the video draw into the cutout area
        // in landscape.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val params = window.attributes
            params.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = params
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        hideStatusNavigationBar()
        // The cast is non-nullable, so a missing or differently typed "wei" extra crashes here;
        // the student bean is read only when present.
        weiKe = intent?.getSerializableExtra("wei") as WeiKeBean
        if (intent?.hasExtra("studentBean") == true)
            studentBean =
                intent?.getSerializableExtra("studentBean") as H5ItemBean
        orientationUtils = OrientationUtils(this, findViewById<LandLayoutVideoPre>(R.id.detail_player))
        // Sensor rotation is turned off because the player is locked to landscape in updateUI.
        orientationUtils!!.isEnable = false
        detailPlayer = findViewById(R.id.detail_player)

        detailPlayer?.backButton?.setOnClickListenerNoRepeat {
            showBackDialog()
        }
        detailPlayer?.titleTextView?.setOnClickListenerNoRepeat {
            showInputDialog()
        }
        detailPlayer?.findViewById<View>(R.id.tv_save)?.setOnClickListenerNoRepeat {
            // Playback is paused so it does not keep running under the upload dialog.
            if (getCurPlay()?.isInPlayingState == true) {
                getCurPlay()?.onVideoPause()
            }
            startUploadFile()
        }

        // Selects the Exo backend for the player library globally; it must run before updateUI
        // builds the player.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java) //exo
        updateUI()
    }


    override fun createObserver() {
        super.createObserver()
        // Progress is encoded in current: 0 means the upload started (the dialog is created once
        // and reused), a positive value updates the bar, e.g. 512 of 2048 gives setProgress(512,
        // 2048), and a negative value means failure.
        mViewModel.uploadProgressLiveData.observe(this) {
            if (it.current == 0L) {
                if (uploadDialog == null) {
                    uploadDialog = UploadDialog(this)
                }
                uploadDialog?.show()
            } else if (it.current > 0L) {
                uploadDialog?.setProgress(it.current.toInt(), it.max.toInt())
            } else {
                uploadDialog?.dismiss()
                showShareResultDialog(false)
            }
        }
        // Saving is two steps: the uploaded file's server id and URL are copied into weiKe, then
        // saveWei records the lesson, which answers through weiSaveLiveData.
        mViewModel.uploadFileLiveData.observe(this) {
            if (it.isSuccess && it.result != null) {
                weiKe.id = (it.result as UploadFileResult).id
                weiKe.fileUrl = (it.result as UploadFileResult).fileUrl
                mViewModel.saveWei(weiKe, studentBean)
            } else {
                uploadDialog?.dismiss()
                showShareResultDialog(false)
            }
        }

        mViewModel.weiSaveLiveData.observe(this) {
            uploadDialog?.dismiss()
            // A non-empty result string counts as success and is handed on to the success dialog's
            // listener.
            if (it != null && !TextUtils.isEmpty(it.result)) {
                showShareResultDialog(true, it.result)
            } else {
                showShareResultDialog(false, it.errorMsg)
            }
        }
    }

    private fun updateUI() {
        // totalTime is passed in seconds and scaled to microseconds inside getThumbImage; e.g. 75
        // becomes 75,000,000, giving the sync frame at or before 75 s.
        val thumWeiKe = getThumbImage(weiKe.filePath,weiKe.totalTime)
        if (thumWeiKe != null) {
            val ivHead = detailPlayer?.findViewById<ImageView>(R.id.thumbIv)
            ivHead?.setImageBitmap(thumWeiKe)
        }

        detailPlayer?.let {
            val tvTalTime = it.findViewById<TextView>(R.id.total)
            tvTalTime.text = WeiKeUtil.time2MS(weiKe.totalTime.toInt())
            it.titleTextView?.text = weiKe.fileName
            val gsyVideoOption = GSYVideoOptionBuilder()
            // Touch gestures stay on, while auto-rotation and the full-screen animation are off
            // and landscape is locked.
            gsyVideoOption.setIsTouchWiget(true).setRotateViewAuto(false).setLockLand(true)
                .setAutoFullWithSize(false).setShowFullAnimation(false)
                .setUrl(weiKe.filePath)
                .setVideoAllCallBack(UpdateUiVideoCallBack()).build(it)
        }

    }

    /**
     * Any exception triggers one retry at time 0 with NEXT_SYNC, the first sync frame; if that
     * also fails it returns null, so the recursion is at most one level deep and each attempt
     * releases its own retriever in finally.
     */
    private fun getThumbImage(path: String, microsecond: Long): Bitmap? {
        // FFmpegMediaMetadataRetriever 提供了统一
        // 的接口，用于从输入的媒体文件中取得帧和元数据；
        var retriever: FFmpegMediaMetadataRetriever? = null
        try {
            // 实例化FFmpegMediaMetadataRetriever对象
            retriever = FFmpegMediaMetadataRetriever()
            // 用setDataSource方法设据源
            retriever.setDataSource(path)
            retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_ALBUM)
            retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_ARTIST)
            // 取得视频指定秒数处的一帧图像，失败时改取开头的一帧
            return retriever.getFrameAtTime(
                microsecond * 1000 * 1000,
                if (microsecond == 0L) FFmpegMediaMetadataRetriever.OPTION_NEXT_SYNC else FFmpegMediaMetadataRetriever.OPTION_PREVIOUS_SYNC
            )
        } catch (ex: java.lang.Exception) {
            return if (microsecond == 0L) null else getThumbImage(path, 0L)
        } finally {
            retriever?.release()
        }
    }

    /**
     * Returns the full-window player when one exists, otherwise the embedded one, so pause and
     * release act on the player actually showing.
     */
    private fun getCurPlay(): GSYVideoPlayer? {
        return if (detailPlayer?.fullWindowPlayer != null) {
            detailPlayer?.fullWindowPlayer
        } else detailPlayer
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        getCurPlay()?.onVideoPause()
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Back is consumed on both down and up, but the dialog opens only on up, so one press
        // shows one dialog and never closes the screen directly.
        if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event?.action == KeyEvent.ACTION_UP) showBackDialog()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!recordAgain)
            WeiHelper.weiRecording = false
        // The player and the orientation listener are released to free decoder and sensor
        // resources.
        getCurPlay()?.release()
        orientationUtils?.releaseListener()
    }

    /**
     * 显示返回弹框
     */
    private fun showBackDialog() {
        CommonDialog
            .Builder(this)
            .setIcon(R.mipmap.ic_wei_record_dialog)
            .setTitle("返回，是否保存该微课？")
            .setDoubleButton("不保存", "保存", object : CommonDialog.DoubleClickListener {
                // Saving starts the same upload as the save button; leaving without saving marks
                // recordAgain before finishing.
                override fun onRightClick(selected: Boolean) {
                    startUploadFile()
                }

                override fun onLeftClick(selected: Boolean) {
                    recordAgain = true
                    finish()
                }
            }).create().show()
    }

    private fun startUploadFile() {
        // Without a network the upload is not started and only a toast is shown.
        if (!NetworkUtil.isNetworkAvailable(mActivity)) {
            ToastUtil.showShort(R.string.network_error)
            return
        }
        // Teacher-tool builds that already have a cover path use the update call, while all other
        // cases upload the file.
        if (ENV.isWeiTool4Teacher() && !TextUtils.isEmpty(weiKe.coverPath)) {
            mViewModel.updateWeiFile4WeiTool4Teacher(weiKe)
        } else {
            mViewModel.uploadWeiFile(weiKe)
        }
    }

    /**
     * result defaults to ""; on failure a null result falls back to "请稍后重试", while an empty string
     * is shown as is.
     */
    private fun showShareResultDialog(success: Boolean, result: String? = "") {
        if (success) {
            CommonDialog.Builder(this).setIcon(R.mipmap.mine_help_feedback_success)
                .setTitle("保存成功")
                .setCancelable(false)
                .setCircleButton()
                .setCanceledOnTouchOutside(false)
                .setSingleButton("我知道了", ShareSuccessSingleClickListener(result, this))
                .create().show()
        } else {
            CommonDialog.Builder(this)
                .setIcon(R.mipmap.mine_help_feedback_fail)
                .setTitle("保存失败")
                .setContent(if (result == null) "请稍后重试" else result)
                .setCancelable(false)
                .setCircleButton()
                .setCanceledOnTouchOutside(false)
                .setDoubleButton("取消", "重试", object : CommonDialog.DoubleClickListener {
                    override fun onRightClick(selected: Boolean) {
                        // Retry repeats the whole flow, including the network check.
                        startUploadFile()
                    }

                    override fun onLeftClick(selected: Boolean) {
                    }
                })
                .create().show()
        }
    }


    /**
     * 显示输入微课名称的dialog
     */
    private fun showInputDialog() {
        CommonDialog.Builder(this)
            .setTitle("重命名")
            .setInput(weiKe.fileName, "请输入名称")
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setDoubleButton("取消", "确定", object : CommonDialog.DoubleClickListener {
                override fun onRightClick(selected: Boolean) {

                }

                override fun onLeftClick(selected: Boolean) {
                }

                override fun onInputResult(result: String) {
                    // Names are rejected when empty or longer than 30 UTF-16 units; an accepted
                    // name changes only weiKe and the title, and reaches the server on the next
                    // save.
                    if (TextUtils.isEmpty(result)) {
                        ToastUtil.showShort("重命名不能为空")
                        return
                    } else if (result.length > 30) {
                        ToastUtil.showShort("不能超过30个字")
                        return
                    }
                    weiKe.fileName = result
                    detailPlayer?.titleTextView?.text = weiKe.fileName
                }

            }).create().show()
    }
}
