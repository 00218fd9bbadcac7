package com.galmero.commonlib.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager that survives the "pointerIndex out of range" IllegalArgumentException the framework
 * can throw on multi-touch (for example with zoomable pages or a nested pager): the broken event
 * is dropped instead of crashing the app.
 */
class SafeViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            Log.w(TAG, "intercept dropped: ${e.message}")
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            Log.w(TAG, "touch dropped: ${e.message}")
            false
        }
    }

    private companion object {
        const val TAG = "SafeViewPager"
    }
}
