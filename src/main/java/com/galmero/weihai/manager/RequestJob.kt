/*
 * Runs a suspend request on the IO dispatcher, optionally showing a loading dialog around it, and
 * passes the response to the manager's preHandleResponse. Failures can come from the request
 * itself or from that handling and the success callback. Each is converted by ExceptionHandler
 * into an ApiException, then given to the manager's logout handling, then to onError, and
 * optionally shown as a toast. The dialog is dismissed on both paths before any callback runs.
 */
package com.galmero.weihai.manager

import android.util.Log
import com.galmero.commonlib.model.IBaseResult
import com.galmero.commonlib.net.ApiException
import com.galmero.commonlib.net.ExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RequestJob(
    private val isShowDialog: Boolean,
    private val manager: BaseManager,
    private val block: suspend () -> IBaseResult<*>,
    private val onSuccess: (Any?) -> Unit,
    private val onError: (ApiException) -> Unit,
    private val isShowErrorToast: Boolean
) {

    suspend fun execute() {
        runCatching {
            if (isShowDialog) {
                // The dialog is shown inside runCatching, so a failure here reaches the outer
                // failure path, which dismisses it.
                manager.loadingChange.showDialog.call()
            }
            withContext(Dispatchers.IO) { block.invoke() }
        }
            .onSuccess { response ->
                //关闭弹窗
                if (isShowDialog) {
                    manager.loadingChange.dismissDialog.call()
                }
                //后台返回的错误码，判断是否登录过期，其他错误code 返回给view层
                kotlin.runCatching {
                    // This inner runCatching also catches exceptions thrown by onSuccess itself,
                    // so a callback crash is reported through onError.
                    manager.preHandleResponse(response) { onSuccess.invoke(it) }
                }.onFailure {
                    Log.e(TAG, "on inner Failure ${it.message}")
                    val e = ExceptionHandler.handleException(it)
                    manager.handleLogout(e)
                    onError.invoke(e)
                    if (isShowErrorToast) {
                        manager.showErrorToast(e)
                    }
                }
            }

            .onFailure {
                Log.e(TAG, "on outer Failure ${it.message}")
                //关闭弹窗
                if (isShowDialog) {
                    manager.loadingChange.dismissDialog.call()
                }
                val e = ExceptionHandler.handleException(it)
                manager.handleLogout(e)
                onError.invoke(e)
                if (isShowErrorToast) {
                    manager.showErrorToast(e)
                }
            }
    }

    private companion object {
        const val TAG = "BaseManager"
    }
}
