package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Base of the screens' view models; carries the loading-dialog state the base activity/fragment shows. */
open class BaseViewModel : ViewModel() {

    val loadingChange = UiLoadingChange()

    class UiLoadingChange {
        /** Message of the loading dialog to show. */
        val showDialog = MutableLiveData<String>()

        /** Any value hides the loading dialog. */
        val dismissDialog = MutableLiveData<Boolean>()
    }
}
