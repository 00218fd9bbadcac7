/*
 * Binds one summary row per portal system: its name and logo, the latest notice title, the send
 * time and an unread-count badge.
 */
package com.galmero.weihai.message.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.weihai.R
import com.galmero.weihai.bean.SystemMsgItem
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.TimeConvertUtil
import com.galmero.weihai.utils.UserInfoUtils

class NotifyAdapter : BaseQuickAdapter<SystemMsgItem, BaseViewHolder>(R.layout.item_list_nofity) {
    override fun convert(holder: BaseViewHolder, item: SystemMsgItem) {
        // A null or empty title shows a translated placeholder, and an empty send time shows
        // nothing rather than being converted. Counts of 99 or more read "99+", so 120 shows "99+"
        // and 98 shows "98". The badge appears only for a logged-in user with a nonzero count.
        holder.setText(R.id.tv_name, item.portalSystemName)
            .setText(
                R.id.tv_notify_info,
                if (item.title.isNullOrEmpty()) translate("暂无通知") else item.title
            )
            .setText(
                R.id.tv_notify_time,
                if (item.sendTime.isNullOrEmpty()) "" else TimeConvertUtil.convertToDetail(item.sendTime)
            )
            .setText(R.id.tv_count, if (item.unReadCount >= 99) "99+" else item.unReadCount.toString())
            .setVisible(R.id.tv_count, UserInfoUtils.isLogin() && item.unReadCount != 0)

        GlideUtils.showImage(context, item.portalSystemLogo, holder.getView(R.id.iv_cover))
    }
}
