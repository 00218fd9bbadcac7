/*
 * Two Glide bitmap transformations: one draws the image inside a margin with rounded corners, the
 * other crops it to a circle anchored at the top. Both paint through a BitmapShader, so source
 * pixels appear only inside the drawn shape and the rest of the result stays transparent. Each
 * class defines equals, hashCode and a disk cache key from an identifying string, which Glide uses
 * to tell cached results apart; a new constructor parameter has to go into key(), or results with
 * different settings would share one cache entry.
 */
package com.galmero.commonlib.utils.glide

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * 圆角方式：ALL rounds every corner with the same radius; DIFFERENT_CORNER uses one radius per
 * corner.
 */
enum class CornerType {
    ALL,
    DIFFERENT_CORNER
}

/**
 * Glide 圆角变换。The image is drawn inset by margin px with its corners rounded: by radius for
 * CornerType.ALL, by topLeft / topRight / bottomRight / bottomLeft (px) for DIFFERENT_CORNER.
 */
class RoundedCornersTransformation @JvmOverloads constructor(
    private val radius: Int,
    private val margin: Int,
    private val cornerType: CornerType = CornerType.ALL,
    private val topLeft: Int = 0,
    private val topRight: Int = 0,
    private val bottomRight: Int = 0,
    private val bottomLeft: Int = 0
) : BitmapTransformation() {

    /**
     * outWidth and outHeight are not used: the result has the source's size and the image is drawn
     * unscaled.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // BitmapPool.get, unlike getDirty, returns a bitmap erased to transparent, so the area
        // outside the rounded rect stays clear.
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        // With margin 10 on a 200x100 image the rect spans (10,10) to (190,90); the shader is not
        // shifted, so the margin cuts off the image's edges rather than shrinking it.
        val rect = RectF(
            margin.toFloat(), margin.toFloat(),
            (width - margin).toFloat(), (height - margin).toFloat()
        )
        // addRoundRect takes eight values, an x and a y radius per corner clockwise from top-left;
        // equal pairs give circular corners. ALL ignores the four corner values and
        // DIFFERENT_CORNER ignores radius.
        val radii = when (cornerType) {
            CornerType.ALL -> FloatArray(8) { radius.toFloat() }
            CornerType.DIFFERENT_CORNER -> floatArrayOf(
                topLeft.toFloat(), topLeft.toFloat(),
                topRight.toFloat(), topRight.toFloat(),
                bottomRight.toFloat(), bottomRight.toFloat(),
                bottomLeft.toFloat(), bottomLeft.toFloat()
            )
        }
        val path = Path().apply { addRoundRect(rect, radii, Path.Direction.CW) }
        canvas.drawPath(path, paint)
        canvas.setBitmap(null)
        return result
    }

    /**
     * All seven parameters are in the key, so two instances are equal and share cached output only
     * when every value matches.
     */
    private fun key(): String =
        "$ID(radius=$radius, margin=$margin, type=$cornerType, $topLeft,$topRight,$bottomRight,$bottomLeft)"

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(key().toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is RoundedCornersTransformation && other.key() == key()

    override fun hashCode(): Int = key().hashCode()

    companion object {
        private const val ID = "com.galmero.commonlib.utils.glide.RoundedCornersTransformation2"
    }
}

/**
 * 顶部对齐的圆形裁剪：like CircleCrop, but a tall image keeps its top part (e.g. a head in a
 * portrait) instead of its middle.
 */
class HeaderCircleCrop : BitmapTransformation() {

    /**
     * Unlike the rounded transformation, this one uses the target size: the result is a square
     * whose side is the smaller of outWidth and outHeight, at least 1 px.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val size = minOf(outWidth, outHeight).coerceAtLeast(1)
        val result = pool.get(size, size, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        // The larger ratio makes the scaled image cover the whole square: a 100x200 source into
        // 100 gives scale 1, and only its top 100 rows fall inside the circle.
        val scale = maxOf(size / toTransform.width.toFloat(), size / toTransform.height.toFloat())
        val scaledWidth = toTransform.width * scale
        // Horizontally centred, vertically anchored at the top.
        val left = (size - scaledWidth) / 2f
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // Scales first, then shifts by left horizontally and not at all vertically: a 200x100
        // source into 100 gives scale 1 and left -50, centring the width.
        shader.setLocalMatrix(android.graphics.Matrix().apply {
            setScale(scale, scale)
            postTranslate(left, 0f)
        })
        paint.shader = shader
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        canvas.setBitmap(null)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(CHARSET))
        messageDigest.update(ByteBuffer.allocate(4).putInt(1).array())
    }

    /**
     * All instances are equal, since the transformation has no parameters.
     */
    override fun equals(other: Any?): Boolean = other is HeaderCircleCrop

    override fun hashCode(): Int = ID.hashCode()

    companion object {
        private const val ID = "com.galmero.commonlib.utils.glide.HeaderCircleCrop"
    }
}
