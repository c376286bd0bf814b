/*
 * Base activity wiring, shared with the fragment base. onCreate sets the layout. createViewModel
 * finds the concrete view model class in the subclass's generic superclass chain and gets it from
 * a ViewModelProvider scoped to the owner. observeLoading ties the model's two loading LiveData to
 * the subclass's show and dismiss hooks. initView and createObserver run only after mViewModel is
 * set and loading is observed, so both hooks can use it.
 */
package me.hgj.jetpackmvvm.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Activity base: sets layoutId(), builds the view model named by the generic argument and routes its loading state. */
abstract class BaseVmActivity<VM : BaseViewModel> : AppCompatActivity() {

    lateinit var mActivity: AppCompatActivity

    lateinit var mViewModel: VM

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        mActivity = this
        // Must come before observeLoading and the hooks: they all read the lateinit mViewModel,
        // which throws while unset.
        mViewModel = createViewModel(this)
        observeLoading(this, mViewModel, { showLoading(it) }, { dismissLoading() })
        initView(savedInstanceState)
        createObserver()
    }
}

/** The view model class is the first BaseViewModel type argument found up the owner's superclass chain. */
@Suppress("UNCHECKED_CAST")
internal fun <VM : BaseViewModel> createViewModel(owner: ViewModelStoreOwner): VM {
    var type: Type? = owner.javaClass.genericSuperclass
    var clazz: Class<VM> = BaseViewModel::class.java as Class<VM>
    // For X : BaseVmActivity<MyModel>, the first level already carries MyModel and the loop stops
    // at once. Only each level's first type argument is checked; otherwise the walk moves to the
    // raw class's superclass.
    while (type != null) {
        val raw = if (type is ParameterizedType) type.rawType else type
        val arg = (type as? ParameterizedType)?.actualTypeArguments?.firstOrNull()
        if (arg is Class<*> && BaseViewModel::class.java.isAssignableFrom(arg)) {
            clazz = arg as Class<VM>
            break
        }
        type = (raw as? Class<*>)?.genericSuperclass
    }
    return ViewModelProvider(owner).get(clazz)
}

internal fun observeLoading(owner: LifecycleOwner, viewModel: BaseViewModel, show: (String) -> Unit, dismiss: () -> Unit) {
    viewModel.loadingChange.showDialog.observe(owner) { show(it) }
    viewModel.loadingChange.dismissDialog.observe(owner) { dismiss() }
}
