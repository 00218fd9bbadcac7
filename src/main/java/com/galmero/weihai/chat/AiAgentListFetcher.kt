/*
 * Loads the agent list through the view model's aiApiService, using the logged-in endpoint when
 * userInfo is non-null and the no-login endpoint otherwise, with the same params map for either
 * call.
 */
package com.galmero.weihai.chat

import com.galmero.commonlib.model.ResultImpl
import com.galmero.weihai.api.LoginUserData
import com.galmero.weihai.chat.message.model.AiAgentBean

internal class AiAgentListFetcher(
    private val userInfo: LoginUserData?,
    private val model: AiChatViewModel,
    private val params: HashMap<String, String>
) {
    suspend operator fun invoke(): ResultImpl<List<AiAgentBean>>? {
        // Logged-in lookup first; falls back to the anonymous list when it yields nothing
        return if (userInfo != null) {
            // Only a null result falls through to the second call; a non-null failed result is
            // returned as it is.
            model.aiApiService.listAgentByUserId(params)
                ?: model.aiApiService.listAgentByUserIdWithNologins(params)
        } else {
            model.aiApiService.listAgentByUserIdWithNologins(params)
        }
    }
}
