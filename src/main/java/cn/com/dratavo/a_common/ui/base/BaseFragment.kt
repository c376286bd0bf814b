/*
 * Provides the fragment counterpart of BaseActivity: loading calls are forwarded to the host
 * activity when it is a BaseActivity, and the keyboard is hidden on pause. It repeats the LoadSir,
 * navigation, fake status bar and toast helpers, with no ENV.isEgg height override and no LiveBus
 * observer tracking.
 */
package cn.com.dratavo.a_common.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cn.com.dratavo.a_common.app.util.SettingUtil
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.app.widget.page.loadCallBack.EmptyCallback
import cn.com.dratavo.a_common.app.widget.page.loadCallBack.ErrorCallback
import cn.com.dratavo.a_common.app.widget.page.loadCallBack.LoadingCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import me.hgj.jetpackmvvm.base.fragment.BaseVmFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseFragment<VM : BaseViewModel> : BaseVmFragment<VM>() {
    protected lateinit var loadservice: LoadService<Any>
    abstract override fun layoutId(): Int

    override fun createObserver() {
    }

    override fun initData() {

    }


    override fun showLoading(message: String) {
        (mActivity as? BaseActivity<*>)?.showLoading(message)
    }

    override fun dismissLoading() {
        (mActivity as? BaseActivity<*>)?.dismissLoading()
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden each time the fragment pauses, so it does not stay open over the
        // next screen.
        SettingUtil.hideSoftKeyboard(activity)
    }

    //传入类型为targetContainView,可能是一些按钮，列表等
    protected fun initLoadSir(target: Any, emptyStr: String = "") {
        // Must run before loadservice is read, since the lateinit field is only set here.
        loadservice = LoadSir.Builder()
            .addCallback(EmptyCallback(emptyStr))
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .build().register(target)
    }

    open fun navActivity(toActivity: Class<out AppCompatActivity>,
                         bundle: Bundle? =null) {
        val intent = Intent(mActivity, toActivity)
        bundle?.let {
            intent.putExtras(it)
        }
        startActivity(intent)
    }

    open fun initFakeStatusView(fakeStatusBar: View) {
        try {
            val identifier = mActivity.resources.getIdentifier("status_bar_height", "dimen", "android")
            val dimensionPixelSize = mActivity.resources.getDimensionPixelSize(identifier)
            val layoutParams = fakeStatusBar.layoutParams
            // Only a positive fixed height is set to the system status-bar height; match_parent,
            // wrap_content and 0 are left unchanged.
            if (layoutParams.height > 0 && layoutParams.height != dimensionPixelSize) {
                layoutParams.height = dimensionPixelSize
                fakeStatusBar.layoutParams = layoutParams
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 吐丝
     */
    protected fun showToast(msgRes: Int) {
        // Resource ids go straight to ToastUtil with no empty check; only the String overload
        // skips empty text.
        ToastUtil.showShort(msgRes)
    }

    /**
     * 吐丝
     */
    protected fun showToast(msgRes: String) {
        if (msgRes.isEmpty()) return
        ToastUtil.showShort(msgRes)
    }
}
