/*
 * Provides a shared error callback that discards any ApiException it receives.
 */
package com.galmero.weihai.manager

import com.galmero.commonlib.net.ApiException

internal object IgnoreApiError : (ApiException) -> Unit {
    override fun invoke(it: ApiException) {
        //nothing to do
    }
}
