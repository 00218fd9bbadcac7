// Stand-in for the IM SDK's conversation (com.hyphenate.chat), which no registry serves in a version that runs here.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/** A conversation kept in the device store: the peer's or group's id and its messages, oldest first. */
public class EMConversation {
    private final String conversationId;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    synchronized void add(EMMessage message) {
        messages.add(message);
    }

    public String conversationId() {
        return conversationId;
    }

    /** Whether it is a group chat (its last message went to a group). */
    public boolean isGroup() {
        EMMessage last = getLastMessage();
        return last != null && last.getChatType() == EMMessage.ChatType.GroupChat;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
