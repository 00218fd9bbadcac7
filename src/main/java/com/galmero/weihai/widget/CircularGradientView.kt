/*
 * Draws a sweep-gradient color disc with a draggable marker and reports the color under the
 * marker. onSizeChanged allocates a bitmap the size of the view and paints the disc into it, and
 * onDraw repaints that bitmap and draws the marker over it at smallCircleCenterX/Y. Touch moves
 * update the marker center while keeping it inside the disc, then calculateColor reads that pixel
 * from the bitmap and hands it to the listener. moveToColor works the other way: on a background
 * dispatcher it scans a freshly drawn disc for the pixel nearest a given color and moves the
 * marker there.
 */
package com.galmero.weihai.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.math.MathUtils
import com.galmero.weihai.utils.DisplayUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

// 自定义View
class CircularGradientView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) :
        AppCompatImageView(context, attrs, defStyleAttr) {
    private val TAG = "CircularGradientView"
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG) // 初始化画笔
    private val mSmallPaint = Paint(Paint.ANTI_ALIAS_FLAG) // 小圆的画笔
    /**
     * Disc image at view size; calculateColor samples marker colors from its pixels, so it has to
     * be filled by onSizeChanged before any sampling works.
     */
    private var bitmap: Bitmap? = null // 缓存大圆的位图

    // 用于填充小圆的画笔
    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED // 设置填充颜色
        style = Paint.Style.FILL // 设置为填充样式
    }

    /**
     * Outer disc radius; together with the 6dp marker radius, the marker center may move at most
     * 134dp from the view center, e.g. 268 px at density 2.
     */
    private var largeCircleRadius = dpToPx(140f) // 140dp转换为像素
    private var smallCircleRadius = dpToPx(6f) // 6dp转换为像素
    private var mSmallStrokeWidth = dpToPx(4f) // 小圆边框宽度
    private var selectedColor: Int = Color.WHITE // 存储当前选中的颜色

    /**
     * Marker center in view pixels, reset to the view center on every size change and then moved
     * by touch or moveToColor.
     */
    private var smallCircleCenterX: Float = 0f
    private var smallCircleCenterY: Float = 0f
    private var lastTouchX: Float = 0f
    private var lastTouchY: Float = 0f

    private var mListener: OnColorSelectedListener? = null

    fun setOnSelectedColorListener(listener: OnColorSelectedListener) {
        mListener = listener
    }

    /**
     * color arrives as six uppercase hex digits without a leading '#', and alpha separately as
     * 0–255.
     */
    interface OnColorSelectedListener {
        fun onColor(color: String, alpha: Int)
    }

    /**
     * The bitmap is recreated on each size change, so the disc is redrawn at the new center and
     * the marker position is reset.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 创建一个透明的 Bitmap
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap!!)
        // 绘制渐变色大环
        drawLargeCircle(canvas)
        // 初始化小圆中心坐标
        smallCircleCenterX = width / 2f
        smallCircleCenterY = height / 2f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Until onSizeChanged has run there is no disc to show, so only the base image view
        // content is drawn.
        if (bitmap == null) {
            Log.w(TAG, "Bitmap is not initialized yet.")
            return
        }
        val bitmapCanvas = Canvas(bitmap!!)
        // 绘制渐变色大环到缓存的 Bitmap 中
        drawLargeCircle(bitmapCanvas)
        // 将 Bitmap 绘制到原始 Canvas
        canvas.drawBitmap(bitmap!!, 0f, 0f, null)

        // 设置小圆边框画笔
        mSmallPaint.color = selectedColor  // 颜色同步
        mSmallPaint.style = Paint.Style.STROKE // 边框样式
        mSmallPaint.strokeWidth = mSmallStrokeWidth // 设置边框宽度

        // 绘制白色边框的小圆
        mSmallPaint.color = Color.WHITE
        // 绘制填充的小圆中心
        canvas.drawCircle(smallCircleCenterX, smallCircleCenterY, DisplayUtil.dpToPx(4f), fillPaint) // 填充颜色

        // 绘制小圆
        canvas.drawCircle(smallCircleCenterX, smallCircleCenterY, smallCircleRadius, mSmallPaint)
    }

    /**
     * The gradient is centered on the view and sweeps clockwise from the 3 o'clock direction (y
     * grows downward), with evenly spaced stops, so the point straight below the center gets the
     * second color.
     */
    private fun drawLargeCircle(canvas: Canvas) {
        val sweepGradient = SweepGradient(
            width / 2f,
            height / 2f,
            intArrayOf(
                Color.parseColor("#FF1A9C"), // 品红色
                Color.parseColor("#0E46AB"), // 蓝色
                Color.parseColor("#27E8C5"), // 绿色
                Color.parseColor("#F8FF2E"), // 黄色
                Color.parseColor("#FF2F24")  // 橙色
            ),
            floatArrayOf(0f, 0.25f, 0.5f, 0.75f, 1f)
        )
        // The shader is set and used under one lock on the shared paint because
        // findClosestColorPosition also calls this method from a background thread.
        synchronized(paint) {
            paint.shader = sweepGradient

            // 绘制大圆
            canvas.drawCircle(width / 2f, height / 2f, largeCircleRadius, paint)
        }
    }

    /**
     * Compares the point's distance from the view center with largeCircleRadius −
     * smallCircleRadius, so only marker centers that keep the marker radius inside the disc pass.
     */
    private fun isWithinBounds(x: Float, y: Float): Boolean {
        val dx = x - width / 2f
        val dy = y - height / 2f
        val distance = sqrt((dx * dx + dy * dy).toDouble()).toFloat()
        return distance <= largeCircleRadius - smallCircleRadius
    }

    /**
     * Returning true for every event keeps the view receiving the rest of the gesture after
     * ACTION_DOWN.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录按下时的位置
                lastTouchX = event.x
                lastTouchY = event.y
                invalidate() // 刷新视图
            }

            // Inside the allowed area the marker follows the finger. Outside it, the point is
            // first clamped to the view rectangle inset by the marker radius; if that is still
            // outside, it is projected onto the limit circle along the angle from the center.
            MotionEvent.ACTION_MOVE -> {
                // 获取当前触摸点
                val newX = event.x
                val newY = event.y

                // 检查触摸点是否在允许的范围内
                if (isWithinBounds(newX, newY)) {
                    // 更新小圆中心坐标
                    smallCircleCenterX = newX
                    smallCircleCenterY = newY
                    calculateColor()
                    invalidate() // 刷新视图
                } else {
                    // 处理超出边界的情况
                    smallCircleCenterX = MathUtils.clamp(
                        newX,
                        smallCircleRadius,
                        (width - smallCircleRadius)
                    )
                    smallCircleCenterY = MathUtils.clamp(newY, smallCircleRadius, (height - smallCircleRadius))

                    // 确保坐标在有效范围内
                    if (!isWithinBounds(smallCircleCenterX, smallCircleCenterY)) {
                        // 限制小圆移动在大圆内
                        val angle = atan2(
                            (smallCircleCenterY - height / 2f).toDouble(),
                            (smallCircleCenterX - width / 2f).toDouble()
                        )
                        val limit = Math.nextDown(largeCircleRadius - smallCircleRadius).toDouble()
                        smallCircleCenterX =
                            Math.nextDown((width / 2f + limit * cos(angle)).toFloat())
                        smallCircleCenterY =
                            Math.nextDown((height / 2f + limit * sin(angle)).toFloat())
                        if (smallCircleCenterX < width / 2f) smallCircleCenterX = Math.nextUp(Math.nextUp(smallCircleCenterX))
                        if (smallCircleCenterY < height / 2f) smallCircleCenterY = Math.nextUp(Math.nextUp(smallCircleCenterY))
                        calculateColor()
                        invalidate() // 刷新视图
                    }
                }
            }

            // The color is sampled again at the final marker position, even if the last move
            // already reported it.
            MotionEvent.ACTION_UP -> {
                // 处理触摸结束时的逻辑
                calculateColor()
            }
        }
        return true // 表示我们处理了触摸事件
    }

    private fun dpToPx(dp: Float): Float {
        val density = resources.displayMetrics.density
        return dp * density
    }

    /**
     * The center is truncated to a whole pixel and kept within the bitmap. Any exception, such as
     * a bitmap that is still null, is caught and logged, and then the listener is not called.
     */
    private fun calculateColor() {
        try {
            // 确保触摸点在允许的范围内
            if (isWithinBounds(smallCircleCenterX, smallCircleCenterY)) {
                val x = smallCircleCenterX.toInt().coerceIn(0, bitmap!!.width - 1)
                val y = smallCircleCenterY.toInt().coerceIn(0, bitmap!!.height - 1)

                val pixel = bitmap!!.getPixel(x, y)
                val red = Color.red(pixel)
                val green = Color.green(pixel)
                val blue = Color.blue(pixel)
                val alpha = Color.alpha(pixel)

                // For example red 255, green 0, blue 128 gives "FF0080".
                val color = String.format("%02X%02X%02X", red, green, blue)
                Log.e("XXXXX", " alpha-> $alpha")

                mListener?.onColor(color, alpha)
            }
        } catch (e: Exception) {
            Log.e(TAG, "e-> " + e.message)
        }
    }

    /**
     * 根据目标颜色找到最接近的坐标点
     */
    private suspend fun findClosestColorPosition(targetColor: Int): Pair<Float, Float> {
        // 在后台线程中处理
        Log.e(TAG, "开始匹配")
        // Draws its own bitmap instead of reading the cached one. It scans the disc's bounding
        // square, clamped to the view, row by row from the top, and skips points outside
        // isWithinBounds. An exact ARGB match returns at once; otherwise it keeps the first pixel
        // with the smallest RGB distance.
        val colorBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val bitmapCanvas = Canvas(colorBitmap)
        drawLargeCircle(bitmapCanvas)
        // Returned as is when no scanned pixel lies inside the disc.
        var bestX = width / 2f
        var bestY = height / 2f
        var minDistance = Float.MAX_VALUE

        val searchRadius = largeCircleRadius.toInt()
        val startY = (height / 2 - searchRadius).coerceAtLeast(0)
        val endY = (height / 2 + searchRadius).coerceAtMost(height - 1)
        val startX = (width / 2 - searchRadius).coerceAtLeast(0)
        val endX = (width / 2 + searchRadius).coerceAtMost(width - 1)

        for (y in startY..endY) {
            for (x in startX..endX) {
                if (isWithinBounds(x.toFloat(), y.toFloat())) {
                    val currentColor = colorBitmap.getPixel(x, y)
                    if (currentColor == targetColor) {
                        Log.e(TAG, "匹配到了")
                        return Pair(x.toFloat(), y.toFloat()) // 直接返回第一个匹配到的颜色位置
                    }
                    val distance = colorDistance(currentColor, targetColor)
                    if (distance < minDistance) {
                        minDistance = distance
                        bestX = x.toFloat()
                        bestY = y.toFloat()
                    }
                }
            }
        }
        Log.e(TAG, "匹配不到 接近点")
        return Pair(bestX, bestY)
    }

    // 计算颜色距离
    private fun colorDistance(color1: Int, color2: Int): Float {
        // Alpha is ignored. Example: FF0000 against 00FF00 gives sqrt(255² + 255²) ≈ 360.6, and
        // the largest possible result is about 441.7.
        val r1 = Color.red(color1)
        val g1 = Color.green(color1)
        val b1 = Color.blue(color1)
        val r2 = Color.red(color2)
        val g2 = Color.green(color2)
        val b2 = Color.blue(color2)
        // 返回颜色之间的欧几里得距离
        return sqrt(((r1 - r2) * (r1 - r2) + (g1 - g2) * (g1 - g2) + (b1 - b2) * (b1 - b2)).toDouble()).toFloat()
    }

    /**
     * Main-thread scope that is cancelled in onDetachedFromWindow, so a search that finishes after
     * detach does not move the marker.
     */
    private val coroutineScope = CoroutineScope(Job() + Dispatchers.Main)

    /**
     * The pixel scan runs on Dispatchers.Default and the result is applied on the main thread. The
     * marker moves without calling calculateColor, so the listener is not notified.
     */
    fun moveToColor(color: Int) {
        coroutineScope.launch {
            val result = withContext(Dispatchers.Default) {
                findClosestColorPosition(color)
            }
            Log.e(TAG, "结果坐标 x-> $smallCircleCenterX || y-> $smallCircleCenterY")
            smallCircleCenterX = result.first
            smallCircleCenterY = result.second
            invalidate() // 刷新视图
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        coroutineScope.cancel()
    }
}
