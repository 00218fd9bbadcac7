/*
 * Checks a result's success flag. On failure it throws an ApiException built from the result's
 * code and message. On success it hands the whole result to the suspend callback.
 */
package com.galmero.weihai.manager

import com.galmero.commonlib.model.IBaseResult
import com.galmero.commonlib.net.ApiException
import kotlinx.coroutines.CoroutineScope

internal class PreHandleAllResponseBlock(
    private val response: IBaseResult<*>,
    private val onSuccess: suspend (scope: CoroutineScope, value: IBaseResult<*>) -> Unit
) {


    suspend fun execute(scope: CoroutineScope) {
        if (!response.isSuccess()) {
            throw ApiException(response.code(), response.message())
        } else {
            onSuccess.invoke(scope, response)
        }
    }

}
