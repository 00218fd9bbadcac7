/*
 * Glide bitmap transformation that stretches the decoded bitmap to the requested output size and
 * then recolors it with one color, returning the result wrapped through Glide's bitmap pool.
 * Equality, hash code and the disk cache key all depend only on the color, so transformations with
 * equal colors match and share cache entries.
 */
package com.galmero.weihai.config

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect

import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.BitmapResource

import java.security.MessageDigest

class SvgBitmapColorTransformation(private val color: Int) : Transformation<Bitmap> {

    override fun transform(
        context: Context,
        resource: Resource<Bitmap>,
        outWidth: Int,
        outHeight: Int
    ): Resource<Bitmap> {
        val bitmap = resource.get()

        // outWidth and outHeight must be positive, since createBitmap rejects zero or negative
        // sizes.
        val created = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        Canvas(created).apply {
            drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            // A null source rect and a full-size destination rect stretch the whole bitmap over
            // the output, ignoring its aspect ratio.
            drawBitmap(bitmap, null, Rect(0, 0, outWidth, outHeight), null)
        }

        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            colorFilter = PorterDuffColorFilter(getColor(), PorterDuff.Mode.SRC_IN)
        }

        val tinted = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        Canvas(tinted).drawBitmap(created, 0f, 0f, paint)
        // The intermediate bitmap is released once drawn into tinted; only tinted is handed back
        // to Glide.
        created.recycle()

        return BitmapResource.obtain(tinted, Glide.get(context).bitmapPool)!!
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("color=$color".toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is SvgBitmapColorTransformation && other.color == color

    override fun hashCode(): Int = color.hashCode()
}
