/*
 * Draws a row of numStars star bitmaps, each full, half or empty according to rating, and lets a
 * tap set rating in half-star steps. init decodes three mipmap bitmaps once and scales them to 18
 * dp squares. onDraw and onTouchEvent each work out the same kind of gap between stars from the
 * view width, so the stars spread across it. Assigning rating clamps and rounds it, then
 * invalidates, which brings the next onDraw.
 */
package com.galmero.weihai.widget.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.galmero.weihai.R
import com.galmero.weihai.utils.DisplayUtil
import kotlin.math.roundToInt

class CustomRatingBar(context: Context, attrs: AttributeSet) : View(context,attrs) {
    private val TAG = "CustomRatingBar"
    // 星星的数量
    private var numStars = 5
    // 当前星级
    var rating =3.5f
        set(value) {
            // Clamped to 0..numStars before rounding, so assigning 7 gives 5 and assigning -1
            // gives 0.
            field = value.coerceIn(0f, numStars.toFloat()).roundToHalfOrInteger()
            invalidate()
        }

    // 星星图片
    private var starFull: Bitmap
    private var starHalf: Bitmap

    private var starEmpty: Bitmap
    // 星星大小
    private val starSize: Int

    init {
        // 加载图片资源，替换为您的星星图片
        isClickable = true
        // Each decoded bitmap is swapped below for a starSize square version, and only those
        // versions are drawn.
        starFull = BitmapFactory.decodeResource(resources, R.mipmap.icon_star_full)
        starHalf = BitmapFactory.decodeResource(resources, R.mipmap.icon_star_harlf)
        starEmpty = BitmapFactory.decodeResource(resources, R.mipmap.icon_star_empty)
        // 星星大小，这里假设宽高相等
        starSize = DisplayUtil.dpToPx(18f).toInt()

        // 调整图片大小
        starFull = Bitmap.createScaledBitmap(starFull, starSize, starSize, false)
        starHalf = Bitmap.createScaledBitmap(starHalf, starSize, starSize, false)
        starEmpty = Bitmap.createScaledBitmap(starEmpty, starSize, starSize, false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var spaceSize = 0
        super.onDraw(canvas)
        val w = width
        val h = height

        // 计算总共可用的宽度
        val totalAvailableWidth = w - paddingRight// 去除右侧padding

        // 计算每个间隔的大小
        spaceSize = if (numStars > 1) {
            (totalAvailableWidth - starSize * numStars) / (numStars - 1)
        } else {
            0 // 如果只有一颗星，则每个间隔为0
        }

        // 绘制背景为白色
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_OVER)
        // Gap example: width 400, paddingRight 0 and starSize 54 give (400 - 270) / 4 = 32 px by
        // integer division, so star i starts at x = i * 86.
        for (i in 0 until numStars) {
            val x = (i * (starSize + spaceSize)).toFloat()
            val y = ((h - starSize) / 2).toFloat()

            // With rating 3.5, stars 0 to 2 are below floor 3 and drawn full, star 3 equals the
            // floor with fraction 0.5 and is drawn half, and star 4 is drawn empty.
            if (i < Math.floor(rating.toDouble())) {
                // 全星
                canvas.drawBitmap(starFull, x, y, null)
            } else if (i.toDouble() == Math.floor(rating.toDouble()) && rating % 1 != 0f) {
                // 处理浮动
                if (rating % 1 >= 0.5) {
                    // 半星
                    canvas.drawBitmap(starHalf, x, y, null)
                } else {
                    // 小于一半的部分，用空星和部分全星
                    canvas.drawBitmap(starFull, x, y, getPartialPaint(1 - rating % 1))
                }
            } else {
                // 空星
                canvas.drawBitmap(starEmpty, x, y, null)
            }
        }
    }

    private fun getPartialPaint(pct: Float): Paint {
        val paint = Paint()
        val paintMode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        paint.setXfermode(paintMode)
        return paint
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val touchX = event.x - paddingLeft
            val totalAvailableWidth = width - paddingLeft - paddingRight
            val spaceSize = if (numStars > 1) {
                (totalAvailableWidth - starSize * numStars) / (numStars - 1)
            } else {
                0
            }
            // 每颗星加一个间隔的宽度
            val itemWidth = starSize + spaceSize
            // Example with itemWidth 86: touchX 200 gives index 2 and residual 28 / 86 ≈ 0.33, so
            // rating 2.5, while touchX 240 gives residual 68 / 86 ≈ 0.79, so rating 3.0. A tap in
            // the left padding gives index 0 and a negative residual, so rating 0.5.
            val starIndex = (touchX / itemWidth).toInt()
            val residual = touchX % itemWidth / itemWidth

            // 根据残差计算评分，支持整数和半星
            rating = (starIndex + if (residual >= 0.5f) 1f else .5f).coerceIn(0f, numStars.toFloat())

            // Only ACTION_UP is consumed here, and the other actions go to the View default.
            return true
        }
        return super.onTouchEvent(event)
    }

    /**
     * Doubles, rounds to the nearest integer, then halves: 2.3 becomes 4.6, then 5, then 2.5, and
     * 2.2 becomes 2.0.
     */
    private fun Float.roundToHalfOrInteger(): Float {
        return (this * 2).roundToInt() / 2f
    }
}
