package com.galmero.weihai.work.view.tabview

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * Horizontal scroller of a table's columns (the header of tab_scroller_view and each row of
 * layout_item_content). It tells [onScrollListener] its new scroll x, so the header and the rows
 * can be kept at the same column.
 */
class CustomHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    var onScrollListener: ((scrollX: Int) -> Unit)? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollListener?.invoke(l)
    }
}
