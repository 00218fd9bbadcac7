/*
 * Forwards a tenant lookup result to an optional callback, and on success with a non-null tenant
 * posts it to the view model's mTenantInfo.
 */
package com.galmero.weihai.work.model

import com.galmero.commonlib.model.ResultImpl
import com.galmero.weihai.bean.TenantInfo

internal class GetTenantByIdCallback(
    private val callback: ((TenantInfo?) -> Unit)?,
    private val model: WorkViewModel
) :
    ((ResultImpl<TenantInfo>?) -> Unit) {
    override fun invoke(impl: ResultImpl<TenantInfo>?) {
        // Runs before the success check, so the callback gets impl's result whatever the outcome,
        // or null when impl is null.
        callback?.invoke(impl?.result)
        if (impl?.isSuccess() == true) {
            if (impl?.isSuccess()!!) {
                val result = impl.result
                if (result != null) {
                    model.mTenantInfo.postValue(
                        result
                    )
                }
            }
        }
    }
}
