/*
 * Places children in rows that wrap. onMeasure and onLayout walk the visible children in the same
 * order and apply the same break rule, so layout puts each child in the row that measure counted.
 * Both passes are overridden, so LinearLayout's orientation and weights have no effect. A row
 * breaks only when it already holds a child and the next one does not fit. A child wider than the
 * row therefore gets a row to itself and is not cut.
 */
package com.galmero.commonlib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * 自动换行布局：lays its children (tags) out left to right and starts a new row when the next one
 * does not fit. Children keep their own size and margins; rows are as tall as their tallest child.
 */
class WrapLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // With no width limit, everything goes on one row.
        val maxLineWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else widthSize - paddingLeft - paddingRight
        var lineWidth = 0
        var lineHeight = 0
        var usedWidth = 0
        var totalHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            // Each child is measured against the full width, not the room left on its row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            // This cast needs MarginLayoutParams, and LinearLayout's params are one.
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // Example: with maxLineWidth 300 and children of width 120, the third gives 240 + 120
            // > 300, so it starts a second row. The first row then counts as width 240 and as its
            // height.
            if (lineWidth > 0 && lineWidth + w > maxLineWidth) {
                usedWidth = maxOf(usedWidth, lineWidth)
                totalHeight += lineHeight
                lineWidth = 0
                lineHeight = 0
            }
            lineWidth += w
            lineHeight = maxOf(lineHeight, h)
        }
        // Closes the last row, which the loop never closes.
        usedWidth = maxOf(usedWidth, lineWidth)
        totalHeight += lineHeight
        // If the width is not exact, the view takes its widest row plus padding, within the given
        // limit.
        val width = if (widthMode == MeasureSpec.EXACTLY) widthSize
        else resolveSize(usedWidth + paddingLeft + paddingRight, widthMeasureSpec)
        val height = resolveSize(totalHeight + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Coordinates are relative to this view. With x starting at paddingLeft, this test matches
        // the maxLineWidth check in measure.
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // x > paddingLeft plays the part of lineWidth > 0 in measure.
            if (x > paddingLeft && x + w > maxRight) {
                x = paddingLeft
                y += lineHeight
                lineHeight = 0
            }
            val left = x + lp.leftMargin
            val top = y + lp.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x += w
            lineHeight = maxOf(lineHeight, h)
        }
    }

    /**
     * Children added without params are wrap_content.
     */
    override fun generateDefaultLayoutParams(): LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
