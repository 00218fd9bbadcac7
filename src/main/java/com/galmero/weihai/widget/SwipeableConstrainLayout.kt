/*
 * Turns horizontal drags on this layout into at most one left or right swipe callback per gesture:
 * DOWN arms detection at the start x, MOVE checks the distance, UP or CANCEL disarms, and every
 * event still reaches the superclass.
 */
package com.galmero.weihai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs

class SwipeableConstrainLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var onSwipeListener: OnSwipeListener? = null
    private var initialX = 0f
    /**
     * Stays true from DOWN until the first move past the threshold, so a long drag fires only
     * once.
     */
    private var isSwiping = false

    fun setOnSwipeListener(listener: OnSwipeListener) {
        this.onSwipeListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = event.x
                isSwiping = true
                // Repeated on MOVE so an enclosing parent cannot steal the drag; released on UP or
                // CANCEL.
                parent.requestDisallowInterceptTouchEvent(true)
            }


            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isSwiping = false
                parent.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_MOVE -> {
                if (isSwiping) {
                    val deltaX = event.x - initialX
                    // An integer fifth of the screen width, not of this view's width: on a 1080 px
                    // screen the drag must exceed 216 px.
                    val threshold = resources.displayMetrics.widthPixels / 5
                    if (abs(deltaX) > threshold) {
                        isSwiping = false // 防止多次触发
                        if (deltaX > 0) {
                            onSwipeListener?.onRightSwipe()
                        } else {
                            onSwipeListener?.onLeftSwipe()
                        }
                    }
                }
                parent.requestDisallowInterceptTouchEvent(true)
            }

            else -> {}
        }
        return super.onTouchEvent(event)
    }

    interface OnSwipeListener {
        fun onLeftSwipe()
        fun onRightSwipe()
    }
}
