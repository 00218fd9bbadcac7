/*
 * Feeds JPush CustomMessage and NotificationMessage objects straight into JiPushMsgService, then
 * checks the EventBus events it posts and the activities it starts. listen registers before each
 * test for three event types, which posted records in the order they arrive. Login state is
 * switched by storing a token through SpUtils, and routing is steered by the code or sysCode in
 * each message's extra JSON.
 */
package com.galmero.weihai.jipush

import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import com.galmero.commonlib.bean.LogoutEvent
import com.galmero.commonlib.bean.TokenExpiredEvent
import com.galmero.commonlib.utils.SpUtils
import com.galmero.weihai.StartScreens
import com.galmero.weihai.event.DecorationNotifyEvent
import com.galmero.weihai.login.LoginActivity
import com.galmero.weihai.message.NotifyListActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The push service routes custom messages by code and opened notifications by login state. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private val s = StartScreens()
    private val service = JiPushMsgService()
    /**
     * Keeps arrival order, so tests can check which event came first.
     */
    private val posted = mutableListOf<Any>()

    @Subscribe
    fun onDecoration(e: DecorationNotifyEvent) { posted += e }

    @Subscribe
    fun onLogout(e: LogoutEvent) { posted += e }

    @Subscribe
    fun onExpired(e: TokenExpiredEvent) { posted += e }

    @Before
    fun listen() = EventBus.getDefault().register(this)

    @After
    fun close() {
        EventBus.getDefault().unregister(this)
        s.close()
    }

    private fun message(code: String) =
        service.onMessage(s.app, CustomMessage().apply { message = "m"; extra = """{"code":"$code"}""" })

    @Test
    fun aMessageIsRoutedByItsCodeOnlyWhileLoggedIn() {
        message("20000")
        // Without a stored token, even a known code posts nothing.
        assertTrue(posted.isEmpty())
        SpUtils.putToken("standin-token-0001")
        message("20001")
        message("10000")
        // With a token, code 20001 posts a DecorationNotifyEvent carrying that code, and 10000
        // posts the two logout events that follow it.
        assertEquals(DecorationNotifyEvent("20001"), posted[0])
        // A forced logout: LogoutEvent first, then the expired token.
        assertEquals(listOf(LogoutEvent::class, TokenExpiredEvent::class), posted.drop(1).map { it::class })
    }

    @Test
    fun aMessageWithoutExtrasIsIgnored() {
        SpUtils.putToken("standin-token-0001")
        // An empty extra string must post nothing even while logged in.
        service.onMessage(s.app, CustomMessage().apply { message = "m"; extra = "" })
        assertTrue(posted.isEmpty())
    }

    @Test
    fun anOpenedNotificationGoesToLoginOrToItsList() {
        // sysCode 3 must reach NotifyListActivity as its portalSystemCode extra.
        val notice = NotificationMessage().apply { notificationExtras = """{"sysCode":"3"}""" }
        service.onNotifyMessageOpened(s.app, notice)
        // With no token, opening the notification starts LoginActivity instead of the list.
        assertEquals(LoginActivity::class.java.name, shadowOf(s.app).nextStartedActivity.component!!.className)
        SpUtils.putToken("standin-token-0001")
        service.onNotifyMessageOpened(s.app, notice)
        val list = shadowOf(s.app).nextStartedActivity
        assertEquals(NotifyListActivity::class.java.name, list.component!!.className)
        assertEquals("3", list.getStringExtra("portalSystemCode"))
    }
}
