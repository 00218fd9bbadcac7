/*
 * Sweeps a colour band across the text by moving the paint shader's local matrix a little on each
 * frame. onSizeChanged builds the band, half the view width wide, and sets it on the paint. onDraw
 * then shifts the band by a thirtieth of the text width and schedules the next frame 50 ms later.
 */
package com.galmero.weihai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A "thinking..." label: a light band sweeps from left to right across grey text while the view
 * is shown, looping every pass. Hidden or detached views stop redrawing.
 */
class GradientHorizontalTextView3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val colors = intArrayOf(Color.parseColor("#888888"), Color.parseColor("#3C6CF6"), Color.parseColor("#888888"))
    private val gradientMatrix = Matrix()
    private var gradient: LinearGradient? = null
    private var bandWidth = 0f
    private var offset = 0f

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // With a width of 0 this keeps the gradient at 1 px instead of zero length.
        bandWidth = (w / 2f).coerceAtLeast(1f)
        gradient = LinearGradient(0f, 0f, bandWidth, 0f, colors, floatArrayOf(0f, 0.5f, 1f), Shader.TileMode.CLAMP)
        paint.shader = gradient
        // Starts the band wholly left of the text so it enters from the edge.
        offset = -bandWidth
    }

    override fun onDraw(canvas: Canvas) {
        val shader = gradient
        if (shader != null && isShown) {
            val textWidth = paint.measureText(text.toString()).coerceAtLeast(1f)
            offset += textWidth / STEPS
            // The band wraps once its left edge passes the text's end. With 300 px of text and a
            // 150 px band, each step is 10 px, so a pass takes 45 frames, about 2.25 s.
            if (offset > textWidth) offset = -bandWidth
            gradientMatrix.setTranslate(offset, 0f)
            shader.setLocalMatrix(gradientMatrix)
        }
        super.onDraw(canvas)
        // Frames are only scheduled while a gradient exists and the view is shown, so a hidden
        // view stops its loop after the current frame.
        if (shader != null && isShown) postInvalidateDelayed(FRAME_MS)
    }

    private companion object {
        const val STEPS = 30f
        const val FRAME_MS = 50L
    }
}
