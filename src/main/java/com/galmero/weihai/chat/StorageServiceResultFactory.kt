/*
 * Supplies a new empty MutableLiveData holding a StorageServiceResult; each invocation creates a
 * separate instance with no value.
 */
package com.galmero.weihai.chat

import androidx.lifecycle.MutableLiveData
import com.galmero.weihai.chat.message.model.StorageServiceResult

internal object StorageServiceResultFactory : Function0<MutableLiveData<StorageServiceResult>> {
    override fun invoke(): MutableLiveData<StorageServiceResult> {
        return MutableLiveData()
    }
}
