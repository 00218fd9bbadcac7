/*
 * Fills the bounds with the bitmap through a BitmapShader, drawn only inside a path.
 * onBoundsChange does the work: it scales the shader so the bitmap covers the bounds and rebuilds
 * the rounded path. draw then just fills that path. Alpha and the colour filter are applied to the
 * same paint.
 */
package com.galmero.weihai.widget

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * Draws bitmap stretched over the bounds with the two top corners rounded by cornerRadius px and
 * the bottom corners square (a bottom sheet background).
 */
class RoundTopCornersDrawable(private val bitmap: Bitmap, private val cornerRadius: Float) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }
    private val path = Path()

    override fun onBoundsChange(bounds: android.graphics.Rect) {
        super.onBoundsChange(bounds)
        val matrix = Matrix()
        // x and y are scaled separately and the aspect ratio is not kept; a 200×100 bitmap in
        // 400×400 bounds is scaled 2 across and 4 down.
        matrix.setScale(bounds.width() / bitmap.width.toFloat(), bounds.height() / bitmap.height.toFloat())
        matrix.postTranslate(bounds.left.toFloat(), bounds.top.toFloat())
        paint.shader.setLocalMatrix(matrix)
        path.reset()
        val r = cornerRadius
        // Only the first two radius pairs, top-left and top-right, are rounded.
        path.addRoundRect(RectF(bounds), floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f), Path.Direction.CW)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * Reported as translucent because the corners outside the path stay transparent.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
