// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base), which no registry serves: row reordering.
package com.chad.library.adapter.base.module

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemDragListener
import java.util.Collections

/**
 * Lets the user reorder an adapter's rows with an ItemTouchHelper (attached when the adapter is
 * attached to its RecyclerView). Nothing moves until isDragEnabled. Without toggleViewId a long
 * press on a row starts the drag (when isDragOnLongPressEnabled); with toggleViewId the drag starts
 * from that child view: on long press when isDragOnLongPressEnabled, otherwise on touch. Moving a
 * row moves its item in adapter.data and reports to the OnItemDragListener.
 */
class BaseDraggableModule(private val baseQuickAdapter: BaseQuickAdapter<*, *>) {
    var isDragEnabled = false
    var isDragOnLongPressEnabled = true
    var toggleViewId = NO_TOGGLE_VIEW

    val itemTouchHelper: ItemTouchHelper = ItemTouchHelper(DragCallback())

    private var onItemDragListener: OnItemDragListener? = null

    fun setOnItemDragListener(onItemDragListener: OnItemDragListener?) {
        this.onItemDragListener = onItemDragListener
    }

    private fun hasToggleView() = toggleViewId != NO_TOGGLE_VIEW

    internal fun attachToRecyclerView(recyclerView: RecyclerView) {
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    /** Hooks the toggle view of a row (if toggleViewId is set) so that it starts the drag. */
    @SuppressLint("ClickableViewAccessibility")
    internal fun initView(holder: RecyclerView.ViewHolder) {
        if (!hasToggleView()) return
        val toggle: View = holder.itemView.findViewById(toggleViewId) ?: return
        toggle.setOnLongClickListener {
            if (isDragEnabled && isDragOnLongPressEnabled) {
                itemTouchHelper.startDrag(holder)
                true
            } else {
                false
            }
        }
        toggle.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN && isDragEnabled && !isDragOnLongPressEnabled) {
                itemTouchHelper.startDrag(holder)
                true
            } else {
                false
            }
        }
    }

    private fun dataPosition(holder: RecyclerView.ViewHolder) =
        holder.bindingAdapterPosition - baseQuickAdapter.headerLayoutCount

    private fun isDataRow(holder: RecyclerView.ViewHolder): Boolean {
        val position = dataPosition(holder)
        return holder.bindingAdapterPosition != RecyclerView.NO_POSITION &&
            position >= 0 && position < baseQuickAdapter.data.size
    }

    private fun onItemDragMoving(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {
        val from = dataPosition(source)
        val to = dataPosition(target)
        val list = baseQuickAdapter.data
        if (from in list.indices && to in list.indices) {
            if (from < to) {
                for (i in from until to) Collections.swap(list, i, i + 1)
            } else {
                for (i in from downTo to + 1) Collections.swap(list, i, i - 1)
            }
            baseQuickAdapter.notifyItemMoved(source.bindingAdapterPosition, target.bindingAdapterPosition)
        }
        onItemDragListener?.onItemDragMoving(source, from, target, to)
    }

    private inner class DragCallback : ItemTouchHelper.Callback() {
        override fun isLongPressDragEnabled() = isDragEnabled && isDragOnLongPressEnabled && !hasToggleView()

        /**
         * Swiping is always off in this stub, and onSwiped below does nothing, unlike the
         * library's module, which removes rows by swipe when isSwipeEnabled is set and reports to
         * an OnItemSwipeListener.
         */
        override fun isItemViewSwipeEnabled() = false

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            if (!isDataRow(viewHolder)) return makeMovementFlags(0, 0)
            // Here the drag directions follow the layout manager, so a vertical list moves only up
            // and down; the library's callback offers all four directions by default, whatever the
            // layout.
            val dragFlags = when (val manager = recyclerView.layoutManager) {
                is GridLayoutManager, is StaggeredGridLayoutManager ->
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                is LinearLayoutManager ->
                    if (manager.orientation == RecyclerView.HORIZONTAL) ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                    else ItemTouchHelper.UP or ItemTouchHelper.DOWN
                else -> ItemTouchHelper.UP or ItemTouchHelper.DOWN
            }
            return makeMovementFlags(dragFlags, 0)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            source: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean = source.itemViewType == target.itemViewType && isDataRow(target)

        override fun onMoved(
            recyclerView: RecyclerView,
            source: RecyclerView.ViewHolder,
            fromPos: Int,
            target: RecyclerView.ViewHolder,
            toPos: Int,
            x: Int,
            y: Int
        ) {
            super.onMoved(recyclerView, source, fromPos, target, toPos, x, y)
            onItemDragMoving(source, target)
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null && isDataRow(viewHolder)) {
                onItemDragListener?.onItemDragStart(viewHolder, dataPosition(viewHolder))
            }
            super.onSelectedChanged(viewHolder, actionState)
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            if (isDataRow(viewHolder)) onItemDragListener?.onItemDragEnd(viewHolder, dataPosition(viewHolder))
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    }

    private companion object {
        const val NO_TOGGLE_VIEW = 0
    }
}
