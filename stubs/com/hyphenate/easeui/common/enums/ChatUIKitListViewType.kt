// Stand-in for the Chat UIKit's list modes (com.hyphenate.easeui), which no registry serves.
package com.hyphenate.easeui.common.enums

/** How a contact list behaves; without one it is a plain list. */
enum class ChatUIKitListViewType {
    /** Each row has a check box and the list reports the selected user ids. */
    LIST_SELECT_CONTACT,
}
