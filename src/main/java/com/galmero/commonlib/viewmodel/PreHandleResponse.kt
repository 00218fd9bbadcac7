/*
 * Unwraps a result by its success flag: on success only its payload goes to success, and otherwise
 * its code and message are thrown as an ApiException.
 */
package com.galmero.commonlib.viewmodel

import com.galmero.commonlib.model.IBaseResult
import com.galmero.commonlib.net.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun BaseViewModel.preHandleResponse(
    response: IBaseResult<*>, success: suspend CoroutineScope.(data: Any?) -> Unit) {
    coroutineScope {
        if (response.isSuccess()) {
            // data() is passed on as it is, so success must accept null.
            val response_data = response.data()
            success(response_data)
        } else {
            //返回错误码,执行失败的代码块
            throw ApiException(response.code(), response.message())
        }
    }
}
