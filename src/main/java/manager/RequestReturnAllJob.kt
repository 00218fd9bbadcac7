/*
 * Runs a request block on the IO dispatcher, optionally showing and dismissing a loading dialog
 * around it. It then passes the response through preHandleAllResponse before calling success.
 * Failures in either the request or the response handling are converted by ExceptionHandler into
 * an ApiException. That exception goes through handleLogout, then to error, then optionally to a
 * toast.
 */
package manager

import com.galmero.commonlib.model.IBaseResult
import com.galmero.commonlib.net.ApiException
import com.galmero.commonlib.net.ExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BaseManager.requestReturnAllJob(
    isShowDialog: Boolean,
    block: suspend () -> IBaseResult<*>,
    success: (IBaseResult<*>) -> Unit,
    error: (ApiException) -> Unit,
    isShowErrorToast: Boolean
) {
    runCatching {
        if (isShowDialog) loadingChange.showDialog.call()
        withContext(Dispatchers.IO) {
            //请求体
            block()
        }
    }.onSuccess {
        if (isShowDialog) loadingChange.dismissDialog.call()
        //请求成功，数据解包
        kotlin.runCatching {
            preHandleAllResponse(it) { data ->
                success(data)
            }
        }.onFailure { e ->
            //错误异常处理
            val errorResult = ExceptionHandler.handleException(e)
            handleLogout(errorResult)
            error(errorResult)
            if (isShowErrorToast) showErrorToast(errorResult)
        }
    }.onFailure { e ->
        //请求失败异常，
        if (isShowDialog) loadingChange.dismissDialog.call()
        //错误异常处理
        val errorResult = ExceptionHandler.handleException(e)
        handleLogout(errorResult)
        error(errorResult)
        if (isShowErrorToast) showErrorToast(errorResult)
    }
}
