/*
 * Fades in, slides up and narrows the bottom margin of RecyclerView items as they appear.
 * animateAppearance puts each new item's view in its start state (transparent, shifted 40dp down,
 * 40dp bottom margin) and queues its holder. runPendingAnimations then builds three animators per
 * queued holder and plays them all in one AnimatorSet on a shared curve. When the set ends, it
 * reports each holder finished and then the whole batch finished. The pending list is the only
 * state the two calls share; it is cleared once the set starts, and a snapshot is kept for the end
 * callback.
 */
package com.galmero.weihai.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.Resources
import android.util.Log
import android.util.TypedValue
import android.view.animation.PathInterpolator

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils

/**
 * Only item appearances are animated. Disappearance, change and persistence are reported finished
 * at once and return false, so RecyclerView applies those layouts without animation.
 */
class IOSStyleItemAnimator : RecyclerView.ItemAnimator() {
    /**
     * Converted once at construction with the system display metrics, so at density 3 this is
     * 120px. It is used as both the start translation and the start bottom margin.
     */
    private val initialSpacing = dpToPx(40f) // 初始间距
    private val finalSpacing = dpToPx(10f)   // 最终间距
    /**
     * All three animators of every item use this, and they play together, so one batch lasts this
     * long.
     */
    private val animationDuration = 600L       // 动画时长
    /**
     * Filled by animateAppearance and drained by runPendingAnimations, which RecyclerView calls
     * after a batch of animate calls that returned true.
     */
    private val pendingAddHolders = mutableListOf<RecyclerView.ViewHolder>()

    override fun animateAppearance(
        holder: RecyclerView.ViewHolder,
        preInfo: ItemHolderInfo?,
        postInfo: ItemHolderInfo
    ): Boolean {
        Log.d("Animation", "记录动画ViewHolder: ${holder.adapterPosition}")
        val itemView = holder.itemView

        // 设置初始状态
        itemView.alpha = 0f
        // runPendingAnimations brings translationY back to 0 and alpha up to 1 from these values.
        itemView.translationY = initialSpacing

        // 调整itemView的margin
        (itemView.layoutParams as? RecyclerView.LayoutParams)?.apply {
            bottomMargin = initialSpacing.toInt()
        }

        // 将ViewHolder添加到待处理列表
        pendingAddHolders.add(holder)
        // Returning true tells RecyclerView that this holder waits for runPendingAnimations.
        return true
    }

    override fun runPendingAnimations() {
        val animatorList = mutableListOf<Animator>()
        Log.d("Animation", "待执行动画数量: ${pendingAddHolders.size}")

        // Each queued holder adds three animators to one flat list, so 4 holders give 12 animators
        // in the set.
        pendingAddHolders.forEach { holder ->
            val itemView = holder.itemView

            // 位移动画
            val translateAnimator = ObjectAnimator.ofFloat(itemView, "translationY", 0f).apply {
                duration = animationDuration
            }
            animatorList.add(translateAnimator)

            // 透明度动画
            val alphaAnimator = ObjectAnimator.ofFloat(itemView, "alpha", 1f).apply {
                duration = this@IOSStyleItemAnimator.animationDuration
            }
            animatorList.add(alphaAnimator)

            // 间距动画
            val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
            // At density 3 the margin runs from 120 to 30 px, truncated to whole pixels. Each
            // frame writes the margin into the params and requests layout, so the items below move
            // with it.
            val marginAnimator = ValueAnimator.ofInt(
                initialSpacing.toInt(),
                finalSpacing.toInt()
            ).apply {
                addUpdateListener { animation ->
                    ToastUtils.showShort("动画执行")
                    layoutParams.bottomMargin = animation.animatedValue as Int
                    itemView.requestLayout()
                }
                duration = animationDuration
            }
            animatorList.add(marginAnimator)
        }

        // 执行动画
        val holders = pendingAddHolders.toList()
        AnimatorSet().apply {
            // All animators run in parallel, and the interpolator set on the AnimatorSet is
            // applied to every child.
            playTogether(animatorList)
            // The control points (0.25, 0.1) and (0.25, 1) give a quick start and a long ease-out
            // into the final position.
            interpolator = PathInterpolator(0.25f, 0.1f, 0.25f, 1f) // 自定义曲线
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // RecyclerView keeps each holder unrecyclable until it is reported finished.
                    holders.forEach { dispatchAnimationFinished(it) }
                    // Sent only after every holder of this batch has been reported finished.
                    dispatchAnimationsFinished()
                }
            })
            start()
        }

        // The next batch starts from an empty list; this batch's holders live on in the snapshot.
        pendingAddHolders.clear()
    }

    /**
     * Uses the system display metrics rather than a context's own resources.
     */
    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            Resources.getSystem().displayMetrics
        )
    }

    override fun animateDisappearance(
        holder: RecyclerView.ViewHolder,
        preInfo: ItemHolderInfo,
        postInfo: ItemHolderInfo?
    ): Boolean {
        // Not animated, so finished at once; until then RecyclerView keeps the removed view attached.
        dispatchAnimationFinished(holder)
        return false
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        preInfo: ItemHolderInfo,
        postInfo: ItemHolderInfo
    ): Boolean {
        dispatchAnimationFinished(oldHolder)
        // The identity check keeps a holder that is both old and new from being reported twice.
        if (newHolder !== oldHolder) dispatchAnimationFinished(newHolder)
        return false
    }

    override fun animatePersistence(
        holder: RecyclerView.ViewHolder,
        preInfo: ItemHolderInfo,
        postInfo: ItemHolderInfo
    ): Boolean {
        // Items that stay in the list jump to their new positions without animation.
        dispatchAnimationFinished(holder)
        return false
    }

    override fun isRunning() = false

    override fun endAnimation(holder: RecyclerView.ViewHolder) {
    }

    override fun endAnimations() {
    }

}
