package com.galmero.weihai.message

import android.view.View
import android.widget.EditText
import com.galmero.weihai.HomeActivity
import com.galmero.weihai.R
import com.galmero.weihai.event.ImContactsStateEvent
import com.galmero.weihai.message.im.ContactListActivity
import com.galmero.weihai.message.im.chat.WhChatActivity
import com.galmero.weihai.message.im.group.WhCreateGroupActivity
import com.galmero.weihai.service.Screens
import com.hyphenate.easeui.ChatUIKitClient
import com.hyphenate.easeui.feature.chat.enums.ChatUIKitType
import com.hyphenate.easeui.model.ChatUIKitProfile
import com.hyphenate.easeui.model.ChatUIKitUser
import manager.IMDataManager
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The IM screens on the IM stand-in, which keeps what the app hands it for the signed-in user:
 * the back end's contact list (src/test/resources/standin/message), groups and messages.
 */
@RunWith(RobolectricTestRunner::class)
class ImTest {
    private val s = Screens(data = "message")

    @After
    fun close() {
        EventBus.getDefault().removeAllStickyEvents()
        // The empty lambdas ignore the logout's success and error results.
        ChatUIKitClient.logout(true, {}, { _, _ -> })
        s.close()
    }

    @Test
    fun conversationsFollowTheContactStateAndOpenContactsGroupAndChat() {
        val f = s.show(WhConversationListFragment())
        EventBus.getDefault().postSticky(ImContactsStateEvent(false))
        s.run()
        // false hides the contacts entry leftRl; true shows it again over an empty conversation
        // list.
        assertEquals(View.GONE, f.requireView().findViewById<View>(R.id.leftRl).visibility)
        EventBus.getDefault().postSticky(ImContactsStateEvent(true))
        s.run()
        assertTrue(s.shows("No conversations"))
        s.click(R.id.leftRl)
        s.openStarted(ContactListActivity::class.java)
        assertTrue(s.shows("No contacts"))
        s.open(WhCreateGroupActivity::class.java)
        assertTrue(s.shows("No contacts"))

        // The profile is stored before the chat opens, so its title shows 张三 rather than the id
        // u2.
        ChatUIKitClient.updateUsersInfo(mutableListOf(ChatUIKitProfile("u2", "张三")))
        WhChatActivity.actionStart(s.app, "u2", ChatUIKitType.SINGLE_CHAT)
        s.openStarted(WhChatActivity::class.java)
        assertTrue(s.shows("张三") && s.shows("No messages yet"))
    }

    @Test
    fun theBackEndsContactsMakeAGroupWhoseChatSendsAMessage() {
        val home = s.open(HomeActivity::class.java)
        // Both the contacts entry being shown and the UI kit login must hold before the click.
        assertTrue(s.until { home.findViewById<View>(R.id.leftRl).isShown && ChatUIKitClient.isLoggedIn() })
        s.click(R.id.leftRl)
        s.openStarted(ContactListActivity::class.java)
        assertTrue(s.shows("张三") && s.shows("李四"))
        // The back end's 测试用户 is expected not to be listed.
        assertFalse(s.shows("测试用户"))
        s.front!!.finish()

        s.click(R.id.right2Rl)
        s.openStarted(WhCreateGroupActivity::class.java)
        s.clickText("张三")
        s.clickText("李四")
        // Clicking group_member_count creates the group from the two selected contacts.
        s.click(R.id.group_member_count)
        // Home must come back to the front with a conversation named after the joined member
        // names.
        assertTrue(s.until { s.front == home && s.shows("张三,李四") })
        s.clickText("张三,李四")
        val chat = s.openStarted(WhChatActivity::class.java)
        assertTrue(s.shows("created the group 张三,李四"))
        // The input is the one focusable EditText in the chat window.
        chat.window.decorView.getFocusables(View.FOCUS_FORWARD).filterIsInstance<EditText>().single().setText("你好")
        s.clickText("Send")
        assertTrue(s.shows("你好"))
        chat.finish()
        // After the chat closes, home's conversation list shows the last message.
        assertTrue(s.shows("你好"))
    }

    @Test
    fun anUnreadableContactListStillAnswersWithNoContacts() {
        // An HTML 502 page stands where the contact list JSON would be; the callback must still
        // run, with an empty list.
        s.put("ops-open/im/contact/list", "<html>502 Bad Gateway</html>")
        var contacts: List<ChatUIKitUser>? = null
        IMDataManager.getContactList { contacts = it }
        assertTrue(s.until { contacts != null })
        assertTrue(contacts!!.isEmpty())
    }
}
