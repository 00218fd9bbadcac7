/*
 * Sizes a TextView's width from a single-line measurement of its text, keeping the height from the
 * normal measure pass. onMeasure lets the superclass measure first, then replaces the width with
 * getWidth's result, which depends on the width measure mode.
 */
package com.galmero.weihai.widget

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.weihai.utils.DisplayUtil

/**
 * 根据文字实际绘制宽度测量自身宽度的TextView
 */
class AutoMeasureTextView(val mContext: Context, attr: AttributeSet) :
    AppCompatTextView(mContext, attr) {


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = getWidth(widthMeasureSpec, heightMeasureSpec)
        val height = getMeasuredHeight()
        val newMeasureSpecWidth = MeasureSpec.getMode(widthMeasureSpec)
        val newMeasureSpecHeight = MeasureSpec.getMode(heightMeasureSpec)

        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(width, newMeasureSpecWidth),
            MeasureSpec.makeMeasureSpec(height, newMeasureSpecHeight)
        )
    }

    private fun getWidth(widthMeasureSpec: Int, heightMeasureSpec: Int): Int {
        val widthMeasureMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthMeasureSize = MeasureSpec.getSize(widthMeasureSpec)

        var minWidth = 0

        //文字长度
        var currentText = text.toString()
        //计算当前内容需要占用的像素
        val scale: Float = resources.displayMetrics.scaledDensity
        // Converting to sp and multiplying by scaledDensity gives back the original pixel text
        // size.
        var textSizeUnSp =
            px2sp(context, getTextSize()) * scale
        val tvPaint = TextPaint()
        tvPaint.setTextSize(textSizeUnSp)
        var lineLength = getLineLength(currentText, textSizeUnSp).toInt()
        //文字宽度加4dp作为上限
        minWidth = (DisplayUtil.dpToPx(4f) + lineLength).toInt()

        var realWidth = widthMeasureSize

        // Example: with text 200 px wide and 4dp equal to 12 px, the cap is 212, so AT_MOST 500
        // yields 212 and AT_MOST 150 yields 150, while EXACTLY keeps the given size.
        when (widthMeasureMode) {
            //wrap_content：不超过文字宽度加4dp
            MeasureSpec.AT_MOST -> {
                if (realWidth > minWidth) {
                    realWidth = minWidth
                }
            }
            //精确尺寸：保持给定宽度
            MeasureSpec.EXACTLY -> {
            }
            //未限制：文字宽度加2dp
            MeasureSpec.UNSPECIFIED -> {
                realWidth = lineLength + ConvertUtils.dp2px(2f)

            }
            else -> throw IllegalStateException("Unexpected mode")
        }

        return realWidth
    }

    private fun px2sp(context: Context, px: Float): Float {
        val scaledDensity = context.getResources().getDisplayMetrics().scaledDensity
        return px / scaledDensity
    }


    /**
     * Measures the whole string as one run in a bold-italic default typeface, regardless of this
     * view's own typeface.
     */
    private fun getLineLength(str: String, textSizeUnSp: Float): Int {
        val p = Paint()
        val font = p.getTypeface()
        val style = Typeface.BOLD_ITALIC

        val tf = Typeface.create(font, style)
        p.setTypeface(tf)
        p.setTextSize(textSizeUnSp)
        return (p.measureText(str)).toInt()
    }

}
