package cn.com.dratavo.b_module_mine.ui.wei

import android.app.Activity
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.widget.dialog.CommonDialog

/** "我知道了" after a micro-lesson was saved (result = its id): refreshes the lists, closes the recording screen and the preview. */
class ShareSuccessSingleClickListener(val result: String?, private val activity: Activity) : CommonDialog.SingleClickListener {
    override fun onClick(selected: Boolean) {
        LiveBus.get().postEvent("mine_wei_refer_list", true)
        LiveBus.get().postEvent("mine_wei_record_close", true)
        activity.finish()
    }
}
