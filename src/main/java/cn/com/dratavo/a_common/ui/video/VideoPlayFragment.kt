/*
 * Plays one serialized video item in a GSY player view and offers a thumbnail, a download and a
 * fullscreen toggle. initView resolves the item's file URL and hands it to playUrl, which builds
 * the player and wires its buttons. Orientation handling stays off until the player reports it is
 * prepared, and it follows the lock button after that. The lifecycle callbacks pause the player on
 * pause and restart its play logic on each resume. They release the player on view teardown and
 * the orientation listener on destroy.
 */
package cn.com.dratavo.a_common.ui.video

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.app.config.HttpConfig
import cn.com.dratavo.a_common.app.permissions.PermissionsHelper
import cn.com.dratavo.a_common.data.model.bean.VideoPlayItem
import cn.com.dratavo.a_common.ui.base.BaseFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

import kotlinx.android.synthetic.main.activity_video_play_item.*

import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class VideoPlayFragment() : BaseFragment<VMVideoPlay>() {
    // The item is kept in the arguments, so a page that the system restores plays it again.
    constructor(videoItem: VideoPlayItem) : this() {
        arguments = Bundle().apply { putSerializable("videoItem", videoItem) }
    }
    /**
     * Read from the arguments on every access. If "videoItem" is missing, the cast of null to the
     * non-null type throws.
     */
    private val videoItem get() = arguments?.getSerializable("videoItem") as VideoPlayItem
    override fun layoutId(): Int = R.layout.activity_video_play_item

    private var orientationUtils: OrientationUtils? = null

    override fun initView(savedInstanceState: Bundle?) {
        playUrl(HttpConfig.fullUrl(videoItem.fileUrl), videoItem.microlectureName)
    }

    private fun playUrl(url: String?, title: String? = "") {
        // An empty or null URL closes the hosting activity and returns before the player is built,
        // so the lifecycle methods then work on an unconfigured player.
        if (TextUtils.isEmpty(url)) {
            showLoading("视频地址为空，无法播放")
            mActivity?.finish()
            return
        }
        // This is a static setter on PlayerFactory, so it chooses the Exo2 manager for the whole
        // process. It must run before build.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)

        orientationUtils = OrientationUtils(mActivity, detailPlayer)
        // Orientation starts disabled and is turned on only in onPrepared, so rotation cannot
        // switch to landscape before the video is ready.
        orientationUtils?.setEnable(false)

        GSYVideoOptionBuilder()
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setAutoFullWithSize(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(false)
            .setCacheWithPlay(false)
            .setVideoTitle(title ?: "")
            .setUrl(url)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    orientationUtils?.setEnable(true)

                    detailPlayer?.let {
                        val duration = it.duration
                        // duration is in milliseconds. It sets which frame getThumb pulls for the
                        // thumbnail.
                        getThumb(url, duration)
                    }
                }

                override fun onQuitFullscreen(url: String, vararg objects: Any?) {
                    super.onQuitFullscreen(url, *objects)
                    orientationUtils?.backToProtVideo()
                }

                override fun onAutoComplete(url: String?, vararg objects: Any?) {
                    super.onAutoComplete(url, *objects)
                }
            })
            .setLockClickListener { _, lock -> orientationUtils?.setEnable(!lock) }
            .build(detailPlayer)

        detailPlayer?.backButton?.visibility = View.INVISIBLE
        detailPlayer?.backButton?.setOnClickListenerNoRepeat {
            // Back only finishes the activity in portrait mode. In fullscreen the tap does nothing
            // here.
            if (detailPlayer?.isIfCurrentIsFullscreen == false) {
                mActivity?.finish()
            }
        }

        // 下载按钮绑定点击下载逻辑
        detailPlayer?.findViewById<View>(R.id.download)?.setOnClickListenerNoRepeat {
            // A null title falls back to a fixed default name, and ".mp4" is always appended.
            downloadVideo(url, (title ?: "微课视频") + ".mp4")
        }

        detailPlayer?.fullscreenButton?.setOnClickListenerNoRepeat {
            orientationUtils?.resolveByClick()
            detailPlayer?.startWindowFullscreen(activity, true, true)
        }
    }

    private fun downloadVideo(playUrl: String?, title: String?) {
        PermissionsHelper.requestStorage(mActivity, object : PermissionsHelper.Callback {
            override fun onGranted(granted: MutableList<String>?) {
                // The download starts only after storage permission is granted. Null arguments
                // become empty strings.
                mViewModel.downloadVideo(mActivity, playUrl ?: "", title ?: "")
            }
        })
    }

    private fun getThumb(s: String?, time: Int) {
        try {
            if (detailPlayer != null) {
                val imageView = detailPlayer.findViewById<ImageView>(R.id.thumbIv)
                if (null != imageView) {
                    val requestOptions = RequestOptions()
                    requestOptions.skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .frame(time * 1000L - 200L)
                        .centerInside()
                    Glide.with(imageView)
                        .setDefaultRequestOptions(requestOptions)
                        .load(s)
                        .into(imageView)
                }
            }
        } catch (e: Exception) {
            // A failure to load the thumbnail is only logged and never stops playback.
            e.printStackTrace()
        }
    }

    override fun onPause() {
        detailPlayer?.currentPlayer?.onVideoPause()
        super.onPause()
    }

    override fun onResume() {
        detailPlayer?.setStartAfterPrepared(true)
        // The controls stay visible for 60 seconds without touch. startPlayLogic runs on every
        // resume, so playback restarts after each pause.
        detailPlayer?.setDismissControlTime(60000)
        detailPlayer?.startPlayLogic()
        super.onResume()
    }

    override fun onDestroyView() {
        // The player is released while the view still holds it; the orientation listener below.
        detailPlayer?.currentPlayer?.release()
        super.onDestroyView()
    }

    override fun onDestroy() {
        orientationUtils?.releaseListener()
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The change is only forwarded while the player is playing, so rotating a stopped player
        // does not switch its fullscreen state.
        if (detailPlayer?.currentPlayer != null && detailPlayer.currentPlayer.isInPlayingState) {
            detailPlayer?.onConfigurationChanged(activity, newConfig, orientationUtils, true, true)
        }
    }
}
