/*
 * Glide transformation that fills the requested size from the largest top-left region of the
 * source with the target's aspect ratio, so any excess is cut from the bottom or right rather than
 * the centre. transform draws the region found by calculateSrcRect into a pooled ARGB_8888 bitmap.
 * Equality, hash and disk cache key are identical for every instance.
 */
package com.galmero.weihai.decoration

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

class TopCropTransformation : BitmapTransformation() {
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {

        if (toTransform.width == outWidth && toTransform.height == outHeight) {
            return toTransform
        }

        val result = pool[outWidth, outHeight, Bitmap.Config.ARGB_8888]
        val canvas = Canvas(result)
        val srcRect: Rect = calculateSrcRect(toTransform, outWidth, outHeight)
        val destRect = Rect(0, 0, outWidth, outHeight)

        canvas.drawBitmap(toTransform, srcRect, destRect, null)

        // The source is returned to the pool by Glide once the transformation completes.
        return result
    }

    private fun calculateSrcRect(source: Bitmap, outWidth: Int, outHeight: Int): Rect {
        val scaleX = source.width.toFloat() / outWidth
        val scaleY = source.height.toFloat() / outHeight
        // Taking the smaller scale keeps the region inside the source. For example, a 1000×2000
        // source into 100×100 gives scaleX 10 and scaleY 20, so the scale is 10 and the top
        // 1000×1000 is kept.
        val scale = minOf(scaleX, scaleY)

        val width = (outWidth * scale).toInt()
        val height = (outHeight * scale).toInt()

        // 从左上角开始裁剪，保留顶部内容
        return Rect(0, 0, width, height)
    }


    override fun equals(other: Any?) = other is TopCropTransformation

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(TopCropTransformation::class.java.name.toByteArray(Charsets.UTF_8))
    }

    override fun hashCode() = 1389675990
}
