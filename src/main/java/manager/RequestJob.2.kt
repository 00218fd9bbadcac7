package manager

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.IBaseResult
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.model.paresException
import com.galmero.commonlib.model.paresResult
import com.galmero.commonlib.net.ApiException
import com.galmero.commonlib.net.ExceptionHandler
import com.galmero.commonlib.utils.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The caller must be on the main thread, because LiveData.value is set before switching to
 * Dispatchers.IO.
 */
internal suspend fun BaseManager.requestJob(
    isShowDialog: Boolean,
    resultState: MutableLiveData<ResultState>,
    block: suspend () -> IBaseResult,
    isShowErrorToast: Boolean,
) {

    // A throw from showing the dialog, setting the loading state or block all goes to onFailure.
    val receiver = runCatching {
        if (isShowDialog) loadingChange.showDialog.call()
        resultState.value = ResultState.onLoading()
        withContext(Dispatchers.IO) {
            block()
        }
    }
    receiver.onSuccess {
        if (isShowDialog) loadingChange.dismissDialog.call()
        // A response whose isSuccess() is false is still passed to paresResult, after logout
        // handling and the optional toast.
        if (!it.isSuccess()) {
            val exception = ApiException(it.code(), it.message())
            handleLogout(exception)
            if (isShowErrorToast) showErrorToast(exception)
        }
        resultState.paresResult(it)
    }
    receiver.onFailure {
        if (isShowDialog) loadingChange.dismissDialog.call()
        KLog.e("Neterror-----", it.message.toString())
        val exception = ExceptionHandler.handleException(it)
        handleLogout(exception)
        resultState.paresException(it)
        if (isShowErrorToast) showErrorToast(exception)
    }

}
