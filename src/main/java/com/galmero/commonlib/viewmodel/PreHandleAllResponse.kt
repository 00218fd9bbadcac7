/*
 * Checks the result's success flag: on success the whole result goes to success, and otherwise its
 * code and message are thrown as an ApiException for the caller to catch.
 */
package com.galmero.commonlib.viewmodel

import com.galmero.commonlib.model.IBaseResult
import com.galmero.commonlib.net.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * 请求成功，开始处理返回，把完整的返回交给 success
 */
suspend fun BaseViewModel.preHandleAllResponse(
    response: IBaseResult<*>, success: suspend CoroutineScope.(data: IBaseResult<*>) -> Unit) {
    // coroutineScope supplies the CoroutineScope receiver that success needs, and waits for any
    // children it starts.
    coroutineScope {
        if (response.isSuccess()) {
           success(response)
        } else {
            //返回错误码,执行失败的代码块
            throw ApiException(response.code(), response.message())
        }
    }
}
