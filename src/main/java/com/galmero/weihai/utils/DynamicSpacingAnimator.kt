/*
 * Animates the top gap between RecyclerView items from 50dp down to 10dp over 450 ms. On every
 * frame it replaces a spacing decoration with a new one holding the current value. Both the update
 * step and reset remove the decoration at index 0, so they expect this class's decoration to be
 * the list's first one. Calling start again first cancels the running animation and drops the old
 * decoration, so decorations do not pile up.
 */
package com.galmero.weihai.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils

class DynamicSpacingAnimator(private val recyclerView: RecyclerView) {

    // 动态计算（转 px）
    private val startSpacing = ConvertUtils.dp2px(50f)  // 起始大（50 → px）
    private val endSpacing = ConvertUtils.dp2px(10f)

    /**
     * This is kept only so reset can cancel an animation that is still running.
     */
    private var currentAnimator: ValueAnimator? = null

    fun start() {
        // 取消之前的动画并移除之前的装饰器，避免堆积
        reset()

        // 初始添加最大间距
        recyclerView.addItemDecoration(SpacingDecoration(startSpacing))

        val animator = ValueAnimator.ofInt(startSpacing, endSpacing).apply {
            duration = 450
            // A factor below 1 slows down more gently than the default DecelerateInterpolator.
            interpolator = DecelerateInterpolator(0.6f)  // 减速插值
            addUpdateListener { anim ->
                // 每次更新，先移除旧的，再添加新的（确保不堆积）
                try {
                    // Removing an index the list does not have throws an exception, which is
                    // caught and printed so the frame still adds its decoration.
                    recyclerView.removeItemDecorationAt(0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                recyclerView.addItemDecoration(SpacingDecoration(anim.animatedValue as Int))
                recyclerView.invalidateItemDecorations()  // 强制刷新
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // 动画结束后确保最终状态为小间距（10dp）
                    try {
                        recyclerView.removeItemDecorationAt(0)
                        recyclerView.addItemDecoration(SpacingDecoration(endSpacing))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }

        animator.start()
        currentAnimator = animator
    }

    fun reset() {
        // Cancelling a ValueAnimator also calls onAnimationEnd, which installs the 10dp decoration
        // just before the removal below drops it again.
        currentAnimator?.cancel()
        try {
            recyclerView.removeItemDecorationAt(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 内部间距装饰器：首项不加顶部间距
    private inner class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Requiring position > 0 leaves the first item and any view without an adapter
            // position (-1) with no top gap.
            val position = parent.getChildAdapterPosition(view)
            // 只加顶部间距，且只加给 position > 0 的项
            if (position > 0) {
                outRect.top = spacing
            }
        }
    }

}
