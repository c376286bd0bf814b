package cn.com.dratavo.a_common.app.widget.page.loadCallBack

/** LoadSir loading state: the animation. */
class LoadingCallback : BaseCallback(null, null, true, true)
