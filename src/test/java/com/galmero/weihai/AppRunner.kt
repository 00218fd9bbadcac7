package com.galmero.weihai

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import java.io.File
import java.time.Duration

/**
 * Runs the app in Robolectric the way a phone does: it opens the activities the app starts, lets the
 * main looper and the background threads go on, and acts for the user on the screen in front.
 */
/** The texts that the shown text views under [root] hold, in screen order. */
fun shownTexts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && !v.text.isNullOrBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
    walk(root)
    return out
}

class AppRunner {
    private val app = RuntimeEnvironment.getApplication()
    /** Opens the screens the app starts and hands results back, as for the start-area tests. */
    private val screens = StartScreens()
    var server: StandInServer? = null
        private set

    /** The activity in front: the last one opened that is not finishing. */
    val front: Activity?
        get() = screens.front

    /** Starts the back-end stand-in on a free loopback port and points the app's hosts at it. */
    fun startServer(dataDir: File, log: File): String {
        val s = StandInServer()
        val base = s.start(dataDir.toPath(), 0, log.toPath())
        server = s
        System.setProperty("app.api.host", base)
        return base
    }

    fun stop() {
        screens.close()
        server?.stop()
        System.clearProperty("app.api.host")
    }

    /** Opens an activity as the launcher or another app would, and runs until it settles. */
    fun launch(intent: Intent): Activity {
        val component = intent.component ?: intent.resolveActivity(app.packageManager) ?: error("no activity for $intent")
        @Suppress("UNCHECKED_CAST")
        screens.open(Class.forName(component.className) as Class<Activity>, Intent(intent))
        run(Duration.ofMillis(500))
        return front ?: error("no activity in front after opening ${intent.component}")
    }

    fun launcher(): Activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** Lets the app run for the given time: the main looper, its timers and the background work. */
    fun run(time: Duration) = screens.run(time.toMillis())

    /** Runs until [done] holds or the time is up; returns whether it held. */
    fun runUntil(time: Duration, done: () -> Boolean): Boolean {
        val end = System.nanoTime() + time.toNanos()
        while (System.nanoTime() < end) {
            if (done()) return true
            run(Duration.ofMillis(100))
        }
        return done()
    }

    /** The roots the user sees, top first: a showing dialog over the front activity's window. */
    private fun roots(): List<View> {
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        return listOfNotNull(dialog?.takeIf { it.isShowing }?.window?.decorView, front?.window?.decorView)
    }

    /** The shown view with this id name (R.id.<name>), in a dialog first, then in the activity. */
    fun view(idName: String): View {
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
        require(id != 0) { "no id named $idName" }
        return roots().firstNotNullOfOrNull { root -> find(root) { it.id == id && it.isShown } }
            ?: error("no view $idName shown on ${front?.javaClass?.simpleName}")
    }

    private fun find(v: View, match: (View) -> Boolean): View? {
        if (match(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), match)?.let { return it }
        return null
    }

    fun click(idName: String) {
        view(idName).performClick()
        run(Duration.ofMillis(300))
    }

    fun type(idName: String, text: String) {
        (view(idName) as EditText).setText(text)
        run(Duration.ofMillis(300))
    }

    fun back() {
        front?.onBackPressed()
        run(Duration.ofMillis(300))
    }

    /** The texts that the shown text views hold, in screen order. */
    fun texts(): List<String> = roots().reversed().flatMap(::shownTexts)

    /** Draws the front activity's window (and a dialog over it) into a PNG file. */
    fun screenshot(file: File) {
        val decor = front?.window?.decorView ?: return
        val w = decor.width.coerceAtLeast(1)
        val h = decor.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        roots().reversed().forEach { it.draw(canvas) }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Carries out a step of the start command: click ID, type ID TEXT, back, wait SECONDS. */
    fun step(step: String) {
        val parts = step.trim().split(Regex("\\s+"), limit = 3)
        when (parts[0]) {
            "click" -> click(parts[1])
            "type" -> type(parts[1], parts.getOrElse(2) { "" })
            "back" -> back()
            "wait" -> run(Duration.ofMillis((parts[1].toDouble() * 1000).toLong()))
            else -> error("unknown step: $step")
        }
    }

    companion object {
        /** An intent for the class name, with extras "key=value;key:int=1;key:bool=true". */
        fun intent(className: String, extras: String?): Intent {
            val intent = Intent().setComponent(ComponentName(RuntimeEnvironment.getApplication(), className))
            extras?.split(";")?.filter { it.contains("=") }?.forEach { kv ->
                val (key, value) = kv.split("=", limit = 2)
                when {
                    key.endsWith(":int") -> intent.putExtra(key.removeSuffix(":int"), value.toInt())
                    key.endsWith(":bool") -> intent.putExtra(key.removeSuffix(":bool"), value.toBoolean())
                    else -> intent.putExtra(key, value)
                }
            }
            return intent
        }
    }
}
