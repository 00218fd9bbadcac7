// Stand-in for the IM SDK's chat manager (com.hyphenate.chat), which no registry serves in a version that runs here: the signed-in user's conversations are kept in memory on the device, and a sent message is stored as delivered.
package com.hyphenate.chat;

import com.hyphenate.EMConversationListener;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Local message store of the IM stand-in. */
public class EMChatManager {
    private final Map<String, EMConversation> store = new LinkedHashMap<>();
    private final List<EMConversationListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    /** Stores a message in its conversation on the device, without sending it; without a session nothing is stored. */
    public void saveMessage(EMMessage message) {
        if (message == null || EMClient.getInstance().getCurrentUser() == null) {
            return;
        }
        synchronized (this) {
            EMConversation conversation = store.get(message.conversationId);
            if (conversation == null) {
                conversation = new EMConversation(message.conversationId);
                store.put(message.conversationId, conversation);
            }
            conversation.add(message);
        }
        notifyListeners();
    }

    /** Sends a message of the signed-in user; the stand-in has no one to deliver it to, so it is stored as sent. */
    public void sendMessage(EMMessage message) {
        saveMessage(message);
    }

    /** The conversation with a user or group, or null when it holds no messages. */
    public synchronized EMConversation getConversation(String conversationId) {
        return store.get(conversationId);
    }

    /** The signed-in user's conversations by id, in the order they began. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(store);
    }

    public void addConversationListener(EMConversationListener listener) {
        listeners.add(listener);
    }

    public void removeConversationListener(EMConversationListener listener) {
        listeners.remove(listener);
    }

    void clear() {
        synchronized (this) {
            store.clear();
        }
        notifyListeners();
    }

    private void notifyListeners() {
        for (EMConversationListener listener : listeners) {
            listener.onConversationUpdate();
        }
    }
}
