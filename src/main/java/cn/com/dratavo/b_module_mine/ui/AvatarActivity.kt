/*
 * Shows the user's avatar and offers a bottom menu to take a photo, pick one image from the album,
 * or save the shown image to the gallery. Camera and album each ask for their permission first and
 * then start an activity for a result. onActivityResult turns either result into a File and hands
 * it to VMUploadPhoto. When uploadPhotoData delivers the new address, the cached profile photo is
 * replaced, the image is reloaded and mine_refer_user_info is posted.
 */
package cn.com.dratavo.b_module_mine.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.provider.MediaStore
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.ext.loadUrl
import cn.com.dratavo.a_common.app.permissions.PermissionsHelper
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_mine.R
import cn.com.dratavo.b_module_mine.view.BottomAvatarDialog
import cn.com.dratavo.b_module_mine.viewmodel.VMUploadPhoto
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import java.io.File
import java.io.FileOutputStream
import kotlinx.android.synthetic.main.fragment_avatar.*
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

/** 头像: shows the avatar; the menu takes a photo or picks one from the album (uploaded as the new avatar) or saves it to the gallery. */
class AvatarActivity : BaseActivity<VMUploadPhoto>() {
    /**
     * These request codes let onActivityResult tell the camera result from the album result.
     */
    private val REQUEST_CAMERA = 101
    private val REQUEST_ALBUM = 102
    /**
     * A new dialog is built each time the menu opens; this field lets its callbacks dismiss it.
     */
    private var dialog: BottomAvatarDialog? = null

    override fun layoutId() = R.layout.fragment_avatar

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("头像")
        img_photo.loadUrl(CacheUtil.getPersonalCenter()?.photo, R.mipmap.mine_avatar)
        iv_menu.setOnClickListenerNoRepeat { showMenu() }
    }

    private fun showMenu() {
        dialog = BottomAvatarDialog(this, object : BottomAvatarDialog.BottomListener {
            override fun takePhoto() {
                dialog?.dismiss()
                PermissionsHelper.requestCamera(mActivity, object : PermissionsHelper.Callback {
                    override fun onGranted(info: List<String>) {
                        // No output Uri is given, so the camera app returns only a small thumbnail
                        // Bitmap in the result's data extra, which onActivityResult reads.
                        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA)
                    }
                })
            }

            override fun selectFromAlbum() {
                dialog?.dismiss()
                PermissionsHelper.requestStorage(mActivity, object : PermissionsHelper.Callback {
                    override fun onGranted(info: List<String>) {
                        // Single selection, with no counter and no preview, so the result holds at
                        // most one path.
                        Matisse.from(mActivity).choose(MimeType.ofImage()).countable(false).maxSelectable(1)
                            .imageEngine(GlideEngine()).showPreview(false).forResult(REQUEST_ALBUM)
                    }
                })
            }

            override fun savePhoto() {
                dialog?.dismiss()
                // Only a BitmapDrawable can be saved; any other drawable, or none at all, ends
                // with the not-loaded toast.
                val bitmap = (img_photo.drawable as? BitmapDrawable)?.bitmap ?: return showToast("图片未加载")
                // The current time in milliseconds goes into the title, so repeated saves get
                // different names.
                MediaStore.Images.Media.insertImage(contentResolver, bitmap, "avatar_" + System.currentTimeMillis(), null)
                showToast("已保存到相册")
            }
        })
        dialog?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results stop here, for both request codes.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == REQUEST_ALBUM) {
            // An empty path list uploads nothing.
            Matisse.obtainPathResult(data).firstOrNull()?.let { mViewModel.uploadPhoto(File(it)) }
        } else if (requestCode == REQUEST_CAMERA) {
            val bitmap = data?.extras?.get("data") as? Bitmap ?: return
            val file = File(cacheDir, "avatar_" + System.currentTimeMillis() + ".jpg")
            // The thumbnail is written as a JPEG at quality 90 to a timestamped file in the app
            // cache. use closes the stream even if compress throws.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            mViewModel.uploadPhoto(file)
        }
    }

    override fun createObserver() {
        mViewModel.uploadPhotoData.observe(this) {
            // Sets the photo on the object returned by getPersonalCenter to the new address.
            // Nothing is set when that call returns null.
            CacheUtil.getPersonalCenter()?.photo = it
            img_photo.loadUrl(it, R.mipmap.mine_avatar)
            LiveBus.get().postEvent("mine_refer_user_info", true)
        }
    }
}
