/*
 * Passes the homework number typed in HomeworkNumberDialog, with the activity's currentPage, to
 * the view model's bindHomeworkNo.
 */
package cn.com.dratavo.b_module_home.ui.detail

import cn.com.dratavo.a_common.app.widget.dialog.HomeworkNumberDialog

internal class HomeworkNumberCallback(private val activity: HomeworkDetailDotPreActivity) : HomeworkNumberDialog.Callback {
    override fun onResult(result: String) {
        activity.mViewModel.bindHomeworkNo(
            result,
            activity.currentPage
        )
    }
}
