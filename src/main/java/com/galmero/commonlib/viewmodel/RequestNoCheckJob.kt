/*
 * Runs a request block on Dispatchers.IO and hands its raw IBaseResult to callbacks, showing the
 * loading dialog before and dismissing it after. A result with a failing status still goes to
 * success, after handleLogout and an optional toast. Only thrown exceptions reach error, after
 * ExceptionHandler turns them into an ApiException.
 */
package com.galmero.commonlib.viewmodel

import com.galmero.commonlib.model.IBaseResult
import com.galmero.commonlib.net.ApiException
import com.galmero.commonlib.net.ExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 功　　能: viewmodel 请求处理
 */
internal suspend fun <T> BaseViewModel.requestNoCheckJob(
    isShowDialog: Boolean,

    block: suspend CoroutineScope.() -> IBaseResult<T>,
    isShowErrorToast: Boolean,
    success: (IBaseResult<T>) -> Unit,
    error: (ApiException) -> Unit,
) {
    // runCatching also wraps the dialog's show call, so a throw there takes the onFailure path
    // like a failed request.
    runCatching {
        if (isShowDialog) {
            loadingChange.showDialog.call()
        }
        //请求体
        withContext(Dispatchers.IO) {
            block()
        }
    }.onSuccess { resultServer ->

        if (isShowDialog) {
            loadingChange.dismissDialog.call()
        }

        if (!resultServer.isSuccess()) {
            val appException = ApiException(resultServer.code(), resultServer.message())
            handleLogout(appException)
            if (isShowErrorToast) showErrorToast(appException)
        }

        // This runs even when isSuccess() is false, so the caller must check the status itself.
        success.invoke(resultServer)
    }.onFailure { err ->

        if (isShowDialog) {
            loadingChange.dismissDialog.call()
        }

        val errorApi = ExceptionHandler.handleException(err)
        handleLogout(errorApi)

        error.invoke(errorApi)

        if (isShowErrorToast) showErrorToast(errorApi)
    }
}
