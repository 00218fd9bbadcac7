/*
 * Binds each tool into a row with its icon, its name, a description cut to 50 characters plus
 * dots, and an add button whose text, background and color follow the isMyUsed flag.
 */
package com.galmero.weihai.work.adapter

import android.annotation.SuppressLint
import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.weihai.R
import com.galmero.weihai.bean.CommonToolItem
import com.galmero.weihai.utils.GlideUtils

class AddToolsAdapter : BaseQuickAdapter<CommonToolItem, BaseViewHolder>(R.layout.item_more_add_tool, null) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CommonToolItem) {
        GlideUtils.showImage(context, item.functionIcon, holder.getView(R.id.iv_icon))
        holder.setText(R.id.tv_title, item.functionName)
        // functionDescription is asserted non-null here, so a null description throws before the
        // row is filled.
        holder.setText(
            R.id.tv_info,
            if (item.functionDescription!!.length > 50) "${item.functionDescription?.substring(0, 50)}..." else item.functionDescription
        )
        //--1已添加  0未添加
        if (item.isMyUsed == "1"){
            holder.setText(R.id.tv_add,"已添加").setBackgroundResource(R.id.tv_add,R.drawable.shape_tool_add).setTextColor(R.id.tv_add, Color.parseColor("#8D97A3"))
        }else{
            holder.setText(R.id.tv_add,"添加").setBackgroundResource(R.id.tv_add,R.drawable.shape_mine_1f5ee4_btn).setTextColor(R.id.tv_add, Color.parseColor("#1F5EE4"))
        }

    }
}
