/*
 * Base RecyclerView view holder for chat rows, with bind, last-item and position hooks that do
 * nothing unless a subclass overrides them, plus integer view-type codes 1 to 6, one for each row
 * kind.
 */
package com.galmero.weihai.chat.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galmero.weihai.chat.message.model.AiMessage

open class BaseMessageItem(itemView: View) : RecyclerView.ViewHolder(itemView) {

    open fun onBindView(message: AiMessage) {}
    open fun setLast(isLast: Boolean) {}
    open fun setPosition(position: Int) {}

    companion object {

        const val MSG_TYPE_ASK = 1

        const val MSG_TYPE_ANSWER_TEXT = 2

        const val MSG_TYPE_ANSWER_RECOMMEND = 3

        const val MSG_TYPE_DATE = 4

        const val MSG_TYPE_CLEAN_HISTORY = 5

        const val MSG_TYPE_TOP_IS_HISTORY = 6

    }

}
