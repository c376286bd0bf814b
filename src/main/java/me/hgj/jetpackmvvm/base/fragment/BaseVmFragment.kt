/*
 * Fragment counterpart of the activity base. onAttach keeps the host as mActivity, and the cast
 * throws unless the host is an AppCompatActivity. onCreateView inflates layoutId() without
 * attaching it to the container. onViewCreated builds the view model through the shared reflection
 * helper, then calls initView, createObserver and initData in that order, so every hook sees
 * mViewModel set.
 */
package me.hgj.jetpackmvvm.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import me.hgj.jetpackmvvm.base.activity.createViewModel
import me.hgj.jetpackmvvm.base.activity.observeLoading
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** Fragment base: inflates layoutId(), builds the view model named by the generic argument and routes its loading state. */
abstract class BaseVmFragment<VM : BaseViewModel> : Fragment() {

    lateinit var mActivity: AppCompatActivity

    lateinit var mViewModel: VM

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    abstract fun initData()

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = createViewModel(this)
        // Observing with viewLifecycleOwner ends the observers when the view is destroyed, so a
        // recreated view does not stack duplicate loading observers.
        observeLoading(viewLifecycleOwner, mViewModel, { showLoading(it) }, { dismissLoading() })
        initView(savedInstanceState)
        createObserver()
        initData()
    }
}
