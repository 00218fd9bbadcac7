// Stand-in for the IM SDK's group manager (com.hyphenate.chat), which no registry serves in a version that runs here: only the group styles the app names.
package com.hyphenate.chat;

/** Holds the group styles. */
public class EMGroupManager {
    private EMGroupManager() {
    }

    /** Who may join a group and invite to it. */
    public enum EMGroupStyle {
        /** Private group whose members may invite others. */
        EMGroupStylePrivateMemberCanInvite
    }
}
