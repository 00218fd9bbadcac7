// Stand-in for the Chat UIKit's conversation row settings (com.hyphenate.easeui), which no registry serves.
package com.hyphenate.easeui.feature.conversation.config

/** Display settings of conversation rows; the app sets none, so rows use their built-in look. */
class ChatUIKitConvItemConfig
