package manager

import android.util.Log
import com.galmero.commonlib.model.IBaseResult
import com.galmero.commonlib.net.ApiException
import com.galmero.commonlib.net.ExceptionHandler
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
        crossinline block: suspend () -> IBaseResult,
        crossinline success: (Any?) -> Unit,
        crossinline error: (e: ApiException) -> Unit = requestDefaultError,
        isShowErrorToast: Boolean
) {
    // Catches everything, including cancellation, so any failure reaches error.
    runCatching {
        if (isShowDialog) loadingChange.showDialog.call()
        withContext(Dispatchers.IO) { block() }
    }.onSuccess {
        if (isShowDialog) loadingChange.dismissDialog.call()
        // The dialog is already dismissed here, so failures from a non-success response or from
        // success end up in error.
        runCatching {
            preHandleResponse(it) { data ->
                success(data)
            }
        }.onFailure { e ->
            Log.e(TAG, "on inner Failure ${e.message}")
            val exception = ExceptionHandler.handleException(e)
            // Logout handling runs before error and the toast on both paths.
            handleLogout(exception)
            error.invoke(exception)
            if (isShowErrorToast) {
                this.showErrorToast(exception)
            }
        }

    }.onFailure { e ->
        Log.e(TAG, "on outer Failure ${e.message}")
        // Dismissed before handling so the dialog never stays open after a failure.
        if (isShowDialog) loadingChange.dismissDialog.call()
        val exception = ExceptionHandler.handleException(e)
        handleLogout(exception)
        error.invoke(exception)
        if (isShowErrorToast) {
            this.showErrorToast(exception)
        }
    }
}
