// Stand-in for the Chat UIKit's conversation model (com.hyphenate.easeui), which no registry serves.
package com.hyphenate.easeui.model

import com.hyphenate.chat.EMClient
import com.hyphenate.easeui.ChatUIKitClient
import com.hyphenate.easeui.feature.chat.enums.ChatUIKitType

/** One conversation of the list: the peer or group id and whether it is a group chat. */
class ChatUIKitConversation(
    val conversationId: String,
    val type: ChatUIKitType,
)

/** The chat screen type that opens this conversation. */
fun ChatUIKitConversation.getChatType(): ChatUIKitType = type

/** The group's name or the peer's name that the IM stand-in holds, else the id. */
internal fun ChatUIKitConversation.showName(): String {
    val name = if (type == ChatUIKitType.GROUP_CHAT) EMClient.getInstance().groupManager().getGroup(conversationId)?.groupName
    else ChatUIKitClient.getUserProvider()?.getUser(conversationId)?.name
    return name?.takeIf { it.isNotBlank() } ?: conversationId
}
