// Stand-in for the IM SDK's message (com.hyphenate.chat), which no registry serves in a version that runs here.
package com.hyphenate.chat;

/** A text message of one conversation, as kept in the device store. */
public class EMMessage {
    final String conversationId;
    final String from;
    final String text;
    final long msgTime;

    public EMMessage(String conversationId, String from, String text) {
        this.conversationId = conversationId;
        this.from = from;
        this.text = text;
        this.msgTime = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return "EMMessage{conversation=" + conversationId + ", from=" + from + ", text=" + text + ", time=" + msgTime + "}";
    }
}
