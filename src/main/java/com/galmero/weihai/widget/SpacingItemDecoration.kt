package com.galmero.weihai.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves horizontalSpacing px to the right and verticalSpacing px below every item, so items in a
 * flowing or grid list stand apart by those gaps.
 */
class SpacingItemDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, horizontalSpacing, verticalSpacing)
    }
}
