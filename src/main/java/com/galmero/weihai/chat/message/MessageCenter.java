/*
 * Process-wide singleton that relays chat messages to registered listeners on the main thread.
 * Callers register OnMessageListener instances, then receiveMessage or sendMessage posts a task,
 * optionally delayed, to a main-looper Handler; the task checks the message with
 * MessageFactory.isValid and calls every listener's onReceiveMessage or onSendMessage. The
 * instance also owns one MessageStreamHandler. release() releases that handler, drops all
 * listeners and clears the singleton, so the next get() builds a fresh instance.
 */
package com.galmero.weihai.chat.message;

import android.os.Handler;
import android.os.Looper;

import com.galmero.weihai.chat.message.model.AiMessage;
import com.galmero.weihai.chat.message.stream.MessageStreamHandler;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 消息中心
 */
public class MessageCenter {
    /**
     * volatile is needed for double-checked locking, so a thread reading a non-null value also
     * sees the fully constructed object.
     */
    private static volatile MessageCenter sInstance;
    /**
     * Copy-on-write list: the notify loops iterate a snapshot, so a listener may add or remove
     * listeners inside its callback without a ConcurrentModificationException.
     */
    private final CopyOnWriteArrayList<OnMessageListener> mListeners;
    private final Handler mHandler;
    private final MessageStreamHandler mMessageStreamHandler;

    private MessageCenter() {
        mListeners = new CopyOnWriteArrayList<>();
        // Bound to the main looper, so listener callbacks run on the main thread whichever thread
        // posted the message.
        mHandler = new Handler(Looper.getMainLooper());
        mMessageStreamHandler = new MessageStreamHandler();
    }

    /**
     * The first check skips the lock once the instance exists; the second, inside the lock, stops
     * two racing threads from each constructing one.
     */
    public static MessageCenter get() {
        if (sInstance == null) {
            synchronized (MessageCenter.class) {
                if (sInstance == null) {
                    sInstance = new MessageCenter();
                }
            }
        }
        return sInstance;
    }

    /**
     * 添加监听接口
     *
     * @param listener
     */
    public void addOnMessageListener(OnMessageListener listener) {
        // Registering the same listener twice still yields a single callback per message.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /**
     * 移除监听接口
     *
     * @param listener
     */
    public void removeOnMessageListener(OnMessageListener listener) {
        mListeners.remove(listener);
    }

    /**
     * 接收消息
     *
     * @param message
     */
    public void receiveMessage(AiMessage message) {
        receiveMessage(message, true);
    }

    /**
     * 接收消息
     *
     * @param message
     * @param notify  是否通知监听器
     */
    public void receiveMessage(AiMessage message, boolean notify) {
        receiveMessage(message, 0L, notify);
    }

    /**
     * 接收消息
     *
     * @param message     消息
     * @param delayMillis 延迟毫秒数
     * @param notify      是否通知监听器
     */
    public void receiveMessage(AiMessage message, long delayMillis, boolean notify) {
        // A null message is dropped before anything is posted.
        if (message == null) {
            return;
        }
        // Validity is checked when the task runs, after the delay, not when it is queued; with
        // notify false no listener is called.
        mHandler.postDelayed(() -> {
            //消息有效性检查后再给UI层渲染
            if (!MessageFactory.isValid(message)) {
                return;
            }
            if (notify) {
                //通知所有监听器回消息
                notifyMessageReceive(message);
            }
        }, delayMillis);
    }

    /**
     * 发送消息
     *
     * @param message 消息对象
     */
    public void sendMessage(AiMessage message) {
        sendMessage(message, 0L);
    }

    /**
     * 发送消息
     *
     * @param message     消息对象
     * @param delayMillis 延迟毫秒数
     */
    public void sendMessage(AiMessage message, long delayMillis) {
        if (message == null) {
            return;
        }
        // Unlike receiveMessage, sending has no notify flag: a valid message always reaches every
        // listener.
        mHandler.postDelayed(() -> {
            //消息有效性检查
            if (!MessageFactory.isValid(message)) {
                return;
            }
            notifyMessageSend(message);
        }, delayMillis);
    }

    public MessageStreamHandler messageStreamHandler() {
        return mMessageStreamHandler;
    }

    /**
     * 通知消息接收
     *
     * @param message
     */
    private void notifyMessageReceive(AiMessage message) {
        // The iterator works on a snapshot, so a listener removed during this loop still gets the
        // current message.
        for (OnMessageListener listener : mListeners) {
            if (listener != null) {
                listener.onReceiveMessage(message);
            }
        }
    }

    /**
     * 通知消息发送
     *
     * @param message
     */
    private void notifyMessageSend(AiMessage message) {
        for (OnMessageListener listener : mListeners) {
            if (listener != null) {
                listener.onSendMessage(message);
            }
        }
    }

    /**
     * 释放
     */
    public void release() {
        // Tasks already posted keep running after release, but they find the listener list empty
        // and call nobody.
        mMessageStreamHandler.release();
        mListeners.clear();
        sInstance = null;
    }

    public interface OnMessageListener {
        void onReceiveMessage(AiMessage msg);

        void onSendMessage(AiMessage msg);
    }
}
