/*
 * Follows the same request flow as requestNoCheckJob, but reports through a LiveData of
 * ResultState instead of callbacks: it posts a loading state before the call, then hands the
 * returned result to paresResultNoCheck or the thrown exception to paresException.
 */
package manager

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.IBaseResult
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.model.paresException
import com.galmero.commonlib.model.paresResultNoCheck
import com.galmero.commonlib.net.ApiException
import com.galmero.commonlib.net.ExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun <T> BaseManager.requestNoCheckStateJob(
    isShowDialog: Boolean,
    resultState: MutableLiveData<ResultState<IBaseResult<T>>>,
    block: suspend () -> IBaseResult<T>,
    isShowErrorToast: Boolean,
) {

    val receiver = runCatching {
        if (isShowDialog) loadingChange.showDialog.call()
        // Assigned before the switch to Dispatchers.IO, because LiveData.value may only be set on
        // the main thread.
        resultState.value = ResultState.onLoading()
        withContext(Dispatchers.IO) {
            block()
        }
    }
    receiver.onSuccess {
        if (isShowDialog) loadingChange.dismissDialog.call()
        if (!it.isSuccess()) {
            val exception = ApiException(it.code(), it.message())
            handleLogout(exception)
            if (isShowErrorToast) showErrorToast(exception)
        }
        resultState.paresResultNoCheck(it)
    }
    receiver.onFailure {
        if (isShowDialog) loadingChange.dismissDialog.call()
        val exception = ExceptionHandler.handleException(it)
        handleLogout(exception)
        // The raw throwable goes here, not the converted exception used for logout and toast.
        resultState.paresException(it)
        if (isShowErrorToast) showErrorToast(exception)
    }

}
