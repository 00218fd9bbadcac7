/*
 * Forwards the string of a successful result to resultCallback, skipping failures and null
 * strings; a null result throws NullPointerException.
 */
package com.galmero.weihai.chat

import com.galmero.commonlib.model.ResultImpl

internal class PreviewEncryptCallback(private val resultCallback: (String) -> Unit) :
    Function1<ResultImpl<String>?, Unit> {
    override fun invoke(result: ResultImpl<String>?) {
        if (result!!.isSuccess()) {
            result.result?.let { resultCallback(it) }
        }
    }
}
