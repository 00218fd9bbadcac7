// Stand-in for the IM demo module's contact list (com.hyphenate.chatdemo), part of the IM vendor's code that no registry serves: built in code, it lists the signed-in user's contacts that the UIKit stand-in keeps (the profiles the app handed it).
package com.hyphenate.chatdemo.ui.contact

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.hyphenate.easeui.ChatUIKitClient
import com.hyphenate.easeui.base.ChatUIKitBaseRecyclerViewAdapter
import com.hyphenate.easeui.common.extensions.toUser
import com.hyphenate.easeui.common.enums.ChatUIKitListViewType
import com.hyphenate.easeui.feature.search.ChatUIKitSearchActivity
import com.hyphenate.easeui.feature.search.ChatUIKitSearchType
import com.hyphenate.easeui.interfaces.OnContactSelectedListener
import com.hyphenate.easeui.interfaces.OnUserListItemClickListener
import com.hyphenate.easeui.model.ChatUIKitUser
import com.hyphenate.easeui.widget.ChatUIKitArrowItemView
import com.hyphenate.easeui.widget.ChatUIKitCustomAvatarView
import com.hyphenate.easeui.widget.ChatUIKitTitleBar

/**
 * Contact list: optional title bar, search bar, header row and letter side bar. In the
 * select mode every row has a check box and each change reports the whole selection.
 */
class ChatContactListFragment : Fragment() {
    private var userClickListener: OnUserListItemClickListener? = null
    private var selectedListener: OnContactSelectedListener? = null
    private val selected = linkedSetOf<String>()
    private var listAdapter: ContactAdapter? = null
    private var list: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val args = arguments ?: Bundle()
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val selectMode = args.getString(KEY_LIST_TYPE) == ChatUIKitListViewType.LIST_SELECT_CONTACT.name
        val searchType = args.getString(KEY_SEARCH_TYPE)
            ?.let { name -> ChatUIKitSearchType.values().firstOrNull { it.name == name } }
            ?: ChatUIKitSearchType.SELECT_USER
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val wrap = { LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }

        if (args.getBoolean(KEY_USE_TITLE_BAR, true)) {
            val titleBar = ChatUIKitTitleBar(context).apply { title = "Contacts" }
            if (args.getBoolean(KEY_ENABLE_BACK, false)) {
                titleBar.showBackArrow { activity?.onBackPressedDispatcher?.onBackPressed() }
            }
            root.addView(titleBar, wrap())
        }
        if (args.getBoolean(KEY_USE_SEARCH_BAR, true)) {
            root.addView(TextView(context).apply {
                text = "Search"
                setTextColor(0xFF999999.toInt())
                setPadding(pad, pad / 2, pad, pad / 2)
                setOnClickListener { ChatUIKitSearchActivity.actionStart(context, searchType) }
            }, wrap())
        }
        val contacts = loadContacts()
        if (args.getBoolean(KEY_HEADER_VISIBLE, true) && !selectMode) {
            // The service has no pending contact requests for this user.
            root.addView(ChatUIKitArrowItemView(context).apply { text = "New requests (0)" }, wrap())
        }

        val body = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        val adapter = ContactAdapter(selectMode)
        adapter.setEmptyView(TextView(context).apply {
            text = "No contacts"
            gravity = Gravity.CENTER
            setPadding(pad, pad * 3, pad, pad * 3)
        })
        adapter.setData(contacts)
        listAdapter = adapter
        val recycler = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        list = recycler
        body.addView(recycler, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        if (args.getBoolean(KEY_SIDE_BAR_VISIBLE, false)) {
            body.addView(sideBar(contacts), LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        root.addView(body, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return root
    }

    override fun onDestroyView() {
        listAdapter = null
        list = null
        super.onDestroyView()
    }

    private fun loadContacts(): List<ChatUIKitUser> = ChatUIKitClient.getContacts().map { it.toUser() }

    /** Letters A to Z and #; a tap scrolls to the first contact filed under that letter. */
    private fun sideBar(contacts: List<ChatUIKitUser>): View {
        val context = requireContext()
        val bar = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
        (('A'..'Z').map { it.toString() } + "#").forEach { letter ->
            bar.addView(TextView(context).apply {
                text = letter
                textSize = 10f
                gravity = Gravity.CENTER
                setPadding(12, 0, 12, 0)
                setOnClickListener {
                    val index = contacts.indexOfFirst { indexLetter(it) == letter }
                    if (index >= 0) (list?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index, 0)
                }
            })
        }
        return bar
    }

    private fun indexLetter(user: ChatUIKitUser): String {
        val first = displayName(user).firstOrNull()?.uppercaseChar() ?: '#'
        return if (first in 'A'..'Z') first.toString() else "#"
    }

    private fun displayName(user: ChatUIKitUser) = user.nickname?.takeIf { it.isNotBlank() } ?: user.userId

    private fun toggle(view: View, user: ChatUIKitUser, checked: Boolean) {
        if (checked) selected.add(user.userId) else selected.remove(user.userId)
        selectedListener?.onContactSelectedChanged(view, selected.toMutableList())
    }

    private inner class ContactAdapter(private val selectMode: Boolean) :
        ChatUIKitBaseRecyclerViewAdapter<ChatUIKitUser>() {
        override fun getViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ChatUIKitUser> =
            ContactHolder(parent, selectMode)
    }

    /** Row: check box (select mode), round avatar, name. */
    private inner class ContactHolder(parent: ViewGroup, private val selectMode: Boolean) :
        ChatUIKitBaseRecyclerViewAdapter.ViewHolder<ChatUIKitUser>(LinearLayout(parent.context)) {
        private val check = CheckBox(parent.context)
        private val avatar = ChatUIKitCustomAvatarView(parent.context)
        private val name = TextView(parent.context)

        init {
            val row = itemView as LinearLayout
            val density = row.resources.displayMetrics.density
            val pad = (16 * density).toInt()
            row.orientation = LinearLayout.HORIZONTAL
            row.gravity = Gravity.CENTER_VERTICAL
            row.setPadding(pad, pad / 2, pad, pad / 2)
            row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            if (selectMode) row.addView(check)
            val size = (40 * density).toInt()
            row.addView(avatar, LinearLayout.LayoutParams(size, size))
            name.textSize = 16f
            row.addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply {
                marginStart = pad * 3 / 4
            })
        }

        override fun setData(item: ChatUIKitUser?, position: Int) {
            if (item == null) return
            name.text = displayName(item)
            val placeholder = ColorDrawable(0xFFD8D8D8.toInt())
            if (item.avatar.isNullOrEmpty()) avatar.setImageDrawable(placeholder)
            else Glide.with(avatar).load(item.avatar).placeholder(placeholder).into(avatar)
            avatar.setOnClickListener { v -> userClickListener?.onAvatarClick(v, bindingAdapterPosition) }
            if (selectMode) {
                check.setOnCheckedChangeListener(null)
                check.isChecked = item.userId in selected
                check.setOnCheckedChangeListener { v, isChecked -> toggle(v, item, isChecked) }
                itemView.setOnClickListener { check.toggle() }
            } else {
                itemView.setOnClickListener { v -> userClickListener?.onUserListItemClick(v, bindingAdapterPosition, item) }
            }
        }
    }

    /** Sets up the contact list screen. */
    class Builder {
        private val args = Bundle()
        private var userClickListener: OnUserListItemClickListener? = null
        private var selectedListener: OnContactSelectedListener? = null

        fun setListViewType(type: ChatUIKitListViewType) = apply { args.putString(KEY_LIST_TYPE, type.name) }

        fun useTitleBar(use: Boolean) = apply { args.putBoolean(KEY_USE_TITLE_BAR, use) }

        fun enableTitleBarPressBack(enable: Boolean) = apply { args.putBoolean(KEY_ENABLE_BACK, enable) }

        fun useSearchBar(use: Boolean) = apply { args.putBoolean(KEY_USE_SEARCH_BAR, use) }

        fun setSearchType(type: ChatUIKitSearchType) = apply { args.putString(KEY_SEARCH_TYPE, type.name) }

        fun setSideBarVisible(visible: Boolean) = apply { args.putBoolean(KEY_SIDE_BAR_VISIBLE, visible) }

        fun setHeaderItemVisible(visible: Boolean) = apply { args.putBoolean(KEY_HEADER_VISIBLE, visible) }

        fun setOnUserListItemClickListener(listener: OnUserListItemClickListener?) = apply { userClickListener = listener }

        fun setOnContactSelectedListener(listener: OnContactSelectedListener?) = apply { selectedListener = listener }

        fun build(): ChatContactListFragment = ChatContactListFragment().also {
            it.arguments = Bundle(args)
            it.userClickListener = userClickListener
            it.selectedListener = selectedListener
        }
    }

    private companion object {
        const val KEY_LIST_TYPE = "listViewType"
        const val KEY_USE_TITLE_BAR = "useTitleBar"
        const val KEY_ENABLE_BACK = "enableTitleBarPressBack"
        const val KEY_USE_SEARCH_BAR = "useSearchBar"
        const val KEY_SEARCH_TYPE = "searchType"
        const val KEY_SIDE_BAR_VISIBLE = "sideBarVisible"
        const val KEY_HEADER_VISIBLE = "headerItemVisible"
    }
}
