/*
 * List adapter that binds each MatrixItemBean's title, value and optional percentage subtitle into
 * fragment_indicate_item.
 */
package com.galmero.weihai.bi.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.weihai.R
import com.galmero.weihai.bean.MatrixItemBean

class BoardAdapter:
    BaseQuickAdapter<MatrixItemBean , BaseViewHolder>(R.layout.fragment_indicate_item){
    override fun convert(holder: BaseViewHolder, item: MatrixItemBean) {

        // Set both ways because holders are recycled and must not keep a previous item's
        // visibility.
        if (!item.showSubTitle)holder.setGone(R.id.tv_subTitle,true)else holder.setGone(R.id.tv_subTitle,false)


        holder.setText(R.id.tv_brands,item.title)
        holder.setText(R.id.tv_customer, item.titleValue)

        // 副标题值按百分比显示，保留两位小数
        if(item.showSubTitle?:false&&item.subTitleValue?.equals("null")!=true)
         // Example: a subTitleValue of "0.1234" becomes 12.34 and is shown as subTitle followed by
         // " 12.34%".
         holder.setText(R.id.tv_subTitle, item.subTitle+" "+String.format("%.2f",item.subTitleValue?.toFloat()?.times(100))+"%")
    }
}
