// Stand-in for the Chat UIKit's user model (com.hyphenate.easeui), which no registry serves.
package com.hyphenate.easeui.model

/** A contact as the UIKit lists it. */
class ChatUIKitUser(
    val userId: String,
    var nickname: String? = null,
    var avatar: String? = null,
)
