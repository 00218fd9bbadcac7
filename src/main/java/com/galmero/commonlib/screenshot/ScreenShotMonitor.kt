/*
 * Single monitor that watches the external image collection and reports new screenshots.
 * startListen registers a ContentObserver whose callbacks run on a background HandlerThread. Each
 * change calls checkLatest, which reads only the newest image. It then filters that image by
 * keyword, by a time window and by a set of paths already sent, and finally dispatches it.
 * observer and owner are changed only under the instance lock. checkLatest runs on the handler
 * thread, so reported has its own lock. At most one activity owns the registration at a time.
 */
package com.galmero.commonlib.screenshot

import android.app.Activity
import android.content.ContentUris
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.provider.MediaStore
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * 截屏监听：观察媒体库中新加入的图片，路径或名称像截图且是刚刚生成的，就交给
 * ScreenShotEventDispatcher。Reading the media store needs the image read permission, which the
 * caller checks first.
 */
class ScreenShotMonitor private constructor() : Logger {

    /**
     * Non-null only between startListen and stopObserving.
     */
    private var observer: ContentObserver? = null
    /**
     * Held weakly so a destroyed activity is not kept alive. stopListen compares callers against
     * it.
     */
    private var owner: WeakReference<Activity>? = null
    /**
     * Started on the first startListen and not quit here, so every later registration reuses the
     * same thread for onChange and the query.
     */
    private val handlerThread by lazy { HandlerThread("ScreenShotMonitor").apply { start() } }

    /** Paths already reported, so one screenshot (several media-store changes) is sent once. */
    private val reported = LinkedHashSet<String>()

    /**
     * Starts observing for the given activity, replacing an earlier registration.
     */
    @Synchronized
    fun startListen(activityRef: WeakReference<Activity>) {
        val activity = activityRef.get() ?: return
        // Unregisters any earlier observer first, so at most one is ever registered.
        stopObserving()
        owner = activityRef
        val resolver = activity.applicationContext.contentResolver
        // Captured once per registration. checkLatest rejects images added more than 1 s before
        // this moment, so screenshots taken earlier are not reported.
        val startTime = System.currentTimeMillis()
        val contentObserver = object : ContentObserver(Handler(handlerThread.looper)) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                checkLatest(activityRef, startTime)
            }
        }
        // notifyForDescendants is true so changes to individual image URIs under the collection
        // also reach onChange.
        resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, contentObserver)
        observer = contentObserver
        info { "start listen ${activity.javaClass.simpleName}" }
    }

    /**
     * Stops observing when activityRef is the activity that started it (or already gone).
     */
    @Synchronized
    fun stopListen(activityRef: WeakReference<Activity>) {
        val current = owner?.get()
        val asked = activityRef.get()
        // Example: A starts listening, then B starts and replaces it. stopListen(A) now finds B as
        // the owner and does nothing, so A cannot cancel B. If either reference has been cleared,
        // observing stops anyway.
        if (current == null || asked == null || current === asked) {
            stopObserving()
        }
    }

    private fun stopObserving() {
        val activity = owner?.get()
        // Falls back to the application context when the owner is gone. Any unregister failure is
        // swallowed, and both fields are cleared regardless.
        observer?.let { o ->
            runCatching {
                (activity?.applicationContext ?: com.galmero.commonlib.utils.AppUtils.getContext())
                    .contentResolver.unregisterContentObserver(o)
            }
        }
        observer = null
        owner = null
    }

    private fun checkLatest(activityRef: WeakReference<Activity>, startTime: Long) {
        val activity = activityRef.get() ?: return
        val resolver = activity.applicationContext.contentResolver
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT
        )
        try {
            // Sorted newest first; only the first row is examined, so of several images added
            // together only the latest is considered.
            resolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                "${MediaStore.Images.Media.DATE_ADDED} DESC"
            )?.use { cursor ->
                if (!cursor.moveToFirst()) return
                val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                val name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
                // DATE_ADDED is stored in seconds, so it is multiplied by 1000. Example with
                // startTime 100_000 ms: an image added at 99_500 passes, 98_000 is rejected, and
                // one more than 10_000 ms older than now is rejected.
                val added = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)) * 1000
                val width = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH))
                val height = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT))
                // DATA can be null, and the display name is matched instead.
                if (!isScreenShot(path ?: name)) return
                // Only images added after listening started and within the last few seconds.
                if (added < startTime - 1000 || System.currentTimeMillis() - added > MAX_AGE_MS) return
                // The dedup key prefers the path, then the name, then the row id, so a screenshot
                // with no path or name is still sent only once.
                val key = path ?: name ?: id.toString()
                synchronized(reported) {
                    // add returns false for a key already present, so repeated change
                    // notifications for one screenshot stop here.
                    if (!reported.add(key)) return
                    // Caps the set at 20 entries. LinkedHashSet keeps insertion order, so the 21st
                    // key evicts the oldest.
                    if (reported.size > 20) reported.remove(reported.first())
                }
                val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                // A width or height of 0 is passed on as null, meaning unknown.
                ScreenShotEventDispatcher.dispatch(
                    path ?: name, uri,
                    width.takeIf { it > 0 }, height.takeIf { it > 0 }
                )
            }
        } catch (e: Exception) {
            // Query failures, such as a missing read permission or an absent column, are logged
            // and that change is dropped.
            error { "query failed: ${e.message}" }
        }
    }

    private fun isScreenShot(pathOrName: String?): Boolean {
        // Locale.ROOT keeps the lowercasing independent of the device language. Matching is by
        // substring, so "Screenshot_1.png" matches "screenshot".
        val value = pathOrName?.lowercase(Locale.ROOT) ?: return false
        return KEYWORDS.any { value.contains(it) }
    }

    companion object {
        private const val MAX_AGE_MS = 10_000L

        private val KEYWORDS = listOf(
            "screenshot", "screen_shot", "screen-shot", "screen shot", "screencapture",
            "screen_capture", "screen-capture", "screen capture", "screencap", "截屏", "截图"
        )

        /**
         * Kotlin's lazy is synchronized by default, so every caller gets the same instance.
         */
        private val monitor by lazy { ScreenShotMonitor() }

        @JvmStatic
        fun instance(): ScreenShotMonitor = monitor
    }
}
