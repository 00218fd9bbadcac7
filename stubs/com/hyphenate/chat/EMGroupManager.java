// Stand-in for the IM SDK's group manager (com.hyphenate.chat), which no registry serves in a version that runs here: it creates groups as the service answers a signed-in user and keeps them in memory on the device.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.LinkedHashMap;
import java.util.Map;

/** The signed-in user's groups, and the group styles. */
public class EMGroupManager {
    /** The service's codes for a call made without a session and for a group without a name. */
    private static final int USER_NOT_LOGIN = 201;
    private static final int INVALID_PARAM = 205;

    private final Map<String, EMGroup> groups = new LinkedHashMap<>();
    private long lastId;

    EMGroupManager() {
    }

    /** Who may join a group and invite to it. */
    public enum EMGroupStyle {
        /** Private group whose members may invite others. */
        EMGroupStylePrivateMemberCanInvite
    }

    /**
     * Creates a group of the signed-in user with the given name (its new id is a numeric string
     * that grows with time); without a session or a name the service refuses it.
     */
    public synchronized EMGroup createGroup(String groupName, String desc, String[] allMembers, String reason,
            EMGroupOptions option) throws HyphenateException {
        if (EMClient.getInstance().getCurrentUser() == null) {
            throw new HyphenateException(USER_NOT_LOGIN, "User is not logged in");
        }
        if (groupName == null || groupName.trim().isEmpty()) {
            throw new HyphenateException(INVALID_PARAM, "Group name is empty");
        }
        lastId = Math.max(System.currentTimeMillis() * 1000, lastId + 1);
        EMGroup group = new EMGroup(String.valueOf(lastId), groupName);
        groups.put(group.getGroupId(), group);
        return group;
    }

    /** The group with this id that the signed-in user created, or null. */
    public synchronized EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }

    synchronized void clear() {
        groups.clear();
    }
}
