/*
 * Each call creates an AiChatApi service from the shared AI Retrofit instance.
 */
package com.galmero.weihai.work.model

import com.galmero.commonlib.net.RetrofitUtils
import com.galmero.weihai.chat.AiChatApi

internal val aiApiServiceFactory = {
    RetrofitUtils.getAiInstance().create(AiChatApi::class.java)
}
