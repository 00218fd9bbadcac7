/*
 * Binds the divider above restored history, setting its label on each bind from translate() of
 * fixed Chinese text meaning "the above is past conversation".
 */
package com.galmero.weihai.chat.item

import android.view.View
import android.widget.TextView
import com.galmero.weihai.R
import com.galmero.weihai.chat.message.model.AiMessage
import com.galmero.weihai.ext.translate

 /**
 * 如果有历史消息，添加顶部“以上为历史会话”分割线
 */

class AiTopIsHistoryDataMessageItem(itemView: View) : BaseMessageItem(itemView) {

    override fun onBindView(message: AiMessage) {
        val histroyTv: TextView = itemView.findViewById(R.id.tv_topIsHistory)
        histroyTv.text = translate("以上为历史会话")
    }
}
