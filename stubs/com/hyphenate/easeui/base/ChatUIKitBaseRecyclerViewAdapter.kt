// Stand-in for the Chat UIKit's base list adapter (com.hyphenate.easeui), which no registry serves.
package com.hyphenate.easeui.base

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hyphenate.easeui.interfaces.OnItemDataClickListener

/**
 * Adapter over a list of items; while the list is empty it shows the empty view, if one is set,
 * as its only row. Subclasses create the holders of the item rows.
 */
abstract class ChatUIKitBaseRecyclerViewAdapter<T> :
    RecyclerView.Adapter<ChatUIKitBaseRecyclerViewAdapter.ViewHolder<T>>() {

    private val items = mutableListOf<T>()
    private var emptyView: View? = null
    private var itemClickListener: OnItemDataClickListener? = null

    /** Holder of one row; [setData] binds the row to its item. */
    open class ViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        open fun setData(item: T?, position: Int) {}
    }

    abstract fun getViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<T>

    /** View type of an item row (the empty view has its own). */
    open fun getItemNotEmptyViewType(position: Int): Int = 0

    fun getItem(position: Int): T? = items.getOrNull(position)

    internal fun setData(data: List<T>?) {
        items.clear()
        data?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    internal fun setEmptyView(view: View?) {
        emptyView = view
        notifyDataSetChanged()
    }

    internal fun setOnItemClickListener(listener: OnItemDataClickListener?) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int = if (items.isEmpty() && emptyView != null) 1 else items.size

    override fun getItemViewType(position: Int): Int =
        if (items.isEmpty()) VIEW_TYPE_EMPTY else getItemNotEmptyViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<T> {
        if (viewType == VIEW_TYPE_EMPTY) {
            val view = emptyView ?: View(parent.context)
            (view.parent as? ViewGroup)?.removeView(view)
            view.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return ViewHolder(view)
        }
        return getViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: ViewHolder<T>, position: Int) {
        if (items.isEmpty()) return
        val item = items[position]
        // Set before the holder binds, so a holder that handles its row's taps itself keeps its listener.
        holder.itemView.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) itemClickListener?.onItemClick(getItem(at), at)
        }
        holder.setData(item, position)
    }

    private companion object {
        const val VIEW_TYPE_EMPTY = -1
    }
}
