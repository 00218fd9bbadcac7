// Stand-in for the Chat UIKit's title bar widget (com.hyphenate.easeui), which no registry serves: a toolbar built in code.
package com.hyphenate.easeui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar

/** Title bar: shows the title, subtitle and navigation icon set on it, like a toolbar. */
class ChatUIKitTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : Toolbar(context, attrs) {

    /** Shows a back arrow that runs [onBack] when tapped. */
    internal fun showBackArrow(onBack: () -> Unit) {
        navigationIcon = BackArrowDrawable(resources.displayMetrics.density)
        setNavigationOnClickListener { onBack() }
    }

    /** A left-pointing arrow drawn with lines, 24 dp square. */
    private class BackArrowDrawable(private val density: Float) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 2 * density
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            color = 0xFF333333.toInt()
        }

        override fun draw(canvas: Canvas) {
            val b = bounds
            val w = b.width().toFloat()
            val h = b.height().toFloat()
            val path = Path().apply {
                moveTo(b.left + w * 0.6f, b.top + h * 0.25f)
                lineTo(b.left + w * 0.35f, b.top + h * 0.5f)
                lineTo(b.left + w * 0.6f, b.top + h * 0.75f)
            }
            canvas.drawPath(path, paint)
        }

        override fun getIntrinsicWidth() = (24 * density).toInt()

        override fun getIntrinsicHeight() = (24 * density).toInt()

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
