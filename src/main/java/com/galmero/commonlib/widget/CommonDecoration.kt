package com.galmero.commonlib.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galmero.commonlib.utils.ConvertUtils

/**
 * 通用间距：horizontalSpace dp between items side by side (grid columns, or the items of a
 * horizontal list), verticalSpace dp between rows of a vertical list or grid; nothing on the outer
 * edges. needLastLine adds the gap after the last row (or last item of a horizontal list) too.
 * Example: CommonDecoration(0, 10, false) on a vertical list puts 10dp between items.
 */
class CommonDecoration @JvmOverloads constructor(
    private val horizontalSpace: Int,
    private val verticalSpace: Int,
    private val needLastLine: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val h = ConvertUtils.dp2px(horizontalSpace)
        val v = ConvertUtils.dp2px(verticalSpace)
        val horizontalList = (parent.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)
            ?.let { it !is androidx.recyclerview.widget.GridLayoutManager && it.orientation == RecyclerView.HORIZONTAL }
            ?: false
        if (horizontalList) {
            // A single row: the horizontal gap separates the items.
            GridOffsets.apply(outRect, view, parent, state, 0, h, needLastLine)
        } else {
            GridOffsets.apply(outRect, view, parent, state, h, v, needLastLine)
        }
    }
}
