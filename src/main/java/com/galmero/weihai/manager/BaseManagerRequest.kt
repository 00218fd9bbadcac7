/*
 * Runs a suspend request, publishing loading and then the parsed result or exception into
 * resultState, with an optional dialog and error toast. The block runs on the IO dispatcher
 * through runRequestBlock, while loading is assigned with setValue, so callers must be on the main
 * thread.
 */
package com.galmero.weihai.manager

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.IBaseResult
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.model.paresException
import com.galmero.commonlib.model.paresResult
import com.galmero.commonlib.net.ApiException
import com.galmero.commonlib.net.ExceptionHandler
import com.galmero.commonlib.utils.KLog

internal suspend fun BaseManager.runRequest(
    isShowDialog: Boolean,
    resultState: MutableLiveData<ResultState<Any>>,
    block: suspend () -> IBaseResult<Any>,
    isShowErrorToast: Boolean
) {
    runCatching {
        if (isShowDialog) loadingChange.showDialog.call()
        resultState.value = ResultState.onLoading()
        runRequestBlock { block() }
    }.onSuccess { response: IBaseResult<Any> ->
        if (isShowDialog) loadingChange.dismissDialog.call()
        if (!response.isSuccess()) {
            val e = ApiException(response.code(), response.message())
            handleLogout(e)
            if (isShowErrorToast) {
                showErrorToast(e)
            }
        }
        // Reached for failed responses too, after logout and toast handling.
        resultState.paresResult(response)
    }.onFailure { e: Throwable ->
        if (isShowDialog) loadingChange.dismissDialog.call()
        // Every caught Throwable, cancellation included, is logged and then converted for logout,
        // state and toast.
        KLog.e("Neterror-----", e.message.toString())
        val apiException = ExceptionHandler.handleException(e)
        handleLogout(apiException)
        resultState.paresException(e)
        if (isShowErrorToast) {
            showErrorToast(apiException)
        }
    }
}
