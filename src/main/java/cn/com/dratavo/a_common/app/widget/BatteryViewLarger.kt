/*
 * Compound view that inflates its own layout and shows a pen's connection state and battery level.
 * updatePenInfo first draws the connected state, overwrites it for a disconnected pen, and picks
 * one of four battery icons and a text colour from the battery value; updateBatteryUI then sets
 * the icon and builds the number-and-unit text with SpanUtils. Child views are looked up by id on
 * each call, so updatePenInfo can be called repeatedly with new PenInfo values.
 */
package cn.com.dratavo.a_common.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.dmpen.data.PenInfo
import com.blankj.utilcode.util.SpanUtils
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

/**
 *    desc   : 大布局电池View
 */
class BatteryViewLarger @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr){

    init {
        // attachToRoot is true, so the layout's views become children of this ConstraintLayout and
        // findViewById on this view finds them.
        LayoutInflater.from(context).inflate(R.layout.view_toolbar_battery_larger, this, true)
        setOnClickListenerNoRepeat(
            onClick = { }
        )
    }

    fun updatePenInfo(pen: PenInfo) {
        val tv_connnect_status = findViewById<TextView>(R.id.tv_connnect_status)
        val img_blueth = findViewById<ImageView>(R.id.img_blueth)
        val tv_battery = findViewById<TextView>(R.id.tv_battery)
        val img_battery = findViewById<ImageView>(R.id.img_battery)

        img_blueth.setImageResource(R.mipmap.ic_pen_mine_connect)
        SpanUtils.with(tv_connnect_status)
            .append(context.getString(R.string.pen_connet_yes)).setBold()
            .setForegroundColor(ContextCompat.getColor(context, R.color.colorPrimary)).create()

        // A disconnected pen always shows the empty icon and "--" in grey, whatever its battery
        // value, and the method returns before the battery checks.
        if (!pen.isConnected) {//没连接
            img_blueth.setImageResource(R.mipmap.ic_pen_mine_disconnect)
            SpanUtils.with(tv_connnect_status)
                .append(context.getString(R.string.pen_connet_no))
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_808080))
                .create()

            //电量图和电量绘制
            updateBatteryUI(img_battery, tv_battery, R.mipmap.ic_bettery_mine_00, -1, "--", R.color.color_808080)
            return
        }

        if (pen.battery == -1) {//电量未知时显示默认电量图
            updateBatteryUI(img_battery, tv_battery, R.mipmap.ic_bettery_mine_00, -1, "--", R.color.color_808080)
            return
        }

        // Any value up to 20 other than -1, including 0 and other negatives, gets the red low
        // icon; anything above 80, even over 100, gets the full icon. Example: 65 falls in 51..80
        // and shows the 80 icon with "65" in dark text.
        if (pen.battery <= 20) {
            updateBatteryUI(img_battery, tv_battery, R.mipmap.ic_bettery_mine_20, pen.battery, "%", R.color.color_red_f26363)
        }else if (pen.battery in 21..50) {
            updateBatteryUI(img_battery, tv_battery, R.mipmap.ic_bettery_mine_50, pen.battery, "%", R.color.color_333)
        }else if (pen.battery in 51..80) {
            updateBatteryUI(img_battery, tv_battery, R.mipmap.ic_bettery_mine_80, pen.battery, "%", R.color.color_333)
        }else {
            updateBatteryUI(img_battery, tv_battery, R.mipmap.ic_bettery_mine_100, pen.battery, "%", R.color.color_333)
        }
    }

    //更新电池状态
    private fun updateBatteryUI(img_battery: ImageView, tv_pen_battery: TextView, @DrawableRes battery: Int, num: Int, per: String, @ColorRes color: Int) {
        img_battery.setImageResource(battery)
        val tv = SpanUtils.with(tv_pen_battery)
        // A negative num leaves out the number so only per is shown, which is how "--" appears;
        // otherwise the number is 18 dp bold and the unit 16 dp, both in the given colour.
        if (num >= 0) {
            tv.append("$num").setFontSize(context.resources.getDimension(R.dimen.dp_18).toInt())
                .setBold()
                .setForegroundColor(ContextCompat.getColor(context, color))
        }
        tv.append("$per")
            .setFontSize(context.resources.getDimension(R.dimen.dp_16).toInt())
            .setForegroundColor(ContextCompat.getColor(context, color))
        tv.create()
    }

}
