/*
 * Renders each MoreToolsBean as a titled group holding its own 5-column grid of functionList
 * tools. Every bind builds a fresh EditToolsAdapter that is given the group's layout position.
 * That position decides whether dragging is on and which corner icon a tool shows. Taps on a tool
 * are forwarded to itemAdapterClick with the group position, that group's inner adapter and the
 * tapped index.
 */
package com.galmero.weihai.work.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.weihai.R
import com.galmero.weihai.bean.CommonToolItem
import com.galmero.weihai.bean.MoreToolsBean
import com.galmero.weihai.utils.GlideUtils

class EditLayoutAdapter : BaseQuickAdapter<MoreToolsBean, BaseViewHolder>(R.layout.item_layout_tool) {

    /**
     * Set by the caller; until it is assigned, tool taps are silently dropped by the isInitialized
     * check below.
     */
    lateinit var itemAdapterClick: (Int, EditToolsAdapter, Int) -> Unit

    override fun convert(holder: BaseViewHolder, item: MoreToolsBean) {
        holder.setText(R.id.tv_name, item.portalSystemName)
        val rv = holder.getView<RecyclerView>(R.id.rv_items)
        rv.layoutManager = GridLayoutManager(context, 5)
        rv.isNestedScrollingEnabled = false
        // Captured once at bind time; both the inner adapter and the click closure keep this
        // value.
        val pos = holder.layoutPosition
        val adapter = EditToolsAdapter(pos)
        rv.adapter = adapter
        adapter.setNewInstance(item.functionList)
        // Only the first group can be reordered; every other group has dragging switched off.
        if (pos == 0) {
            adapter.draggableModule.isDragEnabled = true
        } else {
            adapter.draggableModule.isDragEnabled = false
        }
        // Together with long-press dragging, a drag starts by long-pressing the rel_root view of a
        // tool.
        adapter.draggableModule.toggleViewId = R.id.rel_root
        adapter.draggableModule.isDragOnLongPressEnabled = true
        adapter.setOnItemClickListener { _, _, p ->
            if (::itemAdapterClick.isInitialized) {
                itemAdapterClick.invoke(pos, adapter, p)
            }
        }
    }

    /**
     * Implementing DraggableModule is what gives this adapter the draggableModule used by the
     * outer convert.
     */
    inner class EditToolsAdapter(val parentPos: Int) :
        BaseQuickAdapter<CommonToolItem, BaseViewHolder>(R.layout.item_edit_tool),
        DraggableModule {
        override fun convert(holder: BaseViewHolder, item: CommonToolItem) {
            GlideUtils.showImage(context, item.functionIcon, holder.getView<ImageView>(R.id.iv_app_logo))
            var name = item.functionName
            // A null name counts as length 0 and is left as is. Longer names break after the
            // fourth character, e.g. "ABCDEF" becomes "ABCD\nEF".
            if (name?.length ?: 0 > 4) {
                name = "${name?.substring(0, 4)}\n${name?.substring(4)}"
            }
            holder.setText(R.id.tv_title, name)
            // Tools marked "1" get the remove icon only in group 0; tools not marked "1" get the
            // add icon in any group.
            if (item.isMyUsed == "1") {
                if (parentPos == 0) {
                    holder.setImageResource(R.id.iv_remove, R.mipmap.ic_tool_remove)
                }
            } else {
                holder.setImageResource(R.id.iv_remove, R.mipmap.ic_tool_add)
            }
        }

    }
}
