// Stand-in for the Chat UIKit's chat screen (com.hyphenate.easeui), which no registry serves: it shows the UIKit stand-in's chat fragment for the conversation.
package com.hyphenate.easeui.feature.chat.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.hyphenate.easeui.feature.chat.UIKitChatFragment
import com.hyphenate.easeui.feature.chat.enums.ChatUIKitType

/** Chat screen of one conversation: title bar with the peer's or group's name, and its messages. */
open class UIKitChatActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val conversationId = intent.getStringExtra(EXTRA_CONVERSATION_ID).orEmpty()
        val chatType = intent.getStringExtra(EXTRA_CHAT_TYPE)
            ?.let { name -> ChatUIKitType.values().firstOrNull { it.name == name } }
            ?: ChatUIKitType.SINGLE_CHAT
        if (savedInstanceState == null) {
            val fragment = UIKitChatFragment.Builder(conversationId, chatType)
                .setHeaderSubtitle(if (chatType == ChatUIKitType.GROUP_CHAT) "Group chat" else null)
                .enableHeaderPressBack(true)
                .build()
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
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
