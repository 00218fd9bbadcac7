package com.galmero.commonlib.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * 网格间隔：horizontalSpan px between columns and verticalSpan px between rows, none on the outer
 * edges. Built with Builder.
 */
class GridItemDecoration private constructor(
    private val horizontalSpan: Int,
    private val verticalSpan: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        GridOffsets.apply(outRect, view, parent, state, horizontalSpan, verticalSpan, false)
    }

    class Builder(@Suppress("unused") private val context: Context) {
        private var horizontalSpan = 0f
        private var verticalSpan = 0f

        /** Gap between rows, in px. */
        fun setVerticalSpan(span: Float): Builder = apply { verticalSpan = span }

        /** Gap between columns, in px. */
        fun setHorizontalSpan(span: Float): Builder = apply { horizontalSpan = span }

        fun build(): GridItemDecoration =
            GridItemDecoration(horizontalSpan.roundToInt(), verticalSpan.roundToInt())
    }
}
