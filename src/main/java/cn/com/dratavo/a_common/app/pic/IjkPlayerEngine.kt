/*
 * Plays PictureSelector previews in a framework VideoView. onCreateVideoPlayer attaches
 * MediaPlayer callbacks that notify every listener in the list, which addPlayListener and
 * removePlayListener maintain. onStarPlayer reports loading, then sets the source and starts
 * playback. Detaching from the window or calling destroy stops playback.
 */
package cn.com.dratavo.a_common.app.pic

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.widget.VideoView
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.VideoPlayerEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPlayerListener

/** PictureSelector preview player (framework VideoView) reporting ready/end/error to the selector's listeners. */
class IjkPlayerEngine : VideoPlayerEngine<VideoView> {

    private val listeners = ArrayList<OnPlayerListener>()

    override fun onCreateVideoPlayer(context: Context): View {
        val videoView = VideoView(context)
        videoView.setOnPreparedListener { mp: MediaPlayer ->
            mp.isLooping = false
            listeners.forEach { it.onPlayerReady() }
        }
        videoView.setOnCompletionListener { listeners.forEach { it.onPlayerEnd() } }
        videoView.setOnErrorListener { _, _, _ ->
            listeners.forEach { it.onPlayerError() }
            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own and the completion listener is not called.
            true
        }
        return videoView
    }

    override fun onStarPlayer(player: VideoView, media: LocalMedia) {
        val path = media.availablePath
        listeners.forEach { it.onPlayerLoading() }
        // content and http(s) paths need a Uri; every other path is treated as a file path.
        if (PictureMimeType.isContent(path) || PictureMimeType.isHasHttp(path)) {
            player.setVideoURI(Uri.parse(path))
        } else {
            player.setVideoPath(path)
        }
        // VideoView holds the start until the media is prepared.
        player.start()
    }

    override fun onResume(player: VideoView) {
        player.start()
    }

    override fun onPause(player: VideoView) {
        player.pause()
    }

    override fun isPlaying(player: VideoView): Boolean = player.isPlaying

    override fun addPlayListener(listener: OnPlayerListener) {
        // Skips duplicates, so one listener is never notified twice.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    override fun removePlayListener(listener: OnPlayerListener?) {
        // A null argument clears every listener.
        if (listener == null) listeners.clear() else listeners.remove(listener)
    }

    override fun onPlayerAttachedToWindow(player: VideoView) {}

    override fun onPlayerDetachedFromWindow(player: VideoView) {
        player.stopPlayback()
    }

    override fun destroy(player: VideoView) {
        player.stopPlayback()
        listeners.clear()
    }
}
