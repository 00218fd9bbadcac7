/*
 * Parses transfer JSON into a Transfer object with GsonUtils: main() decodes a sample string and
 * prints its type, agent id and agent name, and the private handler decodes an AI answer's content
 * the same way.
 */
package com.galmero.weihai.utils

import com.galmero.weihai.api.ReceiveAiAnswerResult
import com.galmero.weihai.chat.message.model.Transfer

class AiTransferTest {

    // 处理 transfer 消息
    private fun handleTransferMessage(aiMessage: ReceiveAiAnswerResult) {
        val transferData = GsonUtils.fromJson(aiMessage.aiMessageRealData.content,Transfer::class.java)
    }
}

fun main() {
    val jsonString = """{"transfer_type": "agent", "transfer_data": {"agent_id": 1848991853489037312, "agent_name": "sample-素材"}}"""
    val transfer = GsonUtils.fromJson(jsonString,Transfer::class.java)
    println("transfer_type: ${transfer.transferType}, agent_id: ${transfer.transferData.agentId}, agent_name: ${transfer.transferData.agentName}")
}
