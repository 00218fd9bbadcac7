package com.galmero.weihai.utils

import com.galmero.weihai.api.ReceiveAiAnswerResult
import com.galmero.weihai.chat.message.model.Transfer

class AiTransferTest {

    // 处理 transfer 消息
    private fun handleTransferMessage(aiMessage: ReceiveAiAnswerResult) {
        // The message content is itself a JSON string, so it is parsed a second time here into a
        // Transfer.
        val transferData = GsonUtils.fromJson(aiMessage.aiMessageRealData.content,Transfer::class.java)
    }
}
