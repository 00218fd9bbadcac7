/*
 * Animates the top margin of every currently attached RecyclerView child from 60dp down to 10dp,
 * with a slight overshoot. The ValueAnimator's update callback rewrites each child's layout params
 * on every frame. start() cancels any previous run first, so only one animator drives the margins
 * at a time.
 */
package com.galmero.weihai.utils

import android.animation.ValueAnimator
import android.view.animation.OvershootInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils

class TopSpacingAnimator(
    private val recyclerView: RecyclerView,
    private val duration: Long = 800L
) {
    private var animator: ValueAnimator? = null

    private val startMargin = ConvertUtils.dp2px(60f)
    private val endMargin = ConvertUtils.dp2px(10f)

    fun start() {
        // Cancelling first stops an earlier animator that would otherwise keep overwriting margins
        // alongside the new one.
        stop()

        // 初始给所有 item 设置大的顶部间距
        setAllItemsMarginTop(startMargin)

        animator = ValueAnimator.ofInt(startMargin, endMargin).apply {
            interpolator = OvershootInterpolator(0.3f)
            duration = this@TopSpacingAnimator.duration
            addUpdateListener { anim ->
                val value = anim.animatedValue as Int
                setAllItemsMarginTop(value)
            }
            start()
        }
    }

    private fun setAllItemsMarginTop(margin: Int) {
        // Only attached children are touched; items bound after this loop keep whatever margin
        // their layout gives them.
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            (child?.layoutParams as? RecyclerView.LayoutParams)?.let { lp ->
                lp.topMargin = margin
                child.requestLayout()
            }
        }
    }

    fun stop() {
        // Cancelling leaves the margins at the last animated value rather than resetting them.
        animator?.cancel()
    }
}
