/*
 * Plays one video item in a GSY player using the Exo2 engine and wires up its rotation,
 * fullscreen, back and download controls. initView builds the player from the item's file url. The
 * player's onPrepared callback then enables orientation handling and loads a thumbnail frame at
 * the clip's duration through Glide. orientationUtils is the state shared by the callbacks; it is
 * created in playUrl before the player is built. The lifecycle hooks drive playback: onResume
 * starts it, onPause pauses it, and onDestroy releases the players and the orientation listener.
 */
package cn.com.dratavo.b_module_mine.ui.video

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import cn.com.dratavo.a_common.app.config.HttpConfig
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.data.model.bean.VideoPlayItem
import cn.com.dratavo.a_common.ui.base.BaseFragment
import cn.com.dratavo.b_module_mine.R
import cn.com.dratavo.b_module_mine.viewmodel.VMWei
import cn.com.dratavo.permission_proxy_lib.callback.IPermissionCallBack
import cn.com.dratavo.permission_proxy_lib.proxy.PermissionProxyIml

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

import kotlinx.android.synthetic.main.activity_video_play_item.view.*

import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class VideoPlayFragment() : BaseFragment<VMWei>() {
    // The item is kept in the arguments, so a page that the system restores plays it again.
    constructor(videoItem: VideoPlayItem) : this() {
        arguments = Bundle().apply { putSerializable("videoItem", videoItem) }
    }
    /**
     * Read from the arguments on every access; the cast throws if the arguments are absent or hold
     * no item, so only pages made with the one-argument constructor can play.
     */
    private val videoItem get() = arguments?.getSerializable("videoItem") as VideoPlayItem

    /**
     * Stays null when the url is empty, since playUrl returns before creating it, so every use
     * goes through a safe call.
     */
    private var orientationUtils: OrientationUtils? = null

    override fun layoutId(): Int {
        return R.layout.activity_video_play_item
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The item's file url goes through HttpConfig.fullUrl before playing, and the lecture name
        // becomes the player title.
        playUrl(HttpConfig.fullUrl(videoItem.fileUrl), videoItem.microlectureName)
    }
    private fun playUrl(url: String?, title: String? = "") {

        // A null or empty url finishes the host activity and builds no player.
        if (TextUtils.isEmpty(url)) {
            showLoading("视频地址为空，无法播放")
            mActivity?.finish()
            return
        }

        // Set before build so that this player is created with the Exo2 engine.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        // Starts disabled so that rotating the device does nothing until the video is prepared.
        orientationUtils = OrientationUtils(mActivity, requireView().detailPlayer)
        orientationUtils?.setEnable(false)

        //外部辅助的旋转，帮助全屏
        //初始化不打开外部的旋转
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
                    //开始播放了才能旋转和全屏
                    orientationUtils?.setEnable(true)

                    requireView().detailPlayer?.let {
                        val duration = it.duration
                        // Passes the player's duration as the time of the preview frame.
                        getThumb(url, duration)
                    }

                }

                override fun onQuitFullscreen(url: String, vararg objects: Any?) {
                    super.onQuitFullscreen(url, *objects)
                    // Returns the screen to portrait after leaving fullscreen.
                    orientationUtils?.backToProtVideo()
                }
                override fun onAutoComplete(url: String?, vararg objects: Any?) {
                    super.onAutoComplete(url, *objects)
                }
            })
            .setLockClickListener { _, lock ->
                orientationUtils?.setEnable(!lock)
            }
            .build(requireView().detailPlayer)

        requireView().detailPlayer?.backButton?.visibility = View.INVISIBLE
        requireView().detailPlayer?.backButton?.setOnClickListenerNoRepeat {
            // Finishes the activity only outside fullscreen, so a press while fullscreen does not
            // close the page.
            if (null!= requireView().detailPlayer && !requireView().detailPlayer.isIfCurrentIsFullscreen ) {
                mActivity?.finish()
            }
        }

        // Downloading needs storage permission; when it is granted, the view model saves the url
        // to a file named after the title, and a denial only shows a toast.
        requireView().detailPlayer?.findViewById<View>(R.id.download)?.setOnClickListenerNoRepeat {
            PermissionProxyIml.instance
                .requestStorage(mActivity as Activity,
                    object : IPermissionCallBack {
                        override fun onGranted(info: List<String>) {
                            mViewModel.downloadVideo(
                                mActivity as Context,
                                url ?: "",
                                "${title ?: "微课视频"}.mp4"
                            )
                        }

                        override fun onDenied(info: List<String>) {
                            ToastUtil.showShort(getString(R.string.tip_permission_album))
                        }
                    })
        }

        requireView().detailPlayer?.fullscreenButton?.setOnClickListenerNoRepeat {  //直接横屏
            // Rotates to landscape first; the two true flags then hide the action bar and the
            // status bar.
            orientationUtils?.resolveByClick()
            //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
            requireView().detailPlayer?.startWindowFullscreen(activity, true, true)
        }

    }

    private fun getThumb(url: String, time: Int) {

        // Any failure while loading the thumbnail is only printed, so playback is not affected.
        try {
            // set preview frame
            if (requireView().detailPlayer != null) {
                var imageView = requireView().detailPlayer?.findViewById<ImageView>(R.id.thumbIv)
                if (imageView != null) {
                    val options = RequestOptions()
                    // Glide's frame takes microseconds, so the value is multiplied by 1000 and
                    // moved 200 back; for example, 60000 gives 59999800. The memory cache is
                    // skipped, but the disk cache keeps everything.
                    options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .frame(time * 1000L - 200L)
                        .centerInside()
                    Glide.with(imageView).setDefaultRequestOptions(options).load(url).into(imageView)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onPause() {
        // Pauses the current player, which may be the fullscreen one, before the fragment pauses.
        requireView().detailPlayer?.currentPlayer?.onVideoPause()
        super.onPause()
    }

    override fun onResume() {
        // The player starts as soon as it is prepared, its controls hide after 60000 ms, and
        // startPlayLogic runs again on every resume.
        requireView().detailPlayer?.setStartAfterPrepared(true)
        requireView().detailPlayer?.dismissControlTime = 60000
        requireView().detailPlayer?.startPlayLogic()
        super.onResume()
    }

    override fun onDestroy() {
        // Releases every video held by GSYVideoManager, not only this page's player.
        GSYVideoManager.releaseAllVideos()
        orientationUtils?.releaseListener()
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //如果旋转了就全屏
        if (requireView().detailPlayer?.currentPlayer != null && requireView().detailPlayer?.currentPlayer!!.isInPlayingState) {
            requireView().detailPlayer?.onConfigurationChanged(activity, newConfig, orientationUtils, true, true)
        }
    }

}
