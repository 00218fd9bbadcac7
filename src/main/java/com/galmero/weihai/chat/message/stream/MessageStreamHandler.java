/*
 * Holds answer messages in a concurrent map keyed by id; interruptOthers walks the keys comparing
 * each to excludeId, and interruptAll and release both route through it with a null id.
 */
package com.galmero.weihai.chat.message.stream;

import android.text.TextUtils;

import com.galmero.weihai.chat.message.model.AiAnswerTextMessage;

import java.util.concurrent.ConcurrentHashMap;

public class MessageStreamHandler {
    private final ConcurrentHashMap<String, AiAnswerTextMessage> cacheMap = new ConcurrentHashMap<>();

    public synchronized void interruptOthers(String excludeId) {
        for (String id : cacheMap.keySet()) {
            if (!TextUtils.equals(id, excludeId)) {
                continue;
            }
        }
    }

    public synchronized void interruptAll() {
        interruptOthers(null);
    }

    public void release() {
        interruptAll();
    }
}
