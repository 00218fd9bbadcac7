// Stand-in for the Chat UIKit's user row listener (com.hyphenate.easeui), which no registry serves.
package com.hyphenate.easeui.interfaces

import android.view.View
import com.hyphenate.easeui.model.ChatUIKitUser

/** Told when a contact row or its avatar is tapped. */
interface OnUserListItemClickListener {
    fun onUserListItemClick(v: View?, position: Int, user: ChatUIKitUser?)

    fun onAvatarClick(v: View, position: Int)
}
