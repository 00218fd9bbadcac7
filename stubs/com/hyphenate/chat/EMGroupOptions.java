// Stand-in for the IM SDK's group options (com.hyphenate.chat), which no registry serves in a version that runs here.
package com.hyphenate.chat;

/** Settings sent with a group creation. */
public class EMGroupOptions {
    public EMGroupManager.EMGroupStyle style = EMGroupManager.EMGroupStyle.EMGroupStylePrivateMemberCanInvite;
}
