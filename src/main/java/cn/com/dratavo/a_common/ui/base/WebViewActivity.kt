/*
 * Opens a page from a url under a title bar: launch packs the title and url as extras, initView
 * reads them back, and onDestroy destroys the web view before the activity's own teardown runs.
 */
package cn.com.dratavo.a_common.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.app.widget.webview.MyWebView
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Generic H5 page: a title bar and the page at the given url.
 */
class WebViewActivity : BaseActivity<BaseViewModel>() {

    companion object {
        fun launch(context: Context, title: String, url: String) {
            context.startActivity(Intent(context, WebViewActivity::class.java).apply {
                putExtra("title", title)
                putExtra("url", url)
            })
        }
    }

    override fun layoutId() = R.layout.activity_web

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(intent.getStringExtra("title"))
        // A missing url extra loads an empty string rather than passing null.
        findViewById<MyWebView>(R.id.webView).loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun onDestroy() {
        findViewById<MyWebView>(R.id.webView)?.destroy()
        super.onDestroy()
    }
}
