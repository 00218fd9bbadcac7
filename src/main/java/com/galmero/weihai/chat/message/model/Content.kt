/*
 * Record of a chat item with request, response, reasoning and feedback fields, each given a
 * default.
 */
package com.galmero.weihai.chat.message.model

/**
 * Only responseContent and feedback are var, so just those can change after construction.
 */
data class Content(
    val agentId: String = "",
    val chatId: String = "",
    val chatModel: Int = 0,
    val contentUrl: String = "",
    val extra: String = "",
    val functionCall: String = "",
    val length: Int = 0,
    val requestContent: String = "",
    var responseContent: String = "",
    val sourceContent: ArrayList<String> = arrayListOf(),
    val tenantId: String = "",
    val reasoningContent: String? = "",
    val deepThoughtProcess: String? = "",
    val userId: String = "",
    var feedback: Int? = null,
    val feedbackContent: String? = null,
    val feedbackInfo:String?=null
)
