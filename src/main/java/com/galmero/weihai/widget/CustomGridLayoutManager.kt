/*
 * Runs the normal grid layout, then finds the first and last positions whose span size fills the
 * whole row. It lays those views out again at the top-left corner, each with its own decorated
 * measured size.
 */
package com.galmero.weihai.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomGridLayoutManager(context: Context, spanCount: Int) :
    GridLayoutManager(context, spanCount) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)

        val itemCount = state?.itemCount ?: 0
        if (itemCount <= 0) return
        val spanSizeLookup = spanSizeLookup
        val maxSpanCount = spanCount
        val startZeroSpanPos: Int
        var endZeroSpanPos = -1
        // Gives -1 when no item spans every column.
        startZeroSpanPos = 0.until(itemCount).firstOrNull { position ->
            if (spanSizeLookup.getSpanSize(position) == maxSpanCount) {
                return@firstOrNull true
            }
            return@firstOrNull false
        } ?: -1
        for (index in itemCount - 1 downTo 0) {
            if (spanSizeLookup.getSpanSize(index) == maxSpanCount) {
                endZeroSpanPos = index
                break
            } else {
                continue
            }
        }
        if ((startZeroSpanPos == -1) || (endZeroSpanPos == -1)) return

        val startView = recycler!!.getViewForPosition(startZeroSpanPos)
        val startViewWidth = getDecoratedMeasuredWidth(startView)
        val startViewLeft = 0 * startViewWidth
        val startViewRight = startViewLeft + startViewWidth
        val startViewBottom = getDecoratedMeasuredHeight(startView)
        // startViewLeft is always 0, so this view lands at (0,0); for spans [3,1,1,3] with
        // spanCount 3, start is 0 and end is 3.
        layoutDecoratedWithMargins(startView, startViewLeft, 0, startViewRight, startViewBottom)
        // With only one full-span item, start equals end, so only that view is moved.
        if (endZeroSpanPos <= startZeroSpanPos) return
        val endView = recycler.getViewForPosition(endZeroSpanPos)
        // 末尾视图沿用起始视图的宽度
        val endViewLeft = startViewRight - startViewWidth
        val endViewRight = endViewLeft + startViewWidth
        val endViewBottom = getDecoratedMeasuredHeight(endView)
        layoutDecoratedWithMargins(endView, endViewLeft, 0, endViewRight, endViewBottom)
    }
}
