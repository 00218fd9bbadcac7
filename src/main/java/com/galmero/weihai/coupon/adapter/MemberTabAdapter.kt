package com.galmero.weihai.coupon.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.weihai.R
import com.galmero.weihai.ext.translate

/**
 * Grid of membership rights on the member centre: one cell a right, its name under the icon.
 */
class MemberTabAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_member_tab_layout) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv, item.translate())
        holder.setGone(R.id.newTv, true)
    }
}
