/*
 * Extension functions move a MyWebView between containers and tear it down.
 */
package cn.com.dratavo.a_common.app.help

import android.view.ViewGroup
import android.webkit.WebViewClient
import android.widget.FrameLayout
import cn.com.dratavo.a_common.app.widget.webview.MyWebView

/**
 * 将 WebView 附着到容器中
 */
fun MyWebView.loadToParent(parentContainer: FrameLayout?) {
    // 从当前父容器移除
    (parent as? ViewGroup)?.removeView(this)
    // 添加到新容器
    parentContainer?.addView(this)
}

/**
 * 安全回收 WebView（防止内存泄漏）
 */
fun MyWebView.safeDestroyAndRemove() {
    stopLoading()
    webChromeClient = null
    // A plain client replaces the old one, so the view no longer refers to it.
    webViewClient = WebViewClient()

    // 移除当前父容器
    (parent as? ViewGroup)?.removeView(this)

    destroy()  // 必须销毁以释放内存
}
