/*
 * Runs a request block on Dispatchers.IO and publishes its progress to a LiveData of ResultState
 * that wraps the whole IBaseResult, with an optional loading dialog. Loading is posted first, then
 * the outcome through paresResultNoCheck or paresException. A failing server status also goes to
 * handleLogout and the optional toast, but paresResultNoCheck still publishes the result.
 */
package com.galmero.commonlib.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.IBaseResult
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.model.paresException
import com.galmero.commonlib.model.paresResultNoCheck
import com.galmero.commonlib.net.ApiException
import com.galmero.commonlib.net.ExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 功　　能: viewmodel 请求处理
 */
internal suspend fun <T> BaseViewModel.requestNoCheckStateJob(
    isShowDialog: Boolean,
    resultState: MutableLiveData<ResultState<IBaseResult<T>>>,
    block: suspend CoroutineScope.() -> IBaseResult<T>,
    isShowErrorToast: Boolean,
) {
    runCatching {
        if (isShowDialog) {
            loadingChange.showDialog.call()
        }
        //请求体
        resultState.value = ResultState.onLoading()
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

        resultState.paresResultNoCheck(resultServer)

    }.onFailure { error ->

        if (isShowDialog) {
            loadingChange.dismissDialog.call()
        }

        val appException = ExceptionHandler.handleException(error)
        handleLogout(appException)
        // The raw throwable is passed here, not the converted ApiException.
        resultState.paresException(error)
        if (isShowErrorToast) showErrorToast(appException)
    }
}
