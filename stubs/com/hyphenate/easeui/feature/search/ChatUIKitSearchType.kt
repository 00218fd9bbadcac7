// Stand-in for the Chat UIKit's search types (com.hyphenate.easeui), which no registry serves.
package com.hyphenate.easeui.feature.search

/** What a search screen looks through. */
enum class ChatUIKitSearchType {
    CONVERSATION,
    SELECT_USER,
}
