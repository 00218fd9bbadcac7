/*
 * Shows its child views one at a time, sliding them in and out with the marquee animations every
 * 2500 ms. The constructor loads both animations. setDuration changes them later, and setViews
 * replaces the children and may start automatic flipping.
 */
package com.galmero.weihai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ViewFlipper

import com.galmero.weihai.R

class UpFilpperView(context: Context, attrs: AttributeSet) : ViewFlipper(context, attrs) {
    /**
     * Milliseconds between flips, applied as flipInterval during construction.
     */
    private val interval = 2500

    private lateinit var mContext: Context

    private var animDuration = 500

    private var isSetAnimDuration: Boolean = false

    init {
        init(context = context, attrs = attrs)
    }

    /**
     * 动画时长，默认500ms
     */
    fun setDuration(duration: Int) {
        // Updates the animations that init already installed, because they were loaded before any
        // duration could be set.
        this.animDuration = duration
        this.isSetAnimDuration = true
        inAnimation?.duration = duration.toLong()
        outAnimation?.duration = duration.toLong()
    }

    private fun init(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) {
        mContext = context
        flipInterval = interval
        var animIn = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in)
        if (isSetAnimDuration) animIn.duration = animDuration.toLong()
        inAnimation = animIn

        var animOut = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out)
        if (isSetAnimDuration) animOut.duration = animDuration.toLong()
        outAnimation = animOut
    }

    /**
     * 设置要显示的条目
     *
     * @param views  视图list
     * @param isSingleEffect 是否开始轮播（仅在条目多于一个时生效）
     */
    fun setViews(views: List<View>?, isSingleEffect: Boolean = false) {
        // 判空
        if (!views.isNullOrEmpty()) {
            removeAllViews()
            for (i in views.indices) {
                addView(views[i])
            }
            // Flipping starts only when asked and only for two or more views, since a single view
            // has nothing to rotate to.
            if (isSingleEffect && views.size > 1) {
                startFlipping()
            }
        } else {
            return
        }
    }
}
