package com.galmero.weihai

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Looper
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.galmero.commonlib.base.AppManager
import com.galmero.commonlib.utils.SpUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.io.File
import java.time.Duration
import java.util.WeakHashMap

/**
 * Runs the start-area screens under Robolectric as a phone would: opens the activities the app
 * starts (those [follow] accepts; the others are only recorded in [started]) over the one in front,
 * which pauses and stops; closes the screens that CLEAR_TASK and CLEAR_TOP close; when a screen
 * finishes, hands its result back to the screen that asked for it and resumes the screen under it;
 * lets the main looper and the background requests run, and on close destroys what it opened (so no
 * screen stays subscribed to EventBus) and stops the back-end stand-in.
 */
class StartScreens {
    val app = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private val askedResult = mutableListOf<Pair<Intent, Activity>>()
    private val owesResult = mutableMapOf<Activity, Pair<Intent, Activity>>()
    private val paused = mutableSetOf<ActivityController<out Activity>>()
    private val stopped = mutableSetOf<ActivityController<out Activity>>()
    private val closed = mutableSetOf<ActivityController<out Activity>>()
    val started = mutableListOf<Intent>()
    var follow: (Intent) -> Boolean = { true }
    var server: StandInServer? = null
        private set
    private var toasts = ShadowToast.shownToastCount()
    private var toastAt = 0L

    init {
        // The key-value store outlives a test; every test starts as a fresh install.
        listOf("agree_init", "user_token", "user_info", "trackKey", "SHARE_INFO", "is_dev", "update_time")
            .forEach { SpUtils.removeKey(it) }
        // ... and a fresh process: no screen of an earlier test is left in the app's activity stack.
        AppManager.getAppManager().finishAllActivity()
        // The phone's media player plays any address it is given: ten minutes of video, its first frame shown at once.
        ShadowMediaPlayer.setMediaInfoProvider {
            ShadowMediaPlayer.MediaInfo(600_000, 0).apply {
                scheduleEventAtOffset(1) { _, p -> p.invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0) }
            }
        }
    }

    /** Serves src/test/resources/standin/start/[name] and points the app at it. */
    fun serve(name: String): StandInServer {
        val s = StandInServer()
        val base = s.start(File("src/test/resources/standin/start/$name").toPath(), 0, File("target/start-$name-requests.log").toPath())
        System.setProperty("app.api.host", base)
        server = s
        return s
    }

    private val live get() = controllers.filter { !it.get().isFinishing && !it.get().isDestroyed }

    val front: Activity?
        get() = live.lastOrNull()?.get()

    fun <T : Activity> opened(cls: Class<T>): T? =
        controllers.map { it.get() }.lastOrNull { cls.isInstance(it) }?.let(cls::cast)

    fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent()): T {
        val opened = launch(intent.setClass(app, cls))
        run()
        // The screen asked for, even if it has already opened the next one.
        return cls.cast(opened)
    }

    /** Opens the screen over the one in front, which pauses, and stops unless the new one lets it show through. */
    private fun launch(intent: Intent): Activity {
        val under = live.lastOrNull()
        under?.let { if (paused.add(it)) it.pause() }
        @Suppress("UNCHECKED_CAST")
        val c = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        controllers += c
        c.setup()
        val seeThrough = listOf(android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating)
            .any { attr -> TypedValue().let { c.get().theme.resolveAttribute(attr, it, true) && it.data != 0 } }
        under?.let { if (!seeThrough && stopped.add(it)) it.stop() }
        return c.get()
    }

    /**
     * Opens the screen the intent names: NEW_TASK|CLEAR_TASK first closes every screen, CLEAR_TOP the ones
     * over (and with) the open screen of that class; with SINGLE_TOP that screen stays and gets the intent.
     */
    private fun start(intent: Intent): Activity? {
        val task = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val open = live.indexOfLast { it.get().javaClass.name == intent.component!!.className }
        val cleared = when {
            intent.flags and task == task -> live
            intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 && open >= 0 -> live.drop(open)
            else -> emptyList()
        }
        if (intent.flags and task != task && cleared.isNotEmpty() && intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0) {
            cleared.drop(1).forEach { it.get().finish() }
            cleared[0].newIntent(intent)
            return null
        }
        cleared.forEach { it.get().finish() }
        return launch(intent)
    }

    /** Whether the activity asked for a result since last looked at (Activity.mStartedActivity, cleared here). */
    private fun askedForResult(a: Activity): Boolean =
        startedActivity.getBoolean(a).also { startedActivity.setBoolean(a, false) }

    private val startedActivity = Activity::class.java.getDeclaredField("mStartedActivity").apply { isAccessible = true }

    /** Runs the app for ms milliseconds. */
    fun run(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
            draw()
            noteToast()
            // The record of starts is the app's; the request for a result belongs to the screen that just asked for one.
            val askers = controllers.map { it.get() }.filter { !it.isDestroyed && askedForResult(it) }
            controllers.firstOrNull()?.get()?.let { any ->
                generateSequence { shadowOf(any).nextStartedActivityForResult }.filter { it.requestCode >= 0 }
                    .forEach { r -> askers.firstOrNull()?.let { askedResult += r.intent to it } }
            }
            // Robolectric hands the starts back newest first; they open in the order the app made them.
            generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed().forEach { next ->
                if (next.component == null || !follow(next)) started += next
                else {
                    val asker = askedResult.firstOrNull { it.first.filterEquals(next) }?.also { askedResult.remove(it) }
                    val child = start(next)
                    if (asker != null && child != null) owesResult[child] = asker
                }
            }
            // Screens that finished pause, hand their result back, uncover the screen under them and are destroyed.
            val finished = controllers.filter { it.get().isFinishing && it !in closed }
            if (finished.isEmpty()) continue
            finished.forEach { if (paused.add(it)) it.pause() }
            for (c in finished) owesResult.remove(c.get())?.let { (request, asker) ->
                if (!asker.isFinishing && !asker.isDestroyed) shadowOf(asker).receiveResult(request, shadowOf(c.get()).resultCode, shadowOf(c.get()).resultIntent)
            }
            live.lastOrNull()?.let {
                if (stopped.remove(it)) it.restart()
                if (paused.remove(it)) it.resume()
            }
            finished.forEach { it.close(); closed += it }
        } while (System.currentTimeMillis() < end)
    }

    private var frame: Bitmap? = null
    private val drawn = WeakHashMap<View, Unit>()

    /** Draws the windows in front that changed, as the phone's screen does each frame, so that scrolls that go on while drawn (a pager's page change) go on. */
    private fun draw() {
        for (root in roots()) {
            if (root.width == 0 || root.height == 0 || (root in drawn && !root.isDirty)) continue
            val f = frame?.takeIf { it.width >= root.width && it.height >= root.height }
                ?: Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { frame = it }
            root.draw(Canvas(f))
            drawn[root] = Unit
            // Drawn on the phone's screen, a shown TextureView gets its surface.
            all(root).filterIsInstance<TextureView>().filter { it.isShown && it.width > 0 && !it.isAvailable }.forEach { t ->
                val s = SurfaceTexture(false).also(t::setSurfaceTexture)
                t.surfaceTextureListener?.onSurfaceTextureAvailable(s, t.width, t.height)
            }
        }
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

    /** The windows the user sees, top first: the front activity's dialogs and popup windows, then its own. */
    fun roots(): List<View> {
        val a = front ?: return emptyList()
        val over = WindowManagerGlobal.getInstance().windowViews.filter { w ->
            w !== a.window.decorView && w.isShown && generateSequence(w.context) { (it as? ContextWrapper)?.baseContext }.any { it === a }
        }
        return over.reversed() + a.window.decorView
    }

    /**
     * Touches the middle of the shown view whose text is [text] as a finger does, so that it or its nearest
     * clickable parent (a list row, a popup's button) takes the tap. Dialogs and popups are searched first;
     * a view scrolled out of sight is scrolled in first.
     */
    fun tap(text: String) {
        val content = front?.findViewById<ViewGroup>(android.R.id.content)
        val popups = content?.let { c -> (c.childCount - 1 downTo 1).map(c::getChildAt) }.orEmpty()
        val r = Rect()
        val v = (roots().dropLast(1) + popups + roots().takeLast(1)).firstNotNullOfOrNull { layer ->
            val found = all(layer).filter { it is TextView && it.isShown && it.text.toString().trim() == text }
            found.firstOrNull { it.getGlobalVisibleRect(r) } ?: found.firstOrNull()
        } ?: error("no text \"$text\" shown on ${front?.javaClass?.simpleName}")
        tap(v, "\"$text\"")
    }

    /** Touches the middle of the shown view [v] (an icon, a check box) as a finger does; scrolled in first if out of sight. */
    fun tap(v: View, name: String = v.javaClass.simpleName) = fingerTap(v, "$name on ${front?.javaClass?.simpleName}") { run() }

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } }).orEmpty()

    /** Sends the keyboard's action key (search, done, next ...) from the field, as the keyboard does. */
    fun ime(field: TextView) {
        var action = field.imeOptions and EditorInfo.IME_MASK_ACTION
        if (action == EditorInfo.IME_ACTION_UNSPECIFIED)
            action = if (field.focusSearch(View.FOCUS_DOWN) != null) EditorInfo.IME_ACTION_NEXT else EditorInfo.IME_ACTION_DONE
        field.onEditorAction(action)
        run()
    }

    private fun noteToast() {
        if (ShadowToast.shownToastCount() == toasts) return
        toasts = ShadowToast.shownToastCount()
        toastAt = SystemClock.uptimeMillis()
    }

    /** The latest toast's text while it shows (2 s, a long one 3.5 s), or if it showed after [since] (SystemClock.uptimeMillis). */
    fun toast(since: Long = Long.MAX_VALUE): String? {
        noteToast()
        val t = ShadowToast.getLatestToast() ?: return null
        val showing = SystemClock.uptimeMillis() < toastAt + if (t.duration == Toast.LENGTH_LONG) 3500 else 2000
        if (shadowOf(t).isCancelled || !showing && toastAt <= since) return null
        fun texts(v: View?): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        return ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotBlank() } ?: texts(t.view).joinToString(" ")
    }

    fun close() {
        controllers.reversed().forEach { runCatching { it.close() } }
        server?.stop()
        System.clearProperty("app.api.host")
    }
}

/** Touches the middle of the shown view [v] as a finger does, scrolled in first if out of sight; [run] lets the app go on. */
fun fingerTap(v: View, name: String, run: () -> Unit) {
    val r = Rect()
    if (!v.getGlobalVisibleRect(r)) {
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        run()
    }
    check(v.isShown && v.getGlobalVisibleRect(r)) { "$name is shown but out of reach" }
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
        MotionEvent.obtain(time, time, action, r.exactCenterX(), r.exactCenterY(), 0).also { v.rootView.dispatchTouchEvent(it) }.recycle()
    run()
}

/** The phone's media player, which keeps the playback speed it is given (Robolectric's keeps none). */
@Implements(MediaPlayer::class)
class PhoneMediaPlayer : ShadowMediaPlayer() {
    private var params = PlaybackParams()

    @Implementation
    protected fun getPlaybackParams(): PlaybackParams = params

    @Implementation
    protected fun setPlaybackParams(p: PlaybackParams) { params = p }
}

/** The phone's back key: what the screen leaves to Android finishes it through its own finish() (Robolectric's skips an override). */
@Implements(Activity::class)
class PhoneActivity : ShadowActivity() {
    @RealObject private lateinit var activity: Activity

    @Implementation
    override fun onBackPressed() = activity.finish()
}
