/*
 * Works like the all-response check, but on success it forwards only the result's data payload,
 * which may be null, to the callback.
 */
package com.galmero.weihai.manager

import com.galmero.commonlib.model.IBaseResult
import com.galmero.commonlib.net.ApiException
import kotlinx.coroutines.CoroutineScope

internal class PreHandleResponseBlock(
    private val response: IBaseResult<*>,
    private val onSuccess: suspend (scope: CoroutineScope, value: Any?) -> Unit
) {


    suspend fun execute(scope: CoroutineScope) {
        if (!response.isSuccess()) {
            throw ApiException(response.code(), response.message())
        } else {
            // The code and message are not passed on success.
            onSuccess.invoke(scope, response.data())
        }
    }

}
