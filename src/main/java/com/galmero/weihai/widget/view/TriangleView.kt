/*
 * Draws a filled triangle in one solid color, pointing up, down, right or left. init reads the
 * color and direction from the TriangleView styled attributes. onMeasure resolves a default 10 × 6
 * dp size against the measure specs and stores the result in mWidth and mHeight. onDraw rebuilds
 * mPath from those two fields on each pass. A direction value outside 0 to 3 leaves the path
 * empty, so nothing is drawn.
 */
package com.galmero.weihai.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.galmero.weihai.R

class TriangleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    private var mWidth = 0
    private var mHeight = 0
    private var mColor = DEFAULT_COLOR
    private var mDirection = 0
    private val mPaint: Paint
    private val mPath: Path

    init {
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.style = Paint.Style.FILL
        mPath = Path()
        // The TypedArray is recycled right after both values are read, so it must not be used
        // after a.recycle().
        val a = context.obtainStyledAttributes(attrs, R.styleable.TriangleView, defStyleAttr, 0)
        mColor = a.getColor(R.styleable.TriangleView_trv_color, DEFAULT_COLOR)
        mDirection = a.getInt(R.styleable.TriangleView_trv_direction, mDirection)
        a.recycle()
        mPaint.color = mColor
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // resolveSize returns the spec size under EXACTLY, the smaller of the default and the spec
        // size under AT_MOST, and the default under UNSPECIFIED; at density 2 the default is 20 ×
        // 12 px.
        mWidth = resolveSize(dpToPx(DEFAULT_WIDTH_DP).toInt(), widthMeasureSpec)
        mHeight = resolveSize(dpToPx(DEFAULT_HEIGHT_DP).toInt(), heightMeasureSpec)
        setMeasuredDimension(mWidth, mHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each branch resets the path before adding three corners, so no earlier shape carries
        // over.
        when (mDirection) {
            TOP -> {
                mPath.reset()
                mPath.moveTo(0f, mHeight.toFloat())
                mPath.lineTo(mWidth.toFloat(), mHeight.toFloat())
                // The apex x uses integer division, so a width of 21 places it at 10.
                mPath.lineTo((mWidth / 2).toFloat(), 0f)
                mPath.close()
            }

            BOTTOM -> {
                mPath.reset()
                mPath.moveTo(0f, 0f)
                mPath.lineTo((mWidth / 2).toFloat(), mHeight.toFloat())
                mPath.lineTo(mWidth.toFloat(), 0f)
                mPath.close()
            }

            RIGHT -> {
                mPath.reset()
                mPath.moveTo(0f, 0f)
                mPath.lineTo(0f, mHeight.toFloat())
                mPath.lineTo(mWidth.toFloat(), (mHeight / 2).toFloat())
                mPath.close()
            }

            LEFT -> {
                mPath.reset()
                mPath.moveTo(0f, (mHeight / 2).toFloat())
                mPath.lineTo(mWidth.toFloat(), mHeight.toFloat())
                mPath.lineTo(mWidth.toFloat(), 0f)
                mPath.close()
            }
        }
        canvas.drawPath(mPath, mPaint)
    }

    /**
     * Scales by the display density, so 10 dp at density 3 gives 30 px.
     */
    private fun dpToPx(dp: Float): Float {
        val resources = resources
        return dp * resources.displayMetrics.density
    }

    companion object {
        private const val DEFAULT_COLOR = Color.WHITE //默认的颜色，白色
        /**
         * These four values must match the trv_direction attribute values, since onDraw compares
         * mDirection with them.
         */
        private const val TOP = 0 //方向朝上
        private const val BOTTOM = 1 //方向朝下
        private const val RIGHT = 2 //方向朝右
        private const val LEFT = 3 //方向朝左
        private const val DEFAULT_WIDTH_DP = 10f
        private const val DEFAULT_HEIGHT_DP = 6f
    }
}
