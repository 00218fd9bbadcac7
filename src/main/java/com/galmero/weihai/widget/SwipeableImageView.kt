/*
 * Image view that keeps a fixed width-to-height ratio and reports two kinds of touch input: which
 * fifth of its width a press lands in, and left or right swipes. DOWN first reports the pressed
 * part, then arms swipe detection from that x. MOVE fires at most one swipe per gesture, and every
 * event still goes to the superclass.
 */
package com.galmero.weihai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs

class SwipeableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var mPartListener: OnPartListener? = null
    private var onSwipeListener: OnSwipeListener? = null
    private var initialX = 0f
    private var isSwiping = false
    /**
     * Width divided by this gives the height, so a view 940 px wide is 200 px tall.
     */
    private val aspectRatio = 4.7

    fun setOnPartClickListener(listener: OnPartListener) {
        this.mPartListener = listener
    }

    fun setOnSwipeListener(listener: OnSwipeListener) {
        this.onSwipeListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 设置 ImageView 的宽高比为 aspectRatio
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // Uses the width offered by the parent spec, and the second measure pass replaces the
        // first one with this exact height.
        val heightSize = (widthSize / aspectRatio).toInt() // 计算出高度为宽度除以 aspectRatio

        // 强制 ImageView 为该比例
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY)
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = event.x // 记录初始位置
                isSwiping = true
                // The part is reported on every press, including presses that later turn into
                // swipes.
                handleTouch(event.x)
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isSwiping = false
                parent.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_MOVE -> {
                if (isSwiping) {
                    val deltaX = event.x - initialX
                    // Based on screen width, as in the layout: on a 1080 px screen the drag must
                    // exceed 216 px.
                    val threshold = resources.displayMetrics.widthPixels / 5
                    if (abs(deltaX) > threshold) {
                        isSwiping = false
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

    // 将宽度分成 5 份，回调被按下的部分（从 1 开始）
    private fun handleTouch(touchX: Float) {
        val width = width
        // With width 500 each part is 100 px, so a touch at x 250 gives part 2 and the callback
        // receives 3.
        val part = (touchX / (width / 5.0f)).toInt()
        mPartListener?.onPartClickListener(part + 1)
    }


    interface OnSwipeListener {
        fun onLeftSwipe()
        fun onRightSwipe()
    }

    interface OnPartListener {
        fun onPartClickListener(part: Int)
    }
}
