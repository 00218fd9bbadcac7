package com.galmero.weihai.service

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.galmero.commonlib.utils.SpUtils
import com.galmero.weihai.fingerTap
import com.galmero.weihai.shownTexts
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandInServer
import java.io.File
import java.time.Duration

/**
 * Runs the service, web and message screens against the back-end stand-in serving
 * src/test/resources/standin/[data]: opens a screen, lets the main looper and the requests run,
 * and records the screens the app starts ([started]) so a test can open them as the app asked.
 */
class Screens(loggedIn: Boolean = true, private val data: String = "service") {
    val app = RuntimeEnvironment.getApplication()
    val server = StandInServer()
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    init {
        listOf("user_token", "user_info", "SHARE_INFO", "trackKey").forEach { SpUtils.removeKey(it) }
        if (loggedIn) {
            SpUtils.putToken("standin-token")
            SpUtils.putUserInfo("""{"userId":"u1","userName":"13800000000","mobile":"13800000000","token":"standin-token"}""")
        }
        val base = server.start(File("src/test/resources/standin/$data").toPath(), 0, File("target/$data-requests.log").toPath())
        System.setProperty("app.api.host", base)
    }

    val front: Activity? get() = controllers.map { it.get() }.lastOrNull { !it.isFinishing && !it.isDestroyed }

    fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent()): T {
        val c = Robolectric.buildActivity(cls, intent.setClass(app, cls))
        controllers += c
        c.setup()
        run()
        return c.get()
    }

    /** The screens the app asked to start, oldest first. */
    val started = mutableListOf<Intent>()

    fun startedOf(cls: Class<out Activity>): Intent? {
        generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed().forEach { started += it }
        return started.lastOrNull { it.component?.className == cls.name }
    }

    /** Opens the screen the app started last of that class, with the intent it started it with. */
    fun <T : Activity> openStarted(cls: Class<T>): T =
        open(cls, startedOf(cls) ?: error("${cls.simpleName} was not started"))

    private fun empty(): AppCompatActivity {
        val c = Robolectric.buildActivity(AppCompatActivity::class.java)
        c.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        controllers += c
        return c.setup().get()
    }

    /** An empty screen: the activity context the app's start helpers get from the screen that calls them. */
    val host: Activity by lazy { empty() }

    /** Shows the fragment alone in an empty activity. */
    fun <F : Fragment> show(fragment: F): F {
        empty().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        run()
        return fragment
    }

    fun run(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
    }

    fun until(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) run(100)
        return done()
    }

    /** The requests the app made to paths ending with [path]. */
    fun asked(path: String) = server.requests().filter { it.path().endsWith(path) }

    fun waitFor(path: String) = until { asked(path).isNotEmpty() }

    /** Whether a shown text view of the activity (or root) holds [text]. */
    fun shows(text: String, root: View? = front?.window?.decorView): Boolean {
        return root != null && shownTexts(root).any { it.contains(text) }
    }

    fun click(id: Int, root: View? = front?.window?.decorView) {
        root!!.findViewById<View>(id).performClick()
        run()
    }

    /** Taps the shown view that holds [text] (a row or button without an id): the nearest one that listens for clicks. */
    fun clickText(text: String, root: View? = front?.window?.decorView) {
        val found = ArrayList<View>().also { root!!.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        var v: View? = found.firstOrNull { it.isShown } ?: error("no \"$text\" shown")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        run()
    }

    /** Touches the middle of [v] as a finger does, scrolled into sight first. */
    fun tap(v: View) = fingerTap(v, "$v") { run() }

    private var copy: File? = null

    /** Answers [path] (under pro/api, without ".json") with [json] from now on: from the first call the stand-in serves a copy of the data. */
    fun put(path: String, json: String) {
        val dir = copy ?: kotlin.io.path.createTempDirectory(data).toFile().also {
            File("src/test/resources/standin/$data").copyRecursively(it, overwrite = true)
            server.stop()
            System.setProperty("app.api.host", server.start(it.toPath(), 0, File("target/$data-requests.log").toPath()))
            copy = it
        }
        File(dir, "pro/api/$path.json").apply { parentFile.mkdirs() }.writeText(json)
    }

    fun close() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
        copy?.deleteRecursively()
        System.clearProperty("app.api.host")
    }
}
