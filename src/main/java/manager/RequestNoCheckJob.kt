/*
 * Runs a suspending request on the IO dispatcher, optionally behind a loading dialog, and routes
 * the outcome: a returned result always reaches success, while a thrown exception is converted by
 * ExceptionHandler and reaches error.
 */
package manager

import com.galmero.commonlib.model.IBaseResult
import com.galmero.commonlib.net.ApiException
import com.galmero.commonlib.net.ExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BaseManager.requestNoCheckJob(
    isShowDialog: Boolean,
    block: suspend () -> IBaseResult<*>,
    isShowErrorToast: Boolean,
    success: (IBaseResult<*>) -> Unit,
    error: (ApiException) -> Unit
) {
    val result = runCatching {
        if (isShowDialog) loadingChange.showDialog.call()
        withContext(Dispatchers.IO) {
            block()
        }
    }
    result.onSuccess {
        if (isShowDialog) loadingChange.dismissDialog.call()
        // A result whose isSuccess is false still counts as a returned value, so it gets logout
        // handling and an optional toast and then falls through to success.
        if (!it.isSuccess()) {
            val exception = ApiException(it.code(), it.message())
            handleLogout(exception)
            if (isShowErrorToast) showErrorToast(exception)
        }
        success.invoke(it)
    }
    result.onFailure {
        if (isShowDialog) loadingChange.dismissDialog.call()
        val exception = ExceptionHandler.handleException(it)
        handleLogout(exception)
        error.invoke(exception)
        if (isShowErrorToast) showErrorToast(exception)
    }

}
