/*
 * Binds each ask-match item's q text into a list row and colours every case-insensitive occurrence
 * of a keyword in blue. The keyword is shared by the whole adapter and changed through setKeyWord,
 * which rebinds every row so convert redraws them with the new highlight. While the keyword is
 * empty, rows show the plain text in black.
 */
package com.galmero.weihai

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.weihai.chat.message.model.AskMatchBean

class AiAskMatchAdapter :
    BaseQuickAdapter<AskMatchBean, BaseViewHolder>(R.layout.item_ai_ask_match) {

    private var keyWord =""
    override fun convert(holder: BaseViewHolder, item: AskMatchBean) {
        val tv = holder.getView<TextView>(R.id.tv_text)
        val question = item.q // 原始问题文本
        if (keyWord.isNotEmpty()) {
            val spannableString = SpannableString(question)
            val highlightStart = 0

            // 查找所有匹配位置
            var matchIndex = question.indexOf(keyWord, highlightStart, ignoreCase = true)

            // The next search starts one character after the previous match start, so overlapping
            // hits are coloured too: keyword "aa" in "aaa" matches at 0 and 1, giving spans [0,2)
            // and [1,3).
            while (matchIndex >= 0) {
                val endIndex = matchIndex + keyWord.length

                // 添加前景色高亮
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#1F5EE4")),
                    matchIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // 继续查找下一个匹配
                matchIndex = question.indexOf(keyWord, matchIndex + 1, ignoreCase = true)
            }

            tv.text = spannableString

        }else{
            tv.text = question
            tv.setTextColor(Color.BLACK)

        }
    }

    fun setKeyWord(keyWord: String) {
        this.keyWord = keyWord
        notifyDataSetChanged()
    }
}
