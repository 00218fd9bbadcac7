/*
 * Holds one agent's settings and chat state as a Serializable data class; chatId, watermark,
 * latestChatRespContent, isHaveUnReadMsg, isReasoner and contentPerm are mutable, and all other
 * fields are fixed at construction.
 */
package com.galmero.weihai.chat.message.model

import java.io.Serializable

/**
 * Java serialization succeeds only if the values stored in the Any-typed fields are themselves
 * Serializable; omitted arguments default openingFlowIdMb to an empty list and watermark and
 * isReasoner to 0.
 */
data class AiAgentBean(
    val agentMode: Int,
    val chatAccuracy: Float,
    val description: String,
    val headUserId: Any,
    val headUserName: String,
    val id: String,
    var chatId: String?,
    val image: String,
    val isMemory: Int,
    val isVoiceInteract: Int,//0-否，1-是
    val knowledgeId: Any,
    val matImageVO: MatImageVO?,
    val maxRefCharacters: Int,
    val modelId: Any,
    val name: String,
    val openingCopy: String,
    val openingCopyReplace: String,
    val openingFlowIdMb:List<Long> = ArrayList(),
    val openingPreQuestions: Any,
    val prompt: String,
    val refSegments: Int,
    val retrievalMode: Int,
    val similarity: Float,
    val temperature: Float,
    val tenantId: Int,
    val theme: String,
    val type: Int,
    var watermark: Int =0,
    val userSuggestion: String,
    var latestChatRespContent: String?,
    var isHaveUnReadMsg: Boolean,
    //是否深度思考
    var isReasoner:Int = 0,
    //0:无权限查看最新聊天内容 1:有权限查看，看到更新的聊天内容
    var contentPerm:String = ""
):Serializable
