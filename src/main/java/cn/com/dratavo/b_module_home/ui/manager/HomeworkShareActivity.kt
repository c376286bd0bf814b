/*
 * Loads one homework's per-student results through the view model and renders them into a sheet
 * view that the user can filter with four checkboxes. It can then save the sheet as a PNG to the
 * gallery or share it as an image into a WeChat chat. launch passes the homework as a serializable
 * extra, and initView reads it before calling reqList. createObserver sends a successful result to
 * handleSuccess and a failure message to the empty view. handleSuccess titles the sheet and wires
 * the checkboxes. Saving and sharing each take a fresh bitmap from sheetView.getBitmap().
 */
package cn.com.dratavo.b_module_home.ui.manager

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver

import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.permissions.PermissionsHelper
import cn.com.dratavo.a_common.app.util.DatetimeUtil
import cn.com.dratavo.a_common.app.util.TempLogUtil
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.data.model.bean.HomeworkClassDetailBean
import cn.com.dratavo.a_common.data.model.bean.HomeworkPublishInfo
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_home.R
import cn.com.dratavo.b_module_home.viewmodel.VmHomeworkManager

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.android.synthetic.main.activity_homework_share.*

import me.hgj.jetpackmvvm.ext.util.toStringNotNull
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat
import me.hgj.jetpackmvvm.network.NetworkUtil

class HomeworkShareActivity : BaseActivity<VmHomeworkManager>() {

    companion object {
        /**
         * The extra key must match the key that initView reads back.
         */
        fun launch(context: Context, homeworkInfo: HomeworkPublishInfo) {
            val intent = Intent(context, HomeworkShareActivity::class.java)
            intent.putExtra("homeworkInfo", homeworkInfo)
            context.startActivity(intent)
        }
    }

    var homeworkInfo: HomeworkPublishInfo? = null
    private var wxApi: IWXAPI? = null

    override fun layoutId(): Int = R.layout.activity_homework_share

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("作业情况")
        // This must be set before reqList runs, because reqList only sends a request when
        // homeworkInfo is non-null.
        homeworkInfo = intent?.getSerializableExtra("homeworkInfo") as HomeworkPublishInfo
        emptyView.showLoading()
        reqList()
    }

    private fun reqList() {
        // When offline, no request is sent and the loading state set in initView is replaced by a
        // message.
        if (NetworkUtil.isNetworkAvailable(mActivity)) {
            homeworkInfo?.let { mViewModel.getHomeworkStudentList2(it) }
        } else {
            emptyView.showEmpty("当前网络不可用，请检查你的网络设置")
        }
    }

    override fun createObserver() {
        // Null emissions are ignored, so the sheet is only built from a real detail bean.
        mViewModel.homeworkStudentListSuccessLiveData.observe(mActivity) {
            it?.let { detailBean ->
                handleSuccess(detailBean)
            }
        }
        // An empty failure message leaves emptyView in its loading state.
        mViewModel.homeworkStudentListFailLiveData.observe(mActivity) {
            if (!TextUtils.isEmpty(it)) {
                emptyView.showEmpty(it)
            }
        }
    }

    private fun handleSuccess(detailBean: HomeworkClassDetailBean) {
        homeworkInfo?.let { homework ->
            val title = "${homework.homeworkName}·${homework.selectClassBean?.objName.toStringNotNull()}"
            val date = DatetimeUtil.getCurrentTime(DatetimeUtil.DATE_STANDARD_DAY)
            sheetView.updateTitle(title, date)
        }
        // The preview snapshot and the switch out of the loading state happen in the layout
        // callback rather than directly here. So they follow each layout of sheetView, including
        // layouts caused by the checkbox updates below.
        sheetView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                TempLogUtil.debug("sheetView.height=" + sheetView.height)
                updateBitmap()
                emptyView.showSuccess()
            }
        })

        // When useScore is "1" the score box gets one label; any other value, including null, gets
        // the other.
        val scoreText = if (detailBean.useScore == "1") "得分" else "得分率"
        cb_score.text = scoreText

        // A homeworkType of "2" hides the score checkbox, but the box is still reset and its state
        // is still passed to the sheet.
        val isAi = homeworkInfo?.homeworkType == "2"
        cb_score.visibility = if (isAi) View.GONE else View.VISIBLE
        // The boxes are set before any listener is attached, so these assignments fire no
        // callbacks.
        cb_name.isChecked = false
        cb_score.isChecked = false
        cb_fix_status.isChecked = true
        cb_hide_level_b.isChecked = false

        // Each column flag is the negation of its box. With the defaults above, the call passes
        // false for the level-b flag, then true, true and false for the name, score and fix-status
        // flags.
        sheetView.updateStudentList(detailBean, cb_hide_level_b.isChecked, !cb_name.isChecked, !cb_score.isChecked, !cb_fix_status.isChecked)
        // Only the level-b box rebuilds the list through updateStudentList; the other three only
        // call updateItem. Every listener reads the current state of all boxes instead of its own
        // isChecked, so each call carries the full combination.
        cb_hide_level_b.setOnCheckedChangeListener { _, isChecked: Boolean ->
            sheetView.updateStudentList(detailBean, cb_hide_level_b.isChecked, !cb_name.isChecked, !cb_score.isChecked, !cb_fix_status.isChecked)
        }
        cb_name.setOnCheckedChangeListener { _, isChecked: Boolean ->
            sheetView.updateItem(!cb_name.isChecked, !cb_score.isChecked, !cb_fix_status.isChecked)
        }
        cb_fix_status.setOnCheckedChangeListener { _, isChecked ->
            sheetView.updateItem(!cb_name.isChecked, !cb_score.isChecked, !cb_fix_status.isChecked)
        }
        cb_score.setOnCheckedChangeListener { _, isChecked ->
            sheetView.updateItem(!cb_name.isChecked, !cb_score.isChecked, !cb_fix_status.isChecked)
        }

        // The WeChat API object is created and registered again on each click, before the message
        // is built. A null message stops the share after a toast.
        tv_share_wx.setOnClickListenerNoRepeat {
            regToWx()
            val msg = createWxMessage()
            if (msg == null) {
                ToastUtil.showShort(R.string.tip_save_fail)
                return@setOnClickListenerNoRepeat
            }
            sendImageToWx(msg)
        }
        tv_share_download.setOnClickListenerNoRepeat {
            // Saving only happens in onGranted; this callback defines no other path.
            PermissionsHelper.requestStorage(mActivity, object : PermissionsHelper.Callback {
                override fun onGranted(info: List<String>) {
                    saveImageToGallery()
                }
            })
        }
    }

    private fun updateBitmap() {
        val bitmap = sheetView.getBitmap()
        preView.setImageBitmap(bitmap)
    }

    private fun saveImageToGallery() {
        // The name is built from the homework name and class name, with a timestamp name as
        // fallback. On older devices FileOutputStream truncates an existing file of the same name.
        val fileName = if (homeworkInfo != null) {
            "${homeworkInfo!!.homeworkName}·${homeworkInfo?.selectClassBean?.objName.toStringNotNull()}.png"
        } else {
            "作业_${System.currentTimeMillis()}.png"
        }
        val bitmap = sheetView.getBitmap()
        if (bitmap == null) {
            ToastUtil.showShort(R.string.tip_save_fail)
            return
        }
        //保存图片至指定路径
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues()
            contentValues.put(
                MediaStore.MediaColumns.DISPLAY_NAME,
                fileName
            )
            contentValues.put(
                MediaStore.MediaColumns.MIME_TYPE,
                "image/png"
            )
            contentValues.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES
            )
            //插入图片信息
            val insertUri = contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
            try {
                val os = contentResolver.openOutputStream(insertUri!!)
                //图片保存
                val saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
                os!!.close()
                if (saved) {
                    ToastUtil.showShort(R.string.tip_save_success)
                } else {
                    // If compression fails, the MediaStore row inserted above is removed so no
                    // empty entry is left.
                    contentResolver.delete(insertUri, null, null)
                    ToastUtil.showShort(R.string.tip_save_fail)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                ToastUtil.showShort(R.string.tip_save_fail)
            }
        } else {
            val rootFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val file = File(rootFile, fileName)
            try {
                val os = FileOutputStream(file)
                val saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
                os.close()
                if (saved) {
                    ToastUtil.showShort(R.string.tip_save_success)
                } else {
                    file.delete()
                    ToastUtil.showShort(R.string.tip_save_fail)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                ToastUtil.showShort(R.string.tip_save_fail)
            }
            // This scan runs after the try block, whether or not the write succeeded.
            MediaScannerConnection.scanFile(
                this, arrayOf(file.absolutePath),
                null, null
            )
        }
    }


    /**
     * 对bitmap进行缩放
     *
     * @param bmp       输入的bitmap对象
     * @param newWidth  希望缩放到的宽
     * @param newHeight 希望缩放到的高
     * @return 缩放的bitmap对象
     */
    private fun thumbBmp(bmp: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        // Scales the bitmap to fit inside newWidth by newHeight while keeping its aspect ratio,
        // using the smaller of the two scale factors. For example, 1000x2000 into 300x300 gives
        // scaleWidth 0.3 and scaleHeight 0.15, so the result is 150x300.
        val width = bmp.getWidth()
        val height = bmp.getHeight()
        val scaleWidth = newWidth / width.toDouble()
        val scaleHeight = newHeight / height.toDouble()
        val newWidthTar: Int
        val newHeightTar: Int
        if (scaleWidth > scaleHeight) {
            newWidthTar = (scaleHeight * width).toInt()
            newHeightTar = newHeight
        } else {
            newHeightTar = (scaleWidth * height).toInt()
            newWidthTar = newWidth
        }
        return Bitmap.createScaledBitmap(bmp, newWidthTar, newHeightTar, true)
    }

    /**
     * Starts with a PNG encoding at quality 100, which the platform ignores for lossless PNG.
     * While the size in whole kilobytes exceeds maxKb, it re-encodes as JPEG with quality lowered
     * by 10, and it gives up once quality reaches 10. Integer division means 31000 bytes counts as
     * 30 KB, which already passes a maxKb of 30.
     */
    private fun bmpToByteArray(bmp: Bitmap, maxKb: Int): ByteArray {
        val bo = ByteArrayOutputStream()
        var quality = 100
        // 将bitmap压缩到bo中
        bmp.compress(Bitmap.CompressFormat.PNG, quality, bo)
        while (bo.toByteArray().size / 1024 > maxKb) {
            if (quality == 10) {
                break
            }
            // 重置bo即清空bo
            bo.reset()
            // 每次都减少10
            quality -= 10
            // 压缩到bo中
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, bo)
        }
        // The input bitmap is recycled here, so callers must not draw or reuse it after this call.
        bmp.recycle()
        var result = bo.toByteArray()
        try {
            bo.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    private fun createWxMessage(): WXMediaMessage? {
        val msg = WXMediaMessage()
        val bitmap = sheetView.getBitmap()
        if (bitmap == null) {
            ToastUtil.showShort(R.string.tip_save_fail)
            return null
        }
        val msgObject = WXImageObject(bitmap)
        msg.mediaObject = msgObject
        // 可以指定缩略图
        val thumbBitmap = thumbBmp(bitmap, 300, 300)
        msg.thumbData = thumbBitmap?.let { bmpToByteArray(it, 30) }
        thumbBitmap?.recycle()
        bitmap.recycle()
        return msg
    }

    private fun regToWx() {
        // The API is created with signature checking enabled and registered under the same app id
        // from ENV.
        wxApi = WXAPIFactory.createWXAPI(this, ENV.wxAppId, true)
        wxApi!!.registerApp(ENV.wxAppId)
    }


    private fun sendImageToWx(msg: WXMediaMessage) {
        try {
            // There are three failure outcomes, each shown as a toast: WeChat not installed,
            // sendReq returning false, or any exception.
            if (wxApi?.isWXAppInstalled == true) {
                val req = SendMessageToWX.Req()
                // The current time in milliseconds serves as the transaction id. WXSceneSession
                // sends the image to a chat rather than to another scene.
                req.transaction = System.currentTimeMillis().toString()
                req.message = msg
                req.scene = SendMessageToWX.Req.WXSceneSession
                if (wxApi?.sendReq(req) == false) {
                    ToastUtil.show("分享微信失败")
                }
            } else {
                ToastUtil.showShort("手机未安装微信")
            }
        } catch (e: Exception) {
            ToastUtil.showShort("分享微信失败")
        }
    }

}
