package com.galmero.weihai.work.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.weihai.R
import com.galmero.weihai.bean.BoardItemBean

/**
 * The subscribed BI boards on the subscription sort screen, one row per board with its name.
 * Long-press drags a row to a new place (DraggableModule), so data holds the boards in the order
 * the user set.
 */
class BISubscribeSettingAdapter :
    BaseQuickAdapter<BoardItemBean, BaseViewHolder>(R.layout.item_sub_tab_item), DraggableModule {
    override fun convert(holder: BaseViewHolder, item: BoardItemBean) {
        holder.setText(R.id.tv_title, item.name)
    }
}
