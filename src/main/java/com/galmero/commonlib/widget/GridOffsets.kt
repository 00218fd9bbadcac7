package com.galmero.commonlib.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Shared spacing arithmetic of the item decorations: gaps of crossGap px between the columns (or
 * rows, for horizontal lists) and mainGap px between consecutive lines, none on the outer edges;
 * with gapAfterLast the last line gets a trailing gap too.
 */
internal object GridOffsets {

    fun apply(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        crossGap: Int,
        mainGap: Int,
        gapAfterLast: Boolean
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val itemCount = state.itemCount
        var spanCount = 1
        var spanIndex = 0
        var spanSize = 1
        var inLastLine: Boolean
        var vertical = true
        when (val lm = parent.layoutManager) {
            is GridLayoutManager -> {
                spanCount = lm.spanCount
                vertical = lm.orientation == RecyclerView.VERTICAL
                val lookup = lm.spanSizeLookup
                spanIndex = lookup.getSpanIndex(position, spanCount)
                spanSize = lookup.getSpanSize(position)
                inLastLine = lookup.getSpanGroupIndex(position, spanCount) ==
                    lookup.getSpanGroupIndex(itemCount - 1, spanCount)
            }
            is StaggeredGridLayoutManager -> {
                spanCount = lm.spanCount
                vertical = lm.orientation == StaggeredGridLayoutManager.VERTICAL
                val lp = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams
                spanIndex = lp?.spanIndex ?: 0
                if (lp?.isFullSpan == true) {
                    spanIndex = 0
                    spanSize = spanCount
                }
                // Lines are not known ahead; the last spanCount items are taken as the last line.
                inLastLine = position >= itemCount - spanCount
            }
            is LinearLayoutManager -> {
                vertical = lm.orientation == RecyclerView.VERTICAL
                inLastLine = position == itemCount - 1
            }
            else -> inLastLine = position == itemCount - 1
        }
        val start = spanIndex * crossGap / spanCount
        val end = crossGap - (spanIndex + spanSize) * crossGap / spanCount
        val after = if (inLastLine && !gapAfterLast) 0 else mainGap
        if (vertical) {
            outRect.set(start, 0, end, after)
        } else {
            outRect.set(0, start, after, end)
        }
    }
}
