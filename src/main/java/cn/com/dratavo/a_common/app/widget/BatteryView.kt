/*
 * Shows the connected pen's battery as an icon and a percentage. It subscribes to the shared
 * pen-info LiveData only while attached. Because observeForever has no lifecycle owner, removing
 * the same observer instance on detach is what ends the subscription. The init block draws a fresh
 * PenInfo before any value arrives.
 */
package cn.com.dratavo.a_common.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.dmpen.PenInfoHelper
import cn.com.dratavo.a_common.dmpen.data.PenInfo

/** Title-bar pen battery: follows PenInfoHelper.penInfoLiveData while attached; "--" when no pen is connected or the level is unknown. */
class BatteryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * A null value is drawn the same way as a fresh PenInfo().
     */
    private val observer = Observer<PenInfo?> { updatePenInfo(it ?: PenInfo()) }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_toolbar_battery, this, true)
        updatePenInfo(PenInfo())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        PenInfoHelper.penInfoLiveData.observeForever(observer)
    }

    override fun onDetachedFromWindow() {
        PenInfoHelper.penInfoLiveData.removeObserver(observer)
        super.onDetachedFromWindow()
    }

    private fun updatePenInfo(pen: PenInfo) {
        // A disconnected pen is mapped to -1 so it takes the same path as an unknown level. A
        // connected pen at 45 picks the 50 icon and shows "45%". A disconnected pen gets the 00
        // icon and "--".
        val battery = if (pen.isConnected) pen.battery else -1
        findViewById<ImageView>(R.id.iv_pen_battery).setImageResource(
            when {
                battery < 0 -> R.mipmap.ic_bettery_mine_00
                battery <= 20 -> R.mipmap.ic_bettery_mine_20
                battery <= 50 -> R.mipmap.ic_bettery_mine_50
                battery <= 80 -> R.mipmap.ic_bettery_mine_80
                else -> R.mipmap.ic_bettery_mine_100
            }
        )
        findViewById<TextView>(R.id.tv_pen_battery).text = if (battery < 0) "--" else "$battery%"
    }
}
