/*
 * Binds each BottomListBean row and hides the divider on the last one.
 */
package com.galmero.weihai.bi.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.weihai.R
import com.galmero.weihai.bean.BottomListBean

class BottomAdapter: BaseQuickAdapter<BottomListBean, BaseViewHolder>(R.layout.item_list_bottom_map) {

    override fun convert(holder: BaseViewHolder, item: BottomListBean) {
        // Reset first because recycled holders may have hidden the line for an earlier last row.
        holder.setGone(R.id.img_bottom_line,false)
        if(itemCount-1==holder.layoutPosition)holder.setGone(R.id.img_bottom_line,true)
        holder.setText(R.id.tv_title,item.title)
        var list=item.time?.split(" ")
        // For a time such as "<day> 08:30", the first part goes to tv_time_year and 08:30 to
        // tv_time; a null time, or one without a space, clears both.
        if(!list.isNullOrEmpty()&&list.size>1){
            holder.setText(R.id.tv_time,list.get(1))
            holder.setText(R.id.tv_time_year,list.get(0))
        }else{
            holder.setText(R.id.tv_time,"")
            holder.setText(R.id.tv_time_year,"")
        }
        holder.setText(R.id.tv_des,"["+item.type+"]"+item.des)

    }
}
