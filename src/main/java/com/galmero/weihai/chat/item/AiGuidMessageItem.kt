/*
 * Binds a guide message by showing its recommended questions as horizontal pages through
 * AiGuidAdapter. The header text and the refresh icon depend on whether the questions fill more
 * than one page.
 */
package com.galmero.weihai.chat.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galmero.weihai.R
import com.galmero.weihai.chat.message.model.AiGuideMessage
import com.galmero.weihai.chat.message.model.AiMessage

class AiGuidMessageItem(itemView: View) : BaseMessageItem(itemView) {

    private val tvTips : TextView = itemView.findViewById(R.id.tv_tips)
    private val ivRefresh : ImageView = itemView.findViewById(R.id.iv_refresh)

    private val rvGuid = itemView.findViewById<RecyclerView>(R.id.rv_guid)
    override fun onBindView(message: AiMessage) {
        if (message is AiGuideMessage) {
            // A new layout manager and adapter are set on every bind, so a recycled row always
            // shows the current message's questions.
            rvGuid.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            val questions = message.questions
            rvGuid.adapter = AiGuidAdapter(questions)
            // More than four questions make more than one page (five give two), so the prompt and
            // refresh icon are shown; otherwise a greeting appears instead.
            if (message.questions.size > 4) {
                tvTips.text = "你可以这样问我"
                ivRefresh.visibility = View.VISIBLE
            } else {
                tvTips.text = "王小雨你好，\n请问有什么可以帮你的？"
                ivRefresh.visibility = View.GONE
            }
        }
    }
}
