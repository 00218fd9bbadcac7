// Stand-in for the Chat UIKit's chat screen (com.hyphenate.easeui), which no registry serves: a screen built in code that shows the conversation with no messages, as the service has none for this user.
package com.hyphenate.easeui.feature.chat.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.hyphenate.easeui.ChatUIKitClient
import com.hyphenate.easeui.feature.chat.enums.ChatUIKitType
import com.hyphenate.easeui.widget.ChatUIKitTitleBar

/** Chat screen of one conversation: title bar with the peer's or group's name, and its messages. */
open class UIKitChatActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val conversationId = intent.getStringExtra(EXTRA_CONVERSATION_ID).orEmpty()
        val chatType = intent.getStringExtra(EXTRA_CHAT_TYPE)
            ?.let { name -> ChatUIKitType.values().firstOrNull { it.name == name } }
            ?: ChatUIKitType.SINGLE_CHAT
        val title = ChatUIKitClient.getUserProvider()?.getUser(conversationId)?.name
            ?.takeIf { it.isNotBlank() } ?: conversationId

        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val titleBar = ChatUIKitTitleBar(this).apply {
            this.title = title
            subtitle = if (chatType == ChatUIKitType.GROUP_CHAT) "Group chat" else null
            showBackArrow { finish() }
        }
        root.addView(titleBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val empty = TextView(this).apply {
            text = "No messages yet"
            gravity = Gravity.CENTER
        }
        root.addView(empty, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
    }

    companion object {
        private const val EXTRA_CONVERSATION_ID = "conversationId"
        private const val EXTRA_CHAT_TYPE = "chatType"

        /** Opens the chat with [conversationId] (a user id or a group id, as [chatType] says). */
        @JvmStatic
        fun actionStart(context: Context, conversationId: String, chatType: ChatUIKitType) {
            val intent = Intent(context, UIKitChatActivity::class.java)
                .putExtra(EXTRA_CONVERSATION_ID, conversationId)
                .putExtra(EXTRA_CHAT_TYPE, chatType.name)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
