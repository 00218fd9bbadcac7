/*
 * Supplies a new empty MutableLiveData for a list of AiQuickCmd on every invocation.
 */
package com.galmero.weihai.chat

import androidx.lifecycle.MutableLiveData
import com.galmero.weihai.chat.message.model.AiQuickCmd

internal object SystemMenuFactory : Function0<MutableLiveData<List<AiQuickCmd>>> {
    override fun invoke(): MutableLiveData<List<AiQuickCmd>> {
        return MutableLiveData()
    }
}
