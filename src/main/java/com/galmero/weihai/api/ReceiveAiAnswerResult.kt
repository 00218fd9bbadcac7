/*
 * Data class wrapping one AiMessageRealData in a var that can be reassigned.
 */
package com.galmero.weihai.api

import com.galmero.weihai.chat.message.model.AiMessageRealData

data class ReceiveAiAnswerResult(
    var aiMessageRealData: AiMessageRealData
)
