package com.galmero.weihai.ws;

import android.util.Log;

import com.galmero.commonlib.net.OkHttpUtils;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * 智能体会话的 web socket（Config.WS_BASE_URL）。One connection at a time: opening a new one
 * closes the previous one. The socket is opened with the app's shared OkHttp client, so it
 * carries the app's headers and follows the API-host setting like every other request.
 */
public class WebClientUtil {
    private static final String TAG = "WebClientUtil";
    private static volatile WebClientUtil sInstance;

    private WebSocket webSocket;
    private IWebClientListener listener;

    private WebClientUtil() {
    }

    public static WebClientUtil getInstance() {
        if (sInstance == null) {
            synchronized (WebClientUtil.class) {
                if (sInstance == null) {
                    sInstance = new WebClientUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * Opens url (ws:// or wss://) and reports its frames to listener until close() is called.
     */
    public synchronized void initJWebSocketClient(String url, IWebClientListener listener) {
        close();
        this.listener = listener;
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "bad web socket url: " + url);
            return;
        }
        webSocket = OkHttpUtils.getLevelNoneInstance().newWebSocket(request, new SocketListener());
    }

    /**
     * Closes the current socket, if any. Its listener gets no further callbacks.
     */
    public synchronized void close() {
        listener = null;
        if (webSocket != null) {
            webSocket.close(1000, null);
            webSocket = null;
        }
    }

    /** The listener while socket is still the current one, else null. */
    private synchronized IWebClientListener listenerFor(WebSocket socket) {
        return socket == webSocket ? listener : null;
    }

    private class SocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            IWebClientListener l = listenerFor(socket);
            if (l != null) l.onOpen();
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            IWebClientListener l = listenerFor(socket);
            if (l != null) l.onMessage(text);
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            IWebClientListener l = listenerFor(socket);
            if (l != null) l.onClose();
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            Log.e(TAG, "web socket failed: " + t.getMessage());
            IWebClientListener l = listenerFor(socket);
            if (l != null) l.onClose();
        }
    }
}
