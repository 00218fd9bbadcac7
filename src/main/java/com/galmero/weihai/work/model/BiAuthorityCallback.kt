/*
 * Passes only the target URL from a work-service response on to the caller.
 */
package com.galmero.weihai.work.model

import com.galmero.commonlib.model.ResultImpl
import com.galmero.weihai.bean.WorkServiceItem

internal class BiAuthorityCallback(private val onSuccess: (String?) -> Unit) : (ResultImpl<WorkServiceItem>) -> Unit {
    override fun invoke(response: ResultImpl<WorkServiceItem>) {
        // A null result gives null here, so the receiver must handle a missing URL.
        onSuccess.invoke(response.result?.targetUrl)
    }
}
