/*
 * Binds one feedback summary per row: creation time, status, phone, content and, when present, the
 * latest reply as text or image.
 */
package com.galmero.weihai.mine.adapter

import android.graphics.Color
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.weihai.R
import com.galmero.weihai.bean.FeedbackItemBean
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.GlideUtils

/**
 * 反馈
 */
class FeedbackListAdapter : BaseQuickAdapter<FeedbackItemBean, BaseViewHolder>(R.layout.include_feedback_banner_layout)  {

    override fun convert(holder: BaseViewHolder, item: FeedbackItemBean) {
        // status 1 means processed and shows in black, and any other value is pending in red; the
        // new-reply dot uses setVisible, so when hidden it still takes its space; the reply row
        // hides entirely if latestConversion is null, and an "Image" reply swaps the text view for
        // the image view.
        holder.setTextColor(R.id.stateTv, Color.parseColor(if(item.status==1) "#000000" else "#FF402F"))
            .setText(R.id.dateTv,item.createTime)
            .setText(R.id.stateTv, if(item.status==1) "已处理".translate() else "待处理".translate())
            .setText(R.id.name1Tv, "联系电话".translate()+"：")
            .setText(R.id.value1Tv,item.tel)
            .setText(R.id.name2Tv,"反馈内容".translate()+"：")
            .setText(R.id.value2Tv,item.content)
            .setVisible(R.id.dotIv, item.newReply ==1)
            .setGone(R.id.ll3,item.latestConversion==null)//消息详情
            .setText(R.id.name3Tv,"最新回复".translate()+"：")
            .setText(R.id.value3Tv,item.latestConversion?.msgContent?:"")
            .setGone(R.id.value3Tv,item.latestConversion?.msgType=="Image")
            .setGone(R.id.iv,item.latestConversion?.msgType!="Image")

        if(item.latestConversion?.msgType == "Image"){
            val imgId = item.latestConversion?.msgContent
            // Loads only for a non-empty image id.
            if(imgId?.isNotEmpty()==true){
                val messageIv = holder.getView<ImageView>(R.id.iv)
                GlideUtils.showImage(messageIv.context,imgId,messageIv,5)
            }
        }
    }
}
