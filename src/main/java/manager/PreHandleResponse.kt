/*
 * Unwraps a server result in a coroutine: on success its data goes to the success block, otherwise
 * ApiException with the result's code and message is thrown.
 */
package manager

import com.galmero.commonlib.model.IBaseResult
import com.galmero.commonlib.net.ApiException
import kotlinx.coroutines.CoroutineScope

private suspend inline fun CoroutineScope.preHandleResponse(
        response: IBaseResult<*>,
        crossinline success: suspend CoroutineScope.(Any?) -> Unit
) {
    if (response.isSuccess()) {
        // Unlike preHandleAllResponse, success receives only data(), which may be null.
        success(response.data())
    } else {
        throw ApiException(response.code(), response.message())
    }
}
