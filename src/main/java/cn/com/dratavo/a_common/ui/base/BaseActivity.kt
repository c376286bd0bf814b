/*
 * Supplies the shared activity base that pages extend: it finishes activities recreated from saved
 * state unless a subclass allows it, sets up the status bar, and attaches one global pen-upload
 * floating ball to whichever activity is resumed. onCreate runs the recreation check before
 * super.onCreate, then styles the status bar and subscribes to pen-upload status on LiveBus.
 * Observers added through registerObserveForever are remembered in observerMap so that onDestroy
 * can detach them from LiveBus. It also holds helpers for the loading dialog, toasts, the title
 * bar, LoadSir state pages and navigation.
 */
package cn.com.dratavo.a_common.ui.base

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.easyfloat.FloatingViewManager
import cn.com.dratavo.a_common.app.easyfloat.floatingview.FloatingMagnetView
import cn.com.dratavo.a_common.app.easyfloat.floatingview.PenUploadView
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.app.widget.TitleBar
import cn.com.dratavo.a_common.app.widget.dialog.LoadingDialog
import cn.com.dratavo.a_common.app.widget.page.loadCallBack.EmptyCallback
import cn.com.dratavo.a_common.app.widget.page.loadCallBack.ErrorCallback
import cn.com.dratavo.a_common.app.widget.page.loadCallBack.LoadingCallback
import cn.com.dratavo.a_common.databinding.ViewFloatBallBinding
import com.baidu.mobstat.StatService
import com.blankj.utilcode.util.SizeUtils
import com.jaeger.library.StatusBarUtil
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.qljy.socketmodule.util.SocketLogUtils
import me.hgj.jetpackmvvm.base.activity.BaseVmActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

abstract class BaseActivity<VM : BaseViewModel> : BaseVmActivity<VM>() {
    var loadingDialog: LoadingDialog? = null
    protected lateinit var loadservice: LoadService<Any>
    /**
     * Maps each LiveBus key to the observer registered under it; created lazily on first
     * registration and emptied in onDestroy.
     */
    private var observerMap: MutableMap<String, Observer<*>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        checkAppHasRecycled(savedInstanceState)
        super.onCreate(savedInstanceState)
        initStatusBar()
        //监听班级课笔的上传状态
        obPenUpload()
    }

    /**
     * 检测app本身被系统回收
     */
    private fun checkAppHasRecycled(savedInstanceState: Bundle?) {
        try {
            // A non-null bundle means the activity is being rebuilt from saved state. finish()
            // does not stop onCreate, which still runs to the end before the activity is
            // destroyed.
            if (savedInstanceState != null && !allowReconstruction()) {
                SocketLogUtils.log("App被系统回收后【${componentName.className}】")
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 允许界面被重建
     */
    open fun allowReconstruction(): Boolean {
        // Subclasses return true to survive recreation; the default finishes every recreated
        // instance.
        return false
    }

    override fun showLoading(message: String) {
        // The dialog is built once with the first message; later calls reuse it and pass the new
        // message to show, and each call makes it non-cancelable again.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(mActivity, message)
        }
        loadingDialog?.updateCancelable(false)
        loadingDialog?.show(message)
    }

    override fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * 吐丝
     */
    fun showToast(msg: String) {
        // Empty messages are dropped, so no blank toast appears.
        if (msg == "") return
        ToastUtil.showShort(msg)
    }

    fun showToast(stringIdRes: Int) {
        val string = getString(stringIdRes)
        showToast(string)
    }

    abstract override fun layoutId(): Int

    abstract override fun initView(savedInstanceState: Bundle?)

    override fun createObserver() {
    }


    override fun onResume() {
        super.onResume()
        // The StatService onResume/onPause pair only runs while ENV.BaiduStatService is set.
        if (ENV.BaiduStatService) {
            StatService.onResume(this)
        }
        //课笔上传状态的悬浮球（全局一个）随当前页面
        FloatingViewManager.get().run {
            // The floating ball is created once, with applicationContext so it does not hold one
            // activity, and placed at the bottom-end corner. After that, each resumed activity
            // attaches it and onPause detaches it, so it follows the page in front.
            if (floatingView == null) {
                setFloatingView(FloatingMagnetView(applicationContext).also { ViewFloatBallBinding.inflate(layoutInflater, it, true) })
                layoutParams(FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.END or Gravity.BOTTOM))
            }
            attach(this@BaseActivity)
        }
    }

    override fun onPause() {
        super.onPause()
        FloatingViewManager.get().detach(this)
        if (ENV.BaiduStatService) {
            StatService.onPause(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //销毁弹窗
        loadingDialog?.dismiss()
        loadingDialog = null
        //销毁订阅
        val map = observerMap
        if (map != null && map.isNotEmpty()) {
            val iterator: MutableIterator<MutableMap.MutableEntry<String, Observer<*>>> =
                map.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                LiveBus.get().subscribe(entry.key, Any::class.java)
                    .removeObserver(entry.value as Observer<Any>)
                iterator.remove()
            }
        }


    }

    /**
     * 初始化标题栏
     */
    fun initTitleBar(titleStr: String? = "", darkColor: Boolean = false): TitleBar {
        val titleBar = findViewById<TitleBar>(R.id.include_top)
        // A null or empty title keeps the title the layout already has. The layout must contain a
        // TitleBar with id include_top.
        if (titleStr != null && titleStr.length > 0) {
            titleBar.setTitle(titleStr)
        }
        titleBar.ivReturn.setOnClickListenerNoRepeat {
            finish()
        }
        if (darkColor) {
            titleBar.setColorMode(darkColor)
        }
        return titleBar
    }

    /**
     * Called from onCreate with the default (white bar, dark icons); a subclass calls it again
     * with true for a black bar. On API 23+ that sets systemUiVisibility to LAYOUT_STABLE alone,
     * which clears the light-status-bar flag so the icons turn light.
     */
    fun initStatusBar(darkColor: Boolean = false) {
        /** ********************设置状态栏的颜色*********************************/
        StatusBarUtil.setColor(this, this.resources.getColor(R.color.white), 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.setTheme(R.style.whiteTheme)
            this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        } else {
            StatusBarUtil.setLightMode(this)
        }

        if (darkColor) {
            StatusBarUtil.setColor(this, this.resources.getColor(R.color.black), 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.setTheme(R.style.blackTheme)
                StatusBarUtil.setDarkMode(this)
                this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE

            } else {
                StatusBarUtil.setDarkMode(this)
            }
        }
        /** ********************设置状态栏的颜色*********************************/
    }

    open fun initFakeStatusView(fakeStatusBar: View) {
        try {
            val identifier = mActivity.resources.getIdentifier("status_bar_height", "dimen", "android")
            val dimensionPixelSize = mActivity.resources.getDimensionPixelSize(identifier)
            val layoutParams = fakeStatusBar.layoutParams
            // Only a positive fixed height is replaced; match_parent, wrap_content and 0 stay as
            // they are. For example, 60 px against a 72 px system status bar becomes 72 px.
            if (layoutParams.height > 0 && layoutParams.height != dimensionPixelSize) {
                layoutParams.height = dimensionPixelSize
                fakeStatusBar.layoutParams = layoutParams
            }
            // With ENV.isEgg the height becomes 6 dp whatever it was before.
            if (ENV.isEgg) {
                layoutParams.height = SizeUtils.dp2px(6f)
                fakeStatusBar.layoutParams = layoutParams
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //监听课笔上传状态
    fun obPenUpload() {
        registerObserveForever("class_live_pen_upload_status", Observer<Int?> {
            // Null status values are ignored.
            if (it != null) {
                updateFloatBall(it)
            }
        })
    }

    //刷新悬浮球
    private fun updateFloatBall(type: Int) {
        // The view is looked up in this activity's hierarchy; when the ball isn't attached there,
        // the lookup gives null and nothing is updated.
        val view = findViewById<PenUploadView>(R.id.penUploadView)
        view?.updateStatus(type)
    }


    //传入类型为targetContainView,可能是一些按钮，列表等
    protected fun initLoadSir(target: Any, emptyStr: String = "") {
        // loadservice is lateinit, so it must be set here before any use, or an
        // UninitializedPropertyAccessException is thrown. emptyStr is passed to the empty-state
        // page.
        loadservice = LoadSir.Builder()
            .addCallback(EmptyCallback(emptyStr))
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .build().register(target)
    }

    open fun navActivity(toActivity: Class<out AppCompatActivity>,
                         bundle: Bundle? = null) {
        val intent = Intent(this, toActivity)
        bundle?.let {
            intent.putExtras(it)
        }
        startActivity(intent)
    }

    fun navUp() {
        finish()
    }

    protected open fun registerObserveForever(liveBusKey: String, observer: Observer<*>) {
        if (observerMap == null) {
            observerMap = HashMap()
        }
        // The cast matches the Any-typed channel that the key is subscribed with.
        LiveBus.get().subscribe(liveBusKey, Any::class.java).observeForever(observer as Observer<Any>)
        observerMap?.put(liveBusKey, observer)
    }

    /**
     * 注册接收关闭界面通知的观察者
     */
    protected open fun registerCloseObserver(liveBusKey: String) {
        registerObserveForever(liveBusKey, Observer<Boolean> { logout ->
            if (logout) {
                finish()
            }
        })

    }

    protected open fun unregisterObserveForever(liveBusKey: String) {
        val map = observerMap
        if (map != null && map.isNotEmpty()) {
            val observer = map[liveBusKey]
            if (observer != null) {
                // The map entry is kept, so onDestroy calls removeObserver for it again.
                LiveBus.get().subscribe(liveBusKey, Any::class.java).removeObserver(observer as Observer<Any>)
            }
        }
    }

}
