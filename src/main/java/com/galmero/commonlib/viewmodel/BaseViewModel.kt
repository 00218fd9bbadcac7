/*
 * Runs network calls and background work for view models as coroutines in viewModelScope, and
 * turns their results and failures into callbacks or LiveData states. Each request checks
 * connectivity, optionally raises the loading-dialog event, runs the suspend block on the IO
 * dispatcher and resumes on the main thread. There it unwraps the IBaseResult or passes it through
 * whole. Failures are converted to ApiException and passed through handleLogout and
 * showErrorToast, which share the CommonApp.mLogin flag so a session-expired notice is shown once.
 * Every launched Job is appended to jobList.
 */
package com.galmero.commonlib.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldarel.module_lib.net.KERROR
import com.galmero.commonlib.base.CommonApp
import com.galmero.commonlib.bean.TokenExpiredEvent
import com.galmero.commonlib.event.SingleLiveEvent
import com.galmero.commonlib.model.IBaseResult
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.model.paresException
import com.galmero.commonlib.model.paresResult
import com.galmero.commonlib.model.paresResultNoCheck
import com.galmero.commonlib.net.ApiException
import com.galmero.commonlib.net.RetrofitUtils
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.BaseUtils
import com.galmero.commonlib.utils.ToastUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

open class BaseViewModel : ViewModel() {

    val TAG = "BaseViewModel"
    /**
     * Created on first access; views observe its two events to show and hide a loading dialog.
     */
    val loadingChange: UILoadingChange by lazy { UILoadingChange() }

    /**
     * Every caller in this class sets the value true, so observers react to the event itself
     * rather than its payload.
     */
    inner class UILoadingChange {
        //显示加载框
        val showDialog by lazy { SingleLiveEvent<Any>() }

        //隐藏加载框
        val dismissDialog by lazy { SingleLiveEvent<Any>() }
    }

    //待处理的协程集合
    var jobList: ArrayList<Job> = ArrayList()

    /**
     * 在viewModelScope中启动协程
     */
    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch { block() }

    /**
     * result为实际返回结果
     *
     * @param isShowDialog 是否显示加载框
     * @param block   请求体 suspend 方法
     * @param success 成功回调
     * @param error   失败回调 可不传
     */
    fun <T : IBaseResult<R>,R> request(
        block: suspend () -> T,
        success: (R) -> Unit,
        error: (ApiException) -> Unit = {},
        isShowDialog: Boolean = false,
        isShowErrorToast: Boolean = false
    ) {
        //无网请求直接返回
        if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
            // Without a network, neither success nor error runs and no Job is created.
            return
        }
        // viewModelScope dispatches on the main thread, so the LiveData writes and callbacks below
        // may set values directly.
        val job1 = launchUI {
            if (isShowDialog) loadingChange.showDialog.value = true
            try {
                // Only the request block runs on IO; execution returns to the main thread with its
                // result.
                val response = withContext(Dispatchers.IO) { block() }
                // preHandleResponse throws ApiException for a non-success result, which lands in
                // the catch below.
                preHandleResponse(response) { success(it) }
            } catch (e: Throwable) {
                // Cancellation is rethrown so a cancelled request ends quietly instead of reaching
                // the error callback.
                if (e is CancellationException) throw e
                // Any other failure, such as a parsing error, is reported as KERROR.UNKNOWN, and
                // its original cause is not passed on.
                val exception = e as? ApiException ?: ApiException(KERROR.UNKNOWN)
                handleLogout(exception)
                if (isShowErrorToast) showErrorToast(exception)
                error(exception)
            } finally {
                // The dialog is dismissed on success, failure and cancellation alike.
                if (isShowDialog) loadingChange.dismissDialog.value = true
            }
        }
        // Jobs are only added here; the list is emptied in onCleared.
        jobList.add(job1)
    }

    /**
     * result为实际返回结果
     *
     * @param isShowDialog 是否显示加载框
     * @param block     请求体 suspend 方法
     * @param resultState  返回结果
     */
    fun <T : IBaseResult<R>,R> request(
        block: suspend () -> T,
        resultState: MutableLiveData<ResultState<R>>,
        isShowDialog: Boolean = false,
        isShowErrorToast: Boolean = false
    ) {
        //无网请求直接返回
        if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
            // Here the no-network case leaves resultState unchanged, so observers receive nothing.
            return
        }
        val job1 = launchUI {
            if (isShowDialog) loadingChange.showDialog.value = true
            try {
                val response = withContext(Dispatchers.IO) { block() }
                // The unwrapped data is ignored; paresResult receives the whole response once the
                // success check has passed.
                preHandleResponse(response) { resultState.paresResult(response) }
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                // For a failure that is not an ApiException, the cast yields null, and
                // handleLogout then resets the logout flag.
                handleLogout(e as? ApiException)
                if (isShowErrorToast) showErrorToast(e as? ApiException)
                // The raw throwable, not a converted ApiException, is handed to paresException.
                resultState.paresException(e)
            } finally {
                if (isShowDialog) loadingChange.dismissDialog.value = true
            }
        }
        jobList.add(job1)
    }

    /**
     * result为实际返回结果
     * 只做了请求库的取消，如果需要取消 可调用jobList里所有Job 取消如
     * jobList!!.forEach {
     * it.cancel()
     * }
     * 或者jobList里Job直接调用cancel即可
     * @param isShowDialog 是否显示加载框
     * @param block   请求体 suspend 方法
     * @param success 成功回调
     * @param error   失败回调 可不传
     *
     */
    fun <T : IBaseResult<R>,R> requestNoCheck(
        block: suspend () -> T,
        success: (T) -> Unit,
        error: (ApiException) -> Unit = {},
        isShowDialog: Boolean = false,
        isShowErrorToast: Boolean = false
    ) {
        //无网请求直接返回
        if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
            return
        }

        val job1 = launchUI {
            if (isShowDialog) loadingChange.showDialog.value = true
            try {
                val response = withContext(Dispatchers.IO) { block() }
                // No isSuccess check is made, so a response with a failure code still reaches
                // success.
                success(response)
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                val exception = e as? ApiException ?: ApiException(KERROR.UNKNOWN)
                handleLogout(exception)
                if (isShowErrorToast) showErrorToast(exception)
                error(exception)
            } finally {
                if (isShowDialog) loadingChange.dismissDialog.value = true
            }
        }
        jobList.add(job1)
    }

    fun <T : IBaseResult<R>,R> requestNoCheck(
        block: suspend () -> T,
        resultState: MutableLiveData<ResultState<T>>,
        isShowDialog: Boolean = false,
        isShowErrorToast: Boolean = false
    ) {
        //无网时直接返回无网异常
        if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
            // Unlike the other overloads, the missing network is reported to observers as a
            // NO_NET_ERROR state.
            resultState.paresException(ApiException(KERROR.NO_NET_ERROR))
            return
        }

        val job1 = launchUI {
            if (isShowDialog) loadingChange.showDialog.value = true
            try {
                val response = withContext(Dispatchers.IO) { block() }
                // The response is passed on without a success check, as in the callback variant
                // above.
                resultState.paresResultNoCheck(response)
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                handleLogout(e as? ApiException)
                if (isShowErrorToast) showErrorToast(e as? ApiException)
                resultState.paresException(e)
            } finally {
                if (isShowDialog) loadingChange.dismissDialog.value = true
            }
        }
        jobList.add(job1)
    }

    /**
     * result为实际返回结果
     * 需求 返回结果不做type判断 不是第三方配置特殊情况可调用本方法
     *
     * @param isShowDialog 是否显示加载框
     * @param block   请求体 suspend 方法
     * @param success 成功回调
     * @param error   失败回调 可不传
     */
    fun <T : IBaseResult<R>,R> requestReturnAll(
        block: suspend () -> T,
        success: (T) -> Unit,
        error: (ApiException) -> Unit = {},
        isShowDialog: Boolean = false,
        isShowErrorToast: Boolean = false
    ) {
        //无网请求直接返回
        if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
            return
        }
        val job1 = launchUI {
            if (isShowDialog) loadingChange.showDialog.value = true
            try {
                val response = withContext(Dispatchers.IO) { block() }
                // After the success check, the full result object is delivered rather than its
                // data.
                preHandleAllResponse(response) { success(it) }
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                val exception = e as? ApiException ?: ApiException(KERROR.UNKNOWN)
                handleLogout(exception)
                if (isShowErrorToast) showErrorToast(exception)
                error(exception)
            } finally {
                if (isShowDialog) loadingChange.dismissDialog.value = true
            }
        }

        jobList.add(job1)
    }

    /**
     * 不处理返回请求结果
     */
    fun <T> launch(block: () -> T, success: (T) -> Unit, error: (Throwable) -> Unit = {}) {
        // block is a plain function and runs on IO; its return value goes to success on the main
        // thread.
        val job1 = launchUI {
            // runCatching also catches cancellation, which is why onFailure rethrows it.
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    block()
                }
            }
            result.onSuccess {
                success(it)
            }.onFailure {
                if (it is CancellationException) throw it
                error(it)
            }
        }
        jobList.add(job1)
    }

    /**
     * 不处理返回请求结果
     */
    fun launch(block: () -> Unit , success:() -> Unit = {},  error: (Throwable) -> Unit = {}) {
        // Same flow as the generic launch, for work whose result is not needed.
        val job1 = launchUI {
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    block()
                }
            }
            result.onSuccess {
                success()
            }.onFailure {
                // Rethrowing keeps cancellation from being reported as an error.
                if (it is CancellationException) throw it
                error(it)
            }
        }
        jobList.add(job1)
    }

    /**
     * 过滤请求结果，其他全抛异常
     * @param response 请求结果
     */
    suspend fun <T : IBaseResult<R>,R> preHandleResponse(
        response: T,
        success: suspend CoroutineScope.(R) -> Unit
    ) {
        // coroutineScope supplies the CoroutineScope receiver that success needs, and the
        // exception thrown below propagates to the caller.
        coroutineScope {
            if (response.isSuccess()) {
                // The data is cast to R without a check.
                success(response.data() as R)
            } else {
                // The server's code and message become an ApiException, so a business failure is
                // handled like a transport failure.
                throw ApiException(response.code(), response.message())
            }
        }
    }

    /**
     * 过滤请求结果，其他全抛异常
     *
     * @param response 请求结果
     */
    suspend fun <T : IBaseResult<R>,R> preHandleAllResponse(
        response: T,
        success: suspend CoroutineScope.(T) -> Unit
    ) {
        // Same filter as preHandleResponse, but success receives the whole result.
        coroutineScope {
            if (response.isSuccess()) {
                success(response)
            } else {
                throw ApiException(response.code(), response.message())
            }
        }
    }

    /**
     * 创建接口服务实例
     */
    open fun <T> getService(service: Class<T>): T =
        RetrofitUtils.getInstance().create(service)

    /**
     * 判断当前返回码
     */
    fun handleLogout(e: ApiException?) {
        // These three codes count as a session end; any other error, or null, takes the else
        // branch.
        if(e != null && ("401001" == e.code || "404001" == e.code || "504" == e.code)){
            try {
                // A true flag means the session end was already reported. For example, if two
                // requests both fail with 401001, the first shows the toast, posts the event and
                // sets the flag, and the second returns here.
                if (CommonApp.mLogin.get()) {
                    return
                }
                ToastUtils.showShort(e.message)
                EventBus.getDefault().post(TokenExpiredEvent())
                // The flag is set only after the toast and the event, and only if it is still
                // false.
                CommonApp.mLogin.compareAndSet(false, true)
            } catch (e1: ClassNotFoundException) {
                    e1.printStackTrace()
            } catch (e1: NoSuchMethodException) {
                    e1.printStackTrace()
            } catch (e1: IllegalAccessException) {
                    e1.printStackTrace()
            } catch (e1: Exception) {
                    e1.printStackTrace()
            }
        }else
            CommonApp.mLogin.set(false)
    }

    fun showErrorToast(e: ApiException?){
        // The request methods call handleLogout first. After a 401001, the flag is already true
        // here, so only the toast from handleLogout appears.
        if (!CommonApp.mLogin.get()) {
            ToastUtils.showShort(e?.message)
        }
    }

    /**
     * 清空协程集合
     */
    override fun onCleared() {
        // Only the references are dropped; viewModelScope cancels the running jobs itself when the
        // ViewModel is cleared.
        jobList.clear()
        super.onCleared()
    }
}
