/*
 * Item animator built on BaseItemAnimator from recyclerview-animators. A removed item slides down
 * by its own height while fading out, using the view's property animator. An added item starts
 * transparent, one height lower and with zero vertical scale, then springs up through an
 * AnimatorSet with an overshoot curve. The add listener reports start and finish to the base class
 * and restores normal translation, scale and alpha, so a recycled view is never left partly
 * animated.
 */
package com.galmero.weihai.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator
import androidx.recyclerview.widget.RecyclerView
import jp.wasabeef.recyclerview.animators.BaseItemAnimator

/**
 * 自定义动画：弹性 from 下方 slideInUp（大至小 + moveY）
 * 基于 BaseItemAnimator 实现 add 与 remove
 */
class ElasticSlideInUpAnimator(): BaseItemAnimator() {

    /**
     * The interpolator set here affects removals only, because additions use their own
     * OvershootInterpolator.
     */
    constructor(interpolator: Interpolator) : this() {
        this.interpolator = interpolator
    }

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        // 下移并淡出，平滑删除
        val animation = holder.itemView.animate()
        // A view whose height is 0 does not move and only fades out.
        animation.translationY(holder.itemView.height.toFloat())
            .alpha(0f)
            .setDuration(removeDuration)
            .setInterpolator(interpolator)
            .setListener(DefaultRemoveAnimatorListener(holder))
            .setStartDelay(getRemoveDelay(holder))
            .start()
    }

    /**
     * These starting values are the ones the add animation moves away from, so they must stay in
     * step with animateAddImpl.
     */
    override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {
        // Pre-add: 初始状态（下方移出、透明、小）
        holder.itemView.alpha = 0f
        holder.itemView.translationY = holder.itemView.height.toFloat()  // 下方移出
        holder.itemView.scaleY = 0f  // 小（从下往上弹起）
    }

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        // Add: 弹性弹起 from 下方（moveY + 大至小 scale + fade）
        val animatorSet = AnimatorSet()
        // Vertical scale passes through 0, 1.2 and 1.0, and the overshoot curve pushes every
        // property a little past its target before it settles.
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(holder.itemView, "translationY", 0f),  // slideInUp
            ObjectAnimator.ofFloat(holder.itemView, "alpha", 1f),  // fade in
            ObjectAnimator.ofFloat(holder.itemView, "scaleY", 0f, 1.2f, 1.0f)  // 大至小
        )
        animatorSet.duration = addDuration
        animatorSet.interpolator = OvershootInterpolator(1.5f)  // 弹性弹起
        animatorSet.startDelay = getAddDelay(holder)
        animatorSet.addListener(object : Animator.AnimatorListener {
            private var canceled = false

            override fun onAnimationStart(animation: Animator) {
                dispatchAddStarting(holder)
            }

            override fun onAnimationEnd(animation: Animator) {
                // Cancelling an AnimatorSet also calls onAnimationEnd, so this flag stops the
                // finish from being dispatched a second time.
                if (!canceled) dispatchAddFinished(holder)
                holder.itemView.translationY = 0f
                holder.itemView.scaleY = 1f  // 确保最终正常大小
                holder.itemView.alpha = 1f   // 确保最终不透明
            }

            override fun onAnimationCancel(animation: Animator) {
                canceled = true
                dispatchAddFinished(holder)
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet.start()
    }

}
