/*
 * Supplies a new empty MutableLiveData holding a list of AiInstruct; each invocation creates a
 * separate instance.
 */
package com.galmero.weihai.chat

import androidx.lifecycle.MutableLiveData
import com.galmero.weihai.chat.message.model.AiInstruct

internal object MyInstructFactory : Function0<MutableLiveData<List<AiInstruct>>> {
    override fun invoke(): MutableLiveData<List<AiInstruct>> {
        return MutableLiveData()
    }
}
