package com.galmero.weihai.decoration.space

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galmero.weihai.utils.DisplayUtil

/**
 * Spacing of the horizontal skin preview list: each page is the screen width less 126 dp, so the
 * first and the last page get half of that (63 dp) on their outer side and can sit in the middle;
 * neighbouring pages are [gapDp] apart.
 */
class SkinPreviewItemDecoration(private val gapDp: Int = 10) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = state.itemCount
        val edge = DisplayUtil.dpToPx(63)
        val half = DisplayUtil.dpToPx(gapDp) / 2
        outRect.left = if (position == 0) edge else half
        outRect.right = if (position == count - 1) edge else half
    }
}
