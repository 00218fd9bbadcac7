package com.galmero.weihai.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NoScrollLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    // 默认可以滚动
    var isCanScrollVertically: Boolean = true
    var isCanScrollHorizontally: Boolean = true

    /**
     * The flag is read each time the RecyclerView asks, so a change applies to the next scroll
     * without a relayout.
     */
    override fun canScrollVertically(): Boolean {
        // 根据 isCanScrollVertically 决定是否可以滚动
        return isCanScrollVertically
    }

    override fun canScrollHorizontally(): Boolean {
        // 根据 isCanScrollHorizontally 决定是否可以滚动
        return isCanScrollHorizontally
    }
}
