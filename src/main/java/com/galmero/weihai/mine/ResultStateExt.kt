package com.galmero.weihai.mine

import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.net.ApiException

/**
 * Chained handling of one request state: each block runs only for its own state, and the state is
 * handed on to the next call.
 */
internal inline fun <T> ResultState<T>.onSuccess(block: (T) -> Unit): ResultState<T> {
    if (this is ResultState.Success) block(data)
    return this
}

internal inline fun <T> ResultState<T>.onLoading(block: () -> Unit): ResultState<T> {
    if (this is ResultState.Loading) block()
    return this
}

internal inline fun <T> ResultState<T>.onError(block: (ApiException) -> Unit): ResultState<T> {
    if (this is ResultState.Error) block(e)
    return this
}
