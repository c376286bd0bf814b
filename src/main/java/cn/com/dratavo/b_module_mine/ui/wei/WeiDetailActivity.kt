/*
 * Shows one lecture video fetched by the id passed through launch, plays it in an embedded player
 * and offers actions on it: topic linking, opening the linked question, download, share, rename
 * and delete. initView stores the id and asks the view model for details; the detail observer in
 * createObserver fills weiInfo, then updateUI binds the action bar and playUrl builds and starts
 * the player. weiInfo is lateinit, so every handler that reads it depends on a successful detail
 * response having arrived first. The lifecycle and configuration callbacks hand pause, rotation,
 * back and release to the player and to the OrientationUtils instance that playUrl creates.
 */
package cn.com.dratavo.b_module_mine.ui.wei

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import cn.com.dratavo.a_common.app.config.HttpConfig
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.permissions.PermissionsHelper
import cn.com.dratavo.a_common.app.util.GsonUtils
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.app.widget.dialog.CommonDialog
import cn.com.dratavo.a_common.app.widget.dialog.TopicLessonBottomDialog
import cn.com.dratavo.a_common.data.model.bean.H5ItemBean
import cn.com.dratavo.a_common.data.model.bean.WeiInfo
import cn.com.dratavo.a_common.data.model.bean.base.LessonBean
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.a_common.ui.base.WebSingleDetailActivity
import cn.com.dratavo.b_module_mine.R
import cn.com.dratavo.b_module_mine.viewmodel.VMWei

import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

import kotlinx.android.synthetic.main.fragment_wei_detail.*

import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class WeiDetailActivity : BaseActivity<VMWei>() {

    /**
     * Assigned only in the detail observer; reading it before the first successful response throws
     * UninitializedPropertyAccessException.
     */
    lateinit var weiInfo: WeiInfo
    /**
     * Left empty when the "weiId" extra is missing, and that empty id is still sent to
     * reqWeiDetail.
     */
    private var weiId: String = ""
    private var orientationUtils: OrientationUtils? = null
    private var isPlay = false
    private var isPause = false

    override fun layoutId(): Int {
        return R.layout.fragment_wei_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStatusBar(true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The key must match the one written in launch.
        weiId = intent?.getStringExtra("weiId") ?: ""

        //要使用 exo播放器
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        // In fullscreen this click does nothing here; leaving fullscreen goes through
        // onBackPressed or the player's own controls.
        detailPlayer?.backButton?.setOnClickListenerNoRepeat {
            if (detailPlayer?.isIfCurrentIsFullscreen == false) finish()
        }

        mViewModel.reqWeiDetail(weiId)
    }

    /**
     * Runs after every successful detail response and again on each auto-complete, so it must cope
     * with being called repeatedly.
     */
    private fun playUrl() {
        val videoUrl = HttpConfig.fullUrl(weiInfo.fileUrl)
        // Releases the listener of the previous instance before replacing it, so repeated calls do
        // not leave old orientation listeners registered.
        orientationUtils?.releaseListener()
        orientationUtils = OrientationUtils(this, detailPlayer)
        //初始化不打开外部的旋转
        orientationUtils?.isEnable = false

        val gsyVideoOption = GSYVideoOptionBuilder()
        gsyVideoOption.setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setAutoFullWithSize(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(false)
            .setCacheWithPlay(false)
            .setVideoTitle(weiInfo.microlectureName)
            .setUrl(videoUrl)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    //开始播放了才能旋转和全屏
                    orientationUtils?.isEnable = true
                    // isPlay gates the rotation handling in
                    // onConfigurationChanged. Nothing here sets it back to false.
                    isPlay = true
                    val duration = detailPlayer?.duration
                    if (duration != null) getThumb(duration)
                }

                override fun onAutoComplete(url: String?, vararg objects: Any?) {
                    super.onAutoComplete(url, *objects)
                    // Rebuilds the whole player setup when playback finishes, which also creates a
                    // fresh OrientationUtils.
                    playUrl()
                }

                override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                    super.onQuitFullscreen(url, *objects)
                    orientationUtils?.backToProtVideo()
                }
            }).setLockClickListener { view, lock -> orientationUtils?.isEnable = !lock }
            .build(detailPlayer)

        // Hides the player's own download control; downloading goes through iv_download and the
        // storage permission check instead.
        detailPlayer?.findViewById<View>(R.id.download)?.visibility = View.GONE

        //设置全屏按键功能
        detailPlayer.fullscreenButton.setOnClickListener {
            // Orientation is resolved before entering fullscreen so the window opens in the
            // rotated orientation.
            orientationUtils?.resolveByClick()
            detailPlayer.startWindowFullscreen(mActivity, true, true)
        }

        detailPlayer?.setStartAfterPrepared(false)
        detailPlayer?.startPlayLogic()
    }

    /**
     * Loads a frame of the video into the player's thumbnail view, positioned at the given
     * duration, and ignores any failure.
     */
    private fun getThumb(duration: Int) {
        try {
            detailPlayer?.currentPlayer?.let {
                val imageView: ImageView? = it.findViewById<ImageView>(R.id.thumbIv)
                imageView?.let {
                    val requestOptions = RequestOptions()
                    requestOptions.skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .frame(duration * 1000L).centerInside().dontAnimate()
                    Glide.with(imageView).setDefaultRequestOptions(requestOptions)
                        .load(HttpConfig.fullUrl(weiInfo.fileUrl)).into(imageView)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onBackPressed() {
        // Returns to portrait orientation first; if the player was in window fullscreen,
        // backFromWindowFull returns true and the back press only leaves fullscreen.
        orientationUtils?.backToProtVideo()
        //先返回正常状态
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        // Pauses the video before the activity is paused; isPause then blocks rotation handling
        // until onResume clears it.
        detailPlayer.currentPlayer.onVideoPause()
        super.onPause()
        isPause = true
    }

    override fun onResume() {
        super.onResume()
        isPause = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released whether or not onPrepared has run.
        detailPlayer.currentPlayer.release()
        if (orientationUtils != null)
            orientationUtils?.releaseListener()
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //如果旋转了就全屏
        updateUI4ConfigurationChanged()
        // Rotation is forwarded to the player only while a prepared video is not paused, so a
        // rotation before onPrepared or while paused leaves the player unchanged.
        if (isPlay && !isPause) {
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true)
        }
    }

    private fun updateUI4ConfigurationChanged() {
        val orientation = resources.configuration.orientation
    }


    override fun createObserver() {
        super.createObserver()
        mViewModel.weiDetailLiveData.observe(this) {
            // A failure or a null result shows errorMsg and keeps the previous weiInfo, so the
            // screen keeps its earlier state.
            if (it.isSuccess && it.result != null) {
                weiInfo = it.result!!
                // updateUI runs before playUrl, so the action bar is bound even if building the
                // player fails.
                updateUI()
                playUrl()
            } else {
                ToastUtil.showShort(it.errorMsg)
            }
        }
        mViewModel.weiEditNameLiveData.observe(this) {
            // Tells list screens to refresh, then updates the player title and the local copy so
            // the next rename dialog starts from the new name.
            LiveBus.get().postEvent("mine_wei_refer_list", true)
            detailPlayer?.titleTextView?.text = it
            weiInfo.microlectureName = it
            ToastUtil.showShort("重命名成功")
        }
        mViewModel.weiDelLiveData.observe(this) {
            if (it.isSuccess) {
                // The list refresh is posted before finish so the list no longer shows the deleted
                // item.
                LiveBus.get().postEvent("mine_wei_refer_list", true)
                ToastUtil.showShort("删除成功")
                finish()
            } else {
                ToastUtil.showShort(it.errorMsg)
            }
        }
        // A successful topic binding re-requests details, which runs updateUI and playUrl again
        // and therefore restarts playback.
        LiveBus.get().subscribe("wei_topic_bind_success", Boolean::class.java).observe(this) {
            if (it == true) {
                //知识点设置成功，刷新详情
                mViewModel.reqWeiDetail(weiId)
            }
        }
    }

    private fun updateUI() {
        ll_action.visibility = View.VISIBLE
        // The topic list decides which controls appear: with topics, the text and the reset button
        // show; with none, only the set button shows.
        tv_about_topic.visibility =
            if (weiInfo.resMicroLectureTopicDTOS.isNullOrEmpty()) View.GONE else View.VISIBLE
        tv_about_topic.text =
            "关联知识点：${weiInfo.resMicroLectureTopicDTOS?.joinToString("、") { "${it.topicName}" }}"
        tv_reset_topic.visibility =
            if (tv_about_topic.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        tv_set_topic.visibility =
            if (tv_about_topic.visibility != View.VISIBLE) View.VISIBLE else View.GONE

        // 重新设置知识点
        tv_reset_topic.setOnClickListenerNoRepeat {
            WeiSelectTopicActivity.launch(mActivity, weiInfo)
        }
        // 设置知识点
        tv_set_topic.setOnClickListenerNoRepeat {
            val question = weiInfo.hwQuestionMicrolectureDTOList?.firstOrNull()
            // Goes straight to topic selection only when the first linked question has both a
            // lesson id and a period id; otherwise the lesson comes from the
            // TopicLessonBottomDialog callback.
            if (question != null && !TextUtils.isEmpty(question.lessonDefId) && !TextUtils.isEmpty(question.periodId)) {
                WeiSelectTopicActivity.launch(mActivity, weiInfo, question.lessonDefId, question.periodId)
            } else {
                TopicLessonBottomDialog(mActivity, "", object : TopicLessonBottomDialog.Callback {
                    override fun onResult(lesson: LessonBean) {
                        WeiSelectTopicActivity.launch(mActivity, weiInfo, lesson.lessonDefId, lesson.periodId)
                    }
                })
            }
        }

        tv_about_question.visibility =
            if (weiInfo.hwQuestionMicrolectureDTOList.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        tv_about_question.setOnClickListenerNoRepeat {
            try {
                val extendInfo = weiInfo.hwQuestionMicrolectureDTOList?.get(0)?.extendInfo
                // The first question's extendInfo is parsed as the page payload; if it does not
                // parse to a bean, one is built from that question's homework and question ids,
                // with empty strings for missing ids.
                var h5ItemBean = GsonUtils.jsonToBean<H5ItemBean>(extendInfo, H5ItemBean::class.java)
                if (h5ItemBean == null) {
                    h5ItemBean = H5ItemBean(
                        homeworkId = weiInfo.hwQuestionMicrolectureDTOList?.get(0)?.homeworkId ?: "",
                        questionId = weiInfo.hwQuestionMicrolectureDTOList?.get(0)?.questionId ?: "",
                    )
                }
                WebSingleDetailActivity.launch(mActivity, h5ItemBean)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 下载
        iv_download.setOnClickListenerNoRepeat {
            // A null name gives the file name "微课视频.mp4".
            downloadVideo(HttpConfig.fullUrl(weiInfo.fileUrl), "${weiInfo.microlectureName ?: "微课视频"}.mp4")
        }
        // 分享
        iv_share.setOnClickListenerNoRepeat {
            WeiDetailShareActivity.launch(mActivity, weiInfo.microlectureId)
        }
        // 重命名
        iv_edit.setOnClickListenerNoRepeat {
            CommonDialog.Builder(this@WeiDetailActivity).setTitle("重命名")
                .setInput(weiInfo.microlectureName, "请输入名称")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setDoubleButton("取消", "确定", object : CommonDialog.DoubleClickListener {
                    override fun onLeftClick(selected: Boolean) {
                    }

                    override fun onRightClick(selected: Boolean) {
                    }

                    override fun onInputResult(result: String) {
                        // Empty input is rejected and so is anything over 30 characters; length
                        // counts UTF-16 units, so a 31-character name is refused and editWei is
                        // not called.
                        if (TextUtils.isEmpty(result)) {
                            ToastUtil.showShort("重命名不能为空")
                        } else if (result.length > 30) {
                            ToastUtil.showShort("不能超过30个字")
                        } else {
                            mViewModel.editWei(weiInfo, result)
                        }
                    }
                })
                .create()
                .show()
        }
        // 删除
        iv_del.setOnClickListener {
            val content = SpanUtils().append("删除")
                .setForegroundColor(ContextCompat.getColor(mActivity, R.color.color_red_f26363))
                .create()
            CommonDialog.Builder(this@WeiDetailActivity).setTitle("确定要删除该微课吗？")
                .setContent("删除后该微课将不再显示在所关联的试题中，但不影响已分享出去的学生继续查看")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setDoubleButton("取消", content, object : CommonDialog.DoubleClickListener {
                    override fun onLeftClick(selected: Boolean) {
                    }

                    // Only the right button deletes; the result arrives through weiDelLiveData.
                    override fun onRightClick(selected: Boolean) {
                        mViewModel.delWei(weiInfo)
                    }
                })
                .create()
                .show()
        }
    }

    /**
     * The download starts only if storage permission is granted; a denial does nothing here.
     */
    private fun downloadVideo(playUrl: String, title: String) {
        PermissionsHelper.requestStorage(mActivity, object : PermissionsHelper.Callback {
            override fun onGranted(info: List<String>) {
                mViewModel.downloadVideo(mActivity, playUrl, title)
            }
        })
    }

    companion object {
        /**
         * Passes only the id; all other data is loaded by the screen itself through reqWeiDetail.
         */
        fun launch(context: Context, weiId: String) {
            val intent = Intent(context, WeiDetailActivity::class.java)
            intent.putExtra("weiId", weiId)
            context.startActivity(intent)
        }
    }
}
