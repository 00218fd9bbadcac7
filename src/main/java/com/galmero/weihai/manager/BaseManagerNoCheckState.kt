/*
 * Runs a suspend request and publishes its progress and outcome into a LiveData ResultState, with
 * an optional loading dialog and error toast. resultState is set to loading on the caller's
 * thread, which LiveData's setValue requires to be the main thread, while the block itself runs on
 * the IO dispatcher through runNoCheckStateBlock.
 */
package com.galmero.weihai.manager

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.IBaseResult
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.model.paresException
import com.galmero.commonlib.model.paresResultNoCheck
import com.galmero.commonlib.net.ApiException
import com.galmero.commonlib.net.ExceptionHandler
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun BaseManager.runRequestNoCheckState(
    isShowDialog: Boolean,
    resultState: MutableLiveData<ResultState<IBaseResult<Any>>>,
    block: suspend () -> IBaseResult<Any>,
    isShowErrorToast: Boolean
) {
    runCatching {
        if (isShowDialog) loadingChange.showDialog.call()
        resultState.value = ResultState.onLoading()
        runNoCheckStateBlock { block() }
    }.onSuccess { response: IBaseResult<Any> ->
        if (isShowDialog) loadingChange.dismissDialog.call()
        if (!response.isSuccess()) {
            val e = ApiException(response.code(), response.message())
            handleLogout(e)
            if (isShowErrorToast) {
                showErrorToast(e)
            }
        }
        // Runs after logout and toast handling, for both successful and failed responses.
        resultState.paresResultNoCheck(response)
    }.onFailure { e: Throwable ->
        if (isShowDialog) loadingChange.dismissDialog.call()
        if (e is CancellationException) throw e
        val apiException = ExceptionHandler.handleException(e)
        handleLogout(apiException)
        // Receives the original Throwable, not the converted apiException.
        resultState.paresException(e)
        if (isShowErrorToast) {
            showErrorToast(apiException)
        }
    }
}
