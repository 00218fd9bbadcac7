/*
 * Horizontal scroll view whose scrolling can be switched off through isScrollable. When it is
 * false, the view neither intercepts nor handles touches, so drags never move it while its
 * children still get their events.
 */
package com.galmero.weihai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

/**
 * @Description：禁止左右滑动的ScrollView
 */
class ScrollEnabledHorizontalScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : HorizontalScrollView(context, attrs) {
    var isScrollable = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (isScrollable) {
            super.onInterceptTouchEvent(ev)
        } else false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (isScrollable) {
            super.onTouchEvent(ev)
        } else false
    }

}
