package com.galmero.weihai

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.galmero.commonlib.base.AppManager
import com.galmero.commonlib.utils.SpUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandInServer
import java.io.File
import java.time.Duration

/**
 * Runs the start-area screens under Robolectric as a phone would: opens the activities the app
 * starts (those [follow] accepts; the others are only recorded in [started]), hands a result back
 * to the screen that asked for it when the screen it opened finishes, lets the main looper and the
 * background requests run, and on close destroys what it opened (so no screen stays subscribed to
 * EventBus) and stops the back-end stand-in.
 */
class StartScreens {
    val app = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private val askedResult = mutableListOf<Pair<Intent, Activity>>()
    private val owesResult = mutableMapOf<Activity, Pair<Intent, Activity>>()
    /** Screens covered by one the app opened over them: paused, and resumed when they are in front again. */
    private val covered = mutableSetOf<ActivityController<out Activity>>()
    val started = mutableListOf<Intent>()
    var follow: (Intent) -> Boolean = { true }
    var server: StandInServer? = null
        private set

    init {
        // The key-value store outlives a test; every test starts as a fresh install.
        listOf("agree_init", "user_token", "user_info", "trackKey", "SHARE_INFO", "is_dev", "update_time")
            .forEach { SpUtils.removeKey(it) }
        // ... and a fresh process: no screen of an earlier test is left in the app's activity stack.
        AppManager.getAppManager().finishAllActivity()
    }

    /** Serves src/test/resources/standin/start/[name] and points the app at it. */
    fun serve(name: String): StandInServer {
        val s = StandInServer()
        val base = s.start(File("src/test/resources/standin/start/$name").toPath(), 0, File("target/start-$name-requests.log").toPath())
        System.setProperty("app.api.host", base)
        server = s
        return s
    }

    val front: Activity?
        get() = controllers.map { it.get() }.lastOrNull { !it.isFinishing && !it.isDestroyed }

    fun <T : Activity> opened(cls: Class<T>): T? =
        controllers.map { it.get() }.lastOrNull { cls.isInstance(it) }?.let(cls::cast)

    fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent()): T {
        val opened = launch(intent.setClass(app, cls))
        run()
        // The screen asked for, even if it has already opened the next one.
        return cls.cast(opened)
    }

    private fun frontController() = controllers.lastOrNull { !it.get().isFinishing && !it.get().isDestroyed }

    private fun launch(intent: Intent): Activity {
        frontController()?.takeIf { it !in covered }?.let { it.pause(); covered += it }
        @Suppress("UNCHECKED_CAST")
        val c = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        controllers += c
        c.setup()
        return c.get()
    }

    /** Runs the app for ms milliseconds. */
    fun run(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
            for (a in controllers.map { it.get() }) {
                generateSequence { shadowOf(a).nextStartedActivityForResult }.forEach { askedResult += it.intent to a }
            }
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { next ->
                if (next.component == null || !follow(next)) started += next
                else {
                    val asker = askedResult.firstOrNull { it.first.filterEquals(next) }
                    val child = launch(next)
                    if (asker != null) owesResult[child] = asker.also { askedResult.remove(it) }
                }
            }
            for ((child, asker) in owesResult.filterKeys { it.isFinishing }) {
                owesResult.remove(child)
                shadowOf(asker.second).receiveResult(asker.first, shadowOf(child).resultCode, shadowOf(child).resultIntent)
            }
            frontController()?.takeIf { it in covered }?.let { covered -= it; it.resume() }
        } while (System.currentTimeMillis() < end)
    }

    /** Runs until done() holds (or 10 s pass); returns done(). */
    fun until(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) run(100)
        return done()
    }

    fun view(id: Int, root: Activity? = front): View =
        root?.findViewById(id) ?: error("no view ${app.resources.getResourceName(id)} on $root")

    fun click(id: Int, root: View? = null) {
        (root?.findViewById(id) ?: view(id)).performClick()
        run()
    }

    fun type(id: Int, text: String) {
        (view(id) as EditText).setText(text)
        run()
    }

    fun close() {
        controllers.reversed().forEach { runCatching { (if (it in covered) it else it.pause()).stop().destroy() } }
        server?.stop()
        System.clearProperty("app.api.host")
    }
}
