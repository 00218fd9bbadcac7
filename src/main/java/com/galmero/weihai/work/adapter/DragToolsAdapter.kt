/*
 * Binds tools into rows that can be dragged; implementing DraggableModule lets BaseQuickAdapter
 * add its drag-and-swap support to this list.
 */
package com.galmero.weihai.work.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.weihai.R
import com.galmero.weihai.bean.CommonToolItem
import com.galmero.weihai.utils.GlideUtils

class DragToolsAdapter : BaseQuickAdapter<CommonToolItem, BaseViewHolder>(R.layout.item_drag_tool, null),DraggableModule {
    override fun convert(holder: BaseViewHolder, item: CommonToolItem) {
        GlideUtils.showImage(context, item.functionIcon, holder.getView(R.id.iv_icon))
        // A null functionDescription throws on the non-null assertion, and a longer one is cut to
        // 50 characters plus three dots.
        holder.setText(
            R.id.tv_info,
            if (item.functionDescription!!.length > 50) "${item.functionDescription?.substring(0, 50)}..." else item.functionDescription
        )
        holder.setText(R.id.tv_title, item.functionName)
    }
}
