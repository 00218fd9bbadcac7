/*
 * Lists AI instructions as numbered rows, building each label from the holder's layout position
 * plus one, so the third row reads 3. followed by its name.
 */
package com.galmero.weihai.chat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.weihai.R
import com.galmero.weihai.chat.message.model.AiInstruct

class AiInstructAdapter :
    BaseQuickAdapter<AiInstruct, BaseViewHolder>(R.layout.item_ai_instruct) {
    override fun convert(holder: BaseViewHolder, instruct: AiInstruct) {
        holder.setText(R.id.tv_instruct, "${holder.layoutPosition + 1}. ${instruct.name}")
    }

}
