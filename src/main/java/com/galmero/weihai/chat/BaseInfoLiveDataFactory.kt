/*
 * Supplies, on each invocation, a new empty MutableLiveData holding a single AiAgentBean, with no
 * initial value.
 */
package com.galmero.weihai.chat

import androidx.lifecycle.MutableLiveData
import com.galmero.weihai.chat.message.model.AiAgentBean

internal object BaseInfoLiveDataFactory : Function0<MutableLiveData<AiAgentBean>> {
    override fun invoke(): MutableLiveData<AiAgentBean> {
        return MutableLiveData()
    }
}
