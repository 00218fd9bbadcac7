/*
 * Recolors bitmaps loaded through Glide with one color: transform draws a mutable ARGB_8888 copy
 * of the incoming bitmap through the shared tinting paint, and the disk cache key is built from
 * the color so each tint is cached separately.
 */
package com.galmero.weihai.config

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.Log

import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource

import java.security.MessageDigest

class ColorFilterTransformation(val color: Int) : Transformation<Bitmap> {

    private val paint = Paint()

    init {
        // SRC_IN keeps each pixel's alpha but replaces its color, so visible pixels take the given
        // color and transparent ones stay transparent.
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    fun key(): String = "color_filter"

    override fun transform(context: Context, resource: Resource<Bitmap>, outWidth: Int, outHeight: Int): Resource<Bitmap> {
        Log.e("module", " transform")
        val bitmap = resource.get().copy(Bitmap.Config.ARGB_8888, true) // 或其他合适的配置
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)

        return SimpleResource(bitmap)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("color=$color".toByteArray())
    }
}
