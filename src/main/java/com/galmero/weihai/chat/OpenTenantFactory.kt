/*
 * Supplies a new empty MutableLiveData of Int on each invocation.
 */
package com.galmero.weihai.chat

import androidx.lifecycle.MutableLiveData

internal object OpenTenantFactory : Function0<MutableLiveData<Int>> {
    override fun invoke() = MutableLiveData<Int>()
}
