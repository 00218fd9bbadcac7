package com.galmero.weihai.decoration

import android.graphics.Bitmap

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

class CropTransformation(private val ratio: Float = 1f) : BitmapTransformation() {
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // Reconfigures the bitmap in place to outHeight × ratio rows and returns the same
        // instance, e.g. 400 × 0.95 = 380.
        toTransform.height = (outHeight * ratio).toInt()
        return toTransform
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {

    }

}
