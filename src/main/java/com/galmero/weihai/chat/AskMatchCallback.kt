/*
 * Passes the list inside a match result to resultCallback.
 */
package com.galmero.weihai.chat

import com.galmero.commonlib.model.ResultImpl
import com.galmero.weihai.chat.message.model.AskMatchBean

internal class AskMatchCallback(
    private val resultCallback: (List<AskMatchBean>) -> Unit
) : Function1<ResultImpl<List<AskMatchBean>>?, Unit> {
    override fun invoke(result: ResultImpl<List<AskMatchBean>>?) {
        // A null result or a null inner list throws NullPointerException instead of calling back.
        resultCallback(result?.result!!)
    }
}
