/*
 * Runs a suspend request on the IO dispatcher, casts its result to IBaseResult and passes it
 * through preHandleAllResponse to the success callback. A failure in the request or in handling
 * the response goes through ExceptionHandler, then handleLogout, then the error callback, then an
 * optional toast. With isShowDialog, the loading dialog is shown first and dismissed on both paths
 * before any callback.
 */
package com.galmero.weihai.manager

import com.galmero.commonlib.model.IBaseResult
import com.galmero.commonlib.net.ApiException
import com.galmero.commonlib.net.ExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 請注意，返回是具有业务判断逻辑的代码，请合理选择使用，只对{[IBaseResult]}有效
 * @param block 请求体方法
 * @param success 成功回调
 * @param error 失败回调
 * @param isShowDialog 是否显示loading
 * @param isShowErrorToast 是否内置默认显示错误吐司，默认显示
 */
suspend fun BaseManager.requestReturnAllJob(
    block: suspend () -> Any,
    success: (IBaseResult<*>) -> Unit,
    error: (ApiException) -> Unit = {},
    isShowDialog: Boolean = false,
    isShowErrorToast: Boolean = true
) {
    runCatching {
        if (isShowDialog) {
            loadingChange.showDialog.call()
        }
        // A result that is not an IBaseResult throws ClassCastException at this cast, and
        // runCatching sends it to the outer onFailure.
        withContext(Dispatchers.IO) { block.invoke() } as IBaseResult<*>
    }.onSuccess { result ->
        if (isShowDialog) {
            loadingChange.dismissDialog.call()
        }
        // Failures while handling the response: the loading dialog is already dismissed here
        runCatching {
            preHandleAllResponse(result) { success(it) }
        }.onFailure { e ->
            val exception = ExceptionHandler.handleException(e)
            handleLogout(exception)
            error(exception)
            if (isShowErrorToast) {
                showErrorToast(exception)
            }
        }
    }.onFailure { e ->
        if (isShowDialog) {
            loadingChange.dismissDialog.call()
        }
        // Dismissing before this keeps the dialog from staying open after a failed request.
        val exception = ExceptionHandler.handleException(e)
        handleLogout(exception)
        error(exception)
        if (isShowErrorToast) {
            showErrorToast(exception)
        }
    }
}
