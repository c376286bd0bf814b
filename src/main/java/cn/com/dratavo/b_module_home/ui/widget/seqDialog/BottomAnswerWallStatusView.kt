/*
 * Shows a pair of right and wrong icons and keeps a review tag string for them: "1" for right, "0"
 * for wrong, "" for neither. Tapping an icon selects it, or clears it if it is already selected.
 * Each change goes through updateReviewTag, which redraws both icons so at most one is
 * highlighted. Callers read the result from reviewTag.
 */
package cn.com.dratavo.b_module_home.ui.widget.seqDialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import cn.com.dratavo.b_module_home.R
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

class BottomAnswerWallStatusView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int? = 0
) :
    LinearLayout(
        context,
        attributeSet,
        defStyleAttr!!
    ) {

    /**
     * Holds "1", "0" or "". It can hold another value only if one is passed to updateReviewTag,
     * and then both icons stay grey.
     */
    private var currentReviewTag = ""
    val reviewTag get() = currentReviewTag

    init {
        LayoutInflater.from(context).inflate(R.layout.view_check_right_wrong, this, true)
        //默认灰色
        updateRightUI(false)
        updateWrongUI(false)
        findViewById<ImageView>(R.id.tv_right).setOnClickListenerNoRepeat {
            // A toggle: "1" becomes "". Any other value, such as "0", becomes "1", and
            // updateReviewTag then greys the wrong icon.
            currentReviewTag = if (currentReviewTag == "1") "" else "1"
            updateReviewTag(currentReviewTag)
        }
        findViewById<ImageView>(R.id.tv_wrong).setOnClickListenerNoRepeat {
            currentReviewTag = if (currentReviewTag == "0") "" else "0"
            updateReviewTag(currentReviewTag)
        }
    }

    /**
     * 更新对错状态
     */
    fun updateReviewTag(newReviewTag: String?) {
        // A null tag is stored as "", so reviewTag is never null. The when below still checks the
        // raw argument, but null falls to the grey branch either way.
        this.currentReviewTag = newReviewTag ?: ""
        when {
            newReviewTag == "1" -> {
                updateRightUI(true)
                updateWrongUI(false)
            }
            newReviewTag == "0" -> {
                updateRightUI(false)
                updateWrongUI(true)
            }
            else -> {
                updateRightUI(false)
                updateWrongUI(false)
            }
        }
    }

    /**
     * Swaps the right icon between its hover and normal images. updateWrongUI does the same for
     * the wrong icon.
     */
    private fun updateRightUI(isSelect: Boolean) {
        val drawable1Id =
            if (isSelect) {
                R.mipmap.ic_check_seq_right_hover
            } else {
                R.mipmap.ic_check_seq_right_nor
            }
        findViewById<ImageView>(R.id.tv_right).setImageResource(drawable1Id)
    }

    private fun updateWrongUI(isSelect: Boolean) {
        val drawable2Id =
            if (isSelect) {
                R.mipmap.ic_check_seq_wrong_hover
            } else {
                R.mipmap.ic_check_seq_wrong_nor
            }
        findViewById<ImageView>(R.id.tv_wrong).setImageResource(drawable2Id)
    }
}
