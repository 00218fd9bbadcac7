/*
 * A text view that trims the font's built-in vertical padding and can draw several shadows.
 * setText wraps every non-empty text in a LineHeightSpan that pulls each line's ascent and descent
 * toward the measured glyph bounds. onDraw draws the text once per shadowColors entry with that
 * shadow, then once more with the shadow cleared.
 */
package com.galmero.weihai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.LineHeightSpan
import android.util.AttributeSet
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * @Description: 去除文字内边距的TextView
 */
class ExcludeFontPaddingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ShapeTextView(context, attrs, defStyleAttr) {

    init {
        includeFontPadding = false
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(getCustomText(text), type)
    }

    private fun getCustomText(text: CharSequence?): SpannableStringBuilder? {
        // Null or empty input reaches the superclass as null.
        if (text == null || text.isEmpty()) return null
        val stringBuilder = SpannableStringBuilder(text)
        stringBuilder.setSpan(
            object : LineHeightSpan {
                override fun chooseHeight(
                    text: CharSequence,
                    start: Int,
                    end: Int,
                    spanstartv: Int,
                    lineHeight: Int,
                    fm: Paint.FontMetricsInt,
                ) {
                    val textBound = Rect()
                    // The bounds cover the whole text passed to the span, not only the line being
                    // measured.
                    paint.getTextBounds(text.toString(), 0, text.length, textBound)

                    val originHeight = fm.descent - fm.ascent
                    // The kept height never drops below the text size, even when the glyph bounds
                    // are smaller.
                    val textHeight = max(this@ExcludeFontPaddingTextView.textSize.toInt(), textBound.bottom - textBound.top)
                    val topSpace = abs(fm.ascent - textBound.top)
                    val bottomSpace = fm.descent - textBound.bottom
                    val needCutHeight = min(topSpace, bottomSpace)
                    val spaceHeight = (originHeight - textHeight) / 2

                    // Example: ascent -30, descent 8, bounds -22..2, textSize 20 gives textHeight
                    // 24, topSpace 8, bottomSpace 6, spaceHeight 7. Since 7 is not below 6 and 8
                    // is not below 6, the last branch sets descent 2 and ascent -22.
                    if (spaceHeight < needCutHeight) {
                        fm.ascent += spaceHeight
                        fm.descent -= spaceHeight
                    } else if (topSpace < bottomSpace) {
                        fm.ascent = textBound.top
                        fm.descent = fm.ascent + textHeight
                    } else {
                        fm.descent = textBound.bottom
                        fm.ascent = fm.descent - textHeight
                    }
                }
            },
            0,
            text.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return stringBuilder
    }

    /**
     * Each Triple holds dx, dy and color for one shadow pass, with the blur radius fixed at 3.
     */
    var shadowColors: ArrayList<Triple<Float, Float, Int>> = arrayListOf()

    override fun onDraw(canvas: Canvas) {
        if (shadowColors.isNotEmpty()) {
            // 绘制多个阴影
            shadowColors.forEach { (dx, dy, shadowColor) ->
                paint.setShadowLayer(3f, dx, dy, shadowColor)
                super.onDraw(canvas) // 绘制阴影
            }
            // 清除阴影
            paint.clearShadowLayer()
        }
        // This runs after the shadow layer is cleared, so the text is drawn once more without a
        // shadow.
        super.onDraw(canvas) // 绘制文本本身
    }
}
