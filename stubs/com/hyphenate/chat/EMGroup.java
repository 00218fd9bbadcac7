// Stand-in for the IM SDK's group (com.hyphenate.chat), which no registry serves in a version that runs here.
package com.hyphenate.chat;

/** A group as the service answers it after creation: its id and name. */
public class EMGroup {
    private final String groupId;
    private final String groupName;

    public EMGroup(String groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
