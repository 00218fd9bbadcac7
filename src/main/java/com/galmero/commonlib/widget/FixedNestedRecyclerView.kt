package com.galmero.commonlib.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView placed inside another scrolling list (a search result section, a card of a
 * feed): with a wrap_content height it lays out all its items at full height and leaves the
 * scrolling to the outer list, so the two do not fight over the gesture.
 */
class FixedNestedRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        isNestedScrollingEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val expanded = if (MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY) {
            heightSpec
        } else {
            // As tall as the content wants: the largest size a measure spec can carry.
            MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthSpec, expanded)
    }
}
