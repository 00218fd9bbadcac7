package com.galmero.commonlib.widget.tablayout.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.galmero.commonlib.R

/**
 * 消息角标：a small rounded badge (red by default, white text) for a count set as its text. Shape
 * and colours come from the mv_* attributes: with mv_isRadiusHalfHeight the corners are half the
 * height (a pill), with mv_isWidthHeightEqual a one-character badge is a circle.
 */
class MsgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val background = GradientDrawable()
    private var backgroundColor: Int
    private var cornerRadius: Int
    private var strokeWidth: Int
    private var strokeColor: Int
    private var isRadiusHalfHeight: Boolean
    private var isWidthHeightEqual: Boolean

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MsgView)
        backgroundColor = a.getColor(R.styleable.MsgView_mv_backgroundColor, Color.parseColor("#F43530"))
        cornerRadius = a.getDimensionPixelSize(R.styleable.MsgView_mv_cornerRadius, 0)
        strokeWidth = a.getDimensionPixelSize(R.styleable.MsgView_mv_strokeWidth, 0)
        strokeColor = a.getColor(R.styleable.MsgView_mv_strokeColor, Color.TRANSPARENT)
        isRadiusHalfHeight = a.getBoolean(R.styleable.MsgView_mv_isRadiusHalfHeight, true)
        isWidthHeightEqual = a.getBoolean(R.styleable.MsgView_mv_isWidthHeightEqual, true)
        a.recycle()
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        includeFontPadding = false
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "textSize") == null) {
            textSize = 10f
        }
        applyBackground()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A badge of one character (or a dot) is as wide as it is high: a circle.
        if (isWidthHeightEqual && (text?.length ?: 0) <= 1) {
            val size = maxOf(measuredWidth, measuredHeight)
            setMeasuredDimension(size, size)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        applyBackground()
    }

    private fun applyBackground() {
        background.setColor(backgroundColor)
        background.setStroke(strokeWidth, strokeColor)
        background.cornerRadius =
            if (isRadiusHalfHeight && height > 0) height / 2f else cornerRadius.toFloat()
        setBackground(background)
    }

    private companion object {
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
    }
}
