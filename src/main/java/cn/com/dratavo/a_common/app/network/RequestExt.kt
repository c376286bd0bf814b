/*
 * Starts HTTP calls from a BaseViewModel. Every overload wraps launchRequest, which runs the
 * suspend block on Dispatchers.IO inside viewModelScope and delivers one reply back on the main
 * thread. A thrown error becomes a reply of the matching type, built from
 * HttpConfig.HTTP_EX_EXCEPTION and FAIL_MSG, unless an onError handler is given. The loading flags
 * only show and dismiss loadingChange's dialog around the call.
 */
package cn.com.dratavo.a_common.app.network

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.com.dratavo.a_common.app.config.HttpConfig
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseListT
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseObjT
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponsePageListT
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

// Request helpers: run the call off the main thread in viewModelScope, turn a failure into a status -1 reply, toggle loading.

val apiService: ApiService get() = HttpRequestManger.apiService

/**
 * The message of every reply built for a failed call.
 */
private const val FAIL_MSG = "网络请求失败，请稍后重试"

private fun <R> BaseViewModel.launchRequest(
    block: suspend () -> R, fail: () -> R, loading: Boolean,
    onError: ((Throwable) -> Unit)? = null, onResult: (R) -> Unit
): Job = viewModelScope.launch {
    // viewModelScope runs on the main thread, so the LiveData value can be set directly.
    if (loading) loadingChange.showDialog.value = "请求网络中..."
    var error: Throwable? = null
    val result = try {
        withContext(Dispatchers.IO) { block() }
    } catch (e: CancellationException) {
        // Rethrown so that a cancelled scope, such as a cleared ViewModel, ends the coroutine
        // instead of being delivered as a failed reply.
        throw e
    } catch (e: Throwable) {
        error = e
        fail()
    } finally {
        // Placed in finally, so the dialog is dismissed after success, failure and cancellation
        // alike.
        if (loading) loadingChange.dismissDialog.value = true
    }
    // When onError is given, a failure goes only there and the fail() reply is dropped. Without
    // it, the fail() reply goes to onResult like any other reply.
    if (error != null && onError != null) onError(error) else onResult(result)
}

private fun <T> objFail() = HttpResponseObjT<T>(HttpConfig.HTTP_EX_EXCEPTION, FAIL_MSG)
private fun <T> listFail() = HttpResponseListT<T>(HttpConfig.HTTP_EX_EXCEPTION, FAIL_MSG)
private fun <T> pageFail() = HttpResponsePageListT<T>(HttpConfig.HTTP_EX_EXCEPTION, FAIL_MSG)

fun <T> BaseViewModel.requestObj(
    block: suspend () -> HttpResponseObjT<T>, resultState: MutableLiveData<HttpResponseObjT<T>>,
    loading: Boolean = false, isLoadingShow: Boolean = false
) = launchRequest(block, { objFail() }, loading || isLoadingShow) { resultState.value = it }

/**
 * Any one of the five flags turns the dialog on.
 */
fun <T> BaseViewModel.requestObj(
    block: suspend () -> HttpResponseObjT<T>, resultState: (HttpResponseObjT<T>) -> Unit,
    loading: Boolean = false, isRequestShowLoading: Boolean = false, isShowDialog: Boolean = false,
    isLoadingShow: Boolean = false, loadingVisibility: Boolean = false
) = launchRequest(block, { objFail() }, loading || isRequestShowLoading || isShowDialog || isLoadingShow || loadingVisibility, null, resultState)

fun <T> BaseViewModel.requestObj(
    block: suspend () -> HttpResponseObjT<T>, onSuccess: (HttpResponseObjT<T>) -> Unit,
    onError: (Throwable) -> Unit, loading: Boolean
) = launchRequest(block, { objFail() }, loading, onError, onSuccess)

fun <T> requestObj(
    loadingViewModel: BaseViewModel, request: suspend () -> HttpResponseObjT<T>,
    listData: MutableLiveData<HttpResponseObjT<T>>, loading: Boolean = false
) = loadingViewModel.requestObj(request, listData, loading)

/**
 * This resolves to the callback overload, with loading passed as its loading flag.
 */
fun <T> requestObj(
    loadingViewModel: BaseViewModel, request: suspend () -> HttpResponseObjT<T>,
    listData: (HttpResponseObjT<T>) -> Unit, loading: Boolean = false
) = loadingViewModel.requestObj(request, listData, loading)

fun <T> BaseViewModel.requestList(
    block: suspend () -> HttpResponseListT<T>, resultState: MutableLiveData<HttpResponseListT<T>>, loading: Boolean = false
) = launchRequest(block, { listFail() }, loading) { resultState.value = it }

fun <T> BaseViewModel.requestList(
    block: suspend () -> HttpResponseListT<T>, resultState: (HttpResponseListT<T>) -> Unit, loading: Boolean = false
) = launchRequest(block, { listFail() }, loading, null, resultState)

/**
 * This overload and the requestList above erase to the same JVM signature, hence the separate JVM
 * name. The in projection also accepts LiveData of a supertype.
 */
@JvmName("requestListInto")
fun <T> BaseViewModel.requestList(
    request: suspend () -> HttpResponseListT<T>, liveData: MutableLiveData<in HttpResponseListT<T>>, loading: Boolean
) = launchRequest(request, { listFail() }, loading) { liveData.value = it }

/**
 * A top-level function that takes the view model first erases to the same JVM signature as the
 * extension requestList, hence its own name.
 */
@JvmName("requestListFor")
fun <T> requestList(
    loadingViewModel: BaseViewModel, request: suspend () -> HttpResponseListT<T>,
    listData: MutableLiveData<HttpResponseListT<T>>, loading: Boolean = false
) = loadingViewModel.requestList(block = request, resultState = listData, loading = loading)

fun <T> BaseViewModel.requestPageList(
    block: suspend () -> HttpResponsePageListT<T>, resultState: MutableLiveData<HttpResponsePageListT<T>>, loading: Boolean = false
) = launchRequest(block, { pageFail() }, loading) { resultState.value = it }

/**
 * Same JVM signature clash as with the extension requestPageList.
 */
@JvmName("requestPageListFor")
fun <T> requestPageList(
    loadingViewModel: BaseViewModel, request: suspend () -> HttpResponsePageListT<T>,
    listData: MutableLiveData<HttpResponsePageListT<T>>, loading: Boolean = false
) = loadingViewModel.requestPageList(request, listData, loading)
