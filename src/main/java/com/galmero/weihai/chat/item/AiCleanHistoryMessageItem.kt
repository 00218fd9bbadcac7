/*
 * Shows the divider row that marks cleared history, using a fixed label passed through translate;
 * the content of the message is never read.
 */
package com.galmero.weihai.chat.item

import android.view.View
import android.widget.TextView

import com.galmero.weihai.R
import com.galmero.weihai.chat.message.model.AiMessage
import com.galmero.weihai.ext.translate

class AiCleanHistoryMessageItem(itemView: View) : BaseMessageItem(itemView) {
    private val tvTopIsHistory : TextView = itemView.findViewById(R.id.tv_topIsHistory)
    override fun onBindView(message: AiMessage) {
        tvTopIsHistory.text = translate("聊聊新话题")
    }
}
