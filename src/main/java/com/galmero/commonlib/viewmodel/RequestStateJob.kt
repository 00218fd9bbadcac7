/*
 * Uses the same request flow as the NoCheck state variant, but the LiveData holds ResultState<T>
 * for the payload, and the outcome goes through paresResult. The dialog and loading state are set
 * on the caller's context, and the block runs on Dispatchers.IO. The dialog is then dismissed on
 * either path, before logout handling, publishing and the optional toast.
 */
package com.galmero.commonlib.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.IBaseResult
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.model.paresException
import com.galmero.commonlib.model.paresResult
import com.galmero.commonlib.net.ApiException
import com.galmero.commonlib.net.ExceptionHandler
import com.galmero.commonlib.utils.KLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 功　　能: viewmodel 请求处理
 */
internal suspend fun <T> BaseViewModel.requestStateJob(
    isShowDialog: Boolean,
    resultState: MutableLiveData<ResultState<T>>,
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
        // A failing status here only triggers handleLogout and the toast; paresResult still
        // receives the result and decides what is published.
        if (!resultServer.isSuccess()) {
            val appException = ApiException(resultServer.code(), resultServer.message())
            handleLogout(appException)
            if (isShowErrorToast) showErrorToast(appException)
        }
        //请求成功
        resultState.paresResult(resultServer)
    }.onFailure { error ->

        if (isShowDialog) {
            loadingChange.dismissDialog.call()
        }
        // A null message is logged as the text "null".
        KLog.e("Neterror-----", error.message.toString())
        val appException = ExceptionHandler.handleException(error)
        handleLogout(appException)
        resultState.paresException(error)
        if (isShowErrorToast) showErrorToast(appException)
    }
}
