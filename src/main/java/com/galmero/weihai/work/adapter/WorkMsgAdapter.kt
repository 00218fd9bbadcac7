/*
 * Binds MessageItem rows for the message list: sender name and logo, time, title, content, an
 * action label chosen by targetAppType, and an unread dot. The chained calls set first values; the
 * branches below and the login check then decide the final visibility of rel_type and
 * iv_read_status.
 */
package com.galmero.weihai.work.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.weihai.R
import com.galmero.weihai.bean.MessageItem
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.UserInfoUtils

/**
 * 消息中心
 */
class WorkMsgAdapter : BaseQuickAdapter<MessageItem, BaseViewHolder>(R.layout.item_work_msg_list) {

    override fun convert(holder: BaseViewHolder, item: MessageItem) {
        // Content is hidden when it is null or empty. The last call in the chain shows rel_type,
        // and it is hidden again below only for types other than 1 and 2.
        holder.setText(R.id.tv_name, item.portalSystemName)
            .setText(R.id.tv_time, item.sendTime)
            .setText(R.id.tv_title, item.title)
            .setText(R.id.tv_content, item.content)
            .setGone(R.id.tv_content, item.content.isNullOrEmpty())
            .setGone(R.id.rel_type, item.targetAppType == "0")
            .setGone(R.id.iv_read_status, item.readStatus == "1")
            .setGone(R.id.rel_type, false)

        GlideUtils.showImage(context, item.portalSystemLogo, holder.getView<ImageView>(R.id.iv_logo))

        if (item.targetAppType == "1") {
            holder.setText(R.id.tv_type, "查看详情")
        } else if (item.targetAppType == "2") {
            holder.setText(R.id.tv_type, "跳转小程序")
            // For the WHZX system code, the type-2 label becomes 详情.
            if (item.portalSystemCode == "WHZX") {
                holder.setText(R.id.tv_type, "详情")
            }
        } else {
            //不跳转 无需显示
            holder.setGone(R.id.rel_type, true)
        }

        //未登录显示已读 不显示红点 否则 readStatus 控制隐藏红点
        val showRead = if (UserInfoUtils.isLogin) {
            // Logged-out users never see the unread dot; logged-in users see it unless readStatus
            // is "1".
            item.readStatus == "1"
        } else true
        holder.setGone(R.id.iv_read_status, showRead)

    }


}
