// Stand-in for the Chat UIKit's conversation model (com.hyphenate.easeui), which no registry serves.
package com.hyphenate.easeui.model

import com.hyphenate.easeui.feature.chat.enums.ChatUIKitType

/** One conversation of the list: the peer or group id and whether it is a group chat. */
class ChatUIKitConversation(
    val conversationId: String,
    val type: ChatUIKitType,
)

/** The chat screen type that opens this conversation. */
fun ChatUIKitConversation.getChatType(): ChatUIKitType = type
