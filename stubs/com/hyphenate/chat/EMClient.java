// Stand-in for the IM SDK client (com.hyphenate.chat), whose served 3.x build wraps a native core that cannot load here and needs the vendor's server: this one keeps the session on the device, and in memory what the signed-in user creates (groups, conversations, messages).
package com.hyphenate.chat;

/** Entry point of the IM stand-in: the signed-in user and the managers the app calls. */
public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMUserInfoManager userInfoManager = new EMUserInfoManager(this);
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMUserInfoManager userInfoManager() {
        return userInfoManager;
    }

    /** Opens the session of userName (the UIKit stand-in checks the credentials first). */
    public synchronized void login(String userName) {
        currentUser = userName;
    }

    /** Ends the session and drops what was stored on the device for it. */
    public synchronized void logout() {
        currentUser = null;
        chatManager.clear();
        groupManager.clear();
        userInfoManager.clear();
    }

    /** The signed-in user id, or null when no one is signed in. */
    public String getCurrentUser() {
        return currentUser;
    }
}
