/*
 * Runs network calls and background work in coroutines on the main dispatcher, then routes each
 * outcome to callbacks or LiveData. Each request method checks connectivity, launches a job
 * recorded in jobList, optionally posts loading-dialog events around the call, and catches
 * failures. A failure becomes an ApiException, goes through handleLogout, is optionally toasted,
 * and is then handed to the caller. The request and requestReturnAll variants pass the response
 * through the preHandle methods, which throw on a non-success result so that it joins the same
 * failure path.
 */
package com.galmero.weihai.manager

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.base.CommonApp
import com.galmero.commonlib.bean.TokenExpiredEvent
import com.galmero.commonlib.event.SingleLiveEvent
import com.galmero.commonlib.model.IBaseResult
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.net.ApiException
import com.galmero.commonlib.net.ExceptionHandler
import com.galmero.commonlib.net.RetrofitUtils
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.BaseUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.ext.translate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

open class BaseManager {
    // Private, so that managers can keep a TAG of their own.
    private val TAG = "BaseManager"

    val loadingChange: UILoadingChange by lazy { UILoadingChange() }

    /**
     * Each job launched by the methods below is appended here, and nothing in this class removes
     * entries.
     */
    var jobList = arrayListOf<Job>()

    /**
     * The getter builds a new scope on each access, so each launchUI call runs under its own
     * SupervisorJob on the main dispatcher.
     */
    open val scope: CoroutineScope get() = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun launchUI(block: suspend CoroutineScope.() -> Unit) = scope.launch { block() }

    /**
     * Hands the raw response to success without checking isSuccess, so a response that reports a
     * failure code still reaches success. The success callback runs in onSuccess, outside
     * runCatching, so an exception it throws does not reach error.
     */
    fun <T : IBaseResult<R>, R : Any?> requestNoCheck(
        block: suspend () -> T,
        success: (T) -> Unit,
        error: (ApiException) -> Unit = {},
        isShowDialog: Boolean = false,
        isShowErrorToast: Boolean = false
    ) {
        // When offline, shows a toast and returns without launching anything or calling any
        // callback.
        if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
            ToastUtils.showShort(translate("当前网络较差或不可用\\n请检查你的网络设置").replace("\\n", "\n"))
            return
        }
        jobList.add(
            launchUI {
                if (isShowDialog) loadingChange.showDialog.postValue(true)
                runCatching {
                    block()
                }.onSuccess {
                    success(it)
                }.onFailure {
                    // A Throwable that is not already an ApiException is passed to
                    // ExceptionHandler.handleException, so each later step works with an
                    // ApiException.
                    val exception = it as? ApiException ?: ExceptionHandler.handleException(it)
                    handleLogout(exception)
                    if (isShowErrorToast) showErrorToast(exception)
                    error(exception)
                }
                // runCatching does not rethrow, so this dismiss event follows either branch and
                // pairs with the show event above.
                if (isShowDialog) loadingChange.dismissDialog.postValue(true)
            }
        )
    }

    /**
     * Same flow as the callback form, but it posts the whole response or the error as a
     * ResultState.
     */
    fun <T : IBaseResult<R>, R : Any?> requestNoCheck(
        block: suspend () -> T,
        resultState: MutableLiveData<ResultState<T>>,
        isShowDialog: Boolean = false,
        isShowErrorToast: Boolean = false
    ) {
        if (!BaseUtils.isNetWorkAvailable((AppUtils.getContext()))) {
            ToastUtils.showShort(translate("当前网络较差或不可用\\n请检查你的网络设置").replace("\\n", "\n"))
            return
        }
        jobList.add(
            launchUI {
                if (isShowDialog) loadingChange.showDialog.postValue(true)
                runCatching {
                    block()
                }.onSuccess {
                    resultState.postValue(ResultState.onSuccess(it))
                }.onFailure {
                    val exception = it as? ApiException ?: ExceptionHandler.handleException(it)
                    handleLogout(exception)
                    if (isShowErrorToast) showErrorToast(exception)
                    resultState.postValue(ResultState.onError(exception))
                }
                if (isShowDialog) loadingChange.dismissDialog.postValue(true)
            }
        )
    }

    /**
     * Unwraps the data of a successful response through preHandleResponse. The success callback
     * runs inside runCatching, so an exception it throws is treated like a failed request.
     */
    fun <T : IBaseResult<R>, R : Any?> request(
        block: suspend () -> T,
        success: (R) -> Unit,
        error: (ApiException) -> Unit = {},
        isShowDialog: Boolean = false,
        isShowErrorToast: Boolean = false
    ) {
        // Here being offline returns with no toast.
        if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
            return
        }
        jobList.add(
            launchUI {
                if (isShowDialog) loadingChange.showDialog.postValue(true)
                runCatching {
                    preHandleResponse(block()) { success(it) }
                }.onFailure {
                    val exception = it as? ApiException ?: ExceptionHandler.handleException(it)
                    handleLogout(exception)
                    if (isShowErrorToast) showErrorToast(exception)
                    error(exception)
                }
                if (isShowDialog) loadingChange.dismissDialog.postValue(true)
            }
        )
    }

    /**
     * On success it posts ResultState.onSuccess with the unwrapped data. On failure it posts
     * ResultState.onError.
     */
    fun <T : IBaseResult<R>, R : Any?> request(
        block: suspend () -> T,
        resultState: MutableLiveData<ResultState<R>>,
        isShowDialog: Boolean = false,
        isShowErrorToast: Boolean = false
    ) {
        if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
            ToastUtils.showShort(translate("当前网络较差或不可用\\n请检查你的网络设置").replace("\\n", "\n"))
            return
        }
        jobList.add(
            launchUI {
                if (isShowDialog) loadingChange.showDialog.postValue(true)
                runCatching {
                    preHandleResponse(block()) { resultState.postValue(ResultState.onSuccess(it)) }
                }.onFailure {
                    val exception = it as? ApiException ?: ExceptionHandler.handleException(it)
                    handleLogout(exception)
                    if (isShowErrorToast) showErrorToast(exception)
                    resultState.postValue(ResultState.onError(exception))
                }
                if (isShowDialog) loadingChange.dismissDialog.postValue(true)
            }
        )
    }

    /**
     * Like request, but success receives the whole response object once isSuccess has passed.
     */
    fun <T : IBaseResult<R>, R : Any?> requestReturnAll(
        block: suspend () -> T,
        success: (T) -> Unit,
        error: (ApiException) -> Unit = {},
        isShowDialog: Boolean = false,
        isShowErrorToast: Boolean = false
    ) {
        if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
            ToastUtils.showShort(translate("当前网络较差或不可用\\n请检查你的网络设置").replace("\\n", "\n"))
            return
        }
        jobList.add(
            launchUI {
                if (isShowDialog) loadingChange.showDialog.postValue(true)
                runCatching {
                    preHandleAllResponse(block()) { success(it) }
                }.onFailure {
                    val exception = it as? ApiException ?: ExceptionHandler.handleException(it)
                    handleLogout(exception)
                    if (isShowErrorToast) showErrorToast(exception)
                    error(exception)
                }
                if (isShowDialog) loadingChange.dismissDialog.postValue(true)
            }
        )
    }

    /**
     * block runs on Dispatchers.IO, while success and error run back on the main dispatcher of
     * launchUI. There is no connectivity check and no ApiException mapping here.
     */
    fun <T> launch(
        block: () -> T,
        success: (T) -> Unit,
        error: (Throwable) -> Unit = {}
    ) {
        jobList.add(
            launchUI {
                runCatching {
                    withContext(Dispatchers.IO) {
                        block()
                    }
                }.onSuccess {
                    success(it)
                }.onFailure { throwable ->
                    error(throwable)
                }
            }
        )
    }

    fun launch(
        block: () -> Unit,
        success: () -> Unit = {},
        error: (Throwable) -> Unit = {}
    ) {
        jobList.add(
            launchUI {
                runCatching {
                    withContext(Dispatchers.IO) {
                        block()
                    }
                }.onSuccess {
                    success()
                }.onFailure { throwable ->
                    error(throwable)
                }
            }
        )
    }

    /**
     * Example: a response with isSuccess true and data "x" calls success("x"). With isSuccess
     * false it throws ApiException(code, message), which the caller's runCatching catches.
     */
    suspend fun <T : IBaseResult<R>, R : Any?> preHandleResponse(
        response: T,
        success: suspend CoroutineScope.(R) -> Unit
    ) {
        coroutineScope {
            if (response.isSuccess()) {
                // Unchecked cast of data() to R.
                success(response.data() as R)
            } else {
                throw ApiException(response.code(), response.message())
            }
        }
    }

    /**
     * Same check as preHandleResponse, but it passes the whole response instead of its data.
     */
    suspend fun <T : IBaseResult<R>, R : Any?> preHandleAllResponse(
        response: T,
        success: suspend CoroutineScope.(T) -> Unit
    ) {
        coroutineScope {
            if (response.isSuccess()) {
                success(response)
            } else {
                throw ApiException(response.code(), response.message())
            }
        }
    }

    /**
     * Only the three listed codes start logout handling. A null or any other exception sets mLogin
     * back to false, so the next matching code is handled again.
     */
    fun handleLogout(e: ApiException?) {
        if (e != null && (e.code == "401001" || e.code == "404001" || e.code == "504")) {
            try {
                // mLogin true means a logout was already handled, so later matching errors return
                // here with no second toast or logout.
                if (CommonApp.mLogin.get()) return
                ToastUtils.showShort(e.message)
                // 登录失效时通过反射调用 LogoutUtils.logout()
                val clazz = Class.forName("com.galmero.weihai.utils.LogoutUtils")
                // The method is looked up by name and invoked with a null receiver, as for a
                // static method. If the lookup or the call throws, the catches below print the
                // error, and the event post and flag update are skipped.
                val m = clazz.getDeclaredMethod("logout")
                m.invoke(null)
                EventBus.getDefault().post(TokenExpiredEvent())
                // Set only after the logout call and the event post have run. While it stays true,
                // showErrorToast stays silent.
                CommonApp.mLogin.compareAndSet(false, true)
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else {
            CommonApp.mLogin.set(false)
        }
    }

    /**
     * Shows the message only while mLogin is false, that is, when no logout has been handled since
     * the last non-matching error.
     */
    fun showErrorToast(e: ApiException?) {
        if(!CommonApp.mLogin.get()){
            ToastUtils.showShort(e?.message)
        }
    }

    /**
     * As an inner class, each manager has its own pair of events, each created on first use. The
     * request methods post true into them with postValue, so LiveData delivers the value on the
     * main thread.
     */
    inner class UILoadingChange {
        val showDialog by lazy { SingleLiveEvent<Any>() }
        val dismissDialog by lazy { SingleLiveEvent<Any>() }
    }

    /**
     * 获取业务请求Service
     * @return 返回对应请求Service
     */
    val service: RequestService
        get() = RetrofitUtils.getInstance().create(RequestService::class.java)

    /**
     * Same as service but built from RetrofitUtils.getTrackInstance. Each access calls create
     * again.
     */
    val trackService: RequestService
        get() = RetrofitUtils.getTrackInstance().create(RequestService::class.java)

}
