/*
 * Binds feedback chat messages to one of two layouts chosen by each item's itemType: 1 for the
 * user's own messages and 2 for support replies. Both branches show the send time and either text
 * or an image, choosing by msgType, and load an avatar through GlideUtils; the support side also
 * passes a local default avatar.
 */
package com.galmero.weihai.mine.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.weihai.R
import com.galmero.weihai.bean.FeedBackMessageBean
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.gone
import com.galmero.weihai.utils.GlideUtils

/**
 * 反馈详情 - 聊天消息
 */
class FbConversationAdapter : BaseMultiItemQuickAdapter<FeedBackMessageBean, BaseViewHolder>(null) {

    /**
     * Must equal the itemType values carried by FeedBackMessageBean items for these layouts to be
     * used.
     */
    val TYPE_MSG_SEND = 1  //我的消息
    val TYPE_MSG_RECEIVE = 2 //客服消息

    init {
        addItemType(TYPE_MSG_SEND,R.layout.item_conversation_feedback_send_layout)
        addItemType(TYPE_MSG_RECEIVE,R.layout.item_conversation_feedback_receive_layout)
    }

    override fun convert(holder: BaseViewHolder, item: FeedBackMessageBean) {

        // An itemType other than the two above leaves the row unbound.
        when(item.itemType){
            TYPE_MSG_SEND->{
                // Text and image views are toggled by the exact msgType strings "Text" and
                // "Image", so any other type hides both; a null msgContent shows as empty text.
                holder.setText(R.id.rightTv, "我".translate())
                    .setText(R.id.dateTv,item.sendTime)
                    .setGone(R.id.contentTv,item.msgType!="Text")
                    .setGone(R.id.iv,item.msgType!="Image")
                    .setText(R.id.contentTv,item.msgContent?:"")

                val ivAvatar = holder.getView<ImageView>(R.id.rightIv)
                val iv = holder.getView<ImageView>(R.id.iv)
                GlideUtils.showImage(iv.context,item.avatar,ivAvatar,20)
                when(item.msgType) {
                    "Image" -> {
                        iv.visible()
                        GlideUtils.showRoundImage(iv.context,item.msgContent,iv)
                    }
                    else -> {
                        iv.gone()
                    }
                }
            }
            TYPE_MSG_RECEIVE->{
                holder.setText(R.id.dateTv,item.sendTime)
                    .setText(R.id.leftTv,"客服".translate())
                    .setGone(R.id.contentTv,item.msgType!="Text")
                    .setGone(R.id.iv,item.msgType!="Image")
                    .setText(R.id.contentTv,item.msgContent)
                //客服头像-默认+本地
                val ivAvatar = holder.getView<ImageView>(R.id.leftIv)
                val iv = holder.getView<ImageView>(R.id.iv)
                // Unlike the send side, this call also passes the local support avatar resource.
                GlideUtils.showImage(iv.context,item.avatar,ivAvatar, true,0, R.mipmap.custom_avatar)
                when(item.msgType) {
                    "Image" -> {
                        iv.visible()
                        GlideUtils.showRoundImage(iv.context,item.msgContent,iv)
                    }
                    else -> {
                        iv.gone()
                    }
                }
            }
        }
    }
}
