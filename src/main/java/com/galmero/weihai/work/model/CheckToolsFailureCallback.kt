/*
 * Turns any API error into a false check result and ignores what the error says.
 */
package com.galmero.weihai.work.model

import com.galmero.commonlib.net.ApiException

internal class CheckToolsFailureCallback(private val onSuccess: (Boolean) -> Unit) : (ApiException) -> Unit {
    override fun invoke(error: ApiException) {
        onSuccess.invoke(false)
    }
}
