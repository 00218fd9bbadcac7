/*
 * Exposes two JavaScript-callable methods to a WebView page: one requests a screen orientation and
 * the other checks whether a named permission group is granted. Neither acts on the screen or
 * prompts directly. Each posts to a lazily created SingleLiveEvent, and native code observing
 * those events applies the orientation or runs the permission request.
 */
package com.galmero.weihai.h5

import android.content.Context
import android.webkit.JavascriptInterface

import com.hjq.permissions.XXPermissions
import com.galmero.commonlib.event.SingleLiveEvent
import com.galmero.commonlib.utils.KLog

class AndroidInterface(val context: Context) {

    val liveOrientation by lazy { SingleLiveEvent<Int>() }
    val liveCheckPermission by lazy { SingleLiveEvent<String>() }

    @JavascriptInterface
    fun changeOrientation(orientation: Int){
        KLog.e("AndroidInterface","screen:$orientation")
        // postValue is used rather than setValue because JavascriptInterface methods are invoked
        // off the main thread.
        liveOrientation.postValue(orientation)
    }

    @JavascriptInterface
    fun checkPermission(type: String, autoRequest: Boolean): Boolean {
        // An unrecognised type keeps this true, so the page is told it is granted and no request
        // is posted.
        var result = true
        when(type){
            "storage" -> {
                // The storage group counts as granted only when all three media permissions are
                // granted.
                result = XXPermissions.isGranted(context, *arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"))
            }
            "camera" -> result = XXPermissions.isGranted(context, "android.permission.CAMERA")
            "location" -> result = XXPermissions.isGranted(context, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
        }
        // not granted: ask the host page to request it
        if(autoRequest && !result){
            liveCheckPermission.postValue(type)
        }
        return result
    }
}
