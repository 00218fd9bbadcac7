/*
 * Draws three filled dots in a row and animates them while the view is visible. Three blue shades
 * rotate among the dots on an infinite 600ms ValueAnimator, and each update swaps the colors list
 * and redraws. Hiding or detaching the view cancels the animator and restores the starting colors.
 */
package com.galmero.weihai.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.galmero.commonlib.utils.ConvertUtils

class DotLoadingView(context: Context, attrs: AttributeSet) : View(context, attrs) {
	
	private val circleRadius = ConvertUtils.dp2px(3f) // 半径为3dp
	private val circleSpacing = ConvertUtils.dp2px(5f) // 间隔为5dp
	private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		style = Paint.Style.FILL
	}
	
	private val initialColors = mutableListOf(
		Color.parseColor("#991F5EE4"), // 初始颜色 #991F5EE4
		Color.parseColor("#4D1F5EE4"), // 较浅颜色 #4D1F5EE4
		Color.parseColor("#1F5EE4")  // 最深颜色 #1F5EE4
	)
	
	private var colors = initialColors.toMutableList() // 当前颜色
	private var animator: ValueAnimator? = null
	
	/**
	 * Width is three diameters plus two gaps: 6×3dp + 2×5dp = 28dp; height is one diameter, 6dp.
	 */
	init {
		// 设置视图大小
		setLayoutParams(FrameLayout.LayoutParams(circleRadius * 6 + circleSpacing * 2, circleRadius * 2))
	}
	
	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		for (i in 0 until 3) {
			paint.color = colors[i]
			// The center x is r + i·(2r + s), which gives 3, 14 and 25dp; the last dot's right
			// edge lands exactly at the 28dp width.
			canvas.drawCircle(
				(circleRadius + i * (2 * circleRadius + circleSpacing)).toFloat(),
				height / 2f,
				circleRadius.toFloat(),
				paint
			)
		}
	}
	
	/**
	 * 初始化颜色动画
	 */
	private fun startColorAnimation() {
		// Any running animator is cancelled first, so repeated visibility changes never leave two
		// animators driving the colors.
		animator?.cancel()
		// The animated int runs from 0 to 2; each value selects one rotation of the three colors,
		// and the else branch covers 2.
		animator = ValueAnimator.ofInt(0, 2).apply {
			duration = 600 // 渐变时长 600ms
			repeatMode = ValueAnimator.RESTART
			repeatCount = ValueAnimator.INFINITE // 无限循环
			addUpdateListener { animation ->
				when ((animation.animatedValue as Int)) {
					0 -> {
						colors = initialColors
					}
					
					1 -> {
						// Shifts every color one dot to the left, so dot 0 takes the lighter
						// second shade.
						colors = mutableListOf(initialColors[1], initialColors[2], initialColors[0])
					}
					
					else -> {
						colors = mutableListOf(initialColors[2], initialColors[0], initialColors[1])
					}
				}
				// Requests onDraw so the new color order appears.
				invalidate()
			}
		}
		animator?.start()
	}
	
	/**
	 * 停止动画
	 */
	private fun stopColorAnimation() {
		animator?.cancel()
		// A fresh copy of the starting colors, so the dots show their initial order while stopped.
		colors = initialColors.toMutableList()
		invalidate()
	}
	
	override fun onVisibilityChanged(changedView: View, visibility: Int) {
		super.onVisibilityChanged(changedView, visibility)
		// This also fires when an ancestor's visibility changes, so the animation follows whether
		// the whole view is shown.
		if (visibility == View.VISIBLE) {
			startColorAnimation()
		} else {
			stopColorAnimation()
		}
	}
	
	override fun onDetachedFromWindow() {
		// Cancels the infinite animator so it no longer invalidates the view after it leaves the
		// window.
		stopColorAnimation()
		super.onDetachedFromWindow()
	}
}
