/*
 * Unwraps an agent list response and passes the list to the receiver, or null when the response or
 * its result is missing.
 */
package com.galmero.weihai.work.model

import com.galmero.commonlib.model.ResultImpl
import com.galmero.weihai.chat.message.model.AiAgentBean

internal class GetAiAgentListCallback(private val result: (List<AiAgentBean>?) -> Unit) :
    (ResultImpl<List<AiAgentBean>>?) -> Unit {
    override fun invoke(impl: ResultImpl<List<AiAgentBean>>?) {
        result.invoke(impl?.result)
    }
}
