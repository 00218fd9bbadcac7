package com.galmero.weihai.message.im.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.hyphenate.easeui.ChatUIKitClient
import com.hyphenate.easeui.base.ChatUIKitBaseActivity
import com.hyphenate.easeui.feature.chat.enums.ChatUIKitType
import com.hyphenate.easeui.widget.ChatUIKitTitleBar
import com.galmero.weihai.databinding.ActivityWhChatBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.translate

/**
 * 单聊/群聊页面：标题是对方（或群）的名字，下面是这段会话的消息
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
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater): ActivityWhChatBinding =
        ActivityWhChatBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val conversationId = intent.getStringExtra(EXTRA_CONVERSATION_ID).orEmpty()
        val chatType = ChatUIKitType.values().firstOrNull { it.name == intent.getStringExtra(EXTRA_CHAT_TYPE) }
            ?: ChatUIKitType.SINGLE_CHAT
        DecorationManager.initBackground(this, binding.root)

        val content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val titleBar = ChatUIKitTitleBar(this).apply {
            // The name the IM service holds for the peer or group, else its id.
            title = ChatUIKitClient.getUserProvider()?.getUser(conversationId)?.name
                ?.takeIf { it.isNotBlank() } ?: conversationId
            subtitle = if (chatType == ChatUIKitType.GROUP_CHAT) "群聊".translate() else null
            setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            setNavigationOnClickListener { finish() }
        }
        content.addView(titleBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val empty = TextView(this).apply {
            text = "暂无消息".translate()
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#999999"))
        }
        content.addView(empty, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        binding.flFragment.addView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
