/*
 * Turns a response into a Boolean that is true only when the response code equals the string "0".
 */
package com.galmero.weihai.work.model

import com.galmero.commonlib.model.ResultImpl

internal class CheckAboutCallback(private val onSuccess: (Boolean) -> Unit) : (ResultImpl<Any>) -> Unit {
    override fun invoke(response: ResultImpl<Any>) {
        onSuccess.invoke(response.code() == "0")
    }
}
