/*
 * Binds each AiAgentBean into a row of a draggable list, showing its name, a one-line preview, an
 * optional tag, an unread dot and an avatar. The unread flag is stored on the beans themselves.
 * notifyUnReadMsg and notifyReadMsg change that flag in data and redraw only the affected row, and
 * convert reads it back on the next bind.
 */
package com.galmero.weihai.chat.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.weihai.R
import com.galmero.weihai.chat.message.model.AiAgentBean
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.GlideUtils

class AiAgentListAdapter : BaseQuickAdapter<AiAgentBean, BaseViewHolder>(R.layout.item_agent_item), DraggableModule {
    override fun convert(helper: BaseViewHolder, item: AiAgentBean) {
        // Any exception while binding is printed and swallowed, so the row keeps whatever was set
        // before the failure.
        try {
            helper.setText(R.id.tv_title, item.name)
            val chatRespContent = item.latestChatRespContent
            // The latest reply takes priority over the opening copy. Only the text before the
            // first literal backslash followed by n is kept, because "\\n" here is two characters.
            // For example, Hi\nthere written with a real backslash becomes Hi.
            if (!chatRespContent.isNullOrEmpty()) {
                helper.setText(
                    R.id.tv_subtitle,
                    chatRespContent.trim().substringBefore("\\n").trim()
                )
            } else {
                helper.setText(
                    R.id.tv_subtitle,
                    item.openingCopyReplace.trim().substringBefore("\\n").trim()
                )
            }
            // Visibility uses a different order than the text. A non-empty opening copy always
            // shows the subtitle; otherwise the subtitle shows only if a latest reply exists.
            helper.setVisible(
                R.id.tv_subtitle,
                if (TextUtils.isEmpty(item.openingCopyReplace)) {//openingCopyReplace 等于空时，再判空 latestChatRespContent
                    !chatRespContent.isNullOrEmpty()
                } else {
                    true
                }
            )
            helper.setText(R.id.tv_tag, translate("官方"))
            helper.setVisible(R.id.tv_tag, item.type == 2)
            helper.setVisible(R.id.tv_red_dot,item.isHaveUnReadMsg)
            if (item.matImageVO != null) {
                GlideUtils.showImage(
                    context,
                    item.matImageVO.imageUrl,
                    helper.getView<ImageView>(R.id.iv_header),
                    true,
                    0,
                    R.mipmap.icon_placeholder
                )
            } else {
                GlideUtils.showLocalImage(
                    context,
                    R.mipmap.icon_placeholder,
                    helper.getView<ImageView>(R.id.iv_header)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun notifyUnReadMsg(agentId: String) {
        var index = -1
        // Every matching bean not yet flagged is marked, but index keeps only the last such
        // position. A value of -1 means nothing changed, so no redraw happens.
        data.forEachIndexed { dataIndex, aiAgentBean ->
            if (aiAgentBean.id == agentId) {
                if (!aiAgentBean.isHaveUnReadMsg) {
                    aiAgentBean.isHaveUnReadMsg = true
                    index = dataIndex
                }
            }
        }
        if (index!=-1){
            notifyItemChanged(index)

        }
    }
    fun notifyReadMsg(position:Int){
        // position must be a valid index into data, and the row is redrawn even if it was already
        // read.
        data[position].isHaveUnReadMsg = false
        notifyItemChanged(position)
    }

}
