/*
 * Draws a two-part bar. The left half is filled solid blue. The right half is striped horizontally
 * with bands lineSize pixels tall, alternating gray and transparent.
 */
package com.galmero.weihai.work.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class ProportionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val bluePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#1D6AFF") }
    private val grayPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#CFCFCF") }
    private val whitePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.TRANSPARENT }
    private var lineSize = 1f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width
        val height = height.toFloat()
        // The width is halved with integer division, so a width of 101 makes the blue area end at
        // x=50.
        canvas.drawRect(0f, 0f, (width / 2).toFloat(), height, bluePaint)

        for (i in 0 until height.toInt() step lineSize.toInt()) {
            val top = i.toFloat()
            // With lineSize 1, rows at top 0, 2 and 4 give top % 2 < 1 and draw gray, while rows
            // 1, 3 and 5 draw transparent, producing one-pixel stripes.
            if (top % (lineSize * 2) < lineSize) {
                canvas.drawRect(width / 2.toFloat(), top, width.toFloat(), top + lineSize, grayPaint)
            } else {
                canvas.drawRect(width / 2.toFloat(), top, width.toFloat(), top + lineSize, whitePaint)
            }
        }
    }
}
