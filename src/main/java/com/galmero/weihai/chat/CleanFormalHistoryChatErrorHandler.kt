/*
 * Reports an ApiException to the user as a short toast of its message, without rethrowing it.
 */
package com.galmero.weihai.chat

import com.galmero.commonlib.net.ApiException
import com.galmero.commonlib.utils.ToastUtils

internal object CleanFormalHistoryChatErrorHandler : Function1<ApiException, Unit> {
    override fun invoke(it: ApiException) {
            ToastUtils.showShort(it.message)
    }
}
