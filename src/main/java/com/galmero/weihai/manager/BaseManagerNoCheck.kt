/*
 * Runs a suspend request for a BaseManager behind an optional loading dialog and hands the raw
 * response to callbacks. The block runs on the IO dispatcher through runNoCheckBlock, and the
 * dialog is dismissed on both paths before any other handling.
 */
package com.galmero.weihai.manager

import com.galmero.commonlib.model.IBaseResult
import com.galmero.commonlib.net.ApiException
import com.galmero.commonlib.net.ExceptionHandler
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun BaseManager.runRequestNoCheck(
    isShowDialog: Boolean,
    block: suspend () -> IBaseResult<*>,
    isShowErrorToast: Boolean,
    success: (IBaseResult<*>) -> Unit,
    error: (ApiException) -> Unit
) {
    runCatching {
        if (isShowDialog) loadingChange.showDialog.call()
        runNoCheckBlock { block() }
    }.onSuccess { response: IBaseResult<*> ->
        if (isShowDialog) loadingChange.dismissDialog.call()
        // A failed response still reaches success; error fires only for thrown exceptions, after
        // handleLogout.
        if (!response.isSuccess()) {
            val e = ApiException(response.code(), response.message())
            handleLogout(e)
            if (isShowErrorToast) {
                showErrorToast(e)
            }
        }
        success(response)
    }.onFailure { e: Throwable ->
        if (isShowDialog) loadingChange.dismissDialog.call()
        // Rethrown so cancellation stops the caller instead of reaching error.
        if (e is CancellationException) throw e
        // Converts any other Throwable so logout, error and toast share one type.
        val apiException = ExceptionHandler.handleException(e)
        handleLogout(apiException)
        error(apiException)
        if (isShowErrorToast) {
            showErrorToast(apiException)
        }
    }
}
