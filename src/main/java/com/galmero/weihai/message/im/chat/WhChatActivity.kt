/*
 * Opens one IM conversation by placing the UIKit's chat fragment into the activity layout.
 * actionStart packs the conversation id and the chat type's enum name into the intent, and
 * onCreate reads them back before building the fragment.
 */
package com.galmero.weihai.message.im.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.hyphenate.easeui.base.ChatUIKitBaseActivity
import com.hyphenate.easeui.feature.chat.UIKitChatFragment
import com.hyphenate.easeui.feature.chat.enums.ChatUIKitType
import com.galmero.weihai.databinding.ActivityWhChatBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.translate

/**
 * 单聊/群聊页面：标题是对方（或群）的名字，下面是这段会话的消息和发送消息的输入框
 */
class WhChatActivity : ChatUIKitBaseActivity<ActivityWhChatBinding>() {

    companion object {
        private const val EXTRA_CONVERSATION_ID = "conversationId"
        private const val EXTRA_CHAT_TYPE = "chatType"

        @JvmStatic
        fun actionStart(context: Context, conversationId: String, chatType: ChatUIKitType) {
            val intent = Intent(context, WhChatActivity::class.java)
                .putExtra(EXTRA_CONVERSATION_ID, conversationId)
                .putExtra(EXTRA_CHAT_TYPE, chatType.name)
            // Android requires a new task when an activity is started from a context that is not
            // an Activity, such as the application or a service.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater): ActivityWhChatBinding =
        ActivityWhChatBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing conversation id becomes an empty string.
        val conversationId = intent.getStringExtra(EXTRA_CONVERSATION_ID).orEmpty()
        // The chat type travels as its enum name; a missing or unknown name falls back to a
        // one-to-one chat.
        val chatType = ChatUIKitType.values().firstOrNull { it.name == intent.getStringExtra(EXTRA_CHAT_TYPE) }
            ?: ChatUIKitType.SINGLE_CHAT
        DecorationManager.initBackground(this, binding.root)
        // The UIKit's chat: the title bar with the name the IM service holds for the peer or
        // group (else its id), the conversation's messages and the input that sends through the
        // IM chat manager. After recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            val fragment = UIKitChatFragment.Builder(conversationId, chatType)
                .setHeaderSubtitle(if (chatType == ChatUIKitType.GROUP_CHAT) "群聊".translate() else null)
                .enableHeaderPressBack(true)
                .build()
            // replace rather than add ensures the container holds just this one chat fragment.
            supportFragmentManager.beginTransaction().replace(binding.flFragment.id, fragment).commit()
        }
    }
}
