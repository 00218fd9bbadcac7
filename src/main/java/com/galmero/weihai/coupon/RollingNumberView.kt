package com.galmero.weihai.coupon

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView

/**
 * Growth value in the task record header: counts the shown number up from one value to another.
 */
class RollingNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var animator: ValueAnimator? = null

    /** Shows [from] and counts up (or down) to [to] within about a second. */
    fun setNumber(from: Int, to: Int) {
        animator?.cancel()
        text = from.toString()
        animator = ValueAnimator.ofInt(from, to).apply {
            duration = 1000L
            interpolator = DecelerateInterpolator()
            addUpdateListener { text = (it.animatedValue as Int).toString() }
            start()
        }
    }

    fun setTextColors(color: Int) {
        setTextColor(color)
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
