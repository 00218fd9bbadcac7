// Stand-in for the Chat UIKit's profile provider (com.hyphenate.easeui), which no registry serves.
package com.hyphenate.easeui.provider

import com.hyphenate.easeui.model.ChatUIKitProfile

/** Looks up the display profile of a user id. */
interface ChatUIKitUserProfileProvider {
    fun getUser(userId: String?): ChatUIKitProfile?
}
