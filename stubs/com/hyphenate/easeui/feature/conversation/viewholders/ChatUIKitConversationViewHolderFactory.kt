// Stand-in for the Chat UIKit's conversation row factory (com.hyphenate.easeui), which no registry serves: rows are built in code.
package com.hyphenate.easeui.feature.conversation.viewholders

import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.hyphenate.chat.EMClient
import com.hyphenate.easeui.ChatUIKitClient
import com.hyphenate.easeui.base.ChatUIKitBaseRecyclerViewAdapter
import com.hyphenate.easeui.feature.conversation.config.ChatUIKitConvItemConfig
import com.hyphenate.easeui.model.ChatUIKitConversation
import com.hyphenate.easeui.model.showName
import com.hyphenate.easeui.widget.ChatUIKitCustomAvatarView

/** Creates conversation rows and tells which row type an item needs. */
object ChatUIKitConversationViewHolderFactory {

    fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: ChatUIKitConvViewType,
        config: ChatUIKitConvItemConfig,
    ): ChatUIKitBaseRecyclerViewAdapter.ViewHolder<ChatUIKitConversation> = when (viewType) {
        // This stub ignores the inflater and the row config and builds every conversation row in
        // code, whereas the UIKit's factory inflates its row layouts and styles them from the
        // config.
        ChatUIKitConvViewType.VIEW_TYPE_CONVERSATION -> ConversationViewHolder(parent)
    }

    fun getViewType(item: ChatUIKitConversation?): Int = ChatUIKitConvViewType.VIEW_TYPE_CONVERSATION.value

    /** Row: round avatar, then the name over the last message. */
    private class ConversationViewHolder private constructor(
        row: LinearLayout,
        private val avatar: ChatUIKitCustomAvatarView,
        private val name: TextView,
        private val detail: TextView,
    ) : ChatUIKitBaseRecyclerViewAdapter.ViewHolder<ChatUIKitConversation>(row) {

        constructor(parent: ViewGroup) : this(
            LinearLayout(parent.context),
            ChatUIKitCustomAvatarView(parent.context),
            TextView(parent.context),
            TextView(parent.context),
        )

        init {
            val density = row.resources.displayMetrics.density
            val pad = (16 * density).toInt()
            row.orientation = LinearLayout.HORIZONTAL
            row.gravity = Gravity.CENTER_VERTICAL
            row.setPadding(pad, pad * 3 / 4, pad, pad * 3 / 4)
            row.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val size = (48 * density).toInt()
            row.addView(avatar, LinearLayout.LayoutParams(size, size))
            val texts = LinearLayout(row.context).apply { orientation = LinearLayout.VERTICAL }
            name.textSize = 16f
            name.setSingleLine()
            name.ellipsize = TextUtils.TruncateAt.END
            detail.textSize = 13f
            detail.setSingleLine()
            detail.ellipsize = TextUtils.TruncateAt.END
            detail.setTextColor(0xFF999999.toInt())
            texts.addView(name)
            texts.addView(detail)
            row.addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply {
                marginStart = pad * 3 / 4
            })
        }

        override fun setData(item: ChatUIKitConversation?, position: Int) {
            if (item == null) return
            val profile = ChatUIKitClient.getUserProvider()?.getUser(item.conversationId)
            name.text = item.showName()
            detail.text = EMClient.getInstance().chatManager().getConversation(item.conversationId)?.lastMessage?.text.orEmpty()
            val placeholder = ColorDrawable(0xFFD8D8D8.toInt())
            val url = profile?.avatar
            if (url.isNullOrEmpty()) {
                avatar.setImageDrawable(placeholder)
            } else {
                Glide.with(avatar).load(url).placeholder(placeholder).into(avatar)
            }
        }
    }
}
