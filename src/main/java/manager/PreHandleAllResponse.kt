/*
 * Passes a successful response on to success; any other response is thrown as an ApiException
 * built from its code and message.
 */
package manager

import com.galmero.commonlib.model.IBaseResult
import com.galmero.commonlib.net.ApiException
import kotlinx.coroutines.CoroutineScope

private suspend inline fun CoroutineScope.preHandleAllResponse(
        response: IBaseResult<*>,
        crossinline success: suspend CoroutineScope.(IBaseResult<*>) -> Unit
) {
    if (response.isSuccess()) {
        success(response)
    } else {
        throw ApiException(response.code(), response.message())
    }
}
