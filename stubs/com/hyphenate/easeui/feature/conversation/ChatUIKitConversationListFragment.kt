// Stand-in for the Chat UIKit's conversation list screen (com.hyphenate.easeui), which no registry serves: built in code, it lists the conversations the IM stand-in holds for the signed-in user and follows their changes.
package com.hyphenate.easeui.feature.conversation

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hyphenate.EMConversationListener
import com.hyphenate.chat.EMClient
import com.hyphenate.easeui.ChatUIKitClient
import com.hyphenate.easeui.feature.conversation.adapter.ChatUIKitConversationListAdapter
import com.hyphenate.easeui.feature.search.ChatUIKitSearchActivity
import com.hyphenate.easeui.feature.search.ChatUIKitSearchType
import com.hyphenate.easeui.interfaces.OnItemDataClickListener
import com.hyphenate.easeui.model.ChatUIKitConversation
import com.hyphenate.easeui.widget.ChatUIKitTitleBar

/**
 * Conversation list: optional title bar and search bar over the list; a tap on a row goes to the
 * item click listener with the row's [ChatUIKitConversation].
 */
open class ChatUIKitConversationListFragment : Fragment() {
    private var itemClickListener: OnItemDataClickListener? = null
    private var listAdapter: ChatUIKitConversationListAdapter? = null
    private val conversationListener = EMConversationListener {
        view?.post { listAdapter?.setData(loadConversations()) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val args = arguments ?: Bundle()
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

        if (args.getBoolean(KEY_USE_TITLE_BAR, true)) {
            val titleBar = ChatUIKitTitleBar(context).apply { title = "Conversations" }
            if (args.getBoolean(KEY_ENABLE_BACK, false)) {
                titleBar.showBackArrow { activity?.onBackPressedDispatcher?.onBackPressed() }
            }
            root.addView(titleBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        if (args.getBoolean(KEY_USE_SEARCH_BAR, true)) {
            val search = TextView(context).apply {
                text = "Search"
                setTextColor(0xFF999999.toInt())
                setPadding(pad, pad / 2, pad, pad / 2)
                setOnClickListener {
                    ChatUIKitSearchActivity.actionStart(context, ChatUIKitSearchType.CONVERSATION)
                }
            }
            root.addView(search, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        val adapter = ChatUIKitConversationListAdapter()
        adapter.setEmptyView(TextView(context).apply {
            text = "No conversations"
            gravity = Gravity.CENTER
            setPadding(pad, pad * 3, pad, pad * 3)
        })
        adapter.setOnItemClickListener(object : OnItemDataClickListener {
            override fun onItemClick(data: Any?, position: Int) {
                itemClickListener?.onItemClick(data, position)
            }
        })
        listAdapter = adapter
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        EMClient.getInstance().chatManager().addConversationListener(conversationListener)
        return root
    }

    override fun onResume() {
        super.onResume()
        listAdapter?.setData(loadConversations())
    }

    override fun onDestroyView() {
        EMClient.getInstance().chatManager().removeConversationListener(conversationListener)
        listAdapter = null
        super.onDestroyView()
    }

    private fun loadConversations(): List<ChatUIKitConversation> = ChatUIKitClient.getConversations()

    /** Sets up the list screen; [build] answers the custom fragment if one is given. */
    class Builder {
        private val args = Bundle()
        private var customFragment: ChatUIKitConversationListFragment? = null
        private var itemClickListener: OnItemDataClickListener? = null

        fun useTitleBar(use: Boolean) = apply { args.putBoolean(KEY_USE_TITLE_BAR, use) }

        fun enableTitleBarPressBack(enable: Boolean) = apply { args.putBoolean(KEY_ENABLE_BACK, enable) }

        fun useSearchBar(use: Boolean) = apply { args.putBoolean(KEY_USE_SEARCH_BAR, use) }

        fun setCustomFragment(fragment: ChatUIKitConversationListFragment?) = apply { customFragment = fragment }

        fun setItemClickListener(listener: OnItemDataClickListener?) = apply { itemClickListener = listener }

        fun build(): ChatUIKitConversationListFragment {
            val fragment = customFragment ?: ChatUIKitConversationListFragment()
            fragment.arguments = Bundle(args)
            fragment.itemClickListener = itemClickListener
            return fragment
        }
    }

    private companion object {
        const val KEY_USE_TITLE_BAR = "useTitleBar"
        const val KEY_ENABLE_BACK = "enableTitleBarPressBack"
        const val KEY_USE_SEARCH_BAR = "useSearchBar"
    }
}
