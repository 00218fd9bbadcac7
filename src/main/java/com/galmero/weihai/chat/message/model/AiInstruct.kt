package com.galmero.weihai.chat.message.model

/**
 * 快捷指令
 */
data class AiInstruct(
    /**
     * 快捷指令内容
     */
    var commandText: String, var id: Long, var name: String, var tenantId: Long
)
