/*
 * Sealed screen state: Loading, Success with data, or Error with an ApiException. Loading and
 * Error are typed Nothing, so covariance lets the companion factories return them as
 * ResultState<T> for any T.
 */
package com.galmero.commonlib.model

import com.galmero.commonlib.net.ApiException

/**
 *用法示例：该类主要控制界面状态
 */
sealed class ResultState<out T> {
    /**
     * One shared instance for every Loading state.
     */
    object Loading : ResultState<Nothing>()
    data class Success<out T>(val data: T) : ResultState<T>()
    data class Error(val e: ApiException) : ResultState<Nothing>()

    companion object {
        fun <T> onLoading(): ResultState<T> = Loading
        fun <T> onSuccess(data: T): ResultState<T> = Success(data)
        fun <T> onError(error: ApiException): ResultState<T> = Error(error)

        // The same states under the names the request managers and WorkViewModel use.
        fun <T> onAppLoading(): ResultState<T> = onLoading()
        fun <T> onAppSuccess(data: T): ResultState<T> = onSuccess(data)
        fun <T> onAppError(error: ApiException): ResultState<T> = onError(error)
    }
}
