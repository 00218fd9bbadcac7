/*
 * Binds each UpdateInfo into item_list_update, showing its title, a tag only when hotFlag is true,
 * and its publish time after a translated label.
 */
package com.galmero.weihai.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.commonlib.utils.CommonUtils
import com.galmero.weihai.R
import com.galmero.weihai.bean.UpdateInfo
import com.galmero.weihai.ext.translate

class UpdateAdapter : BaseQuickAdapter<UpdateInfo, BaseViewHolder>(R.layout.item_list_update) {
    override fun convert(holder: BaseViewHolder, item: UpdateInfo) {
        holder.setText(R.id.tv_version, item.title)
        // setGone hides the tag view when hotFlag is false.
        holder.setGone(R.id.tv_tag, !item.hotFlag)
        holder.setText(
            R.id.tv_time,
            "更新时间：".translate() + CommonUtils.convertTime(item.lastPublishTime.toLong())
        )
    }

}
