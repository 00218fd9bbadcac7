/*
 * Lists conversations using the UI kit's view holder factory, with the item config this adapter
 * was built with. getItemNotEmptyViewType asks the factory for each conversation's type as an int.
 * getViewHolder turns that int back into a ChatUIKitConvViewType and creates the holder with the
 * config. The two methods must use the same factory encoding.
 */
package com.galmero.weihai.message.im.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hyphenate.easeui.base.ChatUIKitBaseRecyclerViewAdapter
import com.hyphenate.easeui.feature.conversation.adapter.ChatUIKitConversationListAdapter
import com.hyphenate.easeui.feature.conversation.config.ChatUIKitConvItemConfig
import com.hyphenate.easeui.feature.conversation.viewholders.ChatUIKitConvViewType
import com.hyphenate.easeui.feature.conversation.viewholders.ChatUIKitConversationViewHolderFactory
import com.hyphenate.easeui.model.ChatUIKitConversation

/**
 * The config defaults to a new ChatUIKitConvItemConfig. The same instance goes to the superclass
 * and is kept here for creating holders.
 */
class WhConversionListAdapter(
    private var config: ChatUIKitConvItemConfig = ChatUIKitConvItemConfig()
):ChatUIKitConversationListAdapter(config) {
    override fun getViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChatUIKitBaseRecyclerViewAdapter.ViewHolder<ChatUIKitConversation> {
        // Uses this adapter's config, so custom item settings reach every holder. viewType must be
        // a value produced by getViewType, or fromValue cannot map it back.
        return ChatUIKitConversationViewHolderFactory.createViewHolder(LayoutInflater.from(parent.context),parent, ChatUIKitConvViewType.fromValue(viewType),config )
    }

    /**
     * Called only for non-empty rows; the type depends on the conversation at that position.
     */
    override fun getItemNotEmptyViewType(position: Int): Int {
        return ChatUIKitConversationViewHolderFactory.getViewType(getItem(position));
    }
}
