/*
 * Supplies, as a no-argument function, a new empty MutableLiveData that holds the ResultState of
 * an agent-list request; each call yields a separate instance.
 */
package com.galmero.weihai.chat

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultImpl
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.chat.message.model.AiAgentBean

internal object AiAgentListLiveDataFactory :
    Function0<MutableLiveData<ResultState<ResultImpl<List<AiAgentBean>>>>> {
    override fun invoke(): MutableLiveData<ResultState<ResultImpl<List<AiAgentBean>>>> {
        return MutableLiveData()
    }
}
