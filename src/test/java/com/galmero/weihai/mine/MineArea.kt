package com.galmero.weihai.mine

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galmero.commonlib.utils.SpUtils
import com.galmero.weihai.StartScreens
import com.galmero.weihai.shownTexts
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import standin.LoggedRequest
import standin.StandInServer
import java.io.File

/**
 * The mine-area screens for a signed-in user of one company, against the back-end stand-in serving
 * a copy of src/test/resources/standin/mine/[data], which [put] may change for one test.
 */
class MineArea(data: String) {
    val s = StartScreens()
    val server = StandInServer()
    private val dir: File = kotlin.io.path.createTempDirectory("mine-$data").toFile()

    init {
        File("src/test/resources/standin/mine/$data").copyRecursively(dir)
        System.setProperty("app.api.host", server.start(dir.toPath(), 0, File("target/mine-$data.log").toPath()))
        SpUtils.putToken("standin-token")
        SpUtils.putUserInfo(USER)
    }

    /** Answers the back-end [path] (e.g. "ops-open/web/portal/order/detail") with [json]. */
    fun put(path: String, json: String) =
        File(dir, "pro/api/$path.json").apply { parentFile.mkdirs() }.writeText(json)

    fun close() {
        s.close()
        server.stop()
        dir.deleteRecursively()
    }

    fun sent(path: String): List<LoggedRequest> = server.requests().filter { it.path().endsWith(path) }

    fun awaitSent(path: String): LoggedRequest {
        assertTrue("no request to $path", s.until { sent(path).isNotEmpty() })
        return sent(path).last()
    }

    /** Texts the shown text views of the front screen hold. */
    fun texts(root: View? = s.front?.window?.decorView): List<String> = root?.let(::shownTexts).orEmpty()

    fun assertShows(text: String) =
        assertTrue("\"$text\" not in ${texts()}", s.until { texts().any { it.contains(text) } })

    /** The shown views whose text is [text] (a popup's button, a list row's label), topmost first. */
    private fun shown(text: String): List<View> {
        fun find(v: View, out: MutableList<View>) {
            if (!v.isShown) return
            if (v is TextView && v.text?.toString() == text) out += v
            if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) find(v.getChildAt(i), out)
        }
        fun all() = mutableListOf<View>().also { out -> s.front?.window?.decorView?.let { find(it, out) } }
        assertTrue("no \"$text\" shown", s.until { all().isNotEmpty() })
        return all()
    }

    /** Clicks the shown view whose text is [text] (a popup's button, a list row's label). */
    fun clickText(text: String) {
        var v: View? = shown(text).first()
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        s.run()
    }

    /**
     * Scrolls [v] into view and touches its middle as a finger does: a view of no size, or off the
     * window outside any scrolling container, gets nothing.
     */
    fun tap(v: View) {
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        s.run()
        val at = IntArray(2).also(v::getLocationInWindow)
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            v.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0))
        s.run()
    }

    /** Taps the view with [text] that is in sight (a list row of the page shown), else the topmost. */
    fun tap(text: String) = shown(text).let { all -> tap(all.firstOrNull { it.getGlobalVisibleRect(Rect()) } ?: all.first()) }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    companion object {
        const val USER = """{"userName":"张晓","userId":"2001","userInfoId":3001,"token":"standin-token",
            "mobile":"13800000000","tenantId":"1001","loginCorpId":"1001","companyName":"海岸科技有限公司",
            "headUrl":"","passFalg":true}"""
    }
}
