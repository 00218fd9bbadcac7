// Stand-in for the Chat UIKit's conversation row types (com.hyphenate.easeui), which no registry serves.
package com.hyphenate.easeui.feature.conversation.viewholders

/** Row types of the conversation list and their adapter view-type values. */
enum class ChatUIKitConvViewType(val value: Int) {
    VIEW_TYPE_CONVERSATION(0);

    companion object {
        /** The type with [value]; a value no type has maps to a plain conversation row. */
        fun fromValue(value: Int): ChatUIKitConvViewType =
            values().firstOrNull { it.value == value } ?: VIEW_TYPE_CONVERSATION
    }
}
