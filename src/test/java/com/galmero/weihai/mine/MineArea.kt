package com.galmero.weihai.mine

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

    /** Clicks the shown view whose text is [text] (a popup's button, a list row's label). */
    fun clickText(text: String) {
        fun find(v: View): View? {
            if (!v.isShown) return null
            if (v is TextView && v.text?.toString() == text) return v
            if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) find(v.getChildAt(i))?.let { return it }
            return null
        }
        assertTrue("no \"$text\" shown", s.until { s.front?.window?.decorView?.let(::find) != null })
        var v: View? = find(s.front!!.window.decorView)
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        s.run()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    companion object {
        const val USER = """{"userName":"张晓","userId":"2001","userInfoId":3001,"token":"standin-token",
            "mobile":"13800000000","tenantId":"1001","loginCorpId":"1001","companyName":"海岸科技有限公司",
            "headUrl":"","passFalg":true}"""
    }
}
