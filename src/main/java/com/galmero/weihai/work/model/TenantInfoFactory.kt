/*
 * Creates a fresh MutableLiveData for TenantInfo, left empty until a tenant value is posted.
 */
package com.galmero.weihai.work.model

import androidx.lifecycle.MutableLiveData
import com.galmero.weihai.bean.TenantInfo

internal object TenantInfoFactory : (() -> MutableLiveData<TenantInfo>?) {
    override fun invoke(): MutableLiveData<TenantInfo> {
        return MutableLiveData()
    }
}
