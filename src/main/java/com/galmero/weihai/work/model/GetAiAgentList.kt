/*
 * Fetches the AI agent list from the user-based endpoint or the no-login endpoint.
 */
package com.galmero.weihai.work.model

import com.galmero.commonlib.model.ResultImpl
import com.galmero.weihai.api.LoginUserData
import com.galmero.weihai.chat.message.model.AiAgentBean
import java.util.HashMap

internal suspend fun getAiAgentList(
    userInfo: LoginUserData?,
    model: WorkViewModel,
    params: HashMap<String, String>
): ResultImpl<List<AiAgentBean>>? = userInfo?.run {
    model.aiApiService.listAgentByUserId(params)
} ?: model.aiApiService.listAgentByUserIdWithNologins(params)
