// Stand-in for the IM SDK's user-info manager (com.hyphenate.chat), which no registry serves in a version that runs here.
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/** Keeps the signed-in user's own profile, as the service stores it. */
public class EMUserInfoManager {
    /** The service's code for a call made without a session. */
    private static final int USER_NOT_LOGIN = 201;

    private final EMClient client;
    private EMUserInfo ownInfo;

    EMUserInfoManager(EMClient client) {
        this.client = client;
    }

    /**
     * Stores the own profile of the signed-in user and answers with it as JSON; without a session the
     * service refuses the call.
     */
    public void updateOwnInfo(EMUserInfo info, EMValueCallBack<String> callback) {
        String user = client.getCurrentUser();
        if (user == null) {
            if (callback != null) {
                callback.onError(USER_NOT_LOGIN, "User is not logged in");
            }
            return;
        }
        JSONObject json = new JSONObject();
        synchronized (this) {
            ownInfo = info;
            try {
                json.put("userId", user);
                json.put("nickname", info.getNickname());
                json.put("avatarurl", info.getAvatarUrl());
                json.put("phone", info.getPhoneNumber());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        if (callback != null) {
            callback.onSuccess(json.toString());
        }
    }

    synchronized void clear() {
        ownInfo = null;
    }
}
