package cn.com.dratavo.a_common.app.widget.page.loadCallBack

/** LoadSir empty state: icon and [emptyStr] (the layout's text when empty). */
class EmptyCallback(emptyStr: String = "") : BaseCallback(null, emptyStr, false, false)
