package com.galmero.weihai

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.robolectric.RuntimeEnvironment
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

/**
 * The shown views under [root] that the screen's code made clickable or filled (a click listener, a text,
 * an image, an adapter, an edit field) but that a user can't reach: 0 wide or high, or outside the window
 * or a parent, unless a scrolling container brings them in. One line each: id name (or class) and why.
 */
fun unreachable(root: View): List<String> {
    val out = mutableListOf<String>()
    fun rect(v: View) = IntArray(2).also(v::getLocationInWindow).let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
    fun name(v: View): String {
        val id = if (v.id == View.NO_ID) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()
        val text = (v as? TextView)?.text?.takeIf { id == null && it.isNotBlank() }?.let { " \"" + it.toString().take(16) + "\"" }.orEmpty()
        return (id ?: v.javaClass.simpleName.ifEmpty { v.javaClass.name }) + text
    }
    // Scrolling or pulling (a refresh layout's header and footer) brings in what lies outside.
    fun scrolls(v: View) = v is ScrollView || v is HorizontalScrollView || v is NestedScrollView || v is RecyclerView ||
        v is AbsListView || v is ViewPager || v is RefreshLayout || v is RefreshComponent ||
        v.canScrollVertically(1) || v.canScrollVertically(-1) || v.canScrollHorizontally(1) || v.canScrollHorizontally(-1)
    fun why(v: View): String? {
        if (v.width == 0 || v.height == 0) return "${v.width}x${v.height}"
        val touched = v.hasOnClickListeners() || v is EditText
        var r = rect(v)
        var p = v.parent as? View
        while (p != null) {
            val pr = rect(p)
            // A scrolling container brings its content in; from there on, the container itself must be reachable.
            if (scrolls(p)) r = pr
            else if ((p.parent !is View || touched || (p as ViewGroup).clipChildren) && !Rect.intersects(r, pr))
                return if (p.parent !is View) "outside the window ${pr.width()}x${pr.height()}, at ${r.left},${r.top}"
                else "outside ${name(p)} ${pr.width()}x${pr.height()}, at ${r.left - pr.left},${r.top - pr.top}"
            p = p.parent as? View
        }
        return null
    }
    fun walk(v: View) {
        if (!v.isShown) return
        val filled = v.hasOnClickListeners() || v is EditText || (v is TextView && !v.text.isNullOrBlank()) ||
            (v is ImageView && v.drawable != null) || (v is RecyclerView && (v.adapter?.itemCount ?: 0) > 0) ||
            (v is AdapterView<*> && (v.adapter?.count ?: 0) > 0) || (v is ViewPager && (v.adapter?.count ?: 0) > 0)
        if (filled) why(v)?.let { out += name(v) + ": " + it }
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

    /** The roots the user sees, top first: dialogs and popup windows over the front activity's window. */
    private fun roots(): List<View> = screens.roots()

    /** The shown view with this id name (R.id.<name>; NAME#N: the N-th of them), in a dialog first, then in the activity. */
    fun view(idName: String): View {
        val id = app.resources.getIdentifier(idName.substringBefore('#'), "id", app.packageName)
        require(id != 0) { "no id named $idName" }
        var nth = idName.substringAfter('#', "1").toInt()
        return roots().firstNotNullOfOrNull { root -> find(root) { it.id == id && it.isShown && --nth == 0 } }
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

    /** Touches the shown view whose text is [text] (in a dialog or popup first), or its nearest clickable parent. */
    fun tap(text: String) = screens.tap(text)

    /** Touches the middle of the shown view [v] (an icon, the video) as a finger does. */
    fun tap(v: View) = screens.tap(v)

    /** Sends the keyboard's action (search, done ...) from the field with this id name. */
    fun ime(idName: String) = screens.ime(view(idName) as TextView)

    /** The latest toast's text while it shows, or if it showed after [since] (SystemClock.uptimeMillis). */
    fun toast(since: Long = Long.MAX_VALUE): String? = screens.toast(since)

    private var reported = 0L

    /**
     * What the start command prints after each step: the activity in front, the texts on the screen, the
     * toast shown since the last report or still showing, and the views the user can't reach.
     */
    fun report(): List<String> {
        val lines = mutableListOf("in front: " + front?.javaClass?.name, "texts: " + texts().joinToString(" | "))
        toast(reported)?.let { lines += "toast: $it" }
        reported = SystemClock.uptimeMillis()
        roots().flatMap { unreachable(it) }.forEach { lines += "unreachable: $it" }
        return lines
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

    /** Carries out a step of the start command: click ID, touch ID, type ID TEXT, tap TEXT, ime ID, back, wait SECONDS. */
    fun step(step: String) {
        val parts = step.trim().split(Regex("\\s+"), limit = 3)
        when (parts[0]) {
            "tap" -> tap(step.trim().substringAfter(' ').trim())
            "ime" -> ime(parts[1])
            "click" -> click(parts[1])
            "touch" -> tap(view(parts[1]))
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
