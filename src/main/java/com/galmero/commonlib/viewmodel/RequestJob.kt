/*
 * Runs a request on the IO dispatcher and can show a loading dialog around it, then unwraps the
 * result. A failure in the request, a failed result code and an exception from success all take
 * the same route: ExceptionHandler turns the throwable into an ApiException, then handleLogout and
 * error receive it, and a toast is shown when asked for.
 */
package com.galmero.commonlib.viewmodel

import android.util.Log
import com.galmero.commonlib.model.IBaseResult
import com.galmero.commonlib.net.ApiException
import com.galmero.commonlib.net.ExceptionHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseViewModel.requestJob(
    isShowDialog: Boolean,
    block: suspend () -> IBaseResult<*>,
    success: (Any?) -> Unit,
    error: ((ApiException) -> Unit),
    isShowErrorToast: Boolean
) {
    val response_data = runCatching {
        if (isShowDialog) loadingChange.showDialog.call()
        withContext(Dispatchers.IO) { requestBlock(block) }
    }
    response_data
        .onSuccess { response ->
            if (isShowDialog) loadingChange.dismissDialog.call()
            // Catches the ApiException that preHandleResponse throws for a failed result code, and
            // also any exception thrown by success.
            runCatching {
                preHandleResponse(response, { requestSuccess(success, it) })
            }.onFailure { throwable ->
                Log.e(TAG, "on inner Failure ${throwable.message}")
                val exceptionHandle = ExceptionHandler.handleException(throwable)
                handleLogout(exceptionHandle)
                error(exceptionHandle)
                if (isShowErrorToast) {
                    showErrorToast(exceptionHandle)
                }
            }
        }
        .onFailure {
            Log.e(TAG, "on outer Failure ${it.message}")
            if (isShowDialog) loadingChange.dismissDialog.call()
            // Cancellation is rethrown after the dialog is dismissed, so the coroutine ends rather
            // than being reported to error.
            if (it is CancellationException) throw it
            val exceptionHandle = ExceptionHandler.handleException(it)
            handleLogout(exceptionHandle)
            error(exceptionHandle)
            if (isShowErrorToast) {
                showErrorToast(exceptionHandle)
            }
        }
}
