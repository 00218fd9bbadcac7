/*
 * After each scroll event, reports four things to an optional callback: the top offset of the
 * first visible item of the target view type, whether the list is at its top, whether it is at its
 * bottom, and whether the summed scroll has moved toward earlier items by more than 20dp. The two
 * edge checks share isAtTop and isAtBottom and each report both flags, so onScrollPositionChanged
 * fires twice per scroll. Every check reads the RecyclerView given to the constructor, not the one
 * passed to onScrolled.
 */
package com.galmero.weihai.chat

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galmero.commonlib.utils.ConvertUtils

class MessageVisibilityListener(
    private val recyclerView: RecyclerView,
    private val targetMessageType: Int,
    private val callback: MessageVisibilityCallback?
) : RecyclerView.OnScrollListener() {

    private var dp20 = ConvertUtils.dp2px(20f)

    interface MessageVisibilityCallback {
        fun onMessageVisible(isVisible: Boolean)
        fun onMessageTopOffset(offset: Int?)

        // 通知滚动状态（顶部、底部）
        fun onScrollPositionChanged(isAtTop: Boolean, isAtBottom: Boolean)

        fun onFarFromBottom(isFarFromBottom: Boolean)
    }

    // 状态变量：记录是否在顶部/底部
    private var isAtTop = true
    /**
     * checkIfAtTop reports this flag before checkIfAtBottom updates it, so the first callback of
     * each scroll carries the previous bottom state; it stays false until the first scroll.
     */
    private var isAtBottom = false
    /**
     * Running sum of every dy received, added even when the adapter is empty; only
     * checkIfFarFromBottom writes it in this class.
     */
    var totalScrolly = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // With targetMessageType -99 the offset check and its onMessageTopOffset callback are
        // skipped entirely.
        if (targetMessageType != -99) {
            // 检查目标消息的顶部偏移量
            checkTargetItemTopOffset()
        }


        // 检查滚动状态（顶部/底部）
        checkIfAtTop()
        // Must run after checkIfAtTop so the second onScrollPositionChanged call carries both
        // fresh flags.
        checkIfAtBottom()

        // 检查是否距离底部20dp
        checkIfFarFromBottom(dy)

    }

    private fun checkVisibility() {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager? ?: return
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        for (i in firstVisible..lastVisible) {
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(i)
            if (viewHolder != null && recyclerView.adapter!!.getItemViewType(i) == targetMessageType) {
                callback?.onMessageVisible(true)
                return
            }
        }
        callback?.onMessageVisible(false)
    }

    private fun checkTargetItemTopOffset() {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager? ?: return
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        for (i in firstVisible..lastVisible) {
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(i)
            if (viewHolder != null && recyclerView.adapter!!.getItemViewType(i) == targetMessageType) {
                val itemView = viewHolder.itemView
                // 计算item顶部与RecyclerView顶部的偏移量（减去paddingTop修正）
                val topOffset = itemView.top - recyclerView.paddingTop
                // Example: item top 30 with paddingTop 10 gives 20; a target partly scrolled above
                // the padding gives a negative offset.
                callback?.onMessageTopOffset(topOffset)
                return
            }
        }
        // 目标消息不可见时，传递null
        callback?.onMessageTopOffset(null)
    }

    // 检查是否滚动到顶部
    private fun checkIfAtTop() {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager? ?: return

        // 首个可见项索引是否为0（顶部）
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        isAtTop = firstVisibleItem == 0

        // 回调当前状态
        callback?.onScrollPositionChanged(isAtTop, isAtBottom)
    }

    // 检查是否滚动到底部
    private fun checkIfAtBottom() {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager? ?: return

        // At bottom means the last adapter item is visible and its bottom is within height minus
        // the bottom padding. Example: height 1000 and paddings 20/20 give 980, so a bottom of 950
        // counts.
        val totalItemCount = recyclerView.adapter?.itemCount ?: 0


        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        val lastView: View? = layoutManager.findViewByPosition(lastVisibleItem)

        if (lastView != null) {
            // RecyclerView实际可显示高度（排除内边距）
            val visibleHeight = recyclerView.height - recyclerView.paddingTop - recyclerView.paddingBottom

            // 最后一个可见item的底部坐标
            isAtBottom =
                (lastVisibleItem == totalItemCount - 1) && (lastView.bottom <= visibleHeight + recyclerView.paddingTop)
        } else {
            isAtBottom = false
        }

        // 回调当前状态
        callback?.onScrollPositionChanged(isAtTop, isAtBottom)
    }


    private fun checkIfFarFromBottom(dy: Int) {

        // dy is negative when the list scrolls back toward earlier items, so scrolling that way
        // lowers the sum.
        totalScrolly += dy

        val totalItemCount = recyclerView.adapter?.itemCount ?: 0

        // 列表为空时不处理
        if (totalItemCount == 0) return

        // 累计向上滚动超过20dp则认为远离底部
        if (0 - totalScrolly > dp20) {
            // Example: with a 60px threshold, dy of -40 then -30 sums to -70, so 0 - (-70) = 70
            // exceeds 60 and true is reported.
            callback?.onFarFromBottom(true)
        } else {
            callback?.onFarFromBottom(false)
        }
    }
}
