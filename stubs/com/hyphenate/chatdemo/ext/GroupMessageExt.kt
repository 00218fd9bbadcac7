// Stand-in for the IM demo module's message helpers (com.hyphenate.chatdemo), part of the IM vendor's code that no registry serves.
package com.hyphenate.chatdemo.ext

import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMGroup
import com.hyphenate.chat.EMMessage

/** The notice that opens a new group's conversation: who created the group and its name. */
fun createNewGroupMessage(group: EMGroup, groupName: String?): EMMessage {
    val creator = EMClient.getInstance().currentUser.orEmpty()
    return EMMessage(group.groupId, creator, "$creator created the group ${groupName ?: group.groupName}")
        .apply { chatType = EMMessage.ChatType.GroupChat }
}
