// Stand-in for the Chat UIKit's arrow row widget (com.hyphenate.easeui), which no registry serves: a text row built in code.
package com.hyphenate.easeui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** Settings row: the text set on it at the start and a chevron at the end. */
class ChatUIKitArrowItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    init {
        val density = resources.displayMetrics.density
        gravity = Gravity.CENTER_VERTICAL or Gravity.START
        minHeight = (52 * density).toInt()
        val h = (16 * density).toInt()
        setPadding(h, paddingTop, h, paddingBottom)
        compoundDrawablePadding = (8 * density).toInt()
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ChevronDrawable(density), null)
    }

    /** A right-pointing chevron, 16 dp square. */
    private class ChevronDrawable(private val density: Float) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 1.5f * density
            strokeCap = Paint.Cap.ROUND
            color = 0xFF999999.toInt()
        }

        override fun draw(canvas: Canvas) {
            val b = bounds
            val w = b.width().toFloat()
            val h = b.height().toFloat()
            val path = Path().apply {
                moveTo(b.left + w * 0.35f, b.top + h * 0.2f)
                lineTo(b.left + w * 0.65f, b.top + h * 0.5f)
                lineTo(b.left + w * 0.35f, b.top + h * 0.8f)
            }
            canvas.drawPath(path, paint)
        }

        override fun getIntrinsicWidth() = (16 * density).toInt()

        override fun getIntrinsicHeight() = (16 * density).toInt()

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }
}
