// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base), which no registry serves: multi-layout adapter.
package com.chad.library.adapter.base

import android.util.SparseIntArray
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A BaseQuickAdapter whose rows pick their layout by itemType (registered with addItemType). */
abstract class BaseMultiItemQuickAdapter<T : MultiItemEntity, VH : BaseViewHolder> @JvmOverloads constructor(
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, VH>(0, data) {

    private val layouts = SparseIntArray()

    protected fun addItemType(type: Int, @LayoutRes layoutResId: Int) {
        layouts.put(type, layoutResId)
    }

    override fun getDefItemViewType(position: Int): Int = data[position].itemType

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH {
        val layoutResId = layouts.get(viewType, 0)
        check(layoutResId != 0) { "No layout for item type $viewType; call addItemType() first" }
        return createBaseViewHolder(parent, layoutResId)
    }
}
