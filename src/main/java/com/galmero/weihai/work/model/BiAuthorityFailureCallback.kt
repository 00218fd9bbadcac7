/*
 * Turns any ApiException into a null result passed to the wrapped success callback.
 */
package com.galmero.weihai.work.model

import com.galmero.commonlib.net.ApiException

internal class BiAuthorityFailureCallback(private val onSuccess: (String?) -> Unit) :
    ((ApiException) -> Unit?) {
    override fun invoke(error: ApiException) {
        onSuccess.invoke(null)
    }
}
