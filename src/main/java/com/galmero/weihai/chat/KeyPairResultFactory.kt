/*
 * Supplies a new empty MutableLiveData holding a KeyPairResult; every invocation creates a
 * separate instance.
 */
package com.galmero.weihai.chat

import androidx.lifecycle.MutableLiveData
import com.galmero.weihai.chat.message.model.KeyPairResult

internal object KeyPairResultFactory : Function0<MutableLiveData<KeyPairResult>> {
    override fun invoke(): MutableLiveData<KeyPairResult> {
        return MutableLiveData()
    }
}
