/*
 * Shows a date separator by copying an AiDateMessage's text into the time label; any other message
 * type leaves the recycled label's old text in place.
 */
package com.galmero.weihai.chat.item

import android.view.View
import android.widget.TextView

import com.galmero.weihai.R
import com.galmero.weihai.chat.message.model.AiDateMessage
import com.galmero.weihai.chat.message.model.AiMessage

class AiDateMessageItem(itemView: View) : BaseMessageItem(itemView) {
    private val tvTime : TextView = itemView.findViewById(R.id.tv_time)

    override fun onBindView(message: AiMessage) {
        if (message is AiDateMessage){
            tvTime.text = message.text
        }
    }
}
