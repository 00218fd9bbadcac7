/*
 * ViewPager whose swiping can be switched off: while paging is disabled it neither intercepts nor
 * handles touch events and returns false, so touches go to its children or parents.
 */
package com.galmero.weihai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ControllableViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ViewPager(context, attrs) {
    /**
     * Starts true; changed only by setPagingEnabled.
     */
    private var isPagingEnabled = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (isPagingEnabled) {
            super.onInterceptTouchEvent(ev)
        } else false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (isPagingEnabled) {
            super.onTouchEvent(ev)
        } else false
    }

    fun setPagingEnabled(enabled: Boolean) {
        isPagingEnabled = enabled
    }
}
