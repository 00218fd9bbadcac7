/*
 * Applies a successful chat-history page to the view model, posting its list to mChatHistoryList
 * and recording totalPage as chatHistoryPageCount.
 */
package com.galmero.weihai.chat

import com.galmero.commonlib.model.ResultImpl
import com.galmero.weihai.chat.message.model.AiMessageData

internal class ChatHistoryListCallback(
    private val isAddPageNumber: Boolean,
    private val model: AiChatViewModel
) : Function1<ResultImpl<List<AiMessageData>>?, Unit> {
    override fun invoke(result: ResultImpl<List<AiMessageData>>?) {
        // A null result throws NullPointerException; failed results leave every view-model field
        // unchanged.
        if (result!!.isSuccess()) {
            if (isAddPageNumber) {
                // Runs before the null check, so a successful response with a null list still
                // advances the page.
                model.chatHistoryPageNumber = model.chatHistoryPageNumber + 1
            }
            if (result.result != null) {
                model.mChatHistoryList.postValue(result.result)
                model.chatHistoryPageCount = result.totalPage
            }
        }
    }
}
