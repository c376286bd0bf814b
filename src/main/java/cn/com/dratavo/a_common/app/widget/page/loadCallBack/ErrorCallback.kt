package cn.com.dratavo.a_common.app.widget.page.loadCallBack

/** LoadSir error state: error icon and the layout's text. */
class ErrorCallback : BaseCallback(null, null, false, false)
