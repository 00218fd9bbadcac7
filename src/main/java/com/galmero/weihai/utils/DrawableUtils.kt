/*
 * Returns a new ARGB_8888 copy of the bitmap with rounded corners by drawing one rounded rectangle
 * filled from a bitmap shader.
 */
package com.galmero.weihai.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

object DrawableUtils {
    fun getRoundedCornerBitmap(bitmap: Bitmap, radius: Float): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val paint = Paint().apply {
            isAntiAlias = true
            // Where the rectangle is drawn, the shader supplies the source pixels, and the corners
            // outside it stay transparent in the new bitmap. Because the rectangle matches the
            // bitmap size, the CLAMP edges are never sampled beyond the image.
            shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }

        val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)
        return output
    }
}
