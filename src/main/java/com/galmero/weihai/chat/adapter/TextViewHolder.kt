/*
 * Shows one instruction text item in a TextView with every newline character removed, so the text
 * renders as one run.
 */
package com.galmero.weihai.chat.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galmero.weihai.R
import com.galmero.weihai.chat.message.model.AiInstructText

class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * A null text throws a NullPointerException here, because of the non-null assertion below.
     */
    fun bind(aiInstructText: AiInstructText) {
        val rootView = itemView.findViewById<FrameLayout>(R.id.fl_rootView)
        val textView = itemView.findViewById<TextView>(R.id.tv_text)
// 移除文本中的换行符
        val textWithoutNewLine = aiInstructText.text!!.replace("\n", "")
        textView.text = textWithoutNewLine
    }
}
