/*
 * Renders messages with two row layouts chosen by each item's type: 2 is a row with a cover
 * picture, and any other type uses the text-only branch. Both branches fill in the title, content
 * and send time, label the action by targetAppType and set the unread marker. The text-only branch
 * also shows a feedback reply block with an image. After either branch, the marker is set once
 * more from the read status and the login state.
 */
package com.galmero.weihai.message.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.weihai.R
import com.galmero.weihai.bean.MessageItem
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.UserInfoUtils

class NotifyListAdapter(val list: List<MessageItem>) : BaseMultiItemQuickAdapter<MessageItem, BaseViewHolder>() {
    init {
        // Type 1 maps to the text-only layout and type 2 to the layout with a cover image.
        addItemType(1, R.layout.item_notify_no_pic)
        addItemType(2, R.layout.item_notify_pic)
    }

    override fun convert(holder: BaseViewHolder, item: MessageItem) {
        when (holder.itemViewType) {
            2 -> {
                GlideUtils.showImage(context, item.picUrl, holder.getView(R.id.iv_cover))
                holder.setText(R.id.tv_title, item.title)
                holder.setText(R.id.tv_content, item.content)
                holder.setGone(R.id.tv_content, item.content.isNullOrEmpty())
                holder.setText(R.id.tv_send_time, item.sendTime)
                // rel_type is shown first and hidden again only when targetAppType is neither "1"
                // nor "2", so a recycled row never keeps a stale visibility.
                holder.setGone(R.id.rel_type, false)
                if (item.targetAppType == "1") {
                    //查看详情
                    holder.setText(R.id.tv_type, translate("查看详情"))
                } else if (item.targetAppType == "2") {
                    //跳转小程序
                    holder.setText(R.id.tv_type, translate("跳转小程序"))
                    // For the WHZX system, the mini-program label is replaced by a plain detail
                    // label. This override exists only in the picture layout.
                    if (item.portalSystemCode == "WHZX") {
                        holder.setText(R.id.tv_type, translate("详情"))
                    }
                } else {
                    holder.setGone(R.id.rel_type, true)
                }
                holder.setGone(R.id.iv_read_status, item.readStatus == "1")
            }

            else -> {
                holder.setText(R.id.tv_title, item.title)
                holder.setText(R.id.tv_time, item.sendTime)
                holder.setText(R.id.tv_send_time, item.sendTime)
                holder.setText(R.id.tv_content, item.content)
                holder.setGone(R.id.tv_content, item.content.isNullOrEmpty())
                holder.setGone(R.id.rel_type, false)
                if (item.targetAppType == "1") {
                    //查看详情
                    holder.setText(R.id.tv_type, translate("查看详情"))
                } else if (item.targetAppType == "2") {
                    //跳转小程序
                    holder.setText(R.id.tv_type, translate("跳转小程序"))
                } else {
                    holder.setGone(R.id.rel_type, true)
                }
                holder.setGone(R.id.iv_read_status, item.readStatus == "1")
                //意见反馈的回复
                if (item.portalSystemCode == "SYS" && item.target == "10001") {
                    // Only a SYS message with target "10001" and a non-empty targetUrl shows the
                    // reply block, with targetUrl loaded as a rounded image. Every other case
                    // hides the block, so recycled rows do not show an old reply.
                    if (!item.targetUrl.isNullOrEmpty()) {
                        holder.setGone(R.id.feedbackRl, false)
                            .setText(R.id.replyTv, "回复内容：")
                        GlideUtils.showRoundImage(
                            context,
                            item.targetUrl,
                            holder.getView(R.id.feedbackIv)
                        )

                    } else {
                        holder.setGone(R.id.feedbackRl, true)
                    }
                } else {
                    holder.setGone(R.id.feedbackRl, true)
                }
            }
        }
        // This runs after both branches and sets the final state. The unread marker is hidden when
        // readStatus is "1" or no user is logged in, replacing the branch's earlier setting.
        holder.setGone(R.id.iv_read_status, item.readStatus == "1" || !UserInfoUtils.isLogin())

    }
}
