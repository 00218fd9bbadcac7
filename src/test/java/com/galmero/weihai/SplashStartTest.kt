/*
 * Tests SplashActivity's first-start privacy prompt (InitAppPop) through StartScreens. Agreeing
 * through PriacyWebActivity stores agree_init and starts HomeActivity, and with a share link it
 * also starts CourseDetActivity after Home. Refusing finishes the activity and kills the process
 * without storing agree_init. The agreement page enables its agree button only after its
 * countdown, and a stored agree_init skips the prompt.
 */
package com.galmero.weihai

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Process
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.galmero.commonlib.utils.SpUtils
import com.galmero.weihai.service.CourseDetActivity
import com.galmero.weihai.h5.PriacyWebActivity
import com.galmero.weihai.login.InitAppPop
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess

/** First start: the privacy prompt, its two answers, the agreement page's countdown, and a later start that skips it. */
@RunWith(RobolectricTestRunner::class)
class SplashStartTest {
    /**
     * follow is false for intents to HomeActivity, so the tests find Home in started.
     */
    private val s = StartScreens().apply { follow = { it.component?.className != HomeActivity::class.java.name } }

    @After
    fun close() = s.close()

    /**
     * The prompt is the first InitAppPop among content's children that reports isShow(); null when
     * none shows.
     */
    private fun prompt(a: Activity) = a.findViewById<ViewGroup>(android.R.id.content).let { c ->
        (0 until c.childCount).map { c.getChildAt(it) }.filterIsInstance<InitAppPop>().firstOrNull { it.isShow() }
    }

    @Test
    fun agreeingThroughTheAgreementPageStoresItAndOpensHome() {
        val splash = s.open(SplashActivity::class.java)
        val pop = prompt(splash)!!
        s.click(R.id.tv_agree, pop)
        // The agreement page opened for a result; agreeing there hands RESULT_OK back.
        s.click(R.id.tv_agree, s.opened(PriacyWebActivity::class.java)!!.window.decorView)
        assertTrue(s.until { splash.isFinishing })
        assertTrue(SpUtils.getBoolean("agree_init"))
        // single() also asserts that exactly one activity was started.
        assertEquals(HomeActivity::class.java.name, s.started.single().component!!.className)
    }

    @Test
    fun aFirstStartFromAShareLinkOpensTheLinkedCourseOverHome() {
        // Here only the agreement page is followed, so Home and the course are just recorded in
        // started.
        s.follow = { it.component?.className == PriacyWebActivity::class.java.name }
        // pageValue carries the course's JSON, URI-encoded so that its braces and quotes stay one
        // query parameter.
        val link = Uri.parse("weihai://open?pageType=1&pageValue=" + Uri.encode("""{"id":"c1","shareCode":"s1"}"""))
        val splash = s.open(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, link))
        s.click(R.id.tv_agree, prompt(splash)!!)
        s.click(R.id.tv_agree, s.opened(PriacyWebActivity::class.java)!!.window.decorView)
        assertTrue(s.until { splash.isFinishing })
        // Home comes first, so the course opens over it.
        assertEquals(listOf(HomeActivity::class.java.name, CourseDetActivity::class.java.name), s.started.map { it.component!!.className })
    }

    @Test
    fun theAgreementPageLetsTheUserAgreeOnlyOnceItsCountdownHasRun() {
        val page = s.open(PriacyWebActivity::class.java, Intent().putExtra("order", 1).putExtra("from_login", true))
        val agree = page.findViewById<TextView>(R.id.tv_agree)
        assertTrue(agree.isShown && agree.width > 0 && agree.text.toString() == "我已阅读并同意")
        assertFalse(agree.isEnabled)
        // The page has loaded: the 10 s countdown runs on the button, which stays disabled until it ends.
        val web = page.findViewById<WebView>(R.id.agentweb_webview_id)
        // onPageFinished is called by hand with the last loaded url, which starts the countdown.
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        s.run(1_500)
        // At 1.5 s the label shows the remaining seconds in brackets, and the button stays
        // disabled.
        assertTrue(agree.text.startsWith("我已阅读并同意(") && !agree.isEnabled)
        s.run(10_000)
        // After 11.5 s in all, past the 10 s countdown, the plain label is back and the button is
        // enabled.
        assertTrue(agree.text.toString() == "我已阅读并同意" && agree.isEnabled)
    }

    @Test
    fun refusingExitsTheApp() {
        val splash = s.open(SplashActivity::class.java)
        s.click(R.id.tv_cancel, prompt(splash)!!)
        assertTrue(splash.isFinishing)
        // Refusing must also kill the process, checked through ShadowProcess.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        assertFalse(SpUtils.getBoolean("agree_init"))
    }

    @Test
    fun aLaterStartSkipsThePromptAndGoesHome() {
        SpUtils.putValue("agree_init", true)
        val splash = s.open(SplashActivity::class.java)
        assertNull(prompt(splash))
        assertTrue(s.until { splash.isFinishing })
        assertEquals(HomeActivity::class.java.name, s.started.single().component!!.className)
    }
}
