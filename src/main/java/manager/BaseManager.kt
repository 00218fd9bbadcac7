/*
 * Runs network requests in coroutines on the main dispatcher, moves each request block to the IO
 * dispatcher, and passes the result to callbacks or to a MutableLiveData of ResultState. Each
 * request variant checks network availability, launches through launchUI, and may send showDialog
 * with dismissDialog tied to job completion. It then turns thrown exceptions into ApiException or
 * ResultState errors and routes the response through preHandleResponse or preHandleAllResponse.
 * Every launched job is appended to jobList. handleLogout and showErrorToast share the
 * CommonApp.mLogin flag, so logout handling runs once until the flag is reset, and error toasts
 * stay silent while it is set.
 */
package manager

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.base.CommonApp
import com.galmero.commonlib.bean.TokenExpiredEvent
import com.galmero.commonlib.event.SingleLiveEvent
import com.galmero.commonlib.model.IBaseResult
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.model.paresException
import com.galmero.commonlib.net.ApiException
import com.galmero.commonlib.net.ExceptionHandler
import com.galmero.commonlib.net.RetrofitUtils
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.BaseUtils
import com.galmero.commonlib.utils.ToastUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * BaseManager 最基础得管理
 *
 */
open class BaseManager {
    /**
     * Log tag used by the request variants; launchUI writes its own literal tag instead.
     */
    val TAG = "BaseManager"

    /**
     * Created on first access and shared by every request on this instance, so one observer of its
     * two events sees the dialog signals for all of them.
     */
    val loadingChange: UILoadingChange by lazy { UILoadingChange() }

    /**
     * The request methods call showDialog before running the block and dismissDialog when the job
     * completes; observers turn these into an actual dialog.
     */
    inner class UILoadingChange {
        /** 显示弹窗 */
        val showDialog by lazy { SingleLiveEvent<Any>() }

        /** 关闭弹窗 */
        val dismissDialog by lazy { SingleLiveEvent<Any>() }
    }

    /**
     * Each request or launch call that starts a job appends it here, and the shown methods only
     * ever add entries.
     */
    var jobList = arrayListOf<Job>()

    /**
     * 每次调用都会创建一个新的 scope
     * 默认运行在主线程
     */
    open val scope: CoroutineScope
        get() {
            // A new SupervisorJob scope is built on every access, so each launchUI job has its own
            // parent and no shared scope cancels them together; jobList is the only handle that
            // collects them.
            return CoroutineScope(SupervisorJob() + Dispatchers.Main)
        }

    val service: RequestAPI
        get() {
            // A new service proxy is created on every access through the RetrofitUtils singleton,
            // so read it into a local when calling several endpoints.
            return RetrofitUtils.getInstance().create(RequestAPI::class.java)
        }

    /**
     * 在主线程中执行
     * @param block suspend CoroutineScope.() -> Unit 携程
     */
    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job {
        // Anything but cancellation thrown by block ends here: it is logged and not rethrown, so
        // callers never see it and no error callback runs from this path.
        return scope.launch(block = {
            try {
                // The block runs on Dispatchers.Main; anything it throws, including exceptions
                // rethrown from withContext, is caught below.
                block()
            } catch (e: Throwable) {
                // Cancellation is rethrown so a cancelled job finishes as cancelled instead of
                // being logged as an error.
                if (e is CancellationException) throw e
                Log.e("BaseManager", "launchUI error e is " + e.localizedMessage)
                // Only ApiException gets code-specific logging, and codes are compared as strings;
                // for example code "500" adds the server line, while "401" gets only the two
                // generic lines.
                if (e is ApiException) {
                    Log.e("BaseManager", "launchUI error code is " + e.code + ";msg is " + e.message)
                    if ("403" == e.code) {
                        Log.e("BaseManager", "launchUI error 没有权限 异常")
                    } else if ("404" == e.code) {
                        Log.e("BaseManager", "launchUI error 找不到页面 异常")
                    } else if ("500" == e.code) {
                        Log.e("BaseManager", "launchUI error 服务器异常 异常")
                    } else if ("503" == e.code) {
                        Log.e("BaseManager", "launchUI error 服务暂停 异常")
                    } else if ("504" == e.code) {
                        Log.e("BaseManager", "launchUI error 网关超时 异常")
                    } else if ("" == e.code) {
                        Log.e("BaseManager", "launchUI error 接口为空 异常")
                    }
                }
            }
        })
    }

    /**
     * RequestAPI 数据并直接回调在UI层显示
     * @param block Function1<Continuation<T>, Any?> 发起请求的方法
     * @param success Function1<T, Unit> 成功后的回调
     * @param error Function1<ApiException, Unit> 当服务器返回成功,但是code不为零时 回调 （通常是逻辑上的错误）
     * @param isShowErrorToast Boolean
     */
    fun <T : IBaseResult<R>, R> request(
        block: suspend () -> T,
        success: (R) -> Unit,
        error: (e: ApiException) -> Unit = {},
        isShowDialog: Boolean = false,
        isShowErrorToast: Boolean = false,
    ) {
        // Without network this returns before launching, so neither success nor error runs and no
        // job is recorded.
        if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
            return
        }
        // The block runs inside launchUI, so failures that escape the inner try are logged there
        // rather than reported to error.
        val job = launchUI({
            //可以根据具体业务在这里统一发起Loading事件
            if (isShowDialog) {
                // The show event is sent here; dismissDialog is sent once this job completes.
                loadingChange.showDialog.call()
                // invokeOnCompletion fires on normal completion, failure or cancellation, so the
                // dismiss event is paired with every show event, including early returns.
                coroutineContext[Job]?.invokeOnCompletion { loadingChange.dismissDialog.call() }
            }
            // withContext runs the block on IO and resumes on Main with its value or its
            // exception.
            var response = try {
                withContext(Dispatchers.IO) { block.invoke() }
            } catch (e: Throwable) {
                // Cancellation must propagate; otherwise a cancelled request would be reported
                // through error as a failure.
                if (e is CancellationException) throw e
                // Every other throwable is mapped by ExceptionHandler into an ApiException for
                // error, and return@launchUI stops before success can run.
                error.invoke(ExceptionHandler.handleException(e))
                return@launchUI
            }
            // The safe call yields null when there is no context, which is not true, so nothing is
            // logged in that case.
            if (AppUtils.getContext()?.innerBuild() == true) {
                Log.e(TAG, "request-block:${block}\n-response:${response}")
            }
            if (response.isSuccess()) {
                // preHandleResponse checks isSuccess() again and passes data(), which
                // is unused here because the data is read directly.
                preHandleResponse(response) {
                    // The cast to R is unchecked, so a wrong R only fails later where the value is
                    // used.
                    success.invoke(response.data() as R)
                }
            } else {
                //show_error_dialog is the global switch set by the user to show the error dialog
                val show_error_dialog = CommonBuilder.get().show_error_dialog ?: false
                // The global switch wins: when it is true the three-argument error toast is shown
                // and isShowErrorToast is ignored; otherwise the short toast appears only if
                // isShowErrorToast is set.
                if (show_error_dialog == true) {
                    ToastUtils.showError(
                        response.code() ?: "",
                        response.message() ?: "",
                        response.message() ?: ""
                    )
                } else if (isShowErrorToast) {
                    ToastUtils.showError(response.message() ?: "")
                }
                // error runs in both toast cases; null code or message become empty strings, so
                // code "1001" with a null message yields ApiException("1001", "").
                error.invoke(
                    ApiException(
                        response.code() ?: "", response.message() ?: ""
                    )
                )
            }
        })
        // A job is recorded only when the network check passed and launchUI ran.
        jobList.add(job)
    }

    /**
     * RequestAPI 数据，直接回调在UI层显示
     * @param block Function1<Continuation<T>, Any?> 发起请求的方法
     * @param resultState MutableLiveData<ResultState<T>> 要回调的数据
     * @param isShowErrorToast Boolean 当封装好数据 ToastUtil.showError(it.getMsg()) 是否显示
     */
    fun <T : IBaseResult<R>, R> request(
        block: suspend () -> T,
        resultState: MutableLiveData<ResultState<R>>,
        isShowDialog: Boolean = false,
        isShowErrorToast: Boolean = false,
    ) {
        // 结果未使用，网络不可用时仍然发起请求
        BaseUtils.isNetWorkAvailable(AppUtils.getContext())

        // This overload reports exceptions and failed responses through resultState rather than
        // callbacks, and its network check does not stop the launch.
        val job = launchUI({
            //可以根据具体业务在这里统一发起Loading事件
            if (isShowDialog) loadingChange.showDialog.call()
            // The completion handler is registered under the same condition as the show event, so
            // the two stay paired.
            if (isShowDialog) coroutineContext[Job]?.invokeOnCompletion { loadingChange.dismissDialog.call() }

                // resultState is not set to a loading state first in this overload; observers only
                // see the final success or error.
                val response = try {
                    withContext(Dispatchers.IO) { block.invoke() }
                } catch (e: Throwable) {
                    if (e is CancellationException) throw e
                    // paresException turns the throwable into an error value on resultState; the
                    // return skips the response handling below.
                    resultState.paresException(e)
                    return@launchUI
                }
                if (AppUtils.getContext()?.innerBuild() == true){
                    Log.e(TAG, "request-block:${block}\n-response:${response}")
                }

                // preHandleAllResponse always runs this block, so resultState is set for both
                // successful and failed responses.
                preHandleAllResponse(response) {
                    // Assigning value needs the main thread, which holds because launchUI runs on
                    // Dispatchers.Main and withContext resumes there.
                    if (response.isSuccess()) {
                        resultState.value = ResultState.onAppSuccess(response.data() as R)
                    } else {
                        //show_error_dialog is the global switch set by the user to show the error dialog
                        val show_error_dialog =
                            CommonBuilder.get().show_error_dialog ?: false
                        // With the switch on, no toast is shown here, but the assignment after
                        // this branch runs for every failed response, so observers get onAppError
                        // in all failure cases.
                        if (show_error_dialog == true) {
                            resultState.value = ResultState.onAppError(
                                ApiException(
                                    response.code() ?: "", response.message() ?: ""
                                )
                            )
                        } else if (isShowErrorToast) {
                            // The toast appears only when the switch is off and the caller asked
                            // for it.
                            ToastUtils.showError(response.message() ?: "")
                        }
                        resultState.value = ResultState.onAppError(
                            ApiException(
                                response.code() ?: "", response.message() ?: ""
                            )
                        )
                    }
                }

        })
        // Recorded whatever the network state, since this overload launches in every case.
        jobList.add(job)
    }

    /**
     * RequestAPI 数据并直接回调在UI层显示，不对code做判断
     * @param block Function1<Continuation<T>, Any?> 发起请求的方法
     * @param success Function1<T, Unit> 成功后的回调
     * @param error Function1<ApiException, Unit> 当服务器返回成功,但是code不为零时 回调 （通常是逻辑上的错误）
     * @param isShowErrorToast Boolean
     */
    fun <T : IBaseResult<R>, R> requestNoCheck(
        block: suspend () -> T,
        success: (T) -> Unit,
        error: (e: ApiException) -> Unit = {},
        isShowDialog: Boolean = false,
        isShowErrorToast: Boolean = false,
    ) {

        // The same early return as request: without network no callback runs and no job is added.
        if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
            return
        }
        val job = launchUI({

            //可以根据具体业务在这里统一发起Loading事件
            if (isShowDialog) loadingChange.showDialog.call()
            if (isShowDialog) coroutineContext[Job]?.invokeOnCompletion { loadingChange.dismissDialog.call() }

            // Exceptions from the block go to error through ExceptionHandler, exactly as in
            // request.
            val response = try {
                withContext(Dispatchers.IO) { block.invoke() }
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                error.invoke(ExceptionHandler.handleException(e))
                return@launchUI
            }
            if (AppUtils.getContext()?.innerBuild() == true){
                Log.e(TAG, "requestNoCheck-block:${block}\n-response:${response}")
            }

            // A response reaches success whole, without an isSuccess() check, so callers must
            // inspect code() themselves.
            if (response!=null) {
                preHandleAllResponse(response) {
                    success.invoke(response)
                }
            } else {
                //show_error_dialog is the global switch set by the user to show the error dialog
                val show_error_dialog = CommonBuilder.get().show_error_dialog ?: false
                if (show_error_dialog == true) {
                    ToastUtils.showError(
                        response.code() ?: "",
                        response.message() ?: "",
                        response.message() ?: ""
                    )
                } else if (isShowErrorToast) {
                    ToastUtils.showError(response.message() ?: "")
                }
                error.invoke(
                    ApiException(
                        response.code() ?: "", response.message() ?: ""
                    )
                )
            }
        })
        // A job is added only after the network check passes.
        jobList.add(job)
    }

    /**
     * RequestAPI 数据，直接回调在UI层显示，不对code做判断
     * @param block Function1<Continuation<T>, Any?> 发起请求的方法
     * @param resultState MutableLiveData<ResultState<T>> 要回调的数据
     * @param isShowErrorToast Boolean 当封装好数据 ToastUtil.showError(it.getMsg()) 是否显示
     */
    fun <T : IBaseResult<R>, R> requestNoCheck(
        block: suspend () -> T,
        resultState: MutableLiveData<ResultState<T>>,
        isShowDialog: Boolean = false,
        isShowErrorToast: Boolean = false,
    ) {

        // Without network this returns before the loading state is set, so resultState keeps its
        // previous value.
        if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
            return
        }
        // This is the only variant that sets onAppLoading first, so observers see loading before
        // the dialog event and the request.
        val job = launchUI({

            //可以根据具体业务在这里统一发起Loading事件
            resultState.value = ResultState.onAppLoading()
            if (isShowDialog) loadingChange.showDialog.call()
            if (isShowDialog) coroutineContext[Job]?.invokeOnCompletion { loadingChange.dismissDialog.call() }

            val response = try {
                withContext(Dispatchers.IO) { block.invoke() }
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                // A thrown exception replaces the loading state with the error produced by
                // paresException.
                resultState.paresException(e)
                return@launchUI
            }
            if (AppUtils.getContext()?.innerBuild() == true){
                Log.e(TAG, "requestNoCheck-block:${block}\n-response:${response}")
            }

            // preHandleAllResponse always invokes the block, passing the whole response.
            preHandleAllResponse(response) {
                if (true) {
                    // Every response, whatever its isSuccess() result, shows a success toast with
                    // message() and is wrapped whole in onAppSuccess.
                    ToastUtils.showSuccess(response.message())
                    resultState.value = ResultState.onAppSuccess(response)
                } else {
                    //show_error_dialog is the global switch set by the user to show the error dialog
                    val show_error_dialog =
                        CommonBuilder.get().show_error_dialog ?: false
                    if (show_error_dialog == true) {
                        resultState.value = ResultState.onAppError(
                            ApiException(
                                response.code() ?: "", response.message() ?: ""
                            )
                        )
                    } else if (isShowErrorToast) {
                        ToastUtils.showError(response.message() ?: "")
                    }
                    resultState.value = ResultState.onAppError(
                        ApiException(
                            response.code() ?: "", response.message() ?:  ""
                        )
                    )
                }
            }
        })
        // Only requests that passed the network check are recorded.
        jobList.add(job)
    }

    /**
     * RequestAPI 数据并直接回调在UI层显示
     * @param block Function1<Continuation<T>, Any?> 发起请求的方法
     * @param success Function1<T, Unit> 成功后的回调
     * @param error Function1<ApiException, Unit> 当服务器返回成功,但是code不为零时 回调 （通常是逻辑上的错误）
     * @param isShowErrorToast Boolean
     */
    fun <T : IBaseResult<R>, R> requestReturnAll(
        block: suspend () -> T,
        success: (T) -> Unit,
        error: (e: ApiException) -> Unit = {},
        isShowDialog: Boolean = false,
        isShowErrorToast: Boolean = false,
    ) {
        // Same early return on no network as the other callback variants.
        if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
            return
        }

        val job = launchUI({

            //可以根据具体业务在这里统一发起Loading事件
            if (isShowDialog) loadingChange.showDialog.call()
            if (isShowDialog) coroutineContext[Job]?.invokeOnCompletion { loadingChange.dismissDialog.call() }

            val response = try {
                withContext(Dispatchers.IO) { block.invoke() }
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                error.invoke(ExceptionHandler.handleException(e))
                return@launchUI
            }
            if (AppUtils.getContext()?.innerBuild() == true){
                Log.e(TAG, "requestReturnAll-block:${block}\n-response:${response}")
            }

            // Only a response whose isSuccess() returns true reaches success, and it receives the
            // whole T rather than data(); preHandleResponse checks isSuccess() again before
            // calling it.
            if (response?.isSuccess() == true) {
                preHandleResponse(response) {
                    success.invoke(response)
                }
            } else {
                //show_error_dialog is the global switch set by the user to show the error dialog
                val show_error_dialog =
                    CommonBuilder.get().show_error_dialog ?: false
                // The failure path follows the same toast priority and error construction as
                // request.
                if (show_error_dialog == true) {
                    ToastUtils.showError(
                        response.code() ?: "",
                        response.message() ?: "",
                        response.message() ?: ""
                    )
                } else if (isShowErrorToast) {
                    ToastUtils.showError(response.message() ?: "")
                }
                error.invoke(
                    ApiException(
                        response.code() ?: "", response.message() ?: ""
                    )
                )
            }
        })
        // Recorded only after the network check.
        jobList.add(job)
    }

    /**
     * 不过滤请求结果
     * @param block 请求体方法
     * @param success 成功回调
     * @param error 失败回调
     */
    fun <T> launch(
        block: () -> T,
        success: (T) -> Unit,
        error: (Throwable) -> Unit = {},
    ) {
        // There is no network check here; the plain, non-suspending block runs on the IO
        // dispatcher.
        val job = launchUI {
            // runCatching catches every Throwable from the block or from withContext, including
            // CancellationException, and passes it to error instead of to launchUI's catch.
            runCatching {
                withContext(Dispatchers.IO) {
                    block()
                }
            }.onSuccess {
                // success runs back on Main with the block's return value.
                success(it)
            }.onFailure { e ->
                error(e)
            }
        }
        // The job is recorded immediately after launch, the same as in the request variants.
        jobList.add(job)
    }

    /**
     * 不过滤请求结果
     * @param block 请求体方法
     * @param success 成功回调
     * @param error 失败回调
     */
    fun launch(
        block: () -> Unit,
        success: () -> Unit = {},
        error: (Throwable) -> Unit = {},
    ) {
        // Same flow as the generic launch, for a block that returns nothing.
        val job = launchUI {
            runCatching {
                withContext(Dispatchers.IO) {
                    block()
                }
            }.onSuccess {
                // success takes no arguments because the block's Unit result is dropped.
                success()
            }.onFailure { e ->
                error(e)
            }
        }
        // Recorded like every other launch.
        jobList.add(job)
    }

    /**
     * 处理请求返回的数据
     * @param response T
     * @param success 请求成功时以返回的数据回调
     */
    suspend fun <T : IBaseResult<R>, R> preHandleResponse(
        response: T, success: suspend CoroutineScope.(R?) -> Unit,
    ) {
        // coroutineScope waits for any coroutines started inside success before returning; when
        // isSuccess() is false nothing is called.
        coroutineScope {
            // A when with a single branch: when isSuccess() is false nothing is called, and the
            // data passed on may be null since success takes R?.
            when {
                response.isSuccess() -> {
                    success(response.data())
                }
            }
        }
    }

    /**
     * 处理请求返回的数据,返回所有数据类
     * @param response T
     * @param success 以整个返回数据类回调
     */
    suspend fun <T : IBaseResult<R>, R> preHandleAllResponse(
        response: T, success: suspend CoroutineScope.(T) -> Unit,
    ) {
        // success is always called with the full response; coroutineScope waits for any children
        // it starts before returning.
        coroutineScope {
            success(response)
        }
    }

    /**
     * Handles session expiry for three error codes; it reads and writes the same mLogin flag that
     * showErrorToast checks.
     */
    fun handleLogout(e: ApiException?) {
        // Only "401001", "404001" and "504" start a logout; a null exception or any other code
        // resets mLogin to false. For example, the first ApiException("504", msg) toasts and logs
        // out, and repeats then return early until a reset.
        if (e != null && ("401001" == e.code || "404001" == e.code || "504" == e.code)) {
            try {
                // A set flag means logout has already run since the last reset, so repeated expiry
                // errors do nothing.
                if (CommonApp.mLogin.get()) {
                    return
                }
                ToastUtils.showShort(e.message);
                // The logout class is looked up by name through reflection and its no-argument
                // static method is invoked with a null receiver; if this throws, the event post
                // and the flag update below are skipped.
                Class.forName("com.galmero.weihai.utils.LogoutUtils").getDeclaredMethod("logout").invoke(null)
                // Delivers TokenExpiredEvent to any EventBus subscribers.
                EventBus.getDefault().post(TokenExpiredEvent());
                // Setting the flag makes later calls return early and keeps showErrorToast silent
                // until a call with another code resets it.
                CommonApp.mLogin.compareAndSet(false, true)
            } catch (e: ClassNotFoundException) {
                // Each reflection failure, and any exception thrown by logout itself, is only
                // printed, so the caller never sees it.
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Re-arms logout handling and lets showErrorToast show messages again.
            CommonApp.mLogin.set(false)
        }
    }

    /**
     * Shows the message only while mLogin is false; a null exception gives a null message to
     * showShort.
     */
    fun showErrorToast(e: ApiException?) {
        if (!CommonApp.mLogin.get()) {
            ToastUtils.showShort(e?.message)
        }
    }

}
