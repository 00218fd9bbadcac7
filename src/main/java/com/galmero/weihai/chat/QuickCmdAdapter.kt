package com.galmero.weihai.chat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.weihai.R
import com.galmero.weihai.chat.message.model.AiQuickCmd

/**
 * 快捷指令：one button per quick command, labelled with its button name.
 */
class QuickCmdAdapter : BaseQuickAdapter<AiQuickCmd, BaseViewHolder>(R.layout.ai_item_quick_cmd) {
    override fun convert(holder: BaseViewHolder, item: AiQuickCmd) {
        holder.setText(R.id.tv_quickCmd, item.btnName)
    }
}
