// Stand-in for the Chat UIKit's conversation list adapter (com.hyphenate.easeui), which no registry serves.
package com.hyphenate.easeui.feature.conversation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hyphenate.easeui.base.ChatUIKitBaseRecyclerViewAdapter
import com.hyphenate.easeui.feature.conversation.config.ChatUIKitConvItemConfig
import com.hyphenate.easeui.feature.conversation.viewholders.ChatUIKitConvViewType
import com.hyphenate.easeui.feature.conversation.viewholders.ChatUIKitConversationViewHolderFactory
import com.hyphenate.easeui.model.ChatUIKitConversation

/** Binds conversations to rows made by the view-holder factory. */
open class ChatUIKitConversationListAdapter(
    private val itemConfig: ChatUIKitConvItemConfig = ChatUIKitConvItemConfig(),
) : ChatUIKitBaseRecyclerViewAdapter<ChatUIKitConversation>() {

    override fun getViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ChatUIKitBaseRecyclerViewAdapter.ViewHolder<ChatUIKitConversation> =
        ChatUIKitConversationViewHolderFactory.createViewHolder(
            LayoutInflater.from(parent.context), parent, ChatUIKitConvViewType.fromValue(viewType), itemConfig
        )

    override fun getItemNotEmptyViewType(position: Int): Int =
        ChatUIKitConversationViewHolderFactory.getViewType(getItem(position))
}
