package com.galmero.commonlib.screenshot

import android.net.Uri
import android.os.Handler
import android.os.Looper

/**
 * Hands each detected screenshot to the one registered listener, on the main thread.
 */
object ScreenShotEventDispatcher : Logger {

    @Volatile
    private var listener: ScreenShotListener? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Replaces the listener; null stops dispatching.
     */
    fun setScreenShotConfig(listener: ScreenShotListener?) {
        this.listener = listener
    }

    fun dispatch(imagePath: String?, uri: Uri?, width: Int?, height: Int?) {
        val target = listener ?: return
        info { "dispatch $imagePath" }
        mainHandler.post { target.onShot(imagePath, uri, width, height) }
    }
}
