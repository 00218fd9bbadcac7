package com.galmero.weihai.work.view.tabview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.galmero.weihai.databinding.TabScrollerViewBinding

/**
 * Table with a fixed left title column and columns that scroll sideways (tab_scroller_view): the
 * header row scrolls in hor_scrollview and the rows are listed in recycler_content.
 */
class TabScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = TabScrollerViewBinding.inflate(LayoutInflater.from(context), this, true)
}
