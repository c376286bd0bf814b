/*
 * A settings row built in code rather than from XML. It inflates its layout into itself, fills the
 * icon, label and divider from constructor values, and sends debounced clicks to clickAction. The
 * update methods change the description, unread badge and red dot after construction, each by
 * looking up its child view by id.
 */
package cn.com.dratavo.b_module_mine.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.dratavo.b_module_mine.R
import me.hgj.jetpackmvvm.ext.util.toStringNotNull
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

class MineItemView @JvmOverloads constructor(
    context: Context,
    var itemIcon : Int,
    var itemLabel : String,
    var hadDivider : Boolean? = true,
    var weiToolTipsVisibility : Boolean = false,
    var clickAction : () -> Unit
) : ConstraintLayout(context){
    init {
        // Attaching to this layout makes the inflated views its children, so the findViewById
        // calls below and in the update methods find them.
        LayoutInflater.from(context).inflate(R.layout.view_mine_item,this,true)
        findViewById<ImageView>(R.id.img_icon).setImageResource(itemIcon)
        findViewById<TextView>(R.id.tv_name).text = itemLabel
        // Only true shows the divider; a null value hides it, the same as false.
        findViewById<View>(R.id.view_divider).visibility = if (hadDivider == true) View.VISIBLE else View.GONE
        //点击事件
        setOnClickListenerNoRepeat {
            clickAction.invoke()
        }
    }

    //更新描述
    fun updateDes(itemDes : String){
        findViewById<TextView>(R.id.tv_des).text = itemDes.toStringNotNull()
    }
    //更新未读
    fun updateUnRead(unread : Int){
        // A count of zero or less clears the text and hides the badge, while 3 shows "3".
        findViewById<TextView>(R.id.tv_unread).text = if (unread > 0) "$unread" else ""
        findViewById<TextView>(R.id.tv_unread).visibility = if (unread > 0) View.VISIBLE else View.GONE
    }
    //更新红点
    fun updateRedTips(redTips : Boolean){
        findViewById<View>(R.id.tv_red).visibility = if (redTips) View.VISIBLE else View.GONE
    }
}
