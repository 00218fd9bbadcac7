package com.galmero.weihai

import android.view.View
import android.view.ViewGroup
import com.galmero.commonlib.base.CommonApp
import com.galmero.commonlib.bean.LogoutEvent
import com.galmero.commonlib.utils.SpUtils
import com.galmero.weihai.bi.NewBiFragment
import com.galmero.weihai.chat.AiChatListFragment
import com.galmero.weihai.login.LoginActivity
import com.galmero.weihai.message.Message2Fragment
import com.galmero.weihai.mine.LogoutPop
import com.galmero.weihai.mine.Mine2Fragment
import com.galmero.weihai.work.WorkParentFragment
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home: the bottom tabs switch fragments; an expired token or a pushed logout signs out. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    private val s = StartScreens()

    @After
    fun close() = s.close()

    @Test
    fun eachBottomTabShowsItsFragmentAndHidesTheOthers() {
        s.serve("app")
        val home = s.open(HomeActivity::class.java)
        val tabs = listOf(
            R.id.ll_message to Message2Fragment::class.java, R.id.ll_bi to NewBiFragment::class.java,
            R.id.ll_chat to AiChatListFragment::class.java, R.id.ll_mine to Mine2Fragment::class.java,
            R.id.ll_work to WorkParentFragment::class.java
        )
        for ((tab, fragment) in tabs) {
            s.click(tab)
            // Only the tabs (Glide and ImmersionBar add headless fragments of their own).
            val shown = home.supportFragmentManager.fragments.filter { it.id == R.id.fragment_container && !it.isHidden }
            assertEquals(listOf(fragment), shown.map { it.javaClass })
            assertEquals(shown[0], home.getCurrentFragment())
        }
    }

    @Test
    fun anExpiredTokenLogsOutAndTheBannerLeadsToLogin() {
        CommonApp.mLogin.set(false)
        SpUtils.putToken("standin-token-0001")
        s.serve("expired")
        val home = s.open(HomeActivity::class.java)
        assertTrue(s.until { SpUtils.getToken().isEmpty() })
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.rl_noLogin).visibility)
        s.click(R.id.tv_login)
        assertTrue(s.until { s.front is LoginActivity })
    }

    @Test
    fun aLogoutPushedFromElsewhereSignsOutAndSaysWhy() {
        SpUtils.putToken("standin-token-0001")
        s.serve("app")
        val home = s.open(HomeActivity::class.java)
        EventBus.getDefault().post(LogoutEvent())
        s.run()
        assertEquals("", SpUtils.getToken())
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.rl_noLogin).visibility)
        val content = home.findViewById<ViewGroup>(android.R.id.content)
        assertTrue((0 until content.childCount).any { (content.getChildAt(it) as? LogoutPop)?.isShow() == true })
    }
}
