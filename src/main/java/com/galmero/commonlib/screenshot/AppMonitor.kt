/*
 * Holds the current Activity through a weak reference. Reads return null after it is set to null
 * or after the Activity has been collected.
 */
package com.galmero.commonlib.screenshot

import android.app.Activity
import java.lang.ref.WeakReference

object AppMonitor {
    private var currentActivityRef: WeakReference<Activity>? = null

    var currentActivity: Activity?
        get() = currentActivityRef?.get()
        set(currentActivity) {

            currentActivityRef = if (currentActivity == null) null
            else WeakReference<Activity>(currentActivity)
        }
}
