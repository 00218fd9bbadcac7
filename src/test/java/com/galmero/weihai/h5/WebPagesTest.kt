/*
 * Opens each web screen, web fragment and WebViewDialog, finds its WebView by walking the view
 * tree and inspects it through its Robolectric shadow: the last URL loaded, the mixed-content
 * mode, how its WebViewClient handles SSL errors, new windows and intent: links, and what the
 * DSBridge interface answers. Activities launched through their static start helpers are picked up
 * with started, which runs the launch first and only then opens the started activity.
 * openNewWindow imitates a page that opens a new window, so that the app's WebChromeClient and the
 * new WebView's client both decide where the URL goes.
 */
package com.galmero.weihai.h5

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.galmero.commonlib.Config
import com.galmero.commonlib.DSBridge.DWebView
import com.galmero.weihai.R
import com.galmero.weihai.chat.listener.OrderClose
import com.galmero.weihai.service.Screens
import com.galmero.weihai.widget.WebViewDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The web screens load their page under the title they are given, and the page's bridge calls reach the app and are answered. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    private val s = Screens()
    /**
     * A local file URI, so loading needs no network; every load check compares against this exact
     * string.
     */
    private val page = File("src/test/resources/standin/service/page.html").toURI().toString()

    @After
    fun close() = s.close()

    /**
     * Depth-first search that checks the root first and returns the first WebView found, or null
     * when the tree has none; callers use !!, so a missing WebView fails the test.
     */
    private fun web(root: View): WebView? = when (root) {
        is WebView -> root
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { web(root.getChildAt(it)) }
        else -> null
    }

    /**
     * lastLoadedUrl is the URL passed to the WebView's most recent loadUrl.
     */
    private fun loaded(root: View) = shadowOf(web(root)!!).lastLoadedUrl

    /**
     * start must run before openStarted, so that the intent it fires is there to be opened.
     */
    private fun <T : Activity> started(cls: Class<T>, start: () -> Unit): T {
        start()
        return s.openStarted(cls)
    }

    @Test
    fun eachWebScreenLoadsItsPage() {
        val common = started(CommonWebActivity::class.java) { CommonWebActivity.start(s.host, page, "帮助") }
        assertEquals(page, loaded(common.findViewById(R.id.ll_root)))
        assertTrue(s.shows("帮助", common.window.decorView))
        val saas = started(SaasWebActivity::class.java) { SaasWebActivity.start(s.host, page, "应用") }
        assertEquals(page, loaded(saas.findViewById(R.id.web_view)))
        val white = started(SaasWebWhiteActivity::class.java) { SaasWebWhiteActivity.start(s.host, page, "打卡") }
        assertEquals(page, loaded(white.findViewById(R.id.web_view)))
        assertTrue(s.shows("打卡", white.window.decorView))
        val privacy = s.open(PriacyWebActivity::class.java, Intent().putExtra("order", 1))
        s.run()
        // The privacy screen opened with order 1 loads Config.PRIVATE rather than the page used
        // elsewhere.
        assertEquals(Config.PRIVATE, loaded(privacy.findViewById(R.id.view_pager)))
        val tab = s.show(SassWebFragment.newInstance(page, "应用", "", ""))
        assertEquals(page, loaded(tab.requireView()))
        val agreement = s.show(PriacyFragment(page))
        assertEquals(page, loaded(agreement.requireView()))
    }

    @Test
    fun anAgreementPageIsShownAgainWhenItsScreenIsRecreated() {
        val c = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // commitNow attaches the fragment at once; after recreate the test expects exactly one
        // fragment, whose WebView has loaded the page again.
        c.get().supportFragmentManager.beginTransaction().add(android.R.id.content, PriacyFragment(page)).commitNow()
        c.recreate()
        s.run()
        assertEquals(page, loaded(c.get().supportFragmentManager.fragments.single().requireView()))
        c.pause().stop().destroy()
    }

    @Test
    fun webScreensLoadNoInsecureContent() {
        val saas = started(SaasWebActivity::class.java) { SaasWebActivity.start(s.host, page, "应用") }
        val white = started(SaasWebWhiteActivity::class.java) { SaasWebWhiteActivity.start(s.host, page, "打卡") }
        val tab = s.show(SassWebFragment.newInstance(page, "应用", "", ""))
        val agreement = s.show(PriacyFragment(page))
        val dialog = WebViewDialog(s.host, R.style.DialogFullScreen, page)
        // Five WebViews are checked: two activities, the tab fragment, the agreement fragment and
        // the full-screen dialog.
        for (root in listOf<View>(saas.findViewById(R.id.web_view), white.findViewById(R.id.web_view), tab.requireView(), agreement.requireView(), dialog.findViewById(R.id.web_view)))
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web(root)!!.settings.mixedContentMode)
    }

    @Test
    fun anSslErrorLeavesInsecureContentBlocked() {
        val saas = started(SaasWebActivity::class.java) { SaasWebActivity.start(s.host, page, "应用") }
        val white = started(SaasWebWhiteActivity::class.java) { SaasWebWhiteActivity.start(s.host, page, "打卡") }
        val privacy = s.open(PriacyWebActivity::class.java, Intent().putExtra("order", 1))
        val agreement = s.show(PriacyFragment(page))
        for (root in listOf<View>(saas.findViewById(R.id.web_view), white.findViewById(R.id.web_view), privacy.findViewById(R.id.view_pager), agreement.requireView())) {
            val web = web(root)!!
            // Called with a null handler and a null error; the test only checks that the client's
            // reaction leaves mixed content at MIXED_CONTENT_NEVER_ALLOW.
            shadowOf(web).webViewClient.onReceivedSslError(web, null, null)
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
        }
    }

    @Test
    fun aNewWindowOfAnotherSiteOpensOutsideTheApp() {
        val site = "https://saas.example/app"
        val white = started(SaasWebWhiteActivity::class.java) { SaasWebWhiteActivity.start(s.host, site, "打卡") }
        val saas = started(SaasWebActivity::class.java) { SaasWebActivity.start(s.host, site, "应用") }
        // For each screen, a window on the opened site's host (saas.example) must start that same
        // screen class, and one on another host must start ACTION_VIEW with the URL.
        for (screen in listOf(white, saas)) {
            val web = web(screen.findViewById(R.id.web_view))!!
            openNewWindow(web, "https://saas.example/next")
            // nextStartedActivity takes the oldest intent not read yet, so each check reads the
            // intent fired by the openNewWindow just before it.
            assertEquals(screen.javaClass.name, shadowOf(s.app).nextStartedActivity.component?.className)
            openNewWindow(web, "https://other.example/help")
            val opened = shadowOf(s.app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to "https://other.example/help", opened.action to opened.dataString)
        }
    }

    @Test
    fun anAnswerDialogOpensANewWindowOfAnotherSiteOutsideTheApp() {
        val web = WebViewDialog(s.host, R.style.DialogFullScreen, "https://saas.example/app").findViewById<WebView>(R.id.web_view)
        openNewWindow(web, "https://saas.example/next")
        // From the answer dialog, a window on its own site opens SaasWebWhiteActivity.
        assertEquals(SaasWebWhiteActivity::class.java.name, shadowOf(s.app).nextStartedActivity.component?.className)
        openNewWindow(web, "https://other.example/help")
        val opened = shadowOf(s.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://other.example/help", opened.action to opened.dataString)
    }

    @Test
    fun anIntentLinkNamingAScreenOfTheAppOpensNoSuchScreen() {
        val web = web(s.show(PriacyFragment(page)).requireView())!!
        // An intent: URI that names CommonWebActivity in this app's package as its component.
        val link = Uri.parse("intent:#Intent;component=${s.app.packageName}/${CommonWebActivity::class.java.name};end")
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = link
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        val opened = shadowOf(s.app).nextStartedActivity
        assertEquals(null, opened.component)
        // The started intent has no component and carries CATEGORY_BROWSABLE, so the app screen
        // named in the link is not its target.
        assertTrue(opened.hasCategory(Intent.CATEGORY_BROWSABLE))
    }

    private fun call(web: DWebView, method: String, args: String): String {
        // Fetches the JavaScript interface registered under the name _dsbridge and invokes its
        // call(method, args) by reflection, as script on the page would.
        val bridge = shadowOf(web).getJavascriptInterface("_dsbridge")
        // Setting isAccessible lets invoke run the method regardless of the visibility of the
        // interface's class.
        val call = bridge.javaClass.getMethod("call", String::class.java, String::class.java).apply { isAccessible = true }
        return call.invoke(bridge, method, args) as String
    }

    @Test
    fun bridgeCallsReachTheAppAndAnswer() {
        val saas = started(SaasWebActivity::class.java) { SaasWebActivity.start(s.host, page, "应用", arrayListOf("b1")) }
        val web = saas.findViewById<DWebView>(R.id.web_view)
        // Calls without a callback stub return their JSON answer directly, with code 0 and the
        // value in data.
        assertEquals("{\"code\":0,\"data\":1}", call(web, "isSuperAppSyn", "{}"))
        assertEquals("{\"code\":0,\"data\":\"1\"}", call(web, "hasWoCaiTab", "{}"))
        // With a _dscbstub the answer comes back as evaluated JavaScript rather than as the return
        // value, so lastEvaluatedJavascript is checked after the call.
        call(web, "getTokenFromSuperApp", "{\"_dscbstub\":\"cb1\"}")
        s.run()
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("standin-token"))
        call(web, "getAuthInfoFromSuperApp", "{\"_dscbstub\":\"cb2\"}")
        s.run()
        val auth = shadowOf(web).lastEvaluatedJavascript
        // The auth answer must hold b1, the value passed to start, and u1.
        assertTrue(auth.contains("b1") && auth.contains("u1"))

        var closed: Any? = null
        // Objects added under a namespace answer calls with that prefix: order.closeOrderAction
        // reaches JsApiOrder, whose OrderClose receives the data "paid", and bi.isSuperAppSyn
        // reaches JsApiBi.
        web.addJavascriptObject(JsApiOrder(object : OrderClose {
            override fun onOrderClose(msg: Any?) { closed = msg }
        }), "order")
        web.addJavascriptObject(JsApiBi(saas), "bi")
        call(web, "order.closeOrderAction", "{\"data\":\"paid\",\"_dscbstub\":\"cb3\"}")
        assertEquals("paid", closed)
        assertEquals("{\"code\":0,\"data\":1}", call(web, "bi.isSuperAppSyn", "{}"))
    }
}

/** The page in [web] opens [url] in a new window, as window.open or a link with target=_blank does. */
fun openNewWindow(web: WebView, url: String) {
    // WebViewTransport carries the new WebView back from onCreateWindow; the Message posted to the
    // main looper holds it in obj, as WebChromeClient.onCreateWindow expects.
    val transport = web.WebViewTransport()
    shadowOf(web).webChromeClient!!.onCreateWindow(web, false, true, Message.obtain(Handler(Looper.getMainLooper())).apply { obj = transport })
    // The new WebView's client then decides where the URL goes, as it would for that window's
    // first load.
    shadowOf(transport.webView).webViewClient.shouldOverrideUrlLoading(transport.webView, url)
}
