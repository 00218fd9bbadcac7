package com.galmero.weihai.chat.message.model

/**
 * AI对话消息内容
 */
data class AiMessageData(
    val agentId: String,
    val agentName: String,
    var content: Content?,
    var contentList: ArrayList<Content>?,
    val createdTime: String,
    val isClean: Int,
    val creator: String,
    val creatorId: String,
    /**
     * 反馈
     */
    var feedback: Int? = null,
    /**
     * 反馈的内容
     */
    val feedbackContent: String? = null,
    /**
     * 反馈的问题
     */
    val feedbackInfo: String? = null,
    val id: String,
    val modelId: String,
    val modifiedTime: String,
    val modifier: String,
    val modifierId: String,
    val requestDigest: String,
    val requestId: String,
    var responseDigest: String?,
    val screenshots: List<Screenshot>,
    val status: Int,
    val tenantId: Int,
    val userId: String,
    val userName: String,

    val sourceAgentId: String,
    val sourceAgentName: String,
    val sourceAgentType: Int,
    val stopType: Int?,
    val sourceAgentTypeName: String
)
