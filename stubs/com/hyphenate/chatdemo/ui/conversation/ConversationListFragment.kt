// Stand-in for the IM demo module's conversation list (com.hyphenate.chatdemo), part of the IM vendor's code that no registry serves.
package com.hyphenate.chatdemo.ui.conversation

import com.hyphenate.easeui.feature.conversation.ChatUIKitConversationListFragment

/** The demo's conversation list: the UIKit list as it is. */
class ConversationListFragment : ChatUIKitConversationListFragment()
