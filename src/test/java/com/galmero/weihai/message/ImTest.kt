package com.galmero.weihai.message

import android.view.View
import com.galmero.weihai.R
import com.galmero.weihai.event.ImContactsStateEvent
import com.galmero.weihai.message.im.ContactListActivity
import com.galmero.weihai.message.im.chat.WhChatActivity
import com.galmero.weihai.message.im.group.WhCreateGroupActivity
import com.galmero.weihai.service.Screens
import com.hyphenate.easeui.ChatUIKitClient
import com.hyphenate.easeui.feature.chat.enums.ChatUIKitType
import com.hyphenate.easeui.model.ChatUIKitProfile
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The IM screens on the IM stand-in, which holds no conversations or contacts for this user. */
@RunWith(RobolectricTestRunner::class)
class ImTest {
    private val s = Screens()

    @After
    fun close() {
        EventBus.getDefault().removeAllStickyEvents()
        s.close()
    }

    @Test
    fun conversationsFollowTheContactStateAndOpenContactsGroupAndChat() {
        val f = s.show(WhConversationListFragment())
        assertTrue(s.shows("No conversations"))
        EventBus.getDefault().postSticky(ImContactsStateEvent(false))
        s.run()
        assertEquals(View.GONE, f.requireView().findViewById<View>(R.id.leftRl).visibility)
        EventBus.getDefault().postSticky(ImContactsStateEvent(true))
        s.run()
        s.click(R.id.leftRl)
        s.openStarted(ContactListActivity::class.java)
        assertTrue(s.shows("No contacts"))
        s.open(WhCreateGroupActivity::class.java)
        assertTrue(s.shows("No contacts"))

        ChatUIKitClient.updateUsersInfo(mutableListOf(ChatUIKitProfile("u2", "张三")))
        WhChatActivity.actionStart(s.app, "u2", ChatUIKitType.SINGLE_CHAT)
        s.openStarted(WhChatActivity::class.java)
        assertTrue(s.shows("张三") && s.shows("暂无消息"))
    }
}
