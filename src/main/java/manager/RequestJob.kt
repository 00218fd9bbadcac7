/*
 * Runs a request block on the IO dispatcher, optionally behind a loading dialog, and reports the
 * outcome. Thrown failures become an ApiException via ExceptionHandler, then go to handleLogout
 * and, if isShowErrorToast is set, to showErrorToast. The callback variant handles a thrown
 * request in the outer onFailure, and failures inside preHandleResponse or success in the inner
 * one. The LiveData variant writes loading, result or exception states into resultState.
 */
package manager

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.IBaseResult
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.model.paresException
import com.galmero.commonlib.model.paresResult
import com.galmero.commonlib.net.ApiException
import com.galmero.commonlib.net.ExceptionHandler
import com.galmero.commonlib.utils.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 协程方式做异常处理。
 * isShowDialog 后台耗时请求时为false。
 * success 不要对success做额外的try catch处理
 * error  可以对error做额外的处理
 * isShowErrorToast 某些接口需要单独处理错误的情况，则设置为false
 */
private suspend inline fun BaseManager.requestJob(
        isShowDialog: Boolean,
        crossinline block: suspend () -> IBaseResult<*>,
        crossinline success: (Any?) -> Unit,
        crossinline error: (e: ApiException) -> Unit = { requestDefaultError(it) },
        isShowErrorToast: Boolean
) {
    runCatching {
        // The dialog is shown on the caller's context before the switch to IO, and every exit path
        // below dismisses it.
        if (isShowDialog) loadingChange.showDialog.call()
        withContext(Dispatchers.IO) { block() }
    }.onSuccess {
        if (isShowDialog) loadingChange.dismissDialog.call()
        // Because success runs inside this runCatching, an exception it throws is handled here
        // rather than by the outer onFailure.
        runCatching {
            preHandleResponse(it) { data ->
                success(data)
            }
        }.onFailure { e ->
            Log.e(TAG, "on inner Failure ${e.message}")
            val exception = ExceptionHandler.handleException(e)
            handleLogout(exception)
            error.invoke(exception)
            if (isShowErrorToast) {
                this.showErrorToast(exception)
            }
        }

    }.onFailure { e ->
        Log.e(TAG, "on outer Failure ${e.message}")
        if (isShowDialog) loadingChange.dismissDialog.call()
        val exception = ExceptionHandler.handleException(e)
        handleLogout(exception)
        error.invoke(exception)
        if (isShowErrorToast) {
            this.showErrorToast(exception)
        }
    }
}

internal suspend fun <T> BaseManager.requestJob(
    isShowDialog: Boolean,
    resultState: MutableLiveData<ResultState<T>>,
    block: suspend () -> IBaseResult<T>,
    isShowErrorToast: Boolean,
) {

    val receiver = runCatching {
        if (isShowDialog) loadingChange.showDialog.call()
        // This sets value directly, so it must run on the main thread, before the switch to IO.
        resultState.value = ResultState.onLoading()
        withContext(Dispatchers.IO) {
            block()
        }
    }
    receiver.onSuccess {
        if (isShowDialog) loadingChange.dismissDialog.call()
        // An unsuccessful response is not thrown: logout and toast are handled here, and it still
        // reaches paresResult.
        if (!it.isSuccess()) {
            val exception = ApiException(it.code(), it.message())
            handleLogout(exception)
            if (isShowErrorToast) showErrorToast(exception)
        }
        resultState.paresResult(it)
    }
    receiver.onFailure {
        if (isShowDialog) loadingChange.dismissDialog.call()
        KLog.e("Neterror-----", it.message.toString())
        val exception = ExceptionHandler.handleException(it)
        handleLogout(exception)
        resultState.paresException(it)
        if (isShowErrorToast) showErrorToast(exception)
    }

}
