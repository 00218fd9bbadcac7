package com.galmero.weihai.work.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.weihai.R
import com.galmero.weihai.bean.ReportBean

/**
 * The workbench's top tabs on the tab settings screen, one row per tab with its name. Long-press
 * drags a row to a new place (DraggableModule), so data holds the tabs in the order the user set.
 */
class DragTabsAdapter : BaseQuickAdapter<ReportBean, BaseViewHolder>(R.layout.item_tab_item), DraggableModule {
    override fun convert(holder: BaseViewHolder, item: ReportBean) {
        holder.setText(R.id.tv_title, item.name)
    }
}
