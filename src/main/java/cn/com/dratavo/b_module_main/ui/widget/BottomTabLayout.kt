/*
 * A four-tab bottom bar that keeps exactly one tab highlighted once init has run. Each tab root is
 * a ConstraintLayout whose first child is a Lottie animation and whose second child is the text
 * label. init must be called first: it inflates the layout, collects the four tab roots, wires
 * their clicks and then selects the default tab. Each selection updates every tab's visuals first
 * and then passes the index to the caller's callback.
 */
package cn.com.dratavo.b_module_main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cn.com.dratavo.b_module_main.R
import com.airbnb.lottie.LottieAnimationView

class BottomTabLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    var currentIndex = 0

    /**
     * Filled only in init, so calling clickRootView before init throws
     * UninitializedPropertyAccessException. List order fixes the index each tab reports, from 0
     * for home to 3 for mine.
     */
    private lateinit var lottieList: ArrayList<ConstraintLayout>

    fun init(defaultIndex:Int = 0,callback: (index: Int) -> Unit) {
        LayoutInflater.from(context).inflate(R.layout.widget_bottom_tab_layout, this, true)
        lottieList = arrayListOf(
            findViewById(R.id.root_home),
            findViewById(R.id.root_statistics),
            findViewById(R.id.root_wrongquestion),
            findViewById(R.id.root_mine)
        )

        for ((index: Int, layout: ConstraintLayout) in lottieList.withIndex()) {
            layout.setOnClickListener {
                clickRootView(index)
                callback.invoke(index)
            }
        }
        // The default tab goes through the same path as a click, so the callback also fires once
        // during init; for example, a defaultIndex of 2 plays the root_wrongquestion animation.
        clickRootView(defaultIndex)
        callback.invoke(defaultIndex)
    }


    private fun clickRootView(clickIndex: Int) {
        currentIndex = clickIndex
        for ((index, layout: ConstraintLayout) in lottieList.withIndex()) {
            // These casts depend on the child order inside each tab root in the layout XML.
            val iv = layout.getChildAt(0) as LottieAnimationView
            val tv = layout.getChildAt(1) as TextView
            if (index == clickIndex) {
                iv.playAnimation()
                tv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimary
                    )
                )
            } else {
                if (iv.isAnimating) {
                    iv.pauseAnimation()
                }
                // Pausing alone would leave the icon frozen mid-animation, so progress is reset to
                // the first frame.
                iv.progress = 0f
                tv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_808080
                    )
                )
            }
        }
    }
}
