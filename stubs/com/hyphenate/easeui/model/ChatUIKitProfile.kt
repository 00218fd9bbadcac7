// Stand-in for the Chat UIKit's profile model (com.hyphenate.easeui), which no registry serves.
package com.hyphenate.easeui.model

/** Display data of a user or group: id, name and avatar url. */
class ChatUIKitProfile(
    val id: String,
    var name: String? = null,
    var avatar: String? = null,
)

/** The name shown for the profile. */
val ChatUIKitProfile.nickname: String?
    get() = name
