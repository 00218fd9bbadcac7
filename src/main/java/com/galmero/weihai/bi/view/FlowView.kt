/*
 * ViewGroup that lays children out left to right in rows, starting a new row when the next child,
 * margins included, would pass the content width. onMeasure and onLayout walk the children in the
 * same order with the same wrap test, skipping GONE children. Both take sizes from
 * getChildDimensions, so the rows they compute match. Horizontal and vertical gaps come from
 * styled attributes, defaulting to 2dp. The generateLayoutParams overrides give every child
 * MarginLayoutParams, which the casts in getChildDimensions and measureChildWithMargins rely on.
 */
package com.galmero.weihai.bi.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.galmero.weihai.R

class FlowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ViewGroup(context, attrs, defStyleAttr) {

    private var horizontalSpacing: Int = 0
    private var verticalSpacing: Int = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowView)
        horizontalSpacing = typedArray.getDimensionPixelSize(R.styleable.FlowView_horizontalSpacing, dpToPx(2, context))
        verticalSpacing = typedArray.getDimensionPixelSize(R.styleable.FlowView_verticalSpacing, dpToPx(2, context))
        typedArray.recycle()
    }
    private fun dpToPx(dp: Int, context: Context): Int {
        // Truncates toward zero, e.g. 2dp at density 1.75 gives 3.5, stored as 3px.
        return (dp * context.resources.displayMetrics.density).toInt()
    }
    override fun generateDefaultLayoutParams(): MarginLayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): MarginLayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: LayoutParams?): MarginLayoutParams {
        return MarginLayoutParams(p)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec) - paddingStart - paddingEnd
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var width = 0
        var height = 0
        var lineWidth = 0
        var lineHeight = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue

            // Passing height as heightUsed shrinks the height left to each child by the rows
            // already placed.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, height)
            val (childWidth, childHeight) = getChildDimensions(child)

            if (lineWidth + childWidth > widthSize) {
                // move to next line
                width = maxOf(width, lineWidth)
                lineWidth = childWidth + horizontalSpacing
                height += lineHeight + verticalSpacing
                lineHeight = childHeight
            } else {
                lineWidth += childWidth + horizontalSpacing
                lineHeight = maxOf(lineHeight, childHeight)
            }
        }

        // account for the last line
        height += lineHeight
        // The last row never reaches the wrap branch, so it is folded in here; row widths include
        // their trailing spacing.
        width = maxOf(width, lineWidth)

        // Only EXACTLY uses the spec size; AT_MOST and UNSPECIFIED use the content size plus
        // padding.
        val finalWidth = if (widthMode == MeasureSpec.EXACTLY) MeasureSpec.getSize(widthMeasureSpec) else width + paddingStart + paddingEnd
        val finalHeight = if (heightMode == MeasureSpec.EXACTLY) MeasureSpec.getSize(heightMeasureSpec) else height + paddingTop + paddingBottom

        setMeasuredDimension(finalWidth, finalHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = paddingStart
        var top = paddingTop
        var lineHeight = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue

            val (childWidth, childHeight) = getChildDimensions(child)

            // Same test as onMeasure: left starts at paddingStart, so this compares the row's used
            // width with the width minus both paddings.
            if (left + childWidth > width - paddingEnd) {
                // move to next line
                top += lineHeight + verticalSpacing
                left = paddingStart
                lineHeight = 0
            }

            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            // The advance uses the margin-inclusive width plus spacing, while the layout call
            // above uses the bare measured size.
            left += childWidth + horizontalSpacing
            lineHeight = maxOf(lineHeight, childHeight)
        }
    }

    private fun getChildDimensions(child: View): Pair<Int, Int> {
        // Requires MarginLayoutParams, which generateLayoutParams supplies for children added to
        // this group.
        val layoutParams = child.layoutParams as MarginLayoutParams
        val width = child.measuredWidth + layoutParams.marginStart + layoutParams.marginEnd
        val height = child.measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin
        return Pair(width, height)
    }

    override fun measureChildWithMargins(child: View, parentWidthMeasureSpec: Int, widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int) {
        val lp = child.layoutParams as MarginLayoutParams
        // Padding, the child's margins and the used space are subtracted before
        // getChildMeasureSpec resolves lp.width or lp.height (exact, MATCH_PARENT or WRAP_CONTENT)
        // against the parent spec.
        val childWidthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec, paddingStart + paddingEnd + lp.marginStart + lp.marginEnd + widthUsed, lp.width)
        val childHeightMeasureSpec = getChildMeasureSpec(parentHeightMeasureSpec, paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin + heightUsed, lp.height)
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
    }
}
