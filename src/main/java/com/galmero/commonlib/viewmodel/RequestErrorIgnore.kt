/*
 * An error callback that discards the ApiException, usable where a handler is required.
 */
package com.galmero.commonlib.viewmodel

import com.galmero.commonlib.net.ApiException

object RequestErrorIgnore : (ApiException) -> Unit {
    override fun invoke(exception: ApiException) {
        //do nothing
    }
}
