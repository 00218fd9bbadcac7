/*
 * Recolors an SVG-backed PictureDrawable: the original Picture is rasterized into an output-sized
 * bitmap, that bitmap is recorded into a new Picture through an SRC_IN tint paint, and the new
 * Picture is wrapped as the result. The color alone drives equals, hashCode and the disk cache
 * key, so equal colors share cache entries.
 */
package com.galmero.weihai.config

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Picture
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.PictureDrawable

import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource

import java.security.MessageDigest

class SvgColorTransformation(private val color: Int) : Transformation<PictureDrawable> {

    override fun transform(
        context: Context,
        resource: Resource<PictureDrawable>,
        outWidth: Int,
        outHeight: Int
    ): Resource<PictureDrawable> {
        val picture = resource.get().picture

        // 创建一个目标宽高的bitmap
        var bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)

        // 获取画布，将svg绘制上去
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        // drawPicture draws at the picture's own size without scaling, so content beyond outWidth
        // by outHeight is clipped and a smaller picture leaves transparent space.
        canvas.drawPicture(picture)

        // 创建新的Picture对象，并在上面绘制改变颜色的bitmap
        val newPicture = Picture()
        val newCanvas = newPicture.beginRecording(outWidth, outHeight)

        // 创建Paint对象，用于设置改变颜色的参数
        var paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // SRC_IN keeps the rasterized alpha and replaces the color, so every visible part of the
        // SVG takes the one color.
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        newCanvas.drawBitmap(bitmap, 0f, 0f, paint)

        // Recording must be ended before the Picture is wrapped in a drawable and returned.
        newPicture.endRecording()

        // 回收原bitmap，防止内存泄漏
        bitmap.recycle()

        return SimpleResource(PictureDrawable(newPicture))
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("color=$color".toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is SvgColorTransformation && other.color == color

    override fun hashCode(): Int = color.hashCode()
}
