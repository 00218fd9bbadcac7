package com.galmero.weihai.ws;

/**
 * Callbacks of the chat web socket. They run on the socket's thread, not the main thread.
 */
public interface IWebClientListener {
    void onOpen();

    void onMessage(String message);

    void onClose();
}
