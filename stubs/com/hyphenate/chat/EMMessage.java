// Stand-in for the IM SDK's message (com.hyphenate.chat), which no registry serves in a version that runs here.
package com.hyphenate.chat;

/** A text message of one conversation, as kept in the device store. */
public class EMMessage {
    /** Whether a message goes to one user or to a group. */
    public enum ChatType {
        Chat,
        GroupChat
    }

    final String conversationId;
    final String from;
    final String text;
    final long msgTime;
    private ChatType chatType = ChatType.Chat;

    public EMMessage(String conversationId, String from, String text) {
        this.conversationId = conversationId;
        this.from = from;
        this.text = text;
        this.msgTime = System.currentTimeMillis();
    }

    /** A text message from the signed-in user to a user or (with {@link #setChatType}) a group. */
    public static EMMessage createTextSendMessage(String content, String to) {
        return new EMMessage(to, EMClient.getInstance().getCurrentUser(), content);
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public String conversationId() {
        return conversationId;
    }

    public String getFrom() {
        return from;
    }

    public String getText() {
        return text;
    }

    public long getMsgTime() {
        return msgTime;
    }

    @Override
    public String toString() {
        return "EMMessage{conversation=" + conversationId + ", from=" + from + ", text=" + text + ", time=" + msgTime + "}";
    }
}
