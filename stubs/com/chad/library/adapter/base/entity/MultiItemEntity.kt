// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base), which no registry serves: multi-type rows.
package com.chad.library.adapter.base.entity

/** A row of a BaseMultiItemQuickAdapter; itemType picks the layout registered with addItemType(). */
interface MultiItemEntity {
    val itemType: Int
}
