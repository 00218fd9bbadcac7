// Stand-in for the Chat UIKit's chat types (com.hyphenate.easeui), which no registry serves.
package com.hyphenate.easeui.feature.chat.enums

/** Kind of chat a screen shows. */
enum class ChatUIKitType {
    SINGLE_CHAT,
    GROUP_CHAT,
}
