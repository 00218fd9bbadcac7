// Stand-in for the IM SDK's chat manager (com.hyphenate.chat), which no registry serves in a version that runs here: messages are kept in the device store only.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Local message store of the IM stand-in. */
public class EMChatManager {
    private final Map<String, List<EMMessage>> store = new LinkedHashMap<>();

    EMChatManager() {
    }

    /** Stores a message in its conversation on the device, without sending it. */
    public synchronized void saveMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        List<EMMessage> list = store.get(message.conversationId);
        if (list == null) {
            list = new ArrayList<>();
            store.put(message.conversationId, list);
        }
        list.add(message);
    }

    synchronized void clear() {
        store.clear();
    }
}
