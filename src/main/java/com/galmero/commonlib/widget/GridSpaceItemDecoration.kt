package com.galmero.commonlib.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galmero.commonlib.utils.ConvertUtils

/**
 * 网格等间距：space dp between the columns and between the rows of a grid, none on the outer edges.
 */
class GridSpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val px = ConvertUtils.dp2px(space)
        GridOffsets.apply(outRect, view, parent, state, px, px, false)
    }
}
