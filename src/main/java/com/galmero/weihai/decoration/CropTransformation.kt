/*
 * Glide transformation that keeps the top of an image at full source width, cutting rows below a
 * height derived from the requested output height.
 */
package com.galmero.weihai.decoration

import android.graphics.Bitmap

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

/**
 * ratio scales the requested output height. The default of 1 keeps exactly outHeight rows, still
 * clamped to the source height.
 */
class CropTransformation(private val ratio: Float = 1f) : BitmapTransformation() {
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // Returns a new bitmap cropped to outHeight × ratio rows, within the source height,
        // e.g. 400 × 0.95 = 380.
        val height = (outHeight * ratio).toInt().coerceIn(1, toTransform.height)
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.width, height)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {

    }

}
