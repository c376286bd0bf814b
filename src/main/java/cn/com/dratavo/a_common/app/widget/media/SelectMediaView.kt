/*
 * Lets the user attach images and a video taken with the camera or picked from the gallery, shows
 * them in a four-column grid, and keeps a separate editable white-board bitmap. init wires each
 * action button to a permission request and then to PictureSelector or the image editor. Every
 * picker result flows through handlerSelectResults into the adapter's list. handlerCount then
 * recomputes the image and video counts, and Callback.onMediaResult receives the list. The counts
 * gate the camera actions, and the current list is handed back to the gallery as its preselection,
 * while otherRecyclerView shows a second, preview-only grid.
 */
package cn.com.dratavo.a_common.app.widget.media

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager

import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.config.HttpConfig
import cn.com.dratavo.a_common.app.permissions.PermissionsHelper
import cn.com.dratavo.a_common.app.pic.GlideEngine
import cn.com.dratavo.a_common.app.pic.IjkPlayerEngine
import cn.com.dratavo.a_common.app.pic.ImageFileCompressEngine
import cn.com.dratavo.a_common.app.util.GsonUtils
import cn.com.dratavo.a_common.app.util.TempLogUtil
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.data.ebook.ImageItem
import cn.com.dratavo.a_common.ui.image.ImagePreViewActivity
import cn.com.dratavo.a_common.ui.imageedit.ImageEditBean
import cn.com.dratavo.a_common.ui.imageedit.ImageEditCallback
import cn.com.dratavo.a_common.ui.imageedit.ImageEditHelper

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.engine.VideoPlayerEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener
import com.luck.picture.lib.thread.PictureThreadUtils
import com.luck.picture.lib.utils.DensityUtil
import com.luck.picture.lib.utils.MediaUtils
import com.luck.picture.lib.utils.PictureFileUtils

import kotlinx.android.synthetic.main.view_select_media.view.*
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

/**
 * init must be called once after construction; until then the callback and engines are null and
 * the action buttons have no listeners.
 */
class SelectMediaView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int? = 0) :
    ConstraintLayout(context, attributeSet, defStyleAttr!!) {

    //最大选择图片数量
    private val maxSelectImageNum = 3
    private val maxSelectVideoNum = 1
    /**
     * Starts at 600 seconds; init lowers it to 200 in debug builds, and the gallery's duration
     * toast shows it in whole minutes, so 200 appears as 3.
     */
    private var maxSelectVideoSecond = 10 * 60
    /**
     * Recomputed from the adapter's list by handlerCount; takePhoto compares these counts with the
     * maxima before opening the camera.
     */
    private var selectImageNum = 0
    private var selectVideoNum = 0

    /**
     * Receives startMediaActivity(true) before a picker opens, false when the user cancels, and
     * onMediaResult after each change to the list.
     */
    private var callback: Callback? = null
    /**
     * Created in init and shared by the preview and both pickers.
     */
    private var imageEngine: ImageEngine? = null
    private var videoPlayerEngine: VideoPlayerEngine<*>? = null
    private var imageFileCompressEngine: ImageFileCompressEngine? = null

    /**
     * List the adapter is built over in the init block; showHistoryImage refills it from server
     * items.
     */
    private val mData = ArrayList<LocalMedia>()
    private var mAdapter: BottomLocalMediaAdapter

    /**
     * The three hide flags default to true, so only the photo and gallery actions show unless the
     * caller opts in; hideVideo also limits the gallery to images.
     */
    fun init(
        hideVideo: Boolean = true,
        hideText: Boolean = true,
        hideBoard: Boolean = true,
        callback: Callback,
    ) {
        this.callback = callback
        imageEngine = GlideEngine.createGlideEngine()
        videoPlayerEngine = IjkPlayerEngine()
        imageFileCompressEngine = ImageFileCompressEngine()

        // Clicking an item opens the preview at its position; removing one recounts and reports
        // the shortened list to the callback.
        mAdapter.setOnItemClickListener(object : BottomLocalMediaAdapter.OnItemClickListener {
            override fun onItemClick(v: View?, position: Int) {
                openPreview(position)
            }

            override fun onItemRemove(v: View?, position: Int) {
                handlerCount()
                callback?.onMediaResult(mAdapter.data)
            }

        })

        // Four columns with 8dp spacing converted to pixels for the decoration.
        mediaRecyclerView.layoutManager = FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        mediaRecyclerView.addItemDecoration(GridSpacingItemDecoration(4, DensityUtil.dip2px(context, 8f), false))
        mediaRecyclerView.adapter = mAdapter
        mAdapter.notifyDataSetChanged()


        // Each action runs only after its permission is granted; the no-repeat click wrapper keeps
        // double taps from launching twice.
        tv_action_photo.setOnClickListenerNoRepeat {
            PermissionsHelper.requestCamera(context, object : PermissionsHelper.Callback {
                override fun onGranted(info: List<String>) {
                    takePhoto()
                }
            })
        }

        tv_action_gallery.setOnClickListenerNoRepeat {
            PermissionsHelper.requestStorage(context, object : PermissionsHelper.Callback {
                override fun onGranted(info: List<String>) {
                    openGallery(hideVideo)
                }
            })
        }

        tv_action_video.setOnClickListenerNoRepeat {
            PermissionsHelper.requestCamera(context, object : PermissionsHelper.Callback {
                override fun onGranted(info: List<String>) {
                    takePhoto(true)
                }
            })
        }

        tv_action_board.setOnClickListenerNoRepeat {
            // The board bitmap is created lazily once and reused; for example a 1080-pixel-wide
            // screen gives 1080 * 297 / 210 = 1527 pixels of height after integer division.
            if (whiteBoardBitmap == null) {
                // blank white page with A4 proportions
                val screenWidth = context.resources.displayMetrics.widthPixels
                val screenHeight = screenWidth * 297 / 210
                whiteBoardBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.RGB_565)
                whiteBoardBitmap?.eraseColor(Color.WHITE)
            }
            val bitmap = whiteBoardBitmap
            // The bitmap is non-null here because the branch above fills it; the editor opens it
            // as page 0.
            ImageEditHelper.launch(context, ImageEditBean(true, 0, arrayListOf(bitmap!!)), object : ImageEditCallback {
                override fun onComplete(bitmap: Bitmap, pageIndex: Int) {
                    // Storing the edited result means the next launch resumes from the last
                    // drawing, while cancel keeps the previous one.
                    whiteBoardBitmap = bitmap
                }

                override fun onCancel() {
                }

            })
        }

        tv_action_text.setOnClickListenerNoRepeat {
        }

        if (hideVideo) {
            tv_action_video.visibility = View.GONE
        }

        if (hideText) {
            tv_action_text.visibility = View.GONE
        }

        if (hideBoard) {
            tv_action_board.visibility = View.GONE
        }

        // Debug builds allow only 200-second videos.
        if (ENV.DEBUG) {
            maxSelectVideoSecond = 200
        }
    }

    internal var whiteBoardBitmap: Bitmap? = null

    /**
     * Previews the adapter's list from the tapped position; deleting there removes the item from
     * the adapter and recounts so the capture limits stay accurate.
     */
    private fun openPreview(position: Int) {
        PictureSelector.create(context)
            .openPreview()
            .setImageEngine(imageEngine)
            .setVideoPlayerEngine(videoPlayerEngine)
            .isAutoVideoPlay(false)
            .isLoopAutoVideoPlay(false)
            .isPreviewFullScreenMode(false)
            .isVideoPauseResumePlay(true)
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                override fun onPreviewDelete(position: Int) {
                    mAdapter.remove(position)
                    mAdapter.notifyItemRemoved(position)
                    handlerCount()
                }

                override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                    return false
                }
            })
            .startActivityPreview(position, true, mAdapter.data)
    }

    /**
     * Refuses with a toast when the matching count has reached its maximum, which relies on
     * handlerCount having run after the last change.
     */
    internal fun takePhoto(isVideo: Boolean = false) {
        if (isVideo && selectVideoNum >= maxSelectVideoNum) {
            ToastUtil.show("最多只能上传${maxSelectVideoNum}个视频")
            return
        }
        if (!isVideo && selectImageNum >= maxSelectImageNum) {
            ToastUtil.show("最多只能上传${maxSelectImageNum}个图片")
            return
        }
        // Signalled only after the limit checks pass, so a refused attempt sends no start event.
        callback?.startMediaActivity(true)

        PictureSelector.create(context)
            .openCamera(if (isVideo) SelectMimeType.ofVideo() else SelectMimeType.ofImage())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setRecordVideoMaxSecond(maxSelectVideoSecond)
            .setCompressEngine(imageFileCompressEngine)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    // The camera returns only the new capture, so it is appended (isAdd true)
                    // instead of replacing the list.
                    handlerSelectResults(result, true)
                }

                override fun onCancel() {
                    callback?.startMediaActivity(false)
                }
            })
    }

    /**
     * With hideVideo the gallery shows images only and allows 3; otherwise it shows all media,
     * allows 4 in total with at most 1 video, and lets images and video be mixed.
     */
    internal fun openGallery(hideVideo: Boolean = false) {
        // 3 images + 1 video = 4.
        val maxSelectNum = maxSelectImageNum + maxSelectVideoNum
        val mimeType: Int

        var isWithVideoImage = true
        if (hideVideo) {
            mimeType = SelectMimeType.ofImage()
            isWithVideoImage = false
        } else {
            mimeType = SelectMimeType.ofAll()
        }
        callback?.startMediaActivity(true)

        PictureSelector.create(context)
            .openGallery(mimeType)
            .setImageEngine(imageEngine)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setVideoPlayerEngine(videoPlayerEngine)
            .setCompressEngine(imageFileCompressEngine)
            .isMaxSelectEnabledMask(true)
            .isDirectReturnSingle(false)
            .isGif(false)
            .isDisplayCamera(false)
            .setMaxSelectNum(if (hideVideo) maxSelectImageNum else maxSelectNum)
            .setMaxVideoSelectNum(maxSelectVideoNum)
            .setSelectMaxDurationSecond(maxSelectVideoSecond)
            .setRecyclerAnimationMode(-1)
            .setSelectedData(mAdapter.data)
            .isWithSelectVideoImage(isWithVideoImage)
            .setSelectLimitTipsListener(object : OnSelectLimitTipsListener {
                override fun onSelectLimitTips(
                    context: Context?,
                    media: LocalMedia?,
                    config: SelectorConfig?,
                    limitType: Int,
                ): Boolean {
                    // Each handled type shows its own toast and returns true; any other type, or a
                    // type-4 item that is neither image nor video, falls through to false.
                    when (limitType) {
                        4 -> {
                            if (PictureMimeType.isHasImage(media?.mimeType)) {
                                ToastUtil.show("最多只能上传${maxSelectImageNum}个图片")
                                return true
                            }
                            if (PictureMimeType.isHasVideo(media?.mimeType)) {
                                ToastUtil.show("最多只能上传${maxSelectVideoNum}个视频")
                                return true
                            }
                        }
                        6 -> {
                            ToastUtil.show("最多只能上传${maxSelectVideoNum}个视频")
                            return true
                        }
                        8 -> {
                            val minute = maxSelectVideoSecond / 60
                            ToastUtil.show("最多只能上传" + minute + "分钟视频")
                            return true
                        }
                    }

                    return false
                }
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // If four or more items come back and all are images, the item at index 3 is
                    // removed, so four images become three.
                    val maxCount = if (result.size >= maxSelectNum) {
                        result.all { PictureMimeType.isHasImage(it.mimeType) }
                    } else false
                    if (maxCount) {
                        ToastUtil.show("最多只能上传${maxSelectImageNum}个图片")
                        result.removeAt(maxSelectImageNum)
                    }
                    handlerSelectResults(result)
                }

                override fun onCancel() {
                    callback?.startMediaActivity(false)
                }
            })
    }

    /**
     * Fills missing dimensions, puts the result into the adapter (replacing unless isAdd), then
     * recounts and reports the adapter's list to the callback.
     */
    fun handlerSelectResults(result: ArrayList<LocalMedia>, isAdd: Boolean = false) {
        result.forEachIndexed { index, media ->
            if (media.width == 0 || media.height == 0) {
                if (PictureMimeType.isHasImage(media.mimeType)) {
                    val imageExtraInfo = MediaUtils.getImageSize(context, media.path)
                    media.width = imageExtraInfo.width
                    media.height = imageExtraInfo.height
                } else if (PictureMimeType.isHasVideo(media.mimeType)) {
                    val videoExtraInfo = MediaUtils.getVideoSize(context, media.path)
                    media.width = videoExtraInfo.width
                    media.height = videoExtraInfo.height
                }
            }
        }

        // Adapter and RecyclerView changes are posted to the UI thread; the grid is hidden
        // whenever the list ends up empty.
        PictureThreadUtils.runOnUiThread {
            if (!isAdd) {
                mAdapter?.data?.clear()
            }
            mAdapter?.data?.addAll(result)
            mAdapter?.notifyDataSetChanged()
            mediaRecyclerView.visibility = if (mAdapter.data.isNotEmpty()) View.VISIBLE else View.GONE
        }

        handlerCount()
        callback?.onMediaResult(mAdapter.data)
    }

    /**
     * Resets both counts and tallies each item by MIME type, so the result always reflects the
     * adapter's list rather than earlier increments.
     */
    private fun handlerCount() {
        selectImageNum = 0
        selectVideoNum = 0
        mAdapter?.data?.forEach {
            if (PictureMimeType.isHasVideo(it.mimeType)) {
                selectVideoNum++
            }
            if (PictureMimeType.isHasImage(it.mimeType)) {
                selectImageNum++
            }
        }
    }

    /**
     * Writes a debug line for each path variant, size, dimension and duration of a LocalMedia.
     */
    private fun logFileInfo(media: LocalMedia) {
        TempLogUtil.debug("文件名: " + media.fileName)
        TempLogUtil.debug("是否压缩:" + media.isCompressed)
        TempLogUtil.debug("压缩:" + media.compressPath)
        TempLogUtil.debug("初始路径:" + media.path)
        TempLogUtil.debug("绝对路径:" + media.realPath)
        TempLogUtil.debug("是否裁剪:" + media.isCut)
        TempLogUtil.debug("裁剪路径:" + media.cutPath)
        TempLogUtil.debug("是否开启原图:" + media.isOriginal)
        TempLogUtil.debug("原图路径:" + media.originalPath)
        TempLogUtil.debug("沙盒路径:" + media.sandboxPath)
        TempLogUtil.debug("水印路径:" + media.watermarkPath)
        TempLogUtil.debug("视频缩略图:" + media.videoThumbnailPath)
        TempLogUtil.debug("原始宽高: " + media.width + "x" + media.height)
        TempLogUtil.debug("裁剪宽高: " + media.cropImageWidth + "x" + media.cropImageHeight)
        TempLogUtil.debug("文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(media.size))
        TempLogUtil.debug("文件时长: " + media.duration)
    }

    /**
     * Each server item becomes an HTTP-backed LocalMedia with its full URL and its JSON as custom
     * data; playTime is multiplied by 1000, so 5 becomes 5000.
     */
    fun showHistoryImage(fileList: ArrayList<ImageItem>) {
        mData.clear()
        for (item in fileList) {
            val localMedia = LocalMedia.generateHttpAsLocalMedia(HttpConfig.fullUrl(item.localOrRemotePath))
            localMedia.setCustomData(GsonUtils.toJson(item))
            if (item.playTime > 0) {
                localMedia.duration = item.playTime * 1000L
            }
            mData.add(localMedia)
        }
        mediaRecyclerView.visibility = if (mData.isNotEmpty()) VISIBLE else GONE
        mAdapter.data.addAll(mData)
        mAdapter.notifyDataSetChanged()
        // Routed through handlerSelectResults so dimensions, counts and the callback are handled
        // as for picked media.
        handlerSelectResults(mData)
    }

    fun showImageList(fileList: ArrayList<ImageItem>, hideAction: Boolean = false) {
        // Converts the items with SelectMediaHelper and shows them in the preview-only grid.
        showOtherImage(SelectMediaHelper.switchFile4HttpMedia(fileList), hideAction)
    }

    fun showOtherImage(localList: ArrayList<LocalMedia>?, hideAction: Boolean = false) {
        // hideAction hides the action row and the selection grid, leaving only the preview grid.
        if (hideAction) {
            ll_action.visibility = GONE
            mediaRecyclerView.visibility = GONE
        }
        otherRecyclerView.visibility = if (null != localList && localList.isNotEmpty()) VISIBLE else GONE
        otherRecyclerView.layoutManager = FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        // The decoration is added only on the first call, so repeated calls do not stack spacing,
        // while the layout manager and adapter are replaced each time.
        if (otherRecyclerView.itemDecorationCount == 0) otherRecyclerView.addItemDecoration(GridSpacingItemDecoration(4, DensityUtil.dip2px(context, 8f), false))
        val otherMediaAdapter = BottomOtherMediaAdapter(context, localList)
        otherMediaAdapter.setOnItemClickListener { _, i ->
            val httpList = localList?.map { HttpConfig.fullUrl(it.path) }
            ImagePreViewActivity.launch(context, httpList as ArrayList<String>, i)
        }
        otherRecyclerView.adapter = otherMediaAdapter
        otherMediaAdapter.notifyDataSetChanged()
    }

    interface Callback {
        fun onMediaResult(result: ArrayList<LocalMedia>)
        /**
         * The empty default lets implementers ignore picker start and cancel events.
         */
        fun startMediaActivity(start:Boolean){}
    }

    /**
     * Runs after the property initializers, so mAdapter wraps mData before the layout is inflated
     * and its views become reachable.
     */
    init {
        mAdapter = BottomLocalMediaAdapter(context, mData)
        LayoutInflater.from(context).inflate(R.layout.view_select_media, this, true)
    }


}
