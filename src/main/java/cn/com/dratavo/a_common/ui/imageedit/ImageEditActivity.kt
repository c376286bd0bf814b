/*
 * Lets a user annotate a series of page bitmaps held in ImageEditHelper.imageEditBean, drawing on
 * an IMGView in doodle, arrow, box or round mode, adding text stickers and paging back and forth.
 * Leaving a page through previous, next or done first captures the canvas into currentSaveBitmap
 * and records the target page in preNextIndex. postImage then either stores the capture locally
 * for a whiteboard or uploads it through VMImageEdit, and switchPageIndex moves on only after that
 * step succeeds. The click path and the upload observer share currentIndex, preNextIndex and
 * currentSaveBitmap, so all three are set before any upload starts.
 */
package cn.com.dratavo.a_common.ui.imageedit

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.core.content.ContextCompat

import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.ui.base.BaseActivity

import me.hgj.jetpackmvvm.ext.util.toStringNotNull
import me.hgj.jetpackmvvm.network.NetworkUtil
import me.alnerix.imaging.IMGTextEditDialog
import me.alnerix.imaging.core.IMGMode
import me.alnerix.imaging.core.IMGText
import me.alnerix.imaging.core.util.TUIUtils
import me.alnerix.imaging.view.IMGColorGroup
import me.alnerix.imaging.view.IMGView

/**
 * @Description  图片编辑页面
 */
class ImageEditActivity : BaseActivity<VMImageEdit>(), View.OnClickListener {

    //底部添加文字的页面
    private var mTextDialog: IMGTextEditDialog? = null

    private lateinit var mImgView: IMGView
    private lateinit var mModeGroup: RadioGroup
    private lateinit var optLayout: ViewSwitcher
    private lateinit var mColorGroup: IMGColorGroup
    private lateinit var colorLayout: View
    private lateinit var tvTitle: TextView
    private lateinit var tvPre: TextView
    private lateinit var tvNext: TextView
    private lateinit var tvPage: TextView

    /**
     * Capture of the page being left, taken in onPreNextClick or onDoneClick and read again by the
     * upload observer, so it must not change until the result arrives.
     */
    private var currentSaveBitmap: Bitmap? = null

    /**
     * Page to show once the current one is saved; -1 closes the screen instead. For example,
     * tapping next on index 2 sets it to 3.
     */
    private var preNextIndex = 0
    /**
     * Index of the page now in mImgView; the slot that postImage and the observer overwrite in
     * bitmapList.
     */
    private var currentIndex = 0

    override fun layoutId(): Int = R.layout.image_edit_activity

    override fun onStart() {
        super.onStart()
        // Runs on every start, so full-screen is applied again each time the activity returns to
        // the foreground.
        TUIUtils.setFullScreen(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initViews()
        // Opens at the page index in the bean, or at the first page when the bean or its index is
        // missing.
        switchPageIndex(ImageEditHelper.imageEditBean?.pageIndex ?: 0)
        // Entering doodle mode is posted on the view with a 200 ms delay rather than called
        // directly.
        mImgView.postDelayed({ onModeClick(IMGMode.DOODLE) }, 200)
    }

    private fun switchPageIndex(switchPageIndex: Int) {
        // -1 reaches here from onDoneClick through preNextIndex, so finishing a save with done
        // closes the screen.
        if (switchPageIndex == -1) {
            finish()
            return
        }
        TUIUtils.setFullScreen(this)
        currentIndex = switchPageIndex
        val size = ImageEditHelper.imageEditBean?.bitmapList?.size?: 0
        // With no result bitmaps nothing is loaded, and the pager labels keep whatever the layout
        // set.
        if (size == 0) return
        // Shown 1-based: index 0 of 4 pages reads "1/4".
        tvPage.text = "${switchPageIndex + 1}/${size}"
        // At the ends navigation is switched off. Index 0 disables previous, index size-1 disables
        // next, and the text colour below falls back to the _50 variant.
        tvPre.isClickable = switchPageIndex > 0
        tvNext.isClickable = switchPageIndex < size - 1
        tvPre.setTextColor(
            ContextCompat.getColor(
                this,
                if (tvPre.isClickable) {
                    R.color.color_38C3A1
                } else {
                    R.color.color_38C3A1_50
                }
            )
        )
        tvNext.setTextColor(
            ContextCompat.getColor(
                this,
                if (tvNext.isClickable) {
                    R.color.color_38C3A1
                } else {
                    R.color.color_38C3A1_50
                }
            )
        )
        // Three parallel lists share one page index: background, dot layer and the last saved
        // result. All three go to the canvas together.
        val originBitmap = ImageEditHelper.imageEditBean?.backgroundBitmapList?.get(switchPageIndex)
        val primaryBitmap =
            ImageEditHelper.imageEditBean?.dotBitmapList?.get(switchPageIndex)
        val resultBitmap = ImageEditHelper.imageEditBean?.bitmapList?.get(switchPageIndex)
        mImgView.setImageBitmap(originBitmap, primaryBitmap, resultBitmap)
    }

    private fun initViews() {
        mImgView = findViewById(R.id.image_canvas)
        optLayout = findViewById(R.id.vs_op)
        mModeGroup = findViewById<RadioGroup>(R.id.rg_modes)
        colorLayout = findViewById<View>(R.id.layout_op_sub)
        mColorGroup = findViewById<IMGColorGroup>(R.id.cg_colors)
        tvTitle = findViewById(R.id.tv_title)
        // isWhiteBoard picks the title here, and below it hides the page switcher.
        tvTitle.text = if (ImageEditHelper.imageEditBean?.isWhiteBoard == true) {
            "画板"
        } else {
            "批注"
        }
        tvPre = findViewById(R.id.tv_pre)
        tvNext = findViewById(R.id.tv_next)
        tvPage = findViewById(R.id.tv_page)
        findViewById<View>(R.id.ll_switch).visibility = if (ImageEditHelper.imageEditBean?.isWhiteBoard == true) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Any colour change becomes the pen colour, whatever mode is active.
        mColorGroup.setOnCheckedChangeListener { _: RadioGroup?, _: Int ->
            mImgView.setPenColor(
                mColorGroup.checkColor
            )
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rb_doodle -> onModeClick(IMGMode.DOODLE)
            R.id.rb_arrow -> onModeClick(IMGMode.ARROW)
            R.id.rb_box -> onModeClick(IMGMode.BOX)
            R.id.rb_round -> onModeClick(IMGMode.ROUND)
            R.id.btn_text -> onTextModeClick()
            R.id.btn_undo -> onUndoClick()
            R.id.tv_done -> onDoneClick()
            R.id.tv_cancel -> onCancelClick()
            // Previous and next pass currentIndex minus or plus one as the target page.
            R.id.tv_pre -> onPreNextClick(currentIndex - 1)
            R.id.tv_next -> onPreNextClick(currentIndex + 1)
        }
    }

    fun onModeClick(mode: IMGMode) {
        // Tapping the active mode again turns it off. Tapping DOODLE while in DOODLE gives NONE,
        // which hides the colour panel.
        mImgView.mode = if (mImgView.mode === mode) IMGMode.NONE else mode
        updateModeUI()
    }

    fun updateModeUI() {
        // Keeps the radio group and colour panel in step with the canvas mode. Other modes, such
        // as MOSAIC, leave the UI as it is.
        when (mImgView.mode) {
            IMGMode.DOODLE -> {
                mModeGroup.check(R.id.rb_doodle)
                colorLayout.visibility = View.VISIBLE
            }
            IMGMode.ARROW -> {
                mModeGroup.check(R.id.rb_arrow)
                colorLayout.visibility = View.VISIBLE
            }
            IMGMode.BOX -> {
                mModeGroup.check(R.id.rb_box)
                colorLayout.visibility = View.VISIBLE
            }
            IMGMode.ROUND -> {
                mModeGroup.check(R.id.rb_round)
                colorLayout.visibility = View.VISIBLE
            }
            IMGMode.NONE -> {
                mModeGroup.clearCheck()
                colorLayout.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    fun onTextModeClick() {
        // The dialog is built once and reused. Its callback hides the option switcher while it
        // shows, then restores the switcher and full-screen on dismiss.
        if (mTextDialog == null) {
            mTextDialog = IMGTextEditDialog(
                this,
                object : IMGTextEditDialog.Callback {
                    override fun onText(text: IMGText) {
                        mImgView.addStickerText(text)
                    }

                    override fun onShow() {
                        optLayout.visibility = View.GONE
                    }

                    override fun onDismiss() {
                        TUIUtils.setFullScreen(this@ImageEditActivity)
                        optLayout.visibility = View.VISIBLE
                    }

                    override fun onTextClear() {
                    }
                })
        }
        mTextDialog?.show()
    }

    fun onUndoClick() {
        // Undo acts on the layer of the current mode, so nothing is undone in NONE.
        when (mImgView.mode) {
            IMGMode.DOODLE -> mImgView.undoDoodle()
            IMGMode.ARROW -> mImgView.undoArrow()
            IMGMode.BOX -> mImgView.undoBox()
            IMGMode.ROUND -> mImgView.undoRound()
            IMGMode.MOSAIC -> mImgView.undoMosaic()
            else -> {
            }
        }
    }

    fun onCancelClick() {
        // Notifies the caller without saving. Edits on the current page are not written back to
        // bitmapList.
        ImageEditHelper.imageEditCallback?.onCancel()
        finish()
    }

    fun onPreNextClick(preNextIndex: Int) {
        this.preNextIndex = preNextIndex
        // Capture happens before moving, so every page change passes through postImage.
        currentSaveBitmap = mImgView.saveBitmap()
        postImage()
    }

    fun onDoneClick() {
        preNextIndex = -1
        currentSaveBitmap = mImgView.saveBitmap()
        postImage()
    }

    private fun postImage() {
        mImgView.onHoming()
        // With no capture there is nothing to store, so it simply moves to the target page or
        // finishes for -1.
        if (currentSaveBitmap == null) {
            switchPageIndex(preNextIndex)
            return
        }
        // Whiteboard pages are stored and reported locally, with no network check and no upload.
        if (ImageEditHelper.imageEditBean?.isWhiteBoard == true) {
            ImageEditHelper.imageEditBean?.bitmapList?.set(currentIndex, currentSaveBitmap!!)
            ImageEditHelper.imageEditCallback?.onComplete(currentSaveBitmap!!, currentIndex)
            switchPageIndex(preNextIndex)
            return
        }
        // When offline it shows a toast and stays on the page. The next click replaces both the
        // target and the capture.
        if (!NetworkUtil.isNetworkAvailable(mActivity)){
            ToastUtil.showShort(getString(R.string.network_error))
            return
        }
        // Uploads using the student id, the homework id and the pageList entry at currentIndex.
        // The move to the next page finishes in createObserver once the result arrives.
        mViewModel.updateTeacherImage(
            ImageEditHelper.imageEditBean?.studentId.toStringNotNull(),
            ImageEditHelper.imageEditBean?.homeworkId.toStringNotNull(),
            ImageEditHelper.imageEditBean?.pageList?.get(currentIndex).toStringNotNull(),
            currentSaveBitmap
        )
    }

    override fun createObserver() {
        super.createObserver()
        // On success it repeats the whiteboard steps, relying on currentIndex, currentSaveBitmap
        // and preNextIndex still holding their pre-upload values. On failure it shows the error
        // and keeps the current page.
        mViewModel.teacherCommentPostResultLiveData.observe(this,{
            if (it.isSuccess()){
                ToastUtil.showShort("批注提交成功")
                ImageEditHelper.imageEditBean?.bitmapList?.set(currentIndex, currentSaveBitmap!!)
                ImageEditHelper.imageEditCallback?.onComplete(currentSaveBitmap!!, currentIndex)
                switchPageIndex(preNextIndex)
            }else{
                ToastUtil.showShort(it.errorMsg)
            }
        })
    }

}
