package com.galmero.weihai

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.galmero.commonlib.base.CommonApp
import com.galmero.commonlib.bean.LogoutEvent
import com.galmero.commonlib.utils.SpUtils
import com.galmero.weihai.bi.NewBiFragment
import com.galmero.weihai.chat.AiChatListFragment
import com.galmero.weihai.login.LoginActivity
import com.galmero.weihai.login.PwdLoginActivity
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

/** Home: the bottom tabs (the fixed ones or the server's) switch fragments; signing in from the banner hides it; an expired token or a pushed logout signs out. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    /**
     * Each test gets its own StartScreens, closed in close() after the test.
     */
    private val s = StartScreens()

    @After
    fun close() = s.close()

    /** Where the user sees [v] on the screen; null when it is hidden, 0 in size or outside the window. */
    private fun onScreen(v: View): Rect? = Rect().takeIf { v.isShown && v.getGlobalVisibleRect(it) && !it.isEmpty }

    @Test
    fun eachBottomTabShowsItsFragmentAndHidesTheOthers() {
        s.serve("app")
        val home = s.open(HomeActivity::class.java)
        // The tabs are clicked in this order, and all are distinct, so each click moves away from
        // the previous tab; ll_work comes last.
        val tabs = listOf(
            R.id.ll_message to Message2Fragment::class.java, R.id.ll_bi to NewBiFragment::class.java,
            R.id.ll_chat to AiChatListFragment::class.java, R.id.ll_mine to Mine2Fragment::class.java,
            R.id.ll_work to WorkParentFragment::class.java
        )
        for ((tab, fragment) in tabs) {
            // The tab lies on the bar at the bottom of the screen, its page fills the space above.
            assertEquals(home.window.decorView.height, onScreen(home.findViewById(tab))!!.bottom)
            s.click(tab)
            // Only the tabs (Glide and ImmersionBar add headless fragments of their own).
            val shown = home.supportFragmentManager.fragments.filter { it.id == R.id.fragment_container && !it.isHidden }
            assertEquals(listOf(fragment), shown.map { it.javaClass })
            // The activity's own current fragment must be the one visible fragment.
            assertEquals(shown[0], home.getCurrentFragment())
            val bar = onScreen(home.findViewById(R.id.bottom_layout))!!
            assertTrue(bar.top - onScreen(home.findViewById(R.id.fragment_container))!!.bottom in 0..1) // the bar's 1 px line between
        }
    }

    @Test
    fun tabsFromTheServerAreBuiltIntoTheBarAndATappedOneShowsItsPage() {
        s.serve("servertabs")
        val home = s.open(HomeActivity::class.java)
        val bar = home.findViewById<ViewGroup>(R.id.bottom_layout)
        // The bar is filled from the servertabs response, so the test waits for three children and
        // then lets the app run on before measuring.
        assertTrue(s.until { bar.childCount == 3 })
        s.run()
        // Child 2 is the third tab, which the servertabs data makes the mine tab.
        val mine = bar.getChildAt(2)
        assertEquals(home.window.decorView.height, onScreen(mine)!!.bottom)
        // Its label tv must have a nonzero height, so the built tab is not an empty shell.
        assertTrue(onScreen(mine.findViewById(R.id.tv))!!.height() > 0)
        mine.performClick()
        s.run()
        assertEquals(Mine2Fragment::class.java, home.getCurrentFragment()!!.javaClass)
    }

    @Test
    fun signingInFromTheBannerHidesIt() {
        s.serve("app")
        val home = s.open(HomeActivity::class.java)
        assertTrue(onScreen(home.findViewById(R.id.noLoginTipsTv)) != null)
        // The !! fails the test if tv_login is hidden, zero sized or outside the window.
        onScreen(home.findViewById(R.id.tv_login))!!
        s.click(R.id.tv_login)
        s.type(R.id.et_input, "13800000000")
        // The agreement tick is set before tv_next, after which the password screen must open.
        s.click(R.id.iv_agree)
        s.click(R.id.tv_next)
        assertTrue(s.until { s.front is PwdLoginActivity })
        s.type(R.id.et_pwd, "secret-1")
        s.click(R.id.tv_login)
        // === checks that the same HomeActivity instance comes back to the front, not a new one.
        assertTrue(s.until { s.front === home })
        assertEquals(View.GONE, home.findViewById<View>(R.id.rl_noLogin).visibility)
    }

    @Test
    fun anExpiredTokenLogsOutAndTheBannerLeadsToLogin() {
        // The test starts signed out in memory but with a stored token, serves the expired data,
        // and waits for the token to be cleared.
        CommonApp.mLogin.set(false)
        SpUtils.putToken("standin-token-0001")
        s.serve("expired")
        val home = s.open(HomeActivity::class.java)
        assertTrue(s.until { SpUtils.getToken().isEmpty() })
        onScreen(home.findViewById(R.id.tv_login))!!
        s.click(R.id.tv_login)
        assertTrue(s.until { s.front is LoginActivity })
    }

    @Test
    fun aLogoutPushedFromElsewhereSignsOutAndSaysWhy() {
        SpUtils.putToken("standin-token-0001")
        s.serve("app")
        val home = s.open(HomeActivity::class.java)
        // The logout is posted straight on the default EventBus, as if pushed from elsewhere; one
        // run() lets it be handled.
        EventBus.getDefault().post(LogoutEvent())
        s.run()
        assertEquals("", SpUtils.getToken())
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.rl_noLogin).visibility)
        val content = home.findViewById<ViewGroup>(android.R.id.content)
        // The reason is shown by a LogoutPop, a child of the content view, that reports isShow().
        assertTrue((0 until content.childCount).any { (content.getChildAt(it) as? LogoutPop)?.isShow() == true })
    }
}
