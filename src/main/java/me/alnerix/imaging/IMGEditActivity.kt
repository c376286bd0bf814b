package me.alnerix.imaging

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import me.alnerix.imaging.core.IMGMode
import me.alnerix.imaging.core.IMGText
import me.alnerix.imaging.core.util.TUIUtils
import me.alnerix.imaging.view.IMGColorGroup
import me.alnerix.imaging.view.IMGView

/**
 * Annotates the pages ImageEditHelper holds. Done, previous and next upload the edited comment
 * layer of the page (local only without a student), then finish or switch page.
 */
class IMGEditActivity : AppCompatActivity() {

    private val helper = ImageEditHelper.getInstance()
    private lateinit var viewModel: VMImageEdit
    private lateinit var imgView: IMGView
    private lateinit var modeGroup: RadioGroup
    private var textDialog: IMGTextEditDialog? = null
    private var index = 0
    // Page to show once the current one is stored; -1 finishes.
    private var target = 0
    private var saved: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TUIUtils.setFullScreen(this)
        setContentView(R.layout.image_edit_activity)
        imgView = findViewById(R.id.image_canvas)
        modeGroup = findViewById(R.id.rg_modes)
        val colorGroup = findViewById<IMGColorGroup>(R.id.cg_colors)
        colorGroup.setOnCheckedChangeListener { _, _ -> imgView.setPenColor(colorGroup.checkColor) }
        viewModel = ViewModelProvider(this).get(VMImageEdit::class.java)
        viewModel.teacherCommentPostResultLiveData.observe(this) {
            if (it.isSuccess()) {
                helper.onCompleteBitmap(saved, index)
                showPage(target)
            } else {
                Toast.makeText(this, it.errorMsg, Toast.LENGTH_SHORT).show()
            }
        }
        showPage(helper.pageIndex)
        onModeClick(IMGMode.DOODLE)
    }

    private fun showPage(page: Int) {
        val size = helper.pageSize
        if (page < 0 || page >= size) {
            finish()
            return
        }
        index = page
        imgView.setImageBitmap(helper.getBackgroundBitmap(page), null, helper.getBitmap(page))
        findViewById<TextView>(R.id.tv_page).text = "${page + 1}/$size"
        findViewById<View>(R.id.tv_pre).isEnabled = page > 0
        findViewById<View>(R.id.tv_next).isEnabled = page < size - 1
    }

    fun onClick(v: View) {
        when (v.id) {
            R.id.rb_doodle -> onModeClick(IMGMode.DOODLE)
            R.id.rb_arrow -> onModeClick(IMGMode.ARROW)
            R.id.rb_box -> onModeClick(IMGMode.BOX)
            R.id.rb_round -> onModeClick(IMGMode.ROUND)
            R.id.btn_text -> onTextClick()
            R.id.btn_undo -> when (imgView.mode) {
                IMGMode.DOODLE -> imgView.undoDoodle()
                IMGMode.ARROW -> imgView.undoArrow()
                IMGMode.BOX -> imgView.undoBox()
                IMGMode.ROUND -> imgView.undoRound()
                IMGMode.MOSAIC -> imgView.undoMosaic()
                else -> {}
            }
            R.id.tv_cancel -> {
                helper.editListener?.onCancel()
                finish()
            }
            R.id.tv_done -> store(-1)
            R.id.tv_pre -> store(index - 1)
            R.id.tv_next -> store(index + 1)
        }
    }

    // Choosing the active mode again turns drawing off.
    private fun onModeClick(mode: IMGMode) {
        imgView.mode = if (imgView.mode == mode) IMGMode.NONE else mode
        when (imgView.mode) {
            IMGMode.DOODLE -> modeGroup.check(R.id.rb_doodle)
            IMGMode.ARROW -> modeGroup.check(R.id.rb_arrow)
            IMGMode.BOX -> modeGroup.check(R.id.rb_box)
            IMGMode.ROUND -> modeGroup.check(R.id.rb_round)
            else -> modeGroup.clearCheck()
        }
        findViewById<View>(R.id.layout_op_sub).visibility = if (imgView.mode == IMGMode.NONE) View.GONE else View.VISIBLE
    }

    private fun onTextClick() {
        if (textDialog == null) {
            textDialog = IMGTextEditDialog(this, object : IMGTextEditDialog.Callback {
                override fun onText(text: IMGText) = imgView.addStickerText(text)
                override fun onShow() {
                    findViewById<View>(R.id.vs_op).visibility = View.GONE
                }
                override fun onDismiss() {
                    TUIUtils.setFullScreen(this@IMGEditActivity)
                    findViewById<View>(R.id.vs_op).visibility = View.VISIBLE
                }
                override fun onTextClear() {}
            })
        }
        textDialog?.show()
    }

    private fun store(page: Int) {
        target = page
        imgView.onHoming()
        val bitmap = imgView.saveBitmap()
        saved = bitmap
        val student = helper.studentInfo
        if (bitmap == null || student == null) {
            if (bitmap != null) helper.onCompleteBitmap(bitmap, index)
            showPage(page)
        } else {
            viewModel.updateTeacherImage(student, helper.getPage(index), bitmap)
        }
    }
}
