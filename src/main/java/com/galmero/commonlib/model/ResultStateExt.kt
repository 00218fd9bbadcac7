/*
 * Extension functions that convert an IBaseResult or a Throwable into a ResultState and assign it
 * through value, so each must run on the main thread.
 */
package com.galmero.commonlib.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.net.ApiException
import com.galmero.commonlib.net.ExceptionHandler

@Suppress("UNCHECKED_CAST")
fun < T : IBaseResult<R>, R> MutableLiveData<ResultState<R>>.paresResult(result: T) {
    value = if (result.isSuccess()) {
        ResultState.onSuccess(result.data() as R)
    } else {
        ResultState.onError(
            ApiException(
                result.code(),
                result.message()
            )
        )
    }
}

fun < T : IBaseResult<R>, R> MutableLiveData<ResultState<T>>.paresResultNoCheck(result: T) {
    // Wraps the whole result as Success without checking isSuccess, so failure codes reach
    // observers as Success.
    value = ResultState.onSuccess(result)
}

fun < T : IBaseResult<R>, R : Any> MutableLiveData<ResultState<T>>.paresResultCheck(result: T) {
    value = if (result.isSuccess()) {
        ResultState.onSuccess(result)
    } else {
        ResultState.onError(
            ApiException(
                result.code(),
                result.message()
            )
        )
    }
}

fun <T> MutableLiveData<ResultState<T>>.paresException(e: Throwable) {
    // ExceptionHandler maps the raw Throwable into an ApiException.
    value = ResultState.onError(ExceptionHandler.handleException(e))
}
