/*
 * Each invocation returns a separate, empty MutableLiveData typed for a list of AiMessageData.
 */
package com.galmero.weihai.chat

import androidx.lifecycle.MutableLiveData
import com.galmero.weihai.chat.message.model.AiMessageData

internal object ChatMessageHistoryListFactory : Function0<MutableLiveData<List<AiMessageData>>> {
    override fun invoke(): MutableLiveData<List<AiMessageData>> {
        return MutableLiveData()
    }
}
